/*
 * Presenter for picking a member reservation. It checks connectivity, shows progress, and asks the
 * web-service interactor for the user's contracts or for the exchange hotels of a given contract
 * number. Outcomes are handled in onResponseSuccess, which branches on the runtime type of the
 * response, and in onErrorService. Both of those hide the progress indicator before doing anything
 * else.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseExchangeHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentReservationPbMemberContract

class FragmentReservationPbMemberPresenter(interactorServices: WebServiceInteractor,
                                           interactorDb: DataBaseInteractor,
                                           interactorPreferences: SharePreferencesInteractor):
        BasePresenter<FragmentReservationPbMemberContract.View>(interactorServices, interactorDb, interactorPreferences),
        FragmentReservationPbMemberContract.Presenter{

    override fun getContracts(online: Boolean) {
        // When offline it returns early right after the network dialog, so no progress indicator
        // is shown and no request is sent.
        if(!online){
            view?.showDialogNetworkError(true)
            return
        }
        view?.showProgress()
        val requestGetContracts = RequestGetContracts()
        // A missing user or back-end id is sent as an empty string, while getHotels below falls
        // back to "0" instead.
        requestGetContracts.idUsuario = user?.idBackEnd ?: ""
        interactorServices?.runServiceGetContracts(requestGetContracts)
    }

    override fun getHotels(isOnline: Boolean, contractNumber: String) {
        if(isOnline){
            val requestHotels = RequestGetHotels()
            requestHotels.idUsuario = user?.idBackEnd?: "0"
            requestHotels.contractNumber = contractNumber
            view?.showProgress()
            interactorServices?.getExchangeHotels(requestHotels)
        }
        else{
            view?.showDialogNetworkError(true)
        }
    }
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        when(response){
            is ResponseGetContracts -> {
                // A contract response counts as success only if it has at least one contract. A
                // null or empty list goes to the generic error handler with the same service id.
                if(response.listaContratos != null && (response.listaContratos?.size ?:0) > 0){
                    view?.setDataRecyclerContracts(response)
                }
                else onErrorServiceGeneric(true, idService)
            }
            is ResponseExchangeHotels -> {
                // Hotel responses are passed to the view without any emptiness check.
                view?.setHotels(response)
            }
            else ->onErrorServiceGeneric(true, idService)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // The dialog's click handler dismisses it and finishes the view, so once acknowledged any
        // service error closes this screen.
        view?.showMessageDialog(message, false, null, true, View.OnClickListener {
            view?.dismissDialogMessage()
            view?.finish()
        })
        Log.i("TAG", "Response " + message)
    }
}
