/*
 * Presenter for a contact-us screen that asks the web-service interactor for contact data and
 * reservations, then routes the replies back to the view. Both request methods show progress
 * before calling the service, and show a network-error dialog instead when offline. Replies arrive
 * through the CallBackInteractor methods: onResponseSuccess hides progress and branches on the
 * reply's runtime type, while onErrorService shows a dialog whose button closes the screen.
 * Reservation replies also update the local database, so stored reservations follow the latest
 * server list.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseContactService
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentContactUsContract

class FragmentContactUsPresenter(interactorServices: WebServiceInteractor,
                                 interactorDb: DataBaseInteractor,
                                 interactorPreferences: SharePreferencesInteractor)
    : BasePresenter<FragmentContactUsContract.View>(interactorServices, interactorDb, interactorPreferences), FragmentContactUsContract.Presenter,CallBackInteractor<Any> {

    override fun getReservationData(online: Boolean) {
        // With no active session the method returns silently, without progress or any error
        // dialog.
        if (isSessionActive()){
            if(online) {
                view?.showProgress()
                val request = RequestGetReservations()
                // When no user is loaded, the request is sent with the user id "0".
                request.idUsuario = user?.idBackEnd ?: "0"
                request.cveProyecto = ""
                Log.e("LAZI","5")
                interactorServices.runServiceGetReservationsBackGround(request)
            }
            else
                view?.showDialogNetworkError()
        }
    }

    override fun getDataContactUs(isOnline: Boolean, hotel: ResponseGetHotels.ListaHotel?) {
        if (isOnline){
            view?.showProgress()
            val request = RequestGetRestaurants()
            // A null hotel gives the request an empty project key rather than skipping the call.
            request.cveProyecto = hotel?.cveproyecto ?: ""
            request.idUsuario = user?.idBackEnd ?: "0"
            interactorServices.getDataContactUs(request)
        }
        else
            view?.showDialogNetworkError()
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        // Progress is hidden before branching, so every reply clears it, including unexpected
        // types that fall through to the generic error handler.
        view?.hideProgress()
        when(response) {
            is ResponseContactService -> {
                view?.loadRecyclerSchedules(response.listaHorarios)
                view?.setData(response)
            }

            is ResponseReservations -> {
                val listaReservaciones = response.listaReservaciones
                // isNullOrEmpty treats a null list and an empty list alike, so both take the
                // cleanup branch below.
                if (!listaReservaciones.isNullOrEmpty()) {
                    interactorDb.saveReservations(response)
                    // The save above runs either way; the view is only updated when a reservation
                    // is already held by the base presenter.
                    if (reservation != null){
                        view?.setInfo(response)
                    }
                }
                else{
                    // An empty or missing list wipes stored reservations, so stale entries are not
                    // kept after the server reports none.
                    interactorDb.cleanReservations()
                }
            }
            else -> onErrorServiceGeneric(true, idService)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // The click handler dismisses the dialog and then finishes the view, so any service error
        // ends this screen.
        view?.showMessageDialog(message,false,null,true, object : View.OnClickListener{
            override fun onClick(v: View?) {
                view?.dismissDialogMessage()
                view?.finish()
            }
        })
        Log.i("TAG", "Response $message")
    }
}
