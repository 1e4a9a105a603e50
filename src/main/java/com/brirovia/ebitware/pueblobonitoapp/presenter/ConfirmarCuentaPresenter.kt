/*
 * Sends password-recovery and resend-email requests from the account confirmation screen, then
 * reports the outcome in a dialog. Both requests are RequestRecoveryPassword objects sent through
 * the web-service interactor, which answers on the shared callbacks below. Progress is shown when
 * a request starts and hidden by either callback. Closing the success dialog refreshes the app.
 * Closing the error dialog only dismisses it.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRecoveryPassword
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmarCuentaContract

class ConfirmarCuentaPresenter(interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor, interactorPreferences: SharePreferencesInteractor) : BasePresenter<ConfirmarCuentaContract.View>(interactorServices, interactorDb, interactorPreferences), ConfirmarCuentaContract.Presenter, CallBackInteractor<Any> {

    /**
     * opc and dato are passed through unchanged, and dato may be null. Offline, no progress is
     * shown and only the network error dialog appears.
     */
    override fun recoveryPassword(isOnline: Boolean, dato: String?, opc: Int) {
        if (isOnline) {
            view?.showProgress()
            val recoveryPassword = RequestRecoveryPassword()
            recoveryPassword.opc = opc
            recoveryPassword.dato = dato
            interactorServices.runServiceRecoveryPassword(recoveryPassword)
        } else
            view?.showDialogNetworkError()
    }
    /**
     * Only dato is set, to the email. opc keeps whatever default RequestRecoveryPassword gives it.
     */
    override fun reenvioCorreo(isOnline: Boolean, email: String) {
        if (isOnline) {
            Log.e("DEV::21/02/19"," II estoy pasando por este metodo")
            view?.showProgress()
            val recoveryPassword = RequestRecoveryPassword()
            recoveryPassword.dato = email
            interactorServices.porReenviarCorreo(recoveryPassword)
        } else
            view?.showDialogNetworkError()
    }

    /**
     * Both requests share this handler, so a ResponseGeneric from either one leads to the same
     * dialog. Any other response type goes to generic error handling.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        println("---->onResponseSuccess: $response")
        Log.e("DEV::05/01/19", "---->onResponseSuccess: $response")
        if (response is ResponseGeneric) {
            // The button first closes the dialog, then asks the view to refresh the app.
            view?.showMessageDialog("", response.mensaje, false, null, true, View.OnClickListener {
                view?.dismissDialogMessage()
                view?.refreshApp()
            })
        } else
            onErrorServiceGeneric(idService = idService)
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // Unlike success, closing this dialog leaves the screen as it is.
        view?.showMessageDialog("", message, false, null, true, View.OnClickListener{
            view?.dismissDialogMessage()
        })
    }

    override fun unbind() {

    }
}
