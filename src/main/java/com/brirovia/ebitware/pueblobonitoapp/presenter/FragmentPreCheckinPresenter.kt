/*
 * Fetches the user's reservations for the pre-checkin screen and shows them. getReservationData
 * shows the reservation already held by the base presenter when there is one, and otherwise asks
 * the web service. onResponseSuccess stores a non-empty result through interactorDb and then shows
 * reservation if it is now set. When no reservations came back, it clears the stored ones and
 * closes the screen. Without an active session the user is told and the screen is closed, while
 * service errors go to onErrorServiceGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckinContract

class FragmentPreCheckinPresenter(
    webServiceInteractor: WebServiceInteractor,
    dataBaseInteractor: DataBaseInteractor,
    sharePreferencesInteractor: SharePreferencesInteractor
) :
    BasePresenter<FragmentPreCheckinContract.View>(
        webServiceInteractor,
        dataBaseInteractor,
        sharePreferencesInteractor
    ), FragmentPreCheckinContract.Presenter, CallBackInteractor<Any> {

    override fun unbind() {}

    override fun getUserData(): Usuario? {
        return user
    }

    /**
     * No request is made when reservation is already non-null, so this method never refreshes a
     * held reservation.
     */
    override fun getReservationData(isOnline: Boolean) {
        if (isSessionActive) {
            if (reservation != null) {
                view?.setInfo(reservation)
            } else {
                if (isOnline) {
                    view?.showProgressDialog()
                    val reservationRequest = RequestGetReservations()
                    val user = user
                    reservationRequest.idUsuario = user?.idBackEnd
                    reservationRequest.cveProyecto = ""
                    Log.e("LAZI","8")
                    interactorServices.runServiceGetReservations(reservationRequest)
                } else {
                    view?.showDialogNetworkError()
                }
            }
        } else {
            // The dialog's button dismisses it and finishes the view, so the screen cannot stay
            // open without a session.
            view?.showMessageDialog(
                view?.recursos?.getString(R.string.txt_not_session_active) ?: "", false, null, true,
                View.OnClickListener {
                    view?.dismissDialogMessage()
                    view?.finish()
                })

        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgressDialog()
        if (response is ResponseReservations) {
            val responseGetReservationInfo = response
            val reservations = responseGetReservationInfo.listaReservaciones
            // A null list and an empty list both count as having no reservations.
            if (reservations!=null && reservations.isNotEmpty()) {
                interactorDb.saveReservations(responseGetReservationInfo)

                // reservation is read again after saving. If it is still null, no info is shown,
                // and the progress dialog is already hidden.
                if (reservation != null) {
                    view?.setInfo(reservation)
                }
            } else {
                interactorDb.cleanReservations()
                view?.showMessageDialog(
                    view?.recursos?.getString(R.string.txt_not_have_reservations) ?: "",false, null, true,
                    View.OnClickListener {
                        // Unlike the no-session dialog, this button finishes the view without
                        // calling dismissDialogMessage first.
                        view?.finish()
                    })

            }
        } else {
            onErrorServiceGeneric(true, idService)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgressDialog()
        onErrorServiceGeneric(true, idService)
    }

}
