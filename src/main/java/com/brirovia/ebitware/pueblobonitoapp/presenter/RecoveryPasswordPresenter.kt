/*
 * Drives the password-recovery screen: checks the network flag, shows progress and hands a
 * RequestRecoveryPassword to the web-service interactor. Results come back through the
 * CallBackInteractor methods, which hide the progress first and then show a message dialog.
 * Success dialogs refresh the app when dismissed, while error dialogs only close. The view may be
 * null, so each view call is guarded.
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
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RecoveryPasswordContract

class RecoveryPasswordPresenter(interactorServices: WebServiceInteractor,
                                interactorDb: DataBaseInteractor,
                                interactorPreferences: SharePreferencesInteractor)
                                : BasePresenter<RecoveryPasswordContract.View>(interactorServices, interactorDb, interactorPreferences)
                                , RecoveryPasswordContract.Presenter
                                , CallBackInteractor<Any>
{
    /**
     * Metodo que muestra el efecto de carga y envía la solicitud de recuperación de la clave
     * @param isOnline : Estado de la red
     * @param dato: variable correo o telefono por el cual se solicitará la recuperación de la clave
     * @param opc Tipo de solución para la recuperación de la clave
     */
    override fun recoveryPassword(isOnline: Boolean, dato: String?, opc: Int)
    {
        // When offline no request is built or sent; only the network-error dialog appears.
        if (isOnline){
            if (view != null) view?.showProgress()

            // The request carries both the recovery type opc and the email or phone value.
            val request = RequestRecoveryPassword()
            request.setOpc(opc)
            request.setDato(dato)
            interactorServices.runServiceRecoveryPassword(request)
        }else{
            if (view != null) view?.showDialogNetworkError()
        }
    }

    override fun reenvioCorreo(isOnline: Boolean, email: String)
    {
        if (isOnline){
            if (view != null) view?.showProgress()

            // Only dato is set here; opc is left as built, unlike in recoveryPassword.
            val request = RequestRecoveryPassword()
            request.setDato(email)
            interactorServices.porReenviarCorreo(request)
            Log.e("DEV::21/02/19", "estoy pasando por este metodo")
        }else{
            if (view != null) view?.showDialogNetworkError()
        }
    }


    override fun unbind() {

    }

    override fun onResponseSuccess(response: Any, idService: String)
    {
        // Hiding first ends the spinner started by showProgress whichever result type arrives.
        if (view != null) view?.hideProgress()

        println("---->onResponseSuccess: $response")
        Log.e("DEV::05/01/19", "---->onResponseSuccess: $response")

        // Only a ResponseGeneric shows its mensaje; any other type goes to onErrorServiceGeneric
        // with the same idService.
        if (response is ResponseGeneric){
            if (view != null) view?.showMessageDialog("", response.mensaje, false, null, true,
                View.OnClickListener
                {
                    if (view != null) view?.dismissDialogMessage()
                    if (view != null) view?.refreshApp()
                }
            )
        }else{
            onErrorServiceGeneric(idService = idService)
        }
    }

    override fun onErrorService(message: String, idService: String)
    {
        if (view != null) view?.hideProgress()
        // This dialog's button only closes it and does not call refreshApp, so the user stays on
        // the screen to retry.
        if (view != null) view?.showMessageDialog("","$message", false, null, true,
            View.OnClickListener
            {
                if (view != null) view?.dismissDialogMessage()
            }
        )
    }

}
