/*
 * Confirms an owner's account. It validates the email and phone the user typed, builds a
 * confirmation request mostly from the selected owner contract, and sends it through the
 * web-service interactor, which answers through onResponseSuccess or onErrorService. The email is
 * kept in a field between the call and the callback, so that a successful reply can store it in
 * preferences together with a waiting-for-confirmation flag. Progress is shown before the request
 * and hidden in both callbacks.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestConfirmAccountOwner
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmOwnerAccountContract

class ConfirmOwnerAccountPresenter(
        interactorServices: WebServiceInteractor,
        interactorDb: DataBaseInteractor,
        interactorPreferences: SharePreferencesInteractor) : BasePresenter<ConfirmOwnerAccountContract.View>(
        interactorServices,
        interactorDb,
        interactorPreferences),
        ConfirmOwnerAccountContract.Presenter,
        CallBackInteractor<Any> {

    /**
     * Set only after validation passes, just before the request goes out, and read on success to
     * record which email awaits confirmation. It stays null if no request was sent, and success
     * then stores nothing in preferences.
     */
    private var emailForConfirmation: String? = null

    override fun unbind() {

    }

    /**
     * Any reply that is not a ResponseGeneric goes to the base class's generic error handling with
     * the same service id.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        if (response is ResponseGeneric) {
            // The field is a mutable property, so Kotlin does not smart-cast it after this check;
            // the !! below relies on this test.
            if (emailForConfirmation != null) {
                interactorPreferences.setWaitingConfirmationAccount(true)
                interactorPreferences.setEmailUserForWaitingConfirmation(emailForConfirmation!!)
            }
            view?.showDialogSuccess(response.mensaje)
        } else
            onErrorServiceGeneric(idService = idService)

    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.showMessageDialog(message, false, null, true, null)

    }

    /**
     * When offline, nothing is validated or sent. The phone argument is only checked for being
     * non-empty: the request's telefono comes from the owner contract, not from this argument.
     * lastNameOwner is passed through as given, even when null.
     */
    override fun confirmInformationOwnerAccount(online: Boolean, email: String, phone: String, owner : ResponseRegisterOwner.ListaContratos, lastNameOwner : String?, coupon : String?) {

        if (online) {
            if (validateInfo(email, phone)) {
                view?.showProgress()
                this.emailForConfirmation = email

                RequestConfirmAccountOwner().run {
                    this.email = email
                    this.telefono = owner.telefono
                    this.noContrato = owner.noContrato
                    this.apellido = lastNameOwner
                    this.idDueno = owner.idDueno
                    this.cveProyecto = owner.cveProyecto
                    this.compania = owner.compania
                    // A missing coupon is sent as an empty string rather than null.
                    this.codigoInvitacion = coupon?: ""
                    this.pais = owner.pais
                    // Inside run, this is the filled request object, so the whole request is
                    // handed to the interactor.
                    interactorServices.confirmAccountOwner(this)
                }
            }
        } else
            view?.showDialogNetworkError()

    }

    /**
     * Checks stop at the first failure, so at most one field is flagged. For example, an empty
     * email with an empty phone marks only the email. An email passes only if it is non-empty and
     * MyUtils.isEmail accepts it.
     */
    private fun validateInfo(email: String, phone: String): Boolean {
        if (email.isEmpty() || !MyUtils.isEmail(email)) {
            view?.setErrorEmail()
            return false
        }
        if (phone.isEmpty()) {
            view?.setErrorPhone()
            return false
        }
        return true
    }
}
