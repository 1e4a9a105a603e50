/*
 * Drives the base activity: it checks whether a pending registration has been confirmed, loads and
 * stores the user's profile, and sends push-notification tokens, push IDs and wallet-pass
 * requests. Web results arrive in onResponseSuccess, which branches on the response type. A
 * confirmed ResponseCheckStatus updates session preferences and requests the profile. A
 * ResponseLogin is then saved to the database, and the stored confirmation message is shown.
 * hasAShoppingCar and messageAccountConfirmation carry state from the status reply to the later
 * profile reply, so the status check must come first. Errors from the "push/setPushChecked"
 * service are not shown.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestCheckStatus
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGenerateWallet
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSaveTokenOneSignal
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCheckStatus
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGenerateWallet
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseLogin
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract

class BaseActivityPresenter(interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor, interactorPreferences: SharePreferencesInteractor) :
        BasePresenter<BaseActivityContract.View>(interactorServices, interactorDb, interactorPreferences), BaseActivityContract.Presenter, CallBackInteractor<Any> {

    /**
     * Set from the confirmed status reply and read only when the profile reply arrives, to choose
     * between the shopping cart and a refresh.
     */
    var hasAShoppingCar: Boolean = false
    /**
     * Shown after the profile is saved; it stays empty if a ResponseLogin arrives without a prior
     * confirmed status.
     */
    var messageAccountConfirmation: String = ""
    /**
     * Last push ID sent; blank means none has been sent yet, and sendPushIDOneSignal uses it to
     * skip resending the same ID.
     */
    var idPushSelected = ""

    override fun onResponseSuccess(response: Any, idService: String) {
        if (response is ResponseCheckStatus) {
            println("ResponseCheckStatus: $response")
            // Status values other than 1 and 2 change nothing, so the waiting flag stays set and
            // the next check asks again.
            if (response.estatus == 1) { //Ya hemos confirmado la cuenta, sincronizar datos

                interactorPreferences.setWaitingConfirmationAccount(false)
                interactorPreferences.setSessionActive(true)
                hasAShoppingCar = response.tieneCarrito
                messageAccountConfirmation = response.mensaje

                val requestUserProfile = RequestGeneric()
                // A missing backend id falls back to "0" instead of failing.
                requestUserProfile.idUsuario = if (response.id != null) response.id!! else "0"
                interactorServices.getUserProfileInformation(requestUserProfile)

            } else if (response.estatus == 2) { //No hemos entrado a la aplicacion, decir que se entre desde la app para confirmar la cuenta
                // Clearing the flag and the stored email stops checkStatusConfirmAccount from
                // asking again.
                interactorPreferences.setWaitingConfirmationAccount(false)
                interactorPreferences.setEmailUserForWaitingConfirmation("")
                // Assumes the view is still bound; the button closes the dialog and opens the
                // account-owner search screen.
                view!!.showMessageDialog(response.mensaje, false, null, true,
                        View.OnClickListener {
                            view!!.dismissDialogMessage()
                            view!!.goToSearchAccountOwnerActivity()
                        }
                )
            }

        } else if (response is ResponseGenerateWallet) {
            val result = response
            // Code 0 means success, and only then is the pass URL handed to the view; any other
            // code is only logged.
            if (result.codigoRespuesta == 0) view?.addWallet(result.urlPKPass)
            else Log.e("LAZI::22/01/19", "algo salio mal con el urlPKPass (PUSH)")

        } else if (response is ResponseLogin) {
            // Copies the profile fields into a new Usuario and saves it through interactorDb
            // before the dialog is shown.
            val usuario = Usuario()

            usuario.name = response.nombre
            usuario.email = response.email
            usuario.phone = response.telefono
            usuario.tipo = response.tipo
            usuario.lastName = response.apellidoPaterno
            usuario.maidenName = response.apellidoMaterno
            usuario.idBackEnd = response.id
            usuario.urlImagende = response.urlImagen
            usuario.gender = response.genero
            usuario.pais = response.pais
            usuario.tipoDescription = response.tipoDescripcion
            usuario.direccion = response.direccion
            usuario.isoPais = response.isoPais
            usuario.city = response.city
            usuario.suburb = response.suburb
            usuario.zipCode = response.zipCode
            usuario.number = response.number
            usuario.street = response.street

            interactorDb.saveUser(usuario)

            // The message saved from the status reply is shown here; on tap, the view goes to the
            // cart if the status reported one, otherwise it refreshes the app.
            view!!.showMessageDialog(messageAccountConfirmation, false, null, true,
                    View.OnClickListener {
                        view!!.dismissDialogMessage()
                        if (hasAShoppingCar) view!!.goToShoppingCart()
                        else view!!.refreshApp()
                    }
            )
        }
    }

    override fun onErrorService(message: String, idService: String) {
        // Failures of "push/setPushChecked" are suppressed; any other failure shows its message
        // with no button action.
        if (idService != "push/setPushChecked") {
            view?.showMessageDialog(message, false, null, true, null)
        }
    }

    override fun onErrorServiceGeneric(isFinishView: Boolean, idService: String) {
        // The same filter applies to generic errors, which otherwise fall through to
        // BasePresenter's handling.
        if (idService != "push/setPushChecked") {
            super.onErrorServiceGeneric(isFinishView, idService)
        }
    }

    override fun unbind() {}

    /**
     * Sends a check only while a registration is pending and the device is online; offline it does
     * nothing, so the caller must call again later.
     */
    override fun checkStatusConfirmAccount(isOnline: Boolean) {
        // Preguntar si se acabo de registrar
        if (interactorPreferences.isWaitingConfirmationAccount()) {
            Log.e("IMPORTANTE", "Se esta esperando confirmación de cuenta: ${interactorPreferences.getEmailUserForWaitingConfirmation()}")
            if (isOnline) {
                val requestCheckStatus = RequestCheckStatus()
                requestCheckStatus.email = interactorPreferences.getEmailUserForWaitingConfirmation()
                interactorServices.checkStatus(requestCheckStatus)
            }
        } else Log.e("IMPORTANTE", "No se esta esperando confirmación de cuenta")
    }

    override fun saveLocation(latitude: String, longitude: String) {
        // Stored as one "latitude,longitude" string.
        interactorPreferences.setLastLocation("$latitude,$longitude")
    }

    override fun saveTokenOneSignal(token: String?) {
        val requestSaveTokenOneSignal = RequestSaveTokenOneSignal()
        val usuario = getUser()
        // Uses "0" when there is no stored user or the user has no backend id.
        requestSaveTokenOneSignal.idUsuario = if (usuario != null && usuario.idBackEnd != null) usuario.idBackEnd!! else "0"
        requestSaveTokenOneSignal.tokenOneSignal = token

        interactorServices.saveTokenOneSignal(requestSaveTokenOneSignal)
    }

    override fun sendPushIDOneSignal(request: RequestSendPushID?) {
        // Requires a non-null request with a non-null pushIDOneSignal. For example, a first call
        // with "A" sends it, a repeat "A" is skipped, and "B" is sent and becomes the selected ID.
        if (idPushSelected == "") {
            idPushSelected = request!!.pushIDOneSignal!!
            request.idUsuario = getUser()?.idBackEnd ?: "0"
            view?.showProgress()
            interactorServices.sendPushIDOneSignal(request)
        } else if (request!!.pushIDOneSignal != idPushSelected) {
            idPushSelected = request.pushIDOneSignal!!
            request.idUsuario = getUser()?.idBackEnd ?: "0"
            view?.showProgress()
            interactorServices.sendPushIDOneSignal(request)
        }
    }

    /**
     * Copies the arguments into a RequestGenerateWallet and shows progress before posting; a
     * ResponseGenerateWallet reply is handled in onResponseSuccess.
     */
    override fun setPushCheckedFull(isOnline: Boolean?, idUsuario: String?, tokenOneSignal: String?, pushIDOneSignal: String?, pushID: String?, promocion_ID: String?, cupon: String?) {
        val request = RequestGenerateWallet()
        request.idUsuario = idUsuario
        request.tokenOneSignal = tokenOneSignal
        request.pushIDOneSignal = pushIDOneSignal
        request.pushID = pushID
        request.promocion_ID = promocion_ID
        request.cupon = cupon
        view?.showProgress()

        interactorServices.postPushCheckedFull(request)

    }
}
