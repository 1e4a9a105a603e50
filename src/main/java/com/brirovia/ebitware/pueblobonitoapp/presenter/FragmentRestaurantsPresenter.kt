/*
 * Loads restaurant data for the list screen and keeps the local reservation store in step with the
 * server. Each public method checks connectivity, builds a request and calls interactorServices.
 * onResponseSuccess then sorts the reply by its type: restaurant lists go to the view, and
 * reservation lists are saved to or cleared from interactorDb. Any service error shows a dialog
 * whose button closes it and finishes the view, which closes the screen.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestConsultarRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConsultarRestaurantes
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantsContract

class FragmentRestaurantsPresenter(
        interactorServices: WebServiceInteractor,
        interactorDb: DataBaseInteractor,
        interactorPreferences: SharePreferencesInteractor
) : BasePresenter<FragmentRestaurantsContract.View>(interactorServices, interactorDb, interactorPreferences),
        FragmentRestaurantsContract.Presenter, CallBackInteractor<Any>{

    /**
     * The request is sent with no project key set.
     */
    override fun getRestaurants(isOnline: Boolean) {
        if(isOnline) {
            val request = RequestGetRestaurants()
            view?.showProgress()
            interactorServices.runServiceGetRestaurants(request)
        } else view?.showDialogNetworkError()
    }

    /**
     * The restaurants are limited to the project key of the chosen hotel.
     */
    override fun getRestaurants(isOnline: Boolean, hotel: ResponseGetHotels.ListaHotel) {
        if (isOnline) {
            val request = RequestGetRestaurants()
            request.setCveProyecto(hotel.cveproyecto)
            view?.showProgress()
            interactorServices.runServiceGetRestaurants(request)
        } else view?.showDialogNetworkError()
    }

    /**
     * The user id sent comes from the session user, or "0" when there is none.
     */
    override fun consultarRestaurantes(isOnline: Boolean, cveProyecto: String, idUsuario: String) {
        if(isOnline) {
            val request = RequestConsultarRestaurants()
            request.setCveProyecto(cveProyecto)
            request.setIdUsuario(user?.idBackEnd ?: "0")

            // The request starts before progress is shown; either callback hides it.
            interactorServices.postConsultarRestaurantes(request)
            view?.showProgress()
        } else view?.showDialogNetworkError()
    }

    /**
     * The server is queried only with an active session and no reservation already held, so the
     * call runs at most until one is loaded. No progress is shown for it.
     */
    override fun checkReservation(isOnline: Boolean) {
        if(isOnline) {
            if (isSessionActive() && reservation == null) {
                val request = RequestGetReservations()
                request.setIdUsuario(user?.idBackEnd ?: "0")
                request.setCveProyecto("")
                Log.e("DEVLOG", "12")
                interactorServices.runServiceGetReservations(request)
            }
        } else view?.showDialogNetworkError()
    }
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        if(response is ResponseGetRestaurants) {
             // Only codigoRespuesta 0 fills the list; any other code shows nothing.
             if (response.codigoRespuesta == 0)
                 view?.loadRecycler(response)
        }
        else if(response is ResponseReservations) {
            view?.doneReservation()
            // A non-empty list is stored. A null or empty list clears the stored reservations, so
            // none are left over from earlier.
            if(response.listaReservaciones != null && response.listaReservaciones.isNotEmpty())
                interactorDb.saveReservations(response)
            else
                interactorDb.cleanReservations()
        } else if(response is ResponseConsultarRestaurantes){
            view?.doneReservation()
            // Only code 0 with at least one hotel loads the list.
            if(response.codigoRespuesta == 0 && response.listaHoteles.size > 0){
                view?.loadRecyclerRestaurantes(response)
            }


        }else onErrorServiceGeneric(true, idService)
    }

    /**
     * The dialog button closes the dialog and then calls view finish.
     */
    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.showMessageDialog(message, false, null, true,
                View.OnClickListener {
                    view?.dismissDialogMessage()
                    view?.finish()
                })
        Log.i("TAG", "Response $message")
    }

    override fun unbind() { }
}
