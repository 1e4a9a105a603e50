/*
 * Changes the signed-in user's password. When online, changePassword shows progress and sends the
 * old and new passwords, with the stored user's email, to the web service; the outcome comes back
 * through the CallBackInteractor methods. A ResponseChangePassword shows its mensaje and refreshes
 * the app once that dialog is dismissed. Any other response type goes to the generic error handler
 * with isFinishView set to true. Service errors only show the message in a dismissible dialog and
 * leave the screen open.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestChangePassword
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseChangePassword
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentChangePasswordContract

class FragmentChangePasswordPresenter (interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor,interactorPreferences: SharePreferencesInteractor) : BasePresenter<FragmentChangePasswordContract.View>(interactorServices, interactorDb,interactorPreferences), FragmentChangePasswordContract.Presenter,
    CallBackInteractor<Any> {

    override fun changePassword(isOnline: Boolean, newPassword: String?, oldPassword: String?) {
        if(isOnline) {
            // Progress stays visible until onResponseSuccess or onErrorService hides it.
            view?.showProgress()
            getInteractorServices().runServiceChangePassword(RequestChangePassword().apply {
                this.contrasenaActual = oldPassword
                this.contrasenaNueva = newPassword
                // With no user or no email, the request carries an empty string instead of null.
                this.email = getUser()?.email ?: ""
            })
        }else{
            view?.showDialogNetworkError()
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        when (response) {
            is ResponseChangePassword -> {
                view?.showMessageDialog(response.mensaje){
                    view?.dismissDialogMessage()
                    // The app is refreshed only after the user closes the success dialog.
                    view?.refreshApp()
                }
            }
            else -> {
                onErrorServiceGeneric(true,idService)
            }
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.showMessageDialog(message){
            view?.dismissDialogMessage()
        }
        Log.i("TAG", "Response $message")
    }
}
