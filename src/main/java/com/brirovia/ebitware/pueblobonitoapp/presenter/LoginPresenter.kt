/*
 * Presenter for the plain login screen: it validates the email and password and sends the login
 * request. On a ResponseLogin it marks the session active, stores a Usuario built from the
 * response and opens the main screen. Field errors are reported through view callbacks rather than
 * by touching widgets. The Context given to userLogin is kept for the notification cleanup in
 * onResponseSuccess, so userLogin must run before a login response is handled.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.app.NotificationManager
import android.content.Context

import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestLogin
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSaveTokenOneSignal
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseLogin
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseSaveTokenOneSignal
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.LoginContract

class LoginPresenter(interactorServices: WebServiceInteractor
                         , interactorDb: DataBaseInteractor
                         , interactorPreferences: SharePreferencesInteractor
) : BasePresenter<LoginContract.View>(interactorServices
                                            ,interactorDb
                                            ,interactorPreferences),LoginContract.Presenter
                                                                    ,CallBackInteractor<Any>
{
    // Set on each userLogin call and read only when a login response arrives.
    private var context: Context? = null
    override fun userLogin(isOnline: Boolean, email: String?, password: String?, context: Context) {
        this.context = context
        if(isOnline){
            // If validation fails, nothing is sent and no progress is shown, because validateData
            // has already flagged the field.
            if(validateData(email,password)){
                view?.showProgress()
                val requestLogin = RequestLogin()
                requestLogin.setNombreUsuario(email)
                requestLogin.setContrasena(password)
                interactorServices.loginService(requestLogin)
            }
        }else{
            view?.showDialogNetworkError()
        }
    }

    // Empty body with no super call, so this presenter adds no unbind steps and none of
    // BasePresenter's unbind code runs from here.
    override fun unbind() {
    }

    override fun saveTokenOneSignal(token:String?){
        view?.showProgress()
        val request = RequestSaveTokenOneSignal()
        val user = getUser()
        // A missing user or backend id is sent as "0".
        request.setIdUsuario(user?.getIdBackEnd() ?:"0")
        request.setTokenOneSignal(token)
        interactorServices.saveTokenOneSignal(request)
    }

    private fun validateData(email: String?, password: String?): Boolean {
        // email?.isEmpty() != true passes only for a non-null, non-empty email: null yields null
        // and "" yields true, and both lead to setErrorMail. The email is checked first, so with
        // both fields empty only the mail error is shown.
        if(email?.isEmpty() != true){
            if(!MyUtils.isEmail(email)) {
                view?.setErrorMail()
                return false
            }
        }else{
            view?.setErrorMail()
            return false
        }
        // Uses the same null-or-empty test for the password: a valid email with a null password
        // calls setErrorPassword and returns false.
        if(password?.isEmpty() != true){
            return true
        }else{
            view?.setErrorPassword()
            return false
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        println("----> onResponseSuccess: $response")
        if(response is ResponseLogin){
            interactorPreferences.setSessionActive(true)
            val usuario = Usuario()
            usuario.setName(response.getNombre())
            usuario.setEmail(response.getEmail())
            usuario.setPhone(response.getTelefono())
            usuario.tipo = response.getTipo()
            usuario.setLastName(response.getApellidoPaterno())
            usuario.setMaidenName(response.getApellidoMaterno())
            usuario.setIdBackEnd(response.getId())
            usuario.urlImagende = response.getUrlImagen()
            usuario.setGender(response.getGenero())
            usuario.setPais(response.getPais())
            usuario.tipoDescription = response.getTipoDescripcion()
            usuario.setDireccion(response.getDireccion())
            usuario.setIsoPais(response.getIsoPais())
            usuario.setCity(response.getCity())
            usuario.setSuburb(response.getSuburb())
            usuario.setZipCode(response.getZipCode())
            usuario.setNumber(response.getNumber())
            usuario.setStreet(response.getStreet())

            interactorDb.saveUser(usuario)
            view?.goMainActivity()
            // Clear any pending notifications once logged in
            val nm = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancelAll()
        }else if(response is ResponseSaveTokenOneSignal){
            view?.goMainActivityLaterOneSignal()
        }else{
            // Any other response type is passed to onErrorServiceGeneric along with the service
            // id.
            onErrorServiceGeneric(idService = idService)
        }
    }

    // Failures hide the progress indicator and show the message unchanged.
    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.showMessageDialog(message)
    }
}
