/*
 * Presenter for the hotels screen. It turns view requests into web-service calls and turns the
 * answers into view updates. Each request method checks connectivity, shows progress and hands a
 * request object to interactorServices. Results come back through onResponseSuccess, which picks a
 * branch by the response's runtime type, or through onErrorService, which picks by service id. The
 * hotel field is the one piece of state shared between calls: getReservationData stores it before
 * querying reservations, and both the success and error paths later use it to open that hotel's
 * details.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.location.Location
import android.util.Log
import android.view.View
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.core.utils.SingletonAuxValidations
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetPushByUser
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestValidateGeofence
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAppDetails
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels.ListaHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPushByUser
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations.ListaReservaciones
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseValidateGeofence
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentHotelsContract
import java.util.Calendar

/**
 * Implementing CallBackInteractor<Any> lets the interactor call back into this presenter. Every
 * view call uses ?., so an update meant for a detached view is dropped.
 */
class FragmentHotelsPresenter(
        interactorServices: WebServiceInteractor,
        interactorDb: DataBaseInteractor,
        interactorPreferences: SharePreferencesInteractor)
    : BasePresenter<FragmentHotelsContract.View> (
        interactorServices = interactorServices,
        interactorDb = interactorDb,
        interactorPreferences = interactorPreferences
), FragmentHotelsContract.Presenter, CallBackInteractor<Any> {

    /**
     * Null until getReservationData runs; it holds the hotel whose reservations were last
     * requested.
     */
    private var hotel: ListaHotel? = null

    /**
     * Without an active session nothing is shown.
     */
    override fun setInfoUser() {
        if(interactorPreferences.isSessionActive())
            view?.showInfoUser(interactorDb.getUser())
    }

    /**
     * Progress is hidden for every success before dispatch; a response of any other type goes to
     * the generic error handler with isFinishView = true.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()

        when(response){

            is ResponseGetShoppingCart -> {
                response.let {
                    // A nonzero codigoRespuesta leaves the singleton untouched and the cart
                    // closed.
                    if(it.codigoRespuesta == 0){
                        // Prefers the id from datosReservacionPBM and falls back to
                        // datosReservacion; if both are null, noReservacion keeps its previous
                        // value.
                        it.datosReservacionPBM?.let {
                            SingletonAuxValidations.getInstance().noReservacion = it.idReservacion
                        } ?: it.datosReservacion?.let {
                            SingletonAuxValidations.getInstance().noReservacion = it.idReservacion
                        }
                        // An idCarrito of 0 means no cart: the id becomes "" and the cached
                        // response is cleared. For example, 42 is stored as "42" and the response
                        // is kept. The cart opens in both cases.
                        SingletonAuxValidations.getInstance().idCarrito = if (it.idCarrito == 0) "" else it.idCarrito.toString()
                        SingletonAuxValidations.getInstance().responseGetShoppingCart = if (it.idCarrito == 0) null else it
                        view?.openShoppingCart()
                    }
                }
            }

            is ResponseAppDetails -> {
                view?.goToPlayStore("")
            }

            is ResponseGetHotels -> {
                response.let {
                    if(it.codigoRespuesta == 0){
                        println(it.toString())
                        // The list is kept on the application instance as well as being passed to
                        // the recycler.
                        BriroViaApplication.getInstance().listaHoteles = it
                        view?.loadRecycler(it)
                    }
                }
            }

            is ResponseValidateGeofence ->{
                response.let{
                    if(it.codigoRespuesta == 0){
                        view?.isValidLocation()
                    }
                }
            }

            is ResponseGetPushByUser ->{
                response.let{
                    if(it.codigoRespuesta == 0){
                        var notificationsNumber = 0
                        // Counts only entries whose estatus_ID is "17". For statuses "17", "5",
                        // "17" the badge shows 2, and a null push list gives 0.
                        it.push?.forEach{
                            if(it.estatus_ID == "17"){
                                notificationsNumber += 1
                            }
                        }
                        view?.setNotificationsNumber(notificationsNumber)
                    }
                }
            }

            is ResponseReservations -> {
                response.let{
                    if(it.codigoRespuesta == 0){
                        if(it.listaReservaciones?.isNotEmpty() == true) {
                            val enabledReservations = mutableListOf<ListaReservaciones>()

                            // Both bounds are inclusive and are compared with the current instant,
                            // including the time of day.
                            val today = Calendar.getInstance().time
                            val format = getFormatByLenguage()
                            // Keep only the reservations whose stay includes today
                            it.listaReservaciones?.forEach {
                                val dateInit = format.parse(it.fechaInicio)
                                val dateEnd = format.parse(it.fechaFin)

                                if ((today.equals(dateInit) || today.after(dateInit)) &&
                                        (today.equals(dateEnd) || today.before(dateEnd))) {
                                    enabledReservations.add(it)
                                }
                            }

                            // Replaces the list in place, so the response handed to the view
                            // carries only the current stays.
                            it.listaReservaciones = arrayListOf()
                            it.listaReservaciones?.addAll(enabledReservations)

                            // With at least one current stay the view gets the filtered
                            // reservations; otherwise it opens the remembered hotel's details.
                            if (it.listaReservaciones?.isNotEmpty() ?: true)
                                view?.getReservations(it)
                            else
                                view?.openHotelDetails(this.hotel)
                        }else{
                            // An empty reservation list falls back to the hotel details.
                            view?.openHotelDetails(this.hotel)
                        }
                    }else{
                        // A nonzero response code also falls back to the hotel details.
                        view?.openHotelDetails(this.hotel)
                    }
                }
            }

            else -> {
                onErrorServiceGeneric(isFinishView = true, idService = idService)
            }
        }
    }

    /**
     * The online result arrives in the ResponseAppDetails branch, which sends the user to the
     * store.
     */
    override fun checkVersionApp(isOnline: Boolean) {
        if(isOnline){
            view?.showProgress()
            interactorServices.getAppDetailsService()
        }else{
            view?.showDialogNetworkError(true)
        }
    }

    override fun getHotels(isOnline: Boolean) {
        if(isOnline){
            val request = RequestGetHotels().apply {
                // Anonymous users are sent as "0". A logged-in user with a null idBackEnd sends
                // null.
                idUsuario = if (user != null) user?.idBackEnd else "0"
                // The OneSignal subscription user id is sent as the push token.
                tokenOneSignal = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
            }
            view?.showProgress()
            interactorServices.getHotelService(request = request)
        }else{
            view?.showDialogNetworkError(true)
        }
    }

    /**
     * The two branches build the same request apart from idUsuario, which is the backend id when
     * it is non-empty and "0" otherwise. The coupon "PROMONEWUSER" is sent as an empty string.
     */
    override fun getShoppingCart(isOnline: Boolean, cupon: String) {
        if(isOnline){
            Log.i("OS_TEST","getShoppingCart FragmentHotelsPresenter")
            user?.idBackEnd.let {
                it.takeIf { it?.isNotEmpty() == true }?.let {
                    view?.showProgress()
                    val request = RequestGetShoppingCart().apply {
                        idUsuario = user?.idBackEnd ?: "0"
                        origen = "0"
                        if(cupon!="PROMONEWUSER")
                            this.cupon = cupon
                        else
                            this.cupon = ""
                        tokenOneSignal = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
                    }
                    interactorServices.runServiceGetShoppingCart(request = request)
                } ?: let {
                    view?.showProgress()
                    val request = RequestGetShoppingCart().apply {
                        idUsuario = "0"
                        origen = "0"
                        if(cupon!="PROMONEWUSER")
                            this.cupon = cupon
                        else
                            this.cupon = ""
                        tokenOneSignal = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
                    }

                    interactorServices.runServiceGetShoppingCart(request = request)
                }
            }
        }
    }

    /**
     * No progress indicator is shown; the reply feeds the notification badge count.
     */
    override fun getNotifications(isOnline: Boolean) {
        if(isOnline){
            val request = RequestGetPushByUser().apply {
                idUsuario = user?.idBackEnd ?: "0"
            }
            interactorServices.getPushByUserService(request = request)
        }else{
            view?.showDialogNetworkError(true)
        }
    }

    /**
     * Latitude and longitude are sent as decimal strings; a success code triggers isValidLocation
     * on the view.
     */
    override fun validateGeofence(isOnline: Boolean, idGeofence: String, location: Location){
        if(isOnline){
            val request = RequestValidateGeofence().apply {
                geofenceId = idGeofence
                latitud = location.latitude.toString()
                longitud = location.longitude.toString()
            }
            view?.showProgress()
            interactorServices.getValidateGeofence(request = request)
        }else{
            view?.showDialogNetworkError(true)
        }
    }

    /**
     * Without an active session the call does nothing, not even the network dialog.
     */
    override fun getReservationData(isOnline: Boolean, hotel: ListaHotel) {
        if(isSessionActive){
            if(isOnline){
                view?.showProgress()
                val request = RequestGetReservations().apply {
                    idUsuario = user?.idBackEnd ?: "0"
                    cveProyecto = hotel.cveproyecto
                }
                // Stored before the request is sent, so either callback can open this hotel's
                // details.
                this.hotel = hotel
                Log.e("LAZI","10")
                interactorServices.runServiceGetReservations(request = request)
            }else{
                view?.showDialogNetworkError()
            }
        }
    }

    /**
     * Progress is hidden first, then the service id decides the rest. AppDetails errors are
     * ignored, cart errors only hide progress, and a failed reservation lookup still opens the
     * hotel details. Any other failure shows the server message in a dialog with only an OK
     * button.
     */
    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()

        when(idService){

            "AppDetails" -> { }

            "carrito/obtenerCarrito" -> view?.hideProgress()

            "reservaciones/consultarReservacion" -> view?.openHotelDetails(hotel)

            else -> {
                view?.showMessageDialog(message = message,
                        isShowCancel = false,
                        listenerCancel = null,
                        isShowOk = true,
                        listenerOk = View.OnClickListener {
                            // OK only dismisses the dialog; no retry is made.
                            view?.dismissDialogMessage()
                        })
            }
        }
    }
}
