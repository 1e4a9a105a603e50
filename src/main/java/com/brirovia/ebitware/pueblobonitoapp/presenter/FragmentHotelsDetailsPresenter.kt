/*
 * Drives a hotel's detail screen: it loads the hotel's modules and routes a tap on a module to the
 * matching screen. For push, transportation and meal plan it first fetches the shopping cart, so
 * the cart response can record the user's reservation for that hotel. Requests go out through
 * interactorServices, and each result comes back asynchronously to onResponseSuccess or the error
 * callbacks, which pick a branch by response type or service id. The pending destination is
 * carried across these calls in the isMealPlan, isTransportation and isSpa flags, and the hotel
 * being checked is carried in hotelDetailsAuxValidation. Both must be set before the request
 * starts. Matches are written to SingletonAuxValidations, and reservation lists are saved or
 * cleared through interactorDb.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.SingletonAuxValidations
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRegistroModulo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentHotelsDetailsContract

class FragmentHotelsDetailsPresenter
/**
 * Constructor para hacer inyección de dependencias.
 *
 * @param interactorServices Inyección de la clase que se encarga de los llamados a servicios.
 * @param interactorDb       Inyección de la clase encargada de los llamados a base de datos.
 */
(interactorServices: WebServiceInteractor,
 interactorDb: DataBaseInteractor,
 interactorPreferences: SharePreferencesInteractor
) : BasePresenter<FragmentHotelsDetailsContract.View>(interactorServices, interactorDb, interactorPreferences), FragmentHotelsDetailsContract.Presenter, CallBackInteractor<Any> {

    // Hotel from the latest module tap that needs a cart or reservation check; responses compare
    // its cveproyecto with their project keys. Being lateinit, reading it before clickModule first
    // assigns it throws UninitializedPropertyAccessException.
    private lateinit var hotelDetailsAuxValidation: ResponseGetHotels.ListaHotel

    // Modules passed to getReservationData, kept so the reservations response can hand them to
    // setInfo together with the list.
    private lateinit var modules: ResponseModulesHotel

    // Routes a tap by the string form of data?.idModulo; a null data or idModulo becomes the text
    // "null", matches no key and falls to the else branch. Offline, nothing is routed and only the
    // network error dialog is shown.
    override fun clickModule(online: Boolean, data: ResponseModulesHotel.ListaModulos?, hotelDetails: ResponseGetHotels.ListaHotel?) {
        if (online) {
            when (data?.idModulo.toString()) {
                // Push sets no flag, so the cart response only updates SingletonAuxValidations and
                // navigates nowhere.
                FragmentHotelsDetailsPresenter.KEY_MODULE_PUSH -> {
                    if (hotelDetails != null) {
                        hotelDetailsAuxValidation = hotelDetails
                        consultShoppingCart()
                    } else {
                        throw NullPointerException()
                    }
                }
                FragmentHotelsDetailsPresenter.KEY_MODULE_GOLF -> {
                    getView()?.goToGolf()
                }
                FragmentHotelsDetailsPresenter.KEY_MODULE_SPA -> {
                    if (hotelDetails != null) {
                        hotelDetailsAuxValidation = hotelDetails
                        isSpa = true
                        if (isSpa) {
                            isSpa = false
                            getView()?.goToSpas()
                        }
                    } else {
                        throw NullPointerException()
                    }

                }
                FragmentHotelsDetailsPresenter.KEY_MODULE_RESTAURANTS -> {
                    getView()?.goToRestaurants()
                }
                FragmentHotelsDetailsPresenter.KEY_MODULE_SHUTTLE -> {
                    getView()?.goToShuttle()
                }
                FragmentHotelsDetailsPresenter.KEY_MODULE_MAP -> {
                    getView()?.goToShuttle()
                }
                // isTransportation stays true until a cart response, a cart error or a
                // reservations response consumes it.
                FragmentHotelsDetailsPresenter.KEY_MODULE_TRANSPORT -> {
                    if (hotelDetails != null) {
                        hotelDetailsAuxValidation = hotelDetails
                        isTransportation = true
                        consultShoppingCart()
                    } else {
                        throw NullPointerException()
                    }
                }
                FragmentHotelsDetailsPresenter.KEY_MODULE_MEAL_PLAN -> {
                    if (hotelDetails != null) {
                        hotelDetailsAuxValidation = hotelDetails
                        isMealPlan = true
                        consultShoppingCart()
                    } else {
                        throw NullPointerException()
                    }
                }
                // When hotelDetails is null, hotelDetailsAuxValidation keeps the value stored by an
                // earlier module click.
                FragmentHotelsDetailsPresenter.KEY_MODULE_MEAL_PLAN_R -> {
                    if (hotelDetails != null) {
                        hotelDetailsAuxValidation = hotelDetails
                    }
                    isMealPlan = true
                    consultShoppingCart()
                }
                FragmentHotelsDetailsPresenter.KEY_MODULE_DAILY_ACTIVITIES -> {
                    getView()?.goToDailyActivities()
                }
                FragmentHotelsDetailsPresenter.KEY_MODULE_OWNER_ACCOUNT -> {
                    getView()?.goToPreCheckOut()
                }
                // Checkout opens only when getReservation() returns a stored reservation;
                // otherwise the no-reservation message is shown.
                FragmentHotelsDetailsPresenter.KEY_MODULE_PRECHECKOUT -> {
                    if (getReservation() != null) {
                        getView()?.goToCheckOut()
                    } else {
                        getView()?.showMessageDialog(getView()?.recursos?.getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel) ?: "")

                    }
                }
                else -> {
                    // Any other module id ends in a message: an account prompt without a session,
                    // the no-reservation message when not checked in or checked in at another
                    // project, and a placeholder message only when checked in at this hotel.
                    if (!isSessionActive()) {
                        getView()?.showMessageDialog(getView()?.recursos?.getString(R.string.txt_you_need_account_to_add_activity)
                                ?: "")
                    } else {
                        if (isReservationCheckedIn()) {
                            // Both sides fall back to "", so a reservation and a hotel that both
                            // lack a project key count as the same hotel.
                            if ((getReservation()?.cveProyecto ?: "") == (hotelDetails?.cveproyecto
                                    ?: "")) {
                                getView()?.showMessageDialog("Sección en desarrollo")
                            } else {
                                getView()?.showMessageDialog(getView()?.recursos?.getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel)
                                        ?: "")
                            }
                        } else {
                            getView()?.showMessageDialog(getView()?.recursos?.getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel)
                                    ?: "")
                        }

                    }
                }
            }
        } else {
            getView()?.showDialogNetworkError()
        }
    }

    // All four branches build the same request and differ only in idUsuario: the user's idBackEnd
    // is sent only when the user exists and idBackEnd is non-empty, otherwise "0". For example, an
    // idBackEnd of "" has length 0, so "0" is sent. Progress shown here is hidden in
    // onResponseSuccess or an error callback.
    fun consultShoppingCart(){
        if (getUser() != null) {
            if (getUser()?.idBackEnd != null) {
                if (getUser()?.idBackEnd?.length ?: 0 > 0) {
                    getView()?.showProgress()
                    val requestGetShoppingCart = RequestGetShoppingCart()
                    requestGetShoppingCart.idUsuario = getUser()?.idBackEnd ?: "0"
                    requestGetShoppingCart.origen = "0"
                    // tokenOneSignal is the OneSignal subscription user id as read at the moment
                    // of the call.
                    requestGetShoppingCart.tokenOneSignal = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
                    interactorServices.runServiceGetShoppingCart(requestGetShoppingCart)
                }else{
                    getView()?.showProgress()
                    val requestGetShoppingCart = RequestGetShoppingCart()
                    requestGetShoppingCart.idUsuario = "0"
                    requestGetShoppingCart.origen = "0"
                    requestGetShoppingCart.tokenOneSignal = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
                    interactorServices.runServiceGetShoppingCart(requestGetShoppingCart)
                }
            }else{
                getView()?.showProgress()
                val requestGetShoppingCart = RequestGetShoppingCart()
                requestGetShoppingCart.idUsuario = "0"
                requestGetShoppingCart.origen = "0"
                requestGetShoppingCart.tokenOneSignal = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
                interactorServices.runServiceGetShoppingCart(requestGetShoppingCart)
            }
        }else{
            getView()?.showProgress()
            val requestGetShoppingCart = RequestGetShoppingCart()
            requestGetShoppingCart.idUsuario = "0"
            requestGetShoppingCart.origen = "0"
            requestGetShoppingCart.tokenOneSignal = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
            interactorServices.runServiceGetShoppingCart(requestGetShoppingCart)
        }

    }

    // Starts a background reservation lookup across all projects, with an empty cveProyecto, when
    // a session exists. Without a session nothing is sent and no progress is shown. The result
    // lands in the ResponseReservations branch of onResponseSuccess.
    override fun getReservationForValidation() {
        if (isSessionActive()) {
            getView()?.showProgress()
            val request = RequestGetReservations()
            request.idUsuario = getUser()?.idBackEnd ?: "0"
            request.cveProyecto = ""
            Log.e("TRACE", "1")
            interactorServices.runServiceGetReservationsBackGround(request)
        }
    }

    // Offline shows the network error; without a session it asks for login instead of reserving.
    override fun reserveHotel(online: Boolean, hotelDetails: ResponseGetHotels.ListaHotel) {
        if (online) {
            if (!isSessionActive()) {//not_active
                getView()?.showDialogLogin()
            } else {//active
                // Any tipo other than "D" or "H", including a null user, does nothing.
                when (getUser()?.tipo) {
                    "D" -> {
                        getView()?.reserveRoomAsPbMember()
                    }
                    "H" -> {
                        getView()?.reserveRoomAsHotelero()
                    }
                }

            }
        } else {
            getView()?.showDialogNetworkError()

        }
    }

    // Sends a module registration with modulo 10 for this project. It uses getUser()?.id rather
    // than the idBackEnd used by the other requests, sends "0" when there is no user, and shows no
    // progress.
    override fun registrarModuloInformacion(cveproyecto: String) {
        Log.e("TRACE::22/02/19", "entre")
        val request = RequestRegistroModulo()
        request.cveProyecto = cveproyecto
        request.modulo = 10
        if (getUser() != null) {
            request.idUsuario = getUser()?.id.toString()
        } else {
            request.idUsuario = "0"
        }
        this.interactorServices.runRegisterModule(request)
    }

    // Without a session it does nothing at all, not even the network error. The reservations
    // response later passes these modules to setInfo.
    override fun getReservationData(online: Boolean, modules: ResponseModulesHotel) {
        if(isSessionActive()) {
            if (online) {
                getView()?.showProgress()
                val request = RequestGetReservations()
                request.idUsuario = getUser()?.idBackEnd ?: "0"
                request.cveProyecto = ""
                Log.e("TRACE", "2")
                interactorServices.runServiceGetReservationsBackGround(request)
                this.modules = modules
            } else {
                getView()?.showDialogNetworkError()
            }
        }
    }

    // Hides progress first, then branches on the runtime type of response; any other type goes to
    // onErrorServiceGeneric.
    override fun onResponseSuccess(response: Any, idService: String) {
        getView()?.hideProgress()
        if (response is ResponseModulesHotel) {
            getView()?.setArrayModules(response)
        } else if (response is ResponseGetShoppingCart) {
            //obteniendo el id del carrito
            if (response.codigoRespuesta == 0) {
                // Elvis binds tighter than ==, so each side compares (cveproyecto ?: "") with a
                // reservation's project key. The check passes if either the PBM reservation or the
                // plain reservation belongs to the stored hotel.
                if (response.datosReservacionPBM != null && hotelDetailsAuxValidation?.cveproyecto ?: "" == response.datosReservacionPBM.cveProyecto
                        || response.datosReservacion != null && hotelDetailsAuxValidation?.cveproyecto ?: "" == response.datosReservacion.cveProyecto) {
                    // When both reservation objects are present, the PBM id is stored even if only
                    // datosReservacion matched the hotel.
                    if(response.datosReservacionPBM != null){
                        SingletonAuxValidations.getInstance().noReservacion = response.datosReservacionPBM.idReservacion
                    }else if(response.datosReservacion != null){
                        SingletonAuxValidations.getInstance().noReservacion = response.datosReservacion.idReservacion
                    }
                    SingletonAuxValidations.getInstance().idCarrito = response.idCarrito.toString()
                    SingletonAuxValidations.getInstance().responseGetShoppingCart = response
                }
            } else {
                // A non-zero codigoRespuesta starts a reservation lookup, but the pending flag
                // below is consumed in this same call, so navigation does not wait for that
                // lookup.
                this.getReservationForValidation()
            }
            // Flags are checked in a fixed order (meal plan, then transportation, then spa); only
            // the first one set is cleared and acted on.
            if (isMealPlan) {
                isMealPlan = false
                getView()?.goToMealPlan()
            } else if (isTransportation) {
                isTransportation = false
                getView()?.goToTransportation()
            } else if (isSpa) {
                isSpa = false
                getView()?.goToSpas()
            }
        } else if (response is ResponseReservations) {

            if (response.listaReservaciones != null && response.listaReservaciones.isNotEmpty()) {

                // The hotel check runs only while a navigation is pending; with no flag set the
                // list is just saved.
                if (isMealPlan || isTransportation || isSpa) {
                    var reservaEncontrada = false
                    for (listaReserva in response.listaReservaciones) {
                        // Only a current entry (vigente "1") for the stored hotel counts. The
                        // first such entry is kept in SingletonAuxValidations and ends the loop,
                        // so later matches are ignored.
                        if (listaReserva.vigente == "1") {
                            if (hotelDetailsAuxValidation?.cveproyecto ?: "" == listaReserva.cveProyecto) {
                                SingletonAuxValidations.getInstance().noReservacion = listaReserva.noReservacion
                                SingletonAuxValidations.getInstance().listaReservaciones = listaReserva
                                reservaEncontrada = true
                                if (isMealPlan) {
                                    isMealPlan = false
                                    getView()?.goToMealPlan()
                                    break
                                } else if (isTransportation) {
                                    isTransportation = false
                                    getView()?.goToTransportation()
                                    break
                                } else if (isSpa) {
                                    isSpa = false
                                    getView()?.goToSpas()
                                    break
                                }
                                break
                            }
                        }
                    }
                    if (!reservaEncontrada) {
                        getView()?.showMessageDialog(getView()?.recursos?.getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel)
                                ?: "")
                    }
                }
                // Saved whether or not a match was found. setInfo is called only if
                // getReservation() then returns one, and it receives the modules stored by
                // getReservationData.
                this.interactorDb.saveReservations(response)
                if (getReservation() != null) {
                    getView()?.setInfo(response, modules)
                }
            } else {
                // With no reservations the stored ones are cleared, and a pending navigation still
                // goes ahead without any reservation check.
                this.interactorDb.cleanReservations()

                if (isMealPlan) {
                    isMealPlan = false
                    getView()?.goToMealPlan()
                } else if (isTransportation) {
                    isTransportation = false
                    getView()?.goToTransportation()
                } else if (isSpa) {
                    isSpa = false
                    getView()?.goToSpas()
                }
            }

        } else {
            onErrorServiceGeneric(idService = idService)
        }
    }

    // Only a failed cart request, identified by idService "carrito/obtenerCarrito", triggers the
    // pending navigation, so the tapped screen still opens when the cart cannot be loaded. Other
    // failures only hide progress and leave the flags set.
    override fun onErrorService(message: String, idService: String) {
        getView()?.hideProgress()
        if ("carrito/obtenerCarrito" == idService) {
            if (isMealPlan || isTransportation || isSpa) {
                if (isMealPlan) {
                    isMealPlan = false
                    getView()?.goToMealPlan()
                } else if (isTransportation) {
                    isTransportation = false
                    getView()?.goToTransportation()
                } else if (isSpa) {
                    isSpa = false
                    getView()?.goToSpas()
                }
            }
        }
    }

    // Also reached for unrecognised success types; it only hides progress and leaves any pending
    // flag set.
    override fun onErrorServiceGeneric(isFinishView: Boolean, idService: String) {
        getView()?.hideProgress()
        if ("carrito/obtenerCarrito" != idService) {
            getView()?.hideProgress()
        }
    }

    override fun unbind() {}

    override fun bind(view: FragmentHotelsDetailsContract.View) {
        super.bind(view)
        this.viewBase = view
    }

    // Pending-navigation flags. clickModule sets one before a cart request, and whichever callback
    // navigates clears it.
    var isMealPlan: Boolean = false
    var isSpa: Boolean = false
    var isTransportation: Boolean = false

    // Without a session idUsuario is sent empty rather than "0". The modules come back to
    // onResponseSuccess as ResponseModulesHotel and go to setArrayModules.
    override fun getModulesHotel(online: Boolean, cveproyecto: String) {
        if (online) {
            getView()?.showProgress()
            val requestModulesHotel = RequestModulesHotel()
            requestModulesHotel.cveProyecto = cveproyecto
            if (isSessionActive()) {
                requestModulesHotel.idUsuario = getUser()?.idBackEnd ?: "0"
            } else {
                requestModulesHotel.idUsuario = ""
            }
            interactorServices.runServiceGetModulesHotel(requestModulesHotel)
        } else {
            getView()?.showDialogNetworkError()
        }
    }

    // clickModule compares these with idModulo.toString(), so they must match that text exactly;
    // "5.1" is its own key and does not match "5".
    companion object {
        val KEY_MODULE_PUSH = "0"// PUSH
        val KEY_MODULE_GOLF = "1"// GOLF
        val KEY_MODULE_SPA = "2"//SPAS
        val KEY_MODULE_RESTAURANTS = "3"// RESTAURANTS
        val KEY_MODULE_TRANSPORT = "4"// TRANSPORTACION
        val KEY_MODULE_MEAL_PLAN = "5"// PLAN DE COMIDAS
        val KEY_MODULE_MEAL_PLAN_R = "5.1"// PLAN DE COMIDAS
        val KEY_MODULE_SHUTTLE = "6"// SHUTTLE
        val KEY_MODULE_DAILY_ACTIVITIES = "12"//DAILY ACTIVITIES
        val KEY_MODULE_MAP = "13"//MAP
        val KEY_MODULE_OWNER_ACCOUNT = "18"//OWNER ACCOUNT
        val KEY_MODULE_PRECHECKOUT = "19"//PRECHECKOUT
    }
}
