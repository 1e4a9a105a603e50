/*
 * Presenter for an account screen that fills the view from the signed-in user and, on request,
 * calls web services for weather, reservations, tracking, contracts, maintenance payments, service
 * packages, hotels and the shopping cart. Each request method checks its online flag first and
 * shows a network-error dialog when offline. Replies come back through the CallBackInteractor
 * callbacks, where onResponseSuccess picks the view loader by the reply's runtime type. Two fields
 * carry state from a request to its reply: weatherType picks the weather slot to fill, and
 * cveProyecto filters the hotel list.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestAgregarMantenimiento
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestHistoryTracking
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestWeather
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseContratosByHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseHistoryTracking
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseInfoTracking
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseMantenimientoPendiente
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponsePaquetesServicios
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveTransport
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseWeather
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentAccountContract

/**
 * Because it implements CallBackInteractor with Any, replies from every service share one success
 * callback and are told apart only by their class.
 */
class FragmentAccountPresenter(interactorServices: WebServiceInteractor,
                               interactorDb: DataBaseInteractor,
                               interactorPreferences: SharePreferencesInteractor) : BasePresenter<FragmentAccountContract.View>(interactorServices, interactorDb, interactorPreferences),
    FragmentAccountContract.Presenter, CallBackInteractor<Any> {


    /**
     * The first two values are sent as the weather location through setUbicacion, and the last two
     * are the values weatherType takes while a weather reply is pending.
     */
    companion object {
        val WEATHER_MAZATLAN = "1"
        val WEATHER_LOS_CABOS = "2"

        val WEATHER_PRIMARY = "P"
        val WEATHER_SECONDARY = "S"
    }

    /**
     * Set just before each weather call and reset to empty once a matching reply is shown. Both
     * weather calls share it, so call order matters: primary then secondary before any reply
     * leaves it at secondary, and the first reply fills the secondary slot and resets it, so the
     * second reply is ignored.
     */
    private var weatherType = ""//refierse al tipo de clima requerido

    /**
     * Set by getHotels and read when a ResponseGetHotels reply arrives. It stays empty until
     * getHotels runs.
     */
    private var cveProyecto=""

    override fun start() {
        //cargar  la imagen
        getView()?.setImage(getUser()?.urlImagende ?: "")

        // With no user, string templates render null as "null", giving "null/null". The view
        // receives both parts joined by a slash.
        var data= "${getUser()?.getName()}/${getUser()?.getLastName()}"
            getView()?.setName(data)
            // Missing email or phone falls back to a single space, so a user with only an email
            // yields "mail/ ".
            data="${getUser()?.getEmail() ?: " "}/${getUser()?.getPhone() ?: " "}"
            getView()?.setMail(data)
            getView()?.loadTipoUsuario(getUser()?.tipo)
    }

    override fun getTipoUsuario() {
        getView()?.loadTipoUsuario(getUser()?.tipo)
    }

    override fun getDataWeather(isOnline: Boolean) {
        if(isOnline) {
            view?.showProgressBar()
            val request = RequestWeather()
            // The reservation's weather id is used only when the reservation reports "1" as
            // vigente. A different value, or a missing reservation or id, falls back to
            // WEATHER_MAZATLAN.
            if(getReservation()?.getVigente()=="1") {
                request.setUbicacion(getReservation()?.getIdClima() ?: WEATHER_MAZATLAN)
            }
            else{
                request.setUbicacion(WEATHER_MAZATLAN)
            }
            // weatherType is set before the call so that onResponseSuccess sends the reply to
            // setDataWeather.
            weatherType = WEATHER_PRIMARY
            interactorServices.runServiceGetWeather(request)
        }
        else{
            getView()?.showDialogNetworkError()

        }
    }




    override fun getDataWeatherSecondary(online: Boolean) {
        if(online){
            getView()?.showProgressBar()
            val request=RequestWeather()
            request.setUbicacion(WEATHER_LOS_CABOS)
            // This marks the reply for setDataWeatherSecondary. Calling it while a primary request
            // is pending redirects that request's reply.
            weatherType= WEATHER_SECONDARY
            interactorServices.runServiceGetWeather(request)
        }
        else{
            getView()?.showDialogNetworkError()

        }
    }

    override fun checkReservationData(isOnline: Boolean){
        if(isOnline) {
            // When the session is not active, nothing happens: there is no progress indicator, no
            // request and no dialog.
            if(isSessionActive()) {
                getView()?.showProgressBar()

                val request = RequestGetReservations()
                request.setIdUsuario(getUser()?.getIdBackEnd())
                request.setCveProyecto("")
                interactorServices.runServiceGetReservations(request)
            }

        }
        else{
            getView()?.showDialogNetworkError()

        }
    }

    override fun getHistoryTracking(isOnline: Boolean) {
       if (isOnline){
            // This needs a user with a non-null tipo, otherwise !! throws NullPointerException
            // before the progress bar is shown. A missing backend id falls back to "0".
            val request = RequestHistoryTracking(getUser()?.tipo!!)
            getView()?.showProgressBar()
            request.setIdUsuario(getUser()?.getIdBackEnd() ?: "0")
            interactorServices.postHistoryTracking(request)
        }
        else
       {
           getView()?.showDialogNetworkError()
        }
}

    /**
     * Uses the same request type as getHistoryTracking but posts to a different endpoint. Its
     * ResponseInfoTracking reply goes to the same loadHistoryTracking view method.
     */
    override fun getInfoTracking(isOnline: Boolean) {
       if (isOnline){
            getView()?.showProgressBar()
            // The same !! rule applies here, but the progress bar is already showing when it
            // throws.
            val request = RequestHistoryTracking(getUser()?.tipo!!)
            request.setIdUsuario(getUser()?.getIdBackEnd() ?: "0")
            interactorServices.postInfoTracking(request)
        }
        else
       {
           getView()?.showDialogNetworkError()
        }
    }

    override fun getContracts(online: Boolean) {
        if (online){
            getView()?.showProgress()
            val request = RequestGetContracts()
            request.setIdUsuario(getUser()?.getIdBackEnd() ?: "")
            // Either a ResponseContratosByHotel or a ResponseGetContracts reply ends up in
            // loadContracts.
            interactorServices.runServiceGetContractsByHotel(request)
        }
        else
        {
            getView()?.showDialogNetworkError()
        }
    }

    override fun getPagosMantenimientos(online: Boolean) {
        if (online){
            getView()?.showProgressBar()
            val request = RequestGetContracts()
            request.setIdUsuario(getUser()?.getIdBackEnd() ?: "")
            interactorServices.getPagosMantenimiento(request)
        }
        else
        {
            getView()?.showDialogNetworkError()
        }
    }

    override fun agregarMantenimiento(online: Boolean, listaContratos:  ArrayList<RequestAgregarMantenimiento.Contrato>, fecha: String) {
        if (online) {
            getView()?.showProgressBar()
            // The request carries the given date and list of contracts. The user id is added
            // separately and falls back to "0".
            val request = RequestAgregarMantenimiento(fecha,listaContratos)
            request.setIdUsuario(getUser()?.getIdBackEnd() ?: "0")
            interactorServices.postAgregarMantenimiento(request)

        }
        else
        {
            getView()?.showDialogNetworkError()
        }
    }

    override fun getPaquetesServicios(online:Boolean){
        if (online){
            getView()?.showProgressBar()
            val request = RequestGetHotels()
            request.setIdUsuario(getUser()?.getIdBackEnd() ?: "0")
            interactorServices.getReservacionesPaquetesServicios(request)
        }
        else
        {
            getView()?.showDialogNetworkError()
        }
    }
    override fun getHotels(isOnline: Boolean, cveProyecto:String) {
        // The project key is stored even when offline, so a later hotel reply is always filtered
        // by the most recent key passed in.
        this.cveProyecto=cveProyecto
        if(isOnline) {
            val request = RequestGetHotels()
            request.setIdUsuario(getUser()?.getIdBackEnd() ?: "0")
            getView()?.showProgress()
            interactorServices.getHotelService(request)
        }
        else
        {
            // Unlike the other request methods, this one passes true to the network-error dialog.
            getView()?.showDialogNetworkError(true)
        }
    }


    /**
     * No progress indicator is shown for this request.
     */
    override fun getShoppingCart(isOnline: Boolean) {
        if(isOnline){
            val request= RequestGetShoppingCart()
            request.setIdUsuario(getUser()?.getIdBackEnd() ?: "0")
            request.setOrigen("")
            // Sends the device's OneSignal subscription user id as the token, read from the SDK's
            // current subscription state when the method runs.
            request.setTokenOneSignal(OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId)
            interactorServices.runServiceGetShoppingCart(request)
        }
        else{
            getView()?.showDialogNetworkError()
        }
    }


    /**
     * Errors are routed by the idService string. A failed cart load gives the view an empty
     * ResponseGetShoppingCart, so the cart appears empty instead of showing a dialog. Every other
     * id shows the service message, and its OK button triggers back navigation.
     */
    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        if(idService=="carrito/obtenerCarrito"){
            getView()?.loadCarroCompra(ResponseGetShoppingCart())
        } else if (idService=="usuario/contratosMantenimientoPendiente"){
            getView()?.showMessageDialog(message,
                listenerOk = View.OnClickListener { getView()?.onBackPressed() })
        }else {
            getView()?.showMessageDialog(message,
                listenerOk = View.OnClickListener { getView()?.onBackPressed() })
        }
    }

    /**
     * Shows the generic error string from the view's resources whatever idService is. As in
     * onErrorService, pressing OK navigates back.
     */
    override fun onErrorServiceGeneric(isFinishView: Boolean, idService: String) {
        view?.hideProgress()
        Log.i("OS_TEST", "onErrorServiceGeneric 111")
        view?.showMessageDialog(getView()?.recursos?.getString(R.string.txt_generic_error_service),
            listenerOk = View.OnClickListener { getView()?.onBackPressed() })
    }
    /**
     * The branch is chosen by the reply's runtime class. Any class not listed falls to the generic
     * error dialog.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgressBar()
        when (response) {
            is ResponseReserveTransport -> {
                getView()?.goToCarroCompra(response)
            }
            is ResponseReservations -> {

                // The view always receives the reply, even when its list is null or empty.
                getView()?.loadReservations(response)
                // A non-empty list is saved to the database, and a null or empty one clears the
                // stored reservations, so local storage mirrors the latest reply.
                if(response.getListaReservaciones()!=null && !response.getListaReservaciones().isEmpty()) {
                    interactorDb.saveReservations(response)
                }
                else{
                    interactorDb.cleanReservations()

                }

            }
            is ResponseWeather -> {
                // Only a response code of 0 is shown. Any other code leaves weatherType unchanged
                // and updates nothing.
                if(response.getCodigoRespuesta()==0) {
                    if (weatherType == WEATHER_PRIMARY) {
                        weatherType = ""
                        getView()?.setDataWeather(response)
                    }
                    else if (weatherType== WEATHER_SECONDARY){
                        weatherType = ""
                        getView()?.setDataWeatherSecondary(response)
                    }
                }
            }
            is ResponseInfoTracking -> {
                getView()?.loadHistoryTracking(response)
            }
            is ResponseGetContracts -> {
                getView()?.loadContracts(response)
            }
            is ResponseContratosByHotel -> {
                getView()?.loadContracts(response)
            }
            is ResponseMantenimientoPendiente -> {
                getView()?.loadPagosMantenimiento(response)
            }
            is ResponsePaquetesServicios -> {
                getView()?.loadPaquetesServicios(response)
            }
            is ResponseGetHotels -> {
                // Every hotel whose project key equals cveProyecto is passed to the view, so two
                // matches give two calls and no match gives none.
                response.getListaHotel().forEach { hotel->
                    if(hotel.getCveproyecto().equals(cveProyecto)) {
                        getView()?.setDataHotelReservation(hotel)
                    }
                }
            }
            is ResponseGetShoppingCart -> {
                getView()?.loadCarroCompra(response)
            }
            is ResponseHistoryTracking->{
                getView()?.loadHistoryTracking(response)
            }
            else -> {
                onErrorServiceGeneric(idService = idService)
            }
        }
    }

    override fun unbind() {

    }


}
