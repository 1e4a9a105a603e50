/*
 * Handles the terms-and-conditions screen. It reads from stored preferences whether the user has
 * already accepted the terms, and it asks the web service to email the terms to an address.
 * sendMailTermsAndCond checks the address, shows progress, starts the request and records
 * acceptance. The service then calls back onResponseSuccess or onErrorService. Both callbacks hide
 * progress, close the send-mail dialog and move to the main screen.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendTermsAndCond
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.TermsAndConditionsContract

class TermsAndConditionsPresenter(
        interactorServices: WebServiceInteractor,
        interactorDb: DataBaseInteractor,
        interactorPreferences: SharePreferencesInteractor)
    : BasePresenter<TermsAndConditionsContract.View>(interactorServices, interactorDb, interactorPreferences), TermsAndConditionsContract.Presenter, CallBackInteractor<Any> {

    override fun unbind() {
    }

    override fun isTermsAndCondAccepted(): Boolean {
        return getInteractorPreferences().isAceptedTermsAndCond()
    }

    override fun sendMailTermsAndCond(online: Boolean, email: String?) {
        // An invalid address only marks the email field. With a valid address and no connectivity,
        // the method returns without any feedback.
        if (MyUtils.isEmail(email)) {
            if (online) {
                getView()?.showProgress()
                var cond = RequestSendTermsAndCond()
                cond.mail = email
                cond.aleatorio = "1234"

                getInteractorServices().runServiceSendTermsToEmail(cond)
                // Acceptance is saved as soon as the request is started, before any reply arrives.
                // onErrorService does not reset it.
                getInteractorPreferences().setAceptedTermsAndCond(true)

            }
        } else {
            getView()?.setErrorEmail()
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        getView()?.hideProgress()
        getView()?.dismissDialogSendMail()
        getView()?.goToMainActivity()
        // Navigation has already happened whatever the reply type is. Any reply that is not a
        // ResponseGeneric goes to the generic error handler with this service id.
        if (response is ResponseGeneric) {
            print(response.mensaje)
            getView()?.showToast(response.mensaje)

        } else {
            onErrorServiceGeneric(idService = idService)
        }
    }

    /**
     * An error ends like a success, except that the message comes from the failure: it is shown as
     * a toast, the dialog is closed and the user still goes to the main screen.
     */
    override fun onErrorService(message: String, idService: String) {
        getView()?.hideProgress()
        getView()?.showToast(message)
        getView()?.dismissDialogSendMail()
        getView()?.goToMainActivity()
        print(message)
    }
}
