/*
 * Presenter for the services screen that handles web-service results through CallBackInteractor
 * callbacks. Both callbacks hide the progress indicator first. On success, the response is printed
 * to standard output and the service id is passed to onErrorServiceGeneric. On error, the message
 * is shown in a dialog.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentServicesContract

class FragmentServicesPresenter(interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor,
                                interactorPreferences: SharePreferencesInteractor) :
BasePresenter<FragmentServicesContract.View>(interactorServices, interactorDb, interactorPreferences), FragmentServicesContract.Presenter, CallBackInteractor<Any> {

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        println("---->onResponseSuccess: " + response)
        // The response is not forwarded to the view; only its id reaches the generic handler.
        onErrorServiceGeneric(idService = idService)
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // No click listener is passed here, so any dismissal on tap is left to the view.
        view?.showMessageDialog(message, false, null, true, null)
    }

    override fun unbind() {

    }
}
