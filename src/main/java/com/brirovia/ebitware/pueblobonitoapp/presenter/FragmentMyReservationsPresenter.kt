/*
 * Presenter for a reservations screen that turns screen actions into web service requests and
 * sends the replies back to the view. Most request methods check a connectivity flag, show
 * progress, fill in a request object and pass it to the service interactor; offline calls show a
 * network error dialog. Replies arrive asynchronously in onResponseSuccess, which picks a branch
 * mostly by the reply's runtime type and either updates the view or stores or clears reservations
 * through the database interactor. Failures go to onErrorService or onErrorServiceGeneric, both of
 * which hide progress first. Every view call is null-safe, so a presenter with no bound view sends
 * requests but shows nothing.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddReservationManual
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAsociarAmigo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestBuscarAmigo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneratePreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestPreCheckOut
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReservacionesAcompanantes
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReservationQR
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseBuscarAmigo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCheckOut
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneratePreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservacionesAcompanantes
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservationQR
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract

/**
 * Because it implements CallBackInteractor<Any>, replies are typed only as Any, so
 * onResponseSuccess has to tell them apart with type checks.
 */
class FragmentMyReservationsPresenter(interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor,
                                      interactorPreferences: SharePreferencesInteractor)
    : BasePresenter<FragmentMyReservationsContract.View>(interactorServices, interactorDb,
        interactorPreferences = interactorPreferences), FragmentMyReservationsContract.Presenter, CallBackInteractor<Any> {

    companion object

    /**
     * These fields carry the reservation context from a request to its async response.
     * getListaInvitados sets the first three and buscarAmigo the last two, and onResponseSuccess
     * reads them, so an overlapping request of the same kind overwrites the values an earlier
     * response will see.
     */
    private var statusReservacion = ""
    private var noReservacion = ""
    private var cveProyecto = ""
    private var noReservacionAmigo = ""
    private var cveProyectoAmigo = ""

    override fun addReservationData(isOnline: Boolean, request: RequestAddReservationManual) {
        if (isOnline){
            view?.showProgress()
            interactorServices.addReservationManual(request)
        } else view?.showDialogNetworkError(true)
    }

    override fun getHotels(isOnline: Boolean) {
        if(isOnline){
            val hotels = RequestGetHotels()
            // When no user is stored, the request goes out with user id "0" instead of failing;
            // getQR and doPreCheckIn use the same fallback.
            hotels.idUsuario = getUser()?.idBackEnd ?:"0"
            view?.showProgress()
            interactorServices.getHotelService(hotels)
        } else view?.showDialogNetworkError(true)
    }

    override fun doPreCheckIn(online: Boolean, reservation : ResponseReservations.ListaReservaciones,
                              extraReq : String, date : String) {
        if (online){
            view?.showProgress()
            // The request carries only the reservation's project key and number plus the current
            // user id.
            val request = RequestGeneratePreCheckIn()
            request.cveProyecto = reservation.cveProyecto
            request.noReservacion = reservation.noReservacion
            request.idUsuario = getUser()?.idBackEnd?:"0"
            interactorServices.serviceGeneratePreCheckIn(request)
        } else view?.showDialogNetworkError(true)
    }

    override fun getReservationData(online: Boolean) {
        // With no active session the method returns silently: no progress, no request and no error
        // dialog.
        if(isSessionActive()){
            if (online){
                view?.showProgress()
                val reservations = RequestGetReservations()
                reservations.idUsuario = getUser()?.idBackEnd ?: "0"
                // An empty project key is sent, so the request is not limited to one project.
                reservations.cveProyecto = ""
                Log.e("LAZI", "10")
                interactorServices.runServiceGetReservations(reservations)
            }else view?.showDialogNetworkError()
        }
    }

    override fun getDetailCheckOut(isOnline: Boolean, idUsuario: String) {
        if(isOnline){
            view?.showProgress()
            val out = RequestPreCheckOut()
            // The keys come from the stored current reservation, not from the arguments; with none
            // stored both are sent as empty strings.
            out.cveProyecto = getReservation()?.cveProyecto?:""
            out.noReservacion = getReservation()?.noReservacion?:""
            interactorServices.getDetailsPreCheckOut(out)
        }else {
            view?.showDialogNetworkError()
        }
    }

    /**
     * There is no connectivity check here, so the request is always sent and progress is always
     * shown.
     */
    override fun getListaInvitados(noReservacion: String, idUsuario: String, cveProyecto: String, status : String) {
        view?.showProgress()
        // These are stored before the request so the reply branch can pass the same status, number
        // and key on to loadInvitados.
        this.statusReservacion = status
        this.noReservacion = noReservacion
        this.cveProyecto = cveProyecto
        val acompanantes = RequestReservacionesAcompanantes()
        acompanantes.idUsuario = idUsuario
        acompanantes.cveProyecto = cveProyecto
        acompanantes.noReservacion = noReservacion
        interactorServices.postConsultarReservacionesAcompanante(acompanantes)
    }

    override fun postAsociarAmigo(online: Boolean, email: String, noReservacion: String, idUsuario: String, cveProyecto: String, directorio: String, permisos: Array<String>) {
        if(online){
            view?.showProgress()
            val amigo = RequestAsociarAmigo()
            amigo.email = email
            amigo.noReservacion = noReservacion
            amigo.idUsuario = idUsuario
            amigo.cveProyecto = cveProyecto
            amigo.directorio = directorio
            amigo.permisos = permisos
            interactorServices.postReservacionesAsociarAmigo(amigo)
        }else{
            view?.showDialogNetworkError()
        }
    }

    override fun buscarAmigo(online: Boolean, email: String?, noReservacion: String, idUsuario : String,
                             cveProyecto: String) {
        if(online) {
            view?.showProgress()
            // These are stored only on the online path, so offline calls leave the values from an
            // earlier search in place.
            this.noReservacionAmigo = noReservacion
            this.cveProyectoAmigo = cveProyecto
            val amigo = RequestBuscarAmigo()
            amigo.email = email
            amigo.noReservacion = noReservacion
            amigo.idUsuario = idUsuario
            amigo.cveProyecto = cveProyecto
            interactorServices.postBuscarAmigo(amigo)
        } else {
            view?.showDialogNetworkError()
        }
    }

    override fun getQR(online: Boolean, noReservacion: String) {
        if(online){
            view?.showProgress()
            val qr = RequestReservationQR()
            qr.noReservacion = noReservacion
            qr.usuarioId = getUser()?.idBackEnd?:"0"
            interactorServices.postReservacionQR(qr)
        }else {
            view?.showDialogNetworkError()
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        // This service id is checked before any type test, so its ResponseGeneric refreshes the
        // reservation list before the message is shown. A ResponseGeneric from any other service
        // reaches the last type branch and only shows the message.
        if (idService == "reservaciones/validaAsociarReservacion") {
            if (response is ResponseGeneric) {
                view?.refreshReservations()
                view?.showMensajeInformativo(response)
            }
        } else if(response is ResponseGetHotels) {
            // A non-zero response code ends the call with progress hidden and nothing else shown;
            // the same holds for the guest, friend and QR branches.
            if (response.codigoRespuesta == 0){
                println(response.toString())
                view?.loadAddReservation(response)
            }
        }else if (response is ResponseReservations){
            val list = response.listaReservaciones
            // A null or empty list is treated as "no reservations", so the local copy is cleared
            // rather than overwritten with nothing.
            if(list != null && list.isNotEmpty()){
                interactorDb.saveReservations(response)
                // Stored data is pushed to the view only when a current reservation already
                // exists.
                if(getReservation() != null)view?.setInfo(response)
            }else {
                interactorDb.cleanReservations()
                // In the foreground a dialog is shown, and setInfo(null) runs only when the user
                // dismisses it. Otherwise a toast is shown and the view is cleared and refreshed
                // right away.
                if(view?.isAppOnForeground()!!)view?.showMessageDialog(view?.recursos?.getString(R.string.txt_not_have_reservations) ?:""
                        ,false,null,true, View.OnClickListener{view?.dismissDialogMessage()
                        view?.setInfo(null)
                })
                else {
                    view?.toastMessage(view?.recursos?.getString(R.string.txt_not_have_reservations) ?: throw NullPointerException())
                    view?.setInfo(null)
                    view?.refreshApp()
                }

            }
        }else if (response is ResponseCheckOut) {
            view?.setDetailsCheckOut(response)
        }else if (response is ResponsePreCheckIn) {
            view?.toastMessage(view?.recursos?.getString(R.string.txt_pre_check_in_succes) ?: "")
            view?.refreshApp()
        }else if (response is ResponseGeneratePreCheckIn){
            view?.showGeneratedLink(response)
        }else if(response is ResponseReservacionesAcompanantes) {
            // Guests are loaded only on code 0 with at least one companion; for example, code 0
            // with an empty list hides progress and shows nothing.
            if (response.codigoRespuesta == 0 && response.listaAcompanantes.size > 0 )
                view?.loadInvitados(response, statusReservacion, noReservacion, cveProyecto)
        }else if(response is ResponseBuscarAmigo){
            if (response.codigoRespuesta == 0 ) view?.showAmigosEncontrado(response, noReservacionAmigo, cveProyectoAmigo)
        }else if(response is ResponseReservationQR){
            if (response.codigoRespuesta == 0 ) view?.showCodigoQR(response)
        }else if(response is ResponseGeneric){
            view?.showMensajeInformativo(response)
        }
        else {
            // Any reply type not listed above is handed to the generic error path with its service
            // id.
            onErrorServiceGeneric(idService = idService)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // The dialog's button only dismisses it and does not reload anything.
        view?.showMessageDialog(message, false,null,true, View.OnClickListener{view?.dismissDialogMessage()})
        Log.i("TAG","Response $message")
    }

    /**
     * Only the reservation query service gets a timeout dialog, which refreshes the app when
     * dismissed. For every other id this method just hides progress and logs.
     */
    override fun onErrorServiceGeneric(isFinishView: Boolean, idService: String) {
        view?.hideProgress()
        when(idService){
            "reservaciones/consultarReservacion" -> {
               view?.showMessageDialog(view?.recursos?.getString(R.string.txt_timeout_platform)
                        ,false,null,true, View.OnClickListener{view?.dismissDialogMessage()
                           view?.refreshApp()})
            }
        }
        Log.i("TAG","Response $idService")
    }

    override fun bind(view: FragmentMyReservationsContract.View) {
        super.bind(view)
        // After the base bind, the same view is also stored in viewBase.
        viewBase = view
    }

    override fun unbind() {

    }
}
