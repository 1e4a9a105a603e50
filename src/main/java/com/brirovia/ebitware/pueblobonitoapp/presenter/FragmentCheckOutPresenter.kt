/*
 * Loads check-out details for the current reservation and fetches the reservation list first when
 * none is available. checkDataReservation either requests reservations or goes straight to
 * getDetailCheckOut. The reservations response saves the list and then chains into the detail
 * request, so one call can take two service round trips. A ResponseCheckOut fills the recycler
 * with listaDetalle and sets the summary. No reservations, a missing reservation after saving, or
 * a service error all end in a dialog; in the no-reservations and service-error cases, dismissing
 * that dialog closes the screen.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestPreCheckOut
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCheckOut
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentCheckOutContract

class FragmentCheckOutPresenter(
        interactorServices: WebServiceInteractor,
        interactorDb: DataBaseInteractor,
        interactorPreferences: SharePreferencesInteractor
) : BasePresenter<FragmentCheckOutContract.View>(interactorServices, interactorDb,interactorPreferences),
        FragmentCheckOutContract.Presenter, CallBackInteractor<Any> {

    override fun checkDataReservation(isOnline: Boolean) {
        // A cached reservation skips the list request; otherwise the list is fetched and
        // onResponseSuccess continues the flow.
        val currentReservation = getReservation()
        if(currentReservation == null) {
            if(isOnline) {
                view?.showProgress()
                getInteractorServices().runServiceGetReservations(RequestGetReservations().apply {
                    this.idUsuario = getUser()?.idBackEnd
                    this.cveProyecto = ""
                    Log.e("LAZI", "3")
                })
            }else{
                view?.showDialogNetworkError()
            }
        }else{
            // With no user, id.toString() gives the text "null" rather than a null value.
            getDetailCheckOut(isOnline,getUser()?.id.toString())
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()

        when (response) {
            is ResponseReservations -> {
                if (response.listaReservaciones?.isNotEmpty() == true ) {
                    getInteractorDb().saveReservations(response)
                    // If the saved list still yields no current reservation, a generic error is
                    // shown and no detail request is made.
                    if(getReservation() == null) {
                        view?.showDialogServiceErrorGeneric(true)
                    }else{
                        // Online is passed as true without a fresh check, since this branch runs
                        // right after a service reply.
                        getDetailCheckOut(true,getUser()?.id.toString())
                    }
                } else {
                    getInteractorDb().cleanReservations()
                    // If the view or resources are missing, the message is an empty string; the
                    // button finishes the view without dismissing the dialog first.
                    view?.showMessageDialog(view?.recursos?.getString(R.string.txt_not_have_reservations) ?:"",false,null,true, View.OnClickListener {
                        view?.finish()
                    })
                }
            }
            is ResponseCheckOut ->{
                view?.loadRecycler(response.listaDetalle)
                view?.setDetailsCheckOut(response)
            }
            else -> {
                onErrorServiceGeneric(true,idService)
            }
        }
    }

    override fun getDetailCheckOut(isOnline: Boolean,idUsuario:String) {
        if(isOnline) {
            view?.showProgress()
            // cveProyecto and noReservacion are read from getReservation at request time and
            // default to empty strings when it returns null.
            getInteractorServices().run {getDetailsPreCheckOut(RequestPreCheckOut().apply {
                this.cveProyecto = getReservation()?.cveProyecto ?: ""
                this.noReservacion = getReservation()?.noReservacion ?: ""
            })}

        }else{
            view?.showDialogNetworkError()
        }
    }

    /**
     * Unlike the chat and password screens, an error here closes the screen once the dialog is
     * dismissed.
     */
    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.showMessageDialog(message, false, null, true, View.OnClickListener {
            view?.dismissDialogMessage()
            view?.finish()
        })
        Log.i("TAG", "Response $message")
    }
}
