/*
 * Supports the second registration step by loading a country's states into the view's list.
 * loadStates posts the request, and the result comes back through the callbacks. A
 * ResponseGetStates with codigoRespuesta 0 fills the list. A non-zero code, or an error from the
 * "obtenerEstados" service, passes null instead. Errors from any other service show a dialog whose
 * OK also finishes the view.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetStates
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetStates
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRegisterUserTwoContract

class FragmentRegisterUserTwoPresenter(interactorServices: WebServiceInteractor,
                                       interactorDb: DataBaseInteractor,
                                       interactorPreferences: SharePreferencesInteractor) :
        BasePresenter<FragmentRegisterUserTwoContract.View>(interactorServices, interactorDb, interactorPreferences),
        FragmentRegisterUserTwoContract.Presenter, CallBackInteractor<Any> {

    override fun loadStates(isOnline: Boolean, idPais: String?){
        view?.showProgress()
        // A null country id is sent as an empty string.
        var request = RequestGetStates().apply { this.idPais = (idPais ?: "") }
        interactorServices.getStatesService(request)
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        if(response is ResponseGetStates){
            var helper = response
            if(helper.codigoRespuesta == 0){
                view?.loadListStates(helper)
            }else{
                view?.loadListStates(null)
            }
        }else{
            // Any response that is not a ResponseGetStates is sent to the base class's generic
            // error handler.
            onErrorServiceGeneric(idService = idService)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // Errors from "obtenerEstados" become loadListStates(null) instead of a dialog, so the
        // list receives a result in both the success and failure cases.
        if(idService != "obtenerEstados"){
            view?.showMessageDialog(message, false,listenerCancel = null, isShowOk = true,
                    listenerOk = object: View.OnClickListener{
                        override fun onClick(view: View?) {
                            this@FragmentRegisterUserTwoPresenter.view?.dismissDialogMessage()
                            // Dismissing the dialog also finishes the view, so an error from any
                            // other service closes the screen.
                            this@FragmentRegisterUserTwoPresenter.view?.finish()
                        }
                    })
        }else{
            view?.loadListStates(null)
        }
    }
}
