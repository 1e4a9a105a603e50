/*
 * Builds the server requests behind spa browsing and booking (spa list, categories, services,
 * hours, available dates, reservations and shopping cart), shows progress on the attached view and
 * hands each request to the web-service interactor. Results arrive asynchronously:
 * onResponseSuccess hides progress and routes each response by its runtime type to the matching
 * view loader, while the onErrorService overloads branch on the service id string. The user, the
 * current reservation and the view come from BasePresenter and are read fresh on every call. The
 * add-to-cart flow shares a pending RequestReserveSpa and a retry counter on the
 * BriroViaApplication singleton; addReservateSpa stores the request there, and the success handler
 * and the error handler clear it and reset the counter.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetCategorySpa
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetHoursSpa
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetListaSpa
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetSpaServices
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReserveSpa
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCategorySpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHoursSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetListaSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetServiceSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserverSpa
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSpasContract

class FragmentSpasPresenter(interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor, interactorPreferences: SharePreferencesInteractor) : BasePresenter<FragmentSpasContract.View>(interactorServices, interactorDb, interactorPreferences), FragmentSpasContract.Presenter {

    /**
     * Sends the same request twice, once through the background runner and once through the normal
     * runner; only the normal path's result is expected to reach onResponseSuccess as
     * ResponseReservations. idUsuario falls back to "0" when no user is loaded.
     */
    override fun getReservaciones(cveProyecto: String) {
        val request = RequestGetReservations()
        request.idUsuario = user?.idBackEnd ?: "0"
        request.cveProyecto = cveProyecto
        request.origen = "1"
        view?.let { it.showProgress() }
        Log.e("LAZI", "13")
        interactorServices.runServiceGetReservationsBackGround(request)
        interactorServices.runServiceGetReservations(request)
    }

    override fun getShoppingCart(isOnline : Boolean) {
        view?.let { it.showProgress() }
        if (isOnline) {
            val request = RequestGetShoppingCart()
            request.idUsuario = user?.idBackEnd ?: "0"
            request.origen = "1"
            request.cveProyecto = "07"
            // The push token is read from the OneSignal subscription state at call time, so it
            // reflects whatever subscription the device has when the cart is requested.
            request.tokenOneSignal = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
            interactorServices.runServiceGetShoppingCart(request)
        } else {
            view?.let { it.showDialogNetworkError() }
        }
    }

    override fun getSpas(hotel: ResponseGetHotels.ListaHotel) {
        view?.let { it.showProgress() }
        val spa = RequestGetListaSpa()
        spa.cveProyecto = hotel.cveproyecto
        // An empty reservation number asks for the spa list of the hotel's project without tying
        // it to a booking.
        spa.noReservacion = ""
        interactorServices.getListSpa(spa)
    }

    override fun getCategorys(spa: ResponseGetListaSpa.ListaSpa, hotel: ResponseGetHotels.ListaHotel) {
        view?.let { it.showProgress() }
        val request = RequestGetCategorySpa()
        request.setCveProyecto(hotel.cveproyecto)
        request.setNoReservacion("")
        request.setCveSpa(spa.cve_spa)
        interactorServices.getListCategorys(request)
    }

    override fun getSpaServices(spa: ResponseGetListaSpa.ListaSpa, hotel: ResponseGetHotels.ListaHotel, category: ResponseGetCategorySpa.ListaCategoria) {
        view?.let { it.showProgress() }
        val spas = RequestGetSpaServices()
        spas.setCveProyecto(hotel.cveproyecto)
        spas.setNoReservacion("")
        spas.setCveSpa(spa.cve_spa)
        // Filters services by the chosen category; clasificacionId is sent empty, so no
        // classification filter is applied.
        spas.categoriaId = category.categoria_id
        spas.clasificacionId = ""
        if (spas.noReservacion.isNotEmpty())
            reservation?.noReservacion
        interactorServices.getListSpaServices(spas)
    }

    /**
     * Builds the add-to-cart request from plain values rather than selected list items. The
     * reservation number sent is the caller's unless the rule below replaces it. The request is
     * stored on the application singleton before it is sent, so the success and 805/523 handlers
     * can clear it and the retry counter can count attempts on it.
     */
    override fun addReservateSpa(noReservacion: String, dataPush: RequestSendPushID?, servicio_id: String, duracion: String, descripcion: String, cveProyecto: String, cve_spa: String, nombre_spa: String, date: String, hour: String, categoria_id: String, cupon: String?) {
        view?.let { it.showProgress() }
        var noReservacionSpa = noReservacion
        // Example: a caller passes noReservacion "", the user has reservations and one is at this
        // project, so the current reservation's number is sent. If the caller passes "A1", or the
        // reservation is at another hotel, the caller's value is kept.
        if (isReservationsInThisHotel(cveProyecto) && noReservacion.isEmpty() && !isNotReservations()) {
            noReservacionSpa = reservation?.noReservacion ?: ""
        }
        val request = RequestReserveSpa()
        request.setCveProyecto(cveProyecto)
        request.setNombre(user?.name ?: "")
        request.setApellidoPaterno(user?.lastName ?: "")
        request.setApellidoMaterno(user?.maidenName ?: "")
        request.setFecha(date)
        request.setEmail(user?.email ?: "")
        request.servicio_id = servicio_id
        request.setHora(hour)
        request.setCveSpa(cve_spa)
        request.setIdUsuario(user?.idBackEnd ?: "0")
        request.setDuracion(duracion)
        request.setNombreSpa(nombre_spa)
        request.categoria_id = categoria_id
        request.setNombreServicio(descripcion)
        request.setNoReservacion(noReservacionSpa)
        // Coupon precedence: a push payload with aplica_cupon "1" supplies its own coupon and
        // overrides the cupon argument. With no payload, or any other aplica_cupon value, the
        // argument is used, even if it is null.
        if (dataPush != null && dataPush.aplica_cupon == "1")
            request.setCupon(dataPush?.cupon)
        else
            request.setCupon(cupon)
        BriroViaApplication.getInstance().setRequestReserveSpa(request)
        interactorServices.reserveSpa(request)
    }

    /**
     * Same reservation request as addReservateSpa, built from the selected service, spa and
     * category objects. It does not check the reservation's hotel and is not stored on the
     * singleton, so the retry counting in onErrorService has no pending request to drop for it.
     */
    override fun reservateSpa(dataPush: RequestSendPushID?, spaServices: ResponseGetServiceSpa.ListaServicios, hotel: ResponseGetHotels.ListaHotel?, spa: ResponseGetListaSpa.ListaSpa, date: String, hour: String, categoria: ResponseGetCategorySpa.ListaCategoria, cupon:String?) {
        view?.let { it.showProgress() }
        val request = RequestReserveSpa()
        request.setCveProyecto(hotel?.cveproyecto)
        request.setNombre(user?.name ?: "")
        request.setApellidoPaterno(user?.lastName ?: "")
        request.setApellidoMaterno(user?.maidenName ?: "")
        request.setFecha(date)
        request.setEmail(user?.email ?: "")
        request.servicio_id = spaServices.servicio_id
        request.setHora(hour)
        request.setCveSpa(spa.cve_spa)
        request.setIdUsuario(user?.idBackEnd ?: "0")
        request.setDuracion(spaServices.duracion)
        request.setNombreSpa(spa.nombre_spa)
        request.categoria_id = categoria.categoria_id
        request.setNombreServicio(spaServices.descripcion)
        request.setNoReservacion("")
        if (dataPush != null && dataPush.aplica_cupon == "1")
            request.setCupon(dataPush?.cupon)
        else
            request.setCupon(cupon)
        // This overrides the empty value set above: whenever the user has any reservation, its
        // number is attached, whatever hotel it belongs to.
        if (isNotReservations()) {
            request.setNoReservacion("")
        } else {
            request.setNoReservacion(reservation?.noReservacion ?: "")
        }
        interactorServices.reserveSpa(request)
    }

    /**
     * Takes the slot length from the selected service's duracion, so the hours returned fit that
     * service; the reservation number is always sent empty.
     */
    override fun getHoursSpa(hotel: ResponseGetHotels.ListaHotel, spa: ResponseGetListaSpa.ListaSpa, date: String, spaServices: ResponseGetServiceSpa.ListaServicios) {
        view?.let { it.showProgress() }
        val request = RequestGetHoursSpa()
        request.setCveProyecto(hotel.cveproyecto)
        request.setNoReservacion("")
        request.setCveSpa(spa.cve_spa)
        request.setFecha(date)
        request.setFecha(date)
        request.setDuracion(spaServices.duracion)
        interactorServices.getListHourSpa(request)
    }

    /**
     * Variant of getHoursSpa for callers that hold only keys; unlike getHoursSpa it forwards the
     * caller's reservation number.
     */
    override fun getHorariosSpa(noReservacion:String, cveProyecto: String, cveSpa: String, fecha: String, duracion: String) {
        view?.let { it.showProgress() }
        val request = RequestGetHoursSpa()
        request.setCveProyecto(cveProyecto)
        request.setNoReservacion(noReservacion)
        request.setCveSpa(cveSpa)
        request.setFecha(fecha)
        request.setDuracion(duracion)
        interactorServices.getListHourSpa(request)
    }

    /**
     * Unlike getCategorys, this adds a date, so the server can limit categories to those offered
     * on that day.
     */
    override fun getCategoriesSpa(cveSpa: String, hotel: ResponseGetHotels.ListaHotel, fecha:String) {
        view?.let { it.showProgress() }
        val request = RequestGetCategorySpa()
        request.setCveProyecto(hotel.cveproyecto)
        request.setNoReservacion("")
        request.setCveSpa(cveSpa)
        request.setFecha(fecha)
        interactorServices.getListCategorys(request)
    }

    /**
     * Progress is shown only on the online branch; offline, the network-error dialog is shown and
     * no request is made.
     */
    override fun getFechasSpa(isOnline:Boolean, cveProyecto: String, noReservacion: String, fechaInicio: String, fechaFin: String) {
        if (isOnline) {
            view?.let { it.showProgress() }
            val obtenerFechas = RequestObtenerFechas(cveProyecto, noReservacion, fechaInicio, fechaFin)
            obtenerFechas.setIdUsuario(user?.idBackEnd?.toString() ?: "0")
            interactorServices.postObtenerFechaSpa(obtenerFechas)
        } else {
            view?.let { it.showDialogNetworkError() }
        }
    }

    /**
     * Each response type maps to exactly one view callback; a response of any other type is
     * treated as a generic failure, which shows the error dialog and goes back.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.let { it.hideProgress() }
        if (response is ResponseGetListaSpa) {
            view?.let { it.loadSpas(response) }
        } else if (response is ResponseGetCategorySpa) {
            view?.let { it.loadCategorys(response) }
        } else if (response is ResponseGetServiceSpa) {
            view?.let { it.loadSpaServices(response) }
        } else if (response is ResponseReserverSpa) {
            view?.let { it.launchShoppingCart(response) }
            // A completed reservation ends the pending add-to-cart attempt, so the stored request
            // is cleared and the 805 retry count starts again from zero.
            BriroViaApplication.getInstance().requestReserveSpa = null
            BriroViaApplication.getInstance().numberOfTriesToRegisterService = 0
        } else if (response is ResponseGetHoursSpa) {
            view?.let { it.loadHourSpa(response) }
        } else if (response is ResponseGetShoppingCart) {
            view?.let { it.loadCart(response) }
        } else if (response is ResponseObtenerFechas) {
            view?.let { it.configurarFechas(response) }
        } else if (response is ResponseReservations) {
            view?.let { it.mostrarListaReservaciones(response) }
        } else {
            onErrorServiceGeneric(idService = idService)
        }
    }

    /**
     * Only the add-to-spa-cart service is handled here; for any other id, or for a code other than
     * 804, 523 or 805, the only visible effect is that progress is hidden.
     */
    override fun onErrorService(message: String, idService: String, responseCode: Int) {
        view?.let { it.hideProgress() }
        if (idService == "carrito/agregarspa") {
            // Code 804 is passed to the view as a reservation response carrying the server
            // message, so it opens the cart just as success does, but the pending request and
            // counter are left as they are.
            if (responseCode == 804) {
                val resp = ResponseReserverSpa()
                resp.setMensaje(message)
                view?.let { it.launchShoppingCart(resp) }
            } else if (responseCode == 523) {
                // Language is chosen by an exact match with the Spanish server message; any other
                // text, including the same words with different casing, gets the English prompt.
                val messageNeedReservation = if (message.compareTo("No cuentas con ninguna reservacion") == 0) "Para redimir esta promoci\u00f3n, es necesario contar con una reservaci\u00f3n de hospdaje. \u00bfDesea realizar una reservaci\u00f3n?" else "A hotel reservation is required in order to redeem this promo. Would you like to make a reservation?"
                view?.let { it.showMessageDialogWithTwoButtons(messageNeedReservation, "NO", true, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        view?.let { it.dismissDialogMessage() }
                        BriroViaApplication.getInstance().requestReserveSpa = null
                        view?.let { it.openPromotions() }
                        BriroViaApplication.getInstance().numberOfTriesToRegisterService = 0
                    }
                }, "SI", true, object : View.OnClickListener {
                    // "SI" opens hotel booking and leaves the stored spa request in place,
                    // resetting only the retry counter.
                    override fun onClick(v: View?) {
                        view?.let { it.dismissDialogMessage() }
                        view?.let { it.openHotel() }
                        BriroViaApplication.getInstance().numberOfTriesToRegisterService = 0
                    }
                })}
            } else if (responseCode == 805) {
                // After three failed attempts the pending spa reservation is dropped
                if (BriroViaApplication.getInstance().numberOfTriesToRegisterService >= 3) {
                    // Clears the promotion cart state along with the pending request before the
                    // max-tries dialog appears, so the promotions screen opened from it starts
                    // empty.
                    BriroViaApplication.getInstance().resetPromotionCarrito()
                    BriroViaApplication.getInstance().setRequestReserveSpa(null)
                    BriroViaApplication.getInstance().numberOfTriesToRegisterService = 0
                    view?.let { it.showMessageDialog(BriroViaApplication.getInstance().getString(R.string.reach_max_tries), false, null, true, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            view?.let { it.openPromotions() }
                        }
                    })}
                } else {
                    view?.let { it.showMessageDialog(message, false, null, true, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            view?.let { it.dismissDialogMessage() }
                            view?.let { it.onBackPressed() }
                        }
                    })}
                    // Trace: the counter starts at 0, and the first three 805 replies show the
                    // server message and raise it to 1, 2 and 3. The fourth reply finds 3 and
                    // drops the pending request instead.
                    BriroViaApplication.getInstance().numberOfTriesToRegisterService += 1
                }
            }
        }
    }

    /**
     * Overload for failures with no response code. A failed cart fetch loads an empty
     * ResponseGetShoppingCart, so the view renders an empty cart instead of a dialog. A failed
     * spa-list fetch closes the screen once the dialog is dismissed.
     */
    override fun onErrorService(message: String, idService: String) {
        view?.let { it.hideProgress() }
        if (idService == "carrito/obtenerCarrito") {
            view?.let { it.loadCart(ResponseGetShoppingCart())
        }} else if ("spa/obtenerLista" == idService) {
            view?.let { it.showMessageDialog(message, false, null, true, object: View.OnClickListener {
                override fun onClick(v: View?) {
                    view?.let { it.dismissDialogMessage() }
                    view?.let { it.finish() }
                }
            })}
        } else if (idService == "carrito/obtenerCarrito") {
            view?.let { it.loadCart(ResponseGetShoppingCart()) }
        } else if (idService != "carrito/obtenerCarrito") {
            view?.let { it.showMessageDialog(message, false, null, true, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    view?.let { it.dismissDialogMessage() }
                }
            })}
        }
    }

    /**
     * Both parameters are ignored: every generic failure shows the same resource text, and
     * dismissing the dialog always goes back.
     */
    override fun onErrorServiceGeneric(isFinishView: Boolean, idService: String) {
        view?.let { it.hideProgress() }
        Log.i("OS_TEST", "onErrorServiceGeneric 11221")
        view?.let { it.showMessageDialog(view?.let { it.recursos?.getString(R.string.txt_generic_error_service) }, false, null, true, object : View.OnClickListener {
            override fun onClick(v: View?) {
                view?.let { it.onBackPressed() }
            }
        })}
    }
}
