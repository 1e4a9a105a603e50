/*
 * Fills the reservation confirmation form from the stored user and reacts to service callbacks
 * with dialogs. Each form field reads the user again from the database interactor and shows an
 * empty string when the user or that field is missing.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmDataReserveContract

class ConfirmDataReservePresenter(interactorServices: WebServiceInteractor,
                               interactorDb: DataBaseInteractor,
                               interactorPreferences: SharePreferencesInteractor) : BasePresenter<ConfirmDataReserveContract.View>(interactorServices, interactorDb, interactorPreferences), ConfirmDataReserveContract.Presenter, CallBackInteractor<Any> {

    override fun fillDataForm(){
        view?.setTextName(getUser()?.name ?: "")
        view?.setTextLastName(getUser()?.lastName ?: "")
        view?.setTextAdress(getUser()?.direccion ?: "")
        view?.setTextMail(getUser()?.email ?: "")
        view?.setTextPhone(getUser()?.phone ?: "")
        view?.setTextPais(getUser()?.pais ?: "")
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.apply {
            // Unlike the check-in screen, dismissing this error dialog also finishes the screen.
            showMessageDialog(message, false, null, true, View.OnClickListener {
                view?.dismissDialogMessage()
                view?.finish()
            })
        }
        Log.i("TAG", "Response $message")
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        // Every successful response, whatever its id, is routed to the generic error dialog with
        // finishing enabled.
        onErrorServiceGeneric(true, idService)
    }

    /**
     * Nothing is released on unbind, so view stays set.
     */
    override fun unbind() {

    }
}
