/*
 * Loads the country list for an information-verification screen through the shared interactors of
 * BasePresenter. Binding a view at once starts the countries request; the CallBackInteractor
 * callbacks then hide the progress indicator and either pass a ResponseGetPaises to the view or
 * show the error message.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.FASE3

import android.content.Context

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.presenter.BasePresenter
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FASE3.VerificaInformacionContract

class VerificaInformacionPresenter(interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor, interactorPreferences: SharePreferencesInteractor)
    : BasePresenter<VerificaInformacionContract.View>(interactorServices, interactorDb, interactorPreferences)
        , VerificaInformacionContract.Presenter, CallBackInteractor<Any>{

    private val TAG = "VerificaInformacionPresenter"
    private var context: Context? = null

    override fun bind(view: VerificaInformacionContract.View) {
        super.bind(view)
        // Passes true unconditionally, so binding always starts the request and never takes the
        // network-error branch.
        obtenerPaises(true)
    }

    override fun obtenerPaises(isOnline: Boolean) {
        // When offline, no request is sent and only the network-error dialog is shown.
        if (isOnline){
            view?.showProgress()
            interactorServices.runServiceObtenerPaises(RequestGeneric())
        }else{
            view?.showDialogNetworkError()
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        // Only a ResponseGetPaises reaches the view; any other response type just hides the
        // progress.
        when(response){
            is ResponseGetPaises-> view?.mostrarListaPaises(response)
        }

    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.showMessageDialog(message)
    }

}
