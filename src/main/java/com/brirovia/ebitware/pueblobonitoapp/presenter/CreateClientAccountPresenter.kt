/*
 * Registers a new client account and loads the country list for the registration form.
 * registerClient copies a Usuario into a RequestRegisterClient, replacing null text fields with
 * empty strings. It then sends the request, first encoding the picture to Base64 on a background
 * thread when there is one. Both services answer on the same callbacks, which tell them apart by
 * response type. A country list fills the picker, while a ResponseGeneric marks the account as
 * waiting for confirmation under the email kept in emailUser. Any service error shows a dialog
 * whose button closes the screen.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRegisterClient
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.CreateClientAccountContract

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class CreateClientAccountPresenter(
        interactorServices: WebServiceInteractor,
        interactorDb: DataBaseInteractor,
        interactorPreferences: SharePreferencesInteractor) : BasePresenter<CreateClientAccountContract.View>(
        interactorServices,
        interactorDb,
        interactorPreferences), CreateClientAccountContract.Presenter, CallBackInteractor<Any> {

    /**
     * Email of the latest registration attempt, set before the request is sent so that the success
     * handler can save it. If usuario.email was null, an empty string is saved.
     */
    var emailUser: String? = null

    /**
     * There is no online check here. Progress is shown and the request is sent in every case, and
     * only the callbacks hide the progress again.
     */
    override fun getPaises() {
        val request = RequestGeneric()
        view?.showProgress()
        interactorServices.runServiceObtenerPaises(request)
    }

    override fun registerClient(isOnline: Boolean, usuario: Usuario) {
        if (isOnline) {
            view?.showProgress()
            emailUser = usuario.email
            val register = RequestRegisterClient().apply {
                nombre = usuario.name ?: ""
                apellido = usuario.lastName ?: ""
                email = usuario.email ?: ""
                pais = usuario.pais ?: ""
                telefono = usuario.phone ?: ""
                // genero is read through its id directly, while the text fields fall back to empty
                // strings.
                genero = usuario.genero.id
                // The maternal surname is always sent empty.
                apellidoMaterno = ""
                direccion = usuario.adress ?: ""
                ciudad = usuario.city ?: ""
                estado = usuario.state ?: ""
                codigoPostal = usuario.zipCode ?: ""
                codigoInvitacion = usuario.cupon ?: ""
            }
            // With no picture, imagen is sent as an empty string and the request goes out at once
            // on the calling thread.
            if (usuario.imagen != null){
                // Encode the picture off the main thread, then send the request from the UI thread
                doAsync {
                    register.imagen = MyUtils.encodeBitmapToB64(usuario.imagen)
                    uiThread {
                        // The request is sent back on the UI thread after encoding finishes.
                        // Progress stays visible during the encoding.
                        interactorServices.runServiceRegisterClient(register)
                    }
                }
            }else{
                register.imagen = ""
                interactorServices.runServiceRegisterClient(register)
            }

        } else
            view?.showDialogNetworkError()
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        println("---->onResponseSuccess: $response")
        if (response is ResponseGetPaises) {
            view?.setArrayPaises(response)
        }else if (response is ResponseGeneric) {
            // A ResponseGeneric here is treated as a successful registration. The flag and the
            // email are stored before the success dialog appears.
            interactorPreferences.setWaitingConfirmationAccount(true)
            interactorPreferences.setEmailUserForWaitingConfirmation(emailUser?: "")
            view?.showDialogRegisterSuccess(response.mensaje?: "")
        } else
            onErrorServiceGeneric(true, idService)
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // Closing the dialog finishes the view, and this also happens when only the country list
        // failed to load.
        view?.showMessageDialog(message, false, null, true, View.OnClickListener{
            view?.dismissDialogMessage()
            view?.finish()
        })
    }

    override fun unbind() {

    }

}
