/*
 * Drives the sign-in screen for two routes: email and password login through a dialog, and sign-in
 * with a social network access token. Requests go out through interactorServices. Because the
 * class is also a CallBackInteractor, results are handled in onResponseSuccess and onErrorService.
 * onResponseSuccess branches on the response type to save a Usuario locally, mark the session
 * active and move to the main screen. context, dialogView and tokenAcceso are stored on the way
 * out for the validation and callback code, so userLogin or obtenerDatosUsuarioRed must run before
 * a response is handled.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.EditText

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.core.utils.PreferenciasPueblo
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestDatosUsuarioRed
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestLogin
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSaveTokenOneSignal
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseDatosUsuarioRed
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseLogin
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseSaveTokenOneSignal
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.IniciarSesionContract

class IniciarSesionPresenter(interactorServices: WebServiceInteractor
                 ,interactorDb: DataBaseInteractor
                 , interactorPreferences: SharePreferencesInteractor
) : BasePresenter<IniciarSesionContract.View>(interactorServices
        ,interactorDb
        ,interactorPreferences),IniciarSesionContract.Presenter
        ,CallBackInteractor<Any>
{

    private val TAG = "IniciarSesionPresenter"
    // Root view of the login dialog, kept so validateData can flag the email or password field;
    // replaced on every userLogin call.
    private var dialogView: View? = null
    private var context: Context? = null
    // Access token from the last obtenerDatosUsuarioRed call, handed back to the view when the
    // server answers with proceso == 1; empty until that method runs.
    private var tokenAcceso:String = ""

    override fun bind(view: IniciarSesionContract.View) {
        super.bind(view)
        // The terms screen is requested on every bind until the terms are accepted, but the rest
        // of bind still runs afterwards.
        if(!interactorPreferences.isAceptedTermsAndCond()){
            view.goTermsAndConditions()
        }
        // Each bind clears any pending account-confirmation state: the flag becomes false and the
        // stored email is emptied.
        interactorPreferences.setWaitingConfirmationAccount(false)
        interactorPreferences.setEmailUserForWaitingConfirmation("")
    }

    override fun userLogin(isOnline: Boolean?, email: String, password: String, context:Context,
                           dialogView: View, dialog: Dialog) {
        this.dialogView = dialogView
        this.context = context
        if(isOnline!!){
            // Invalid input leaves the dialog open so the field errors set by validateData stay
            // visible; the dialog is dismissed only after the request is sent.
            if(validateData(email,password)){
                view?.showProgress()
                val requestLogin = RequestLogin()
                requestLogin.setNombreUsuario(email)
                requestLogin.setContrasena(password)
                interactorServices.loginService(requestLogin)
                dialog.dismiss()
            }
        }else{
            view?.showDialogNetworkError()
        }
    }

    // Checks the email before the password, so only one error appears at a time. With email "" and
    // password "", just the email field is flagged; with a valid email and an empty password, the
    // password field is flagged. Needs dialogView and context set by userLogin.
    private fun validateData(email: String, password: String): Boolean {
        if(!email.isEmpty() && MyUtils.isEmail(email)){
            if(password.isEmpty()){
                dialogView!!.findViewById<EditText>(R.id.et_pass_login)!!.error = context!!.getString(R.string.txt_error_inputext)
                return false
            }
            return true
        }
        dialogView!!.findViewById<EditText>(R.id.et_email_login)!!.error = context!!.getString(R.string.txt_error_mail)
        return false
    }

    override fun saveTokenOneSignal(token:String){
        view?.showProgress()
        val request = RequestSaveTokenOneSignal()
        val user = getUser()
        // Falls back to the id "0" when no user is stored or the user has no backend id.
        request.setIdUsuario(user?.getIdBackEnd() ?:"0")
        request.setTokenOneSignal(token)
        interactorServices.saveTokenOneSignal(request)
    }

    override fun obtenerDatosUsuarioRed(isOnline: Boolean, tipoRed: Int, tokenAcceso: String
                                        ,context: Context) {
        this.context = context
        if(isOnline){
            view?.showProgress()
            this.tokenAcceso = tokenAcceso
            val request = RequestDatosUsuarioRed()
            request.setRedSocial(tipoRed)
            request.setTokenAcceso(tokenAcceso)
            request.setIdUsuario(getUser()?.getIdBackEnd() ?:"0")
            interactorServices.postDatosUsuarioRedSocial(request)
            // The social network type is saved to preferences right after the request is sent,
            // before any answer, so it is kept even if the call later fails.
            PreferenciasPueblo(context).reg_key_id_red_social = tipoRed
        }else{
            view?.showDialogNetworkError()
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        // hideProgress runs first for every response type, including types that no branch below
        // handles.
        view?.hideProgress()
        if(response is ResponseDatosUsuarioRed){
            // proceso == 1 hands the data and the stored token to the view instead of logging in;
            // any other value treats the user as signed in.
            if(response.proceso == 1){
                view?.presentarDialogo(response,tokenAcceso)
            }else{
                interactorPreferences.setSessionActive(true)
                val usuario = Usuario()
                usuario.setName(response.nombre)
                usuario.setEmail(response.email)
                usuario.setPhone(response.telefono)
                usuario.tipo = response.tipo
                usuario.setLastName(response.apellidoPaterno)
                // The maiden name is left empty here, while the email login branch fills it from
                // the response; the numeric id is stored as text.
                usuario.setMaidenName("")
                usuario.setIdBackEnd(response.id.toString())
                usuario.urlImagende = response.urlImagen
                usuario.setGender(response.genero)
                usuario.setPais(response.pais)
                usuario.tipoDescription = response.tipoDescripcion
                usuario.setDireccion(response.direccion)
                interactorDb.saveUser(usuario)
                view?.goMainActivity()
            }
            // Clear any pending notifications once the session flow completes
            val nm = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancelAll()
        }else if(response is ResponseLogin){
            // The email login stores more fields than the social branch does: maiden name, ISO
            // country, and the address parts city, suburb, zip code, number and street.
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
            usuario.isoPais = response.getIsoPais()
            usuario.setCity(response.getCity())
            usuario.setSuburb(response.getSuburb())
            usuario.setZipCode(response.getZipCode())
            usuario.setNumber(response.getNumber())
            usuario.setStreet(response.getStreet())
            interactorDb.saveUser(usuario)
            view?.goMainActivity()
            // Relies on the context kept by userLogin.
            val nm = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancelAll()
        }else if(response is ResponseSaveTokenOneSignal){
            // The token-save answer only navigates; no session flag or user data changes here.
            view?.goMainActivityLaterOneSignal()
        }
    }

    // Every service failure, whichever request it came from, ends the progress indicator and shows
    // the received message unchanged.
    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.showMessageDialog(message)
    }
}
