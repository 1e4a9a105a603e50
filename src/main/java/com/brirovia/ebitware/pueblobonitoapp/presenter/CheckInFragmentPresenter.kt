/*
 * Presenter for the check-in screen: it shows the active reservation, downloading the user's
 * reservations when none is stored locally, and sends the pre-check-in request. Both requests run
 * through the web-service interactor and come back asynchronously in onResponseSuccess or
 * onErrorService, keyed by service id, so progress shown before a call is hidden there. A missing
 * session or network is answered with dialogs instead of requests.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestPreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.CheckInFragmentContract
import java.text.SimpleDateFormat
import java.util.Date

class CheckInFragmentPresenter(interactorServices: WebServiceInteractor,
                               interactorDb: DataBaseInteractor,
                               interactorPreferences: SharePreferencesInteractor) : BasePresenter<CheckInFragmentContract.View>(interactorServices, interactorDb, interactorPreferences), CheckInFragmentContract.Presenter, CallBackInteractor<Any> {


    override fun createRequestPrechekIn(online: Boolean, reservationData: Reservation?, extraReq: String?)
    {
        if(online) {
            view?.showProgress()
            // Today's date on the device clock, in year-month-day form, is sent as the
            // pre-check-in date.
            val currentDay = SimpleDateFormat("yyyy-MM-dd").format(Date())
            println("FECHA ACTUAL -> $currentDay")
            interactorServices.servicePreCheckIn(RequestPreCheckIn().apply {
                // Missing reservation fields go out as empty strings; with no stored user,
                // toString on the null id yields the text "null".
                cveProyecto = reservationData?.cveProyecto ?: ""
                fecha = currentDay
                requerimientosEspeciales = extraReq ?: ""
                noReservacion = reservationData?.noReservacion ?: ""
                idUsuario = getUser()?.id.toString()
            })
        }else{
            view?.showDialogNetworkError();
        }
    }

    override fun getReservationData(online: Boolean)
    {
        if(isSessionActive())
        {
            // A locally stored active reservation is shown without any network call; only when
            // there is none does the download run, and its result is stored and shown in
            // onResponseSuccess.
            if( getReservation() != null )
                view?.setInfo(getReservation())
            else if( online )
            {
                view?.showProgress()
                Log.e("LAZI","9")
                interactorServices.runServiceGetReservations(RequestGetReservations().apply {
                    // A user without a backend id is sent as "0", and cveProyecto is left empty.
                    idUsuario = getUser()?.idBackEnd ?: "0"
                    cveProyecto = ""
                })
            }
            else
            {
                view?.showDialogNetworkError();
            }
        }
        else
        {
            view?.apply {
                // Without a session the dialog's button dismisses it and closes the screen.
                showMessageDialog(this.recursos?.getString(R.string.txt_not_session_active) ?: "", false, null, true, View.OnClickListener {
                    view?.dismissDialogMessage()
                    view?.finish()
                })
            }
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.apply {
            // Here the button only dismisses the dialog, so the screen stays open.
            showMessageDialog(message, false, null, true, View.OnClickListener {
                view?.dismissDialogMessage()
            })
        }
        Log.i("TAG", "Response $message")
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        // Progress is hidden for every service id; an unknown id goes to the generic error dialog
        // with the screen finishing.
        when(idService)
        {
            "reservaciones/consultarReservacion" -> {
                val listReservations = response as ResponseReservations
                // An empty or missing list also clears any reservations stored earlier, so a later
                // getReservation finds none, and the dialog button closes the screen.
                if( listReservations.listaReservaciones.isNullOrEmpty() ) {
                    interactorDb.cleanReservations()
                    view?.apply {
                        showMessageDialog(this.recursos?.getString(R.string.txt_not_have_reservations) ?: "", false, null, true, View.OnClickListener {
                            view?.finish()
                        })
                    }
                } else {
                    interactorDb.saveReservations(listReservations)
                    // The saved list is read back through getReservation, so setInfo runs only if
                    // saving left an active reservation.
                    if( getReservation() != null ) view?.setInfo(getReservation())
                }
            }
            "precheckin/guardar" -> {
                val response = response as ResponseGeneric
                view?.checkInSuccess()
            }
            else -> onErrorServiceGeneric(true, idService)
        }
    }
}
