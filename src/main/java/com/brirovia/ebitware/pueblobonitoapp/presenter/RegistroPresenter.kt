/*
 * Presenter for the registration screens. Most entry points check connectivity, show progress,
 * build a request stamped with the backend user id and pass it to the web service interactor;
 * offline calls only show a network error. Results come back through the two callback methods at
 * the end, which hide progress, pick a view method by response type or service id, and update the
 * waiting-confirmation flag and email in preferences. The registration calls that take an email
 * keep it in emailForConfirmation so a later success can save it as pending confirmation. A null
 * view makes every view call a no-op, so requests still go out before bind.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestAddContractUser
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestGeographyByCode
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroHabitacion
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroHotelero
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroQR
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroReservacion
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroTCI
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestUpdateDatos
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestConfirmAccountOwner
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseGeographyByCode
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroPropietarioNo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroTCI
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RegistroContract

/**
 * Acts as its own CallBackInteractor<Any>, so every service answer arrives as Any and is sorted by
 * runtime type in onResponseSuccess.
 */
class RegistroPresenter(interactorServices: WebServiceInteractor,
                        interactorDb: DataBaseInteractor,
                        interactorPreferences: SharePreferencesInteractor
) : BasePresenter<RegistroContract.View>(interactorServices, interactorDb, interactorPreferences), RegistroContract.Presenter, CallBackInteractor<Any> {

    /**
     * Set by registroHotelero, registroUsuarioTCI and confirmInformationOwnerAccount, and cleared
     * only on a failed obtenerperfilpbm call. Other registration calls leave it as it is, so a
     * value from an earlier call stays in place and is saved again on the next matching success.
     */
    private var emailForConfirmation : String? = null
    val TAG : String = "RegistroPresenter"

    override fun bind(view: RegistroContract.View) {
        super.bind(view)
    }

    override fun obtenerPaises(isOnline: Boolean){
        if(isOnline){
            this.view?.showProgress()
            val getPaises = RequestGeneric()
            // Nothing is returned here; the country list reaches the view from onResponseSuccess
            // as a ResponseGetPaises.
            this.interactorServices.runServiceObtenerPaises(getPaises)
        }else{
            this.view?.showDialogNetworkError()
        }
    }

    private var contador : Int = 0

    override fun resetContador() {
        contador = 0
    }

    override fun getCiudadByCP(isOnline: Boolean, cod_postal: String) {
        if(isOnline){
            this.view?.showProgress()
            val requestGeographyByCode = RequestGeographyByCode(cod_postal)
            // The id falls back to "0" when no user is loaded or the user has no idBackEnd. The
            // same pattern is used for every request below that carries idUsuario.
            requestGeographyByCode.idUsuario = this.user?.idBackEnd ?: "0"
            this.interactorServices.postGeographyByCode(requestGeographyByCode)
        }else{
            this.view?.showDialogNetworkError()
        }
    }

    override fun registroHotelero(isOnline: Boolean, request: RequestRegistroHotelero) {
        if(isOnline){
            this.view?.showProgress()
            // Clears any earlier pending confirmation before sending, so a failed attempt cannot
            // leave an old email marked as waiting. onErrorService clears it again, and a success
            // may set it anew.
            this.interactorPreferences.setWaitingConfirmationAccount(false)
            this.interactorPreferences.setEmailUserForWaitingConfirmation("")
            // Remembered only in memory; it is written to preferences when a TCI, owner or generic
            // success arrives.
            emailForConfirmation = request.email
            request.idUsuario = this.user?.idBackEnd ?: "0"
            this.interactorServices.postRegistroUsuarioHotelero(request)
        }else{
            this.view?.showDialogNetworkError()
        }
    }

    override fun registroPorReservacion(isOnline: Boolean, request: RequestRegistroReservacion){
        if(isOnline){
            // No email is remembered on this path, so a success only stores an email if the
            // response carries one, or if one is left from an earlier call.
            this.interactorPreferences.setWaitingConfirmationAccount(false)
            this.interactorPreferences.setEmailUserForWaitingConfirmation("")
            this.view?.showProgress()
            request.idUsuario = this.user?.idBackEnd ?: "0"
            this.interactorServices.postRegistroPorReservacion(request)
        }else{
            this.view?.showDialogNetworkError()
        }
    }

    override fun registroPorHabitacion(isOnline: Boolean, request: RequestRegistroHabitacion) {
        if(isOnline){
            this.interactorPreferences.setWaitingConfirmationAccount(false)
            this.interactorPreferences.setEmailUserForWaitingConfirmation("")
            this.view?.showProgress()
            request.idUsuario = this.user?.idBackEnd ?: "0"
            this.interactorServices.postRegistroHabitacion(request)
        }else{
            this.view?.showDialogNetworkError()
        }
    }

    override fun registroUsuarioTCI(isOnline: Boolean, request: RequestRegistroTCI) {
        if(isOnline){
            this.view?.showProgress()
            this.interactorPreferences.setWaitingConfirmationAccount(false)
            this.interactorPreferences.setEmailUserForWaitingConfirmation("")
            this.emailForConfirmation = request.email
            request.idUsuario = this.user?.idBackEnd ?: "0"
            this.interactorServices.postRegistroTCI(request)
        }else{
            this.view?.showDialogNetworkError()
        }
    }

    /**
     * Unlike the other registration calls, the preferences for pending confirmation are left
     * untouched here.
     */
    override fun registroQR(isOnline: Boolean, qr: String) {
        if(isOnline){
            this.view?.showProgress()
            val qrLectura = RequestRegistroQR(qr)
            qrLectura.idUsuario = this.user?.idBackEnd ?: "0"
            this.interactorServices.postRegistroQR(qrLectura)
        }else{
            this.view?.showDialogNetworkError()
        }
    }

    override fun getPerfilPBM(isOnline: Boolean, apellido: String, cveProyecto: String, noContrato: String) {
        if(isOnline){
            this.view?.showProgress()
            // This is the only request here with no idUsuario. The owner is looked up by surname,
            // project key and contract number, and a failure is routed by the
            // "usuario/obtenerperfilpbm" id in onErrorService.
            val registrarSocio = RequestRegisterOwner()
            registrarSocio.apellido = apellido
            registrarSocio.cveProyecto = cveProyecto
            registrarSocio.noContrato = noContrato
            this.interactorServices.registerOwner(registrarSocio)
        }else{
            this.view?.showDialogNetworkError()
        }
    }

    override fun confirmInformationOwnerAccount(online: Boolean, email: String, phone: String, owner: ResponseRegisterOwner.ListaContratos, lastNameOwner: String?, coupon: String?) {
        if(online){
            this.interactorPreferences.setWaitingConfirmationAccount(false)
            this.interactorPreferences.setEmailUserForWaitingConfirmation("")
            this.view?.showProgress()
            Log.e(TAG, "email >>>> $email")
            this.emailForConfirmation = email
            // Most fields are copied from the contract the user picked, not from the parameters.
            // Only email, lastNameOwner and coupon come from the caller.
            val confirmAccount = RequestConfirmAccountOwner()
            confirmAccount.email = email
            confirmAccount.telefono = owner.telefono
            confirmAccount.noContrato = owner.noContrato
            confirmAccount.apellido = lastNameOwner
            confirmAccount.idDueno = owner.idDueno
            confirmAccount.cveProyecto = owner.cveProyecto
            confirmAccount.compania = owner.compania
            // A null coupon is sent as an empty invitation code instead of being omitted.
            confirmAccount.codigoInvitacion = coupon ?: ""
            confirmAccount.pais = owner.pais
            this.interactorServices.confirmAccountOwner(confirmAccount)
        }else{
            this.view?.showDialogNetworkError()
        }
    }

    override fun getHoteles(online: Boolean){
        // Progress is shown before the connectivity check, so the offline branch must hide it
        // again before showing the error.
        this.view?.showProgress()
        if(online){
            val getHoteles = RequestGetHotels()
            getHoteles.aleatorio = "1234"
            this.interactorServices.getHotelService(getHoteles)
        }else{
            this.view?.hideProgress()
            this.view?.showDialogNetworkError()
        }
    }

    override fun actualizarDireccionCliente(codigoPostal: String, calle: String, numeroExt: String, numeroInt: String, colonia: String, ciudad: String, pais: String, genero: String, edad: String){
        // There is no connectivity check here or in actualizarDatosContrato. Offline failures
        // arrive through onErrorService, which also hides the progress.
        this.view?.showProgress()
        val requestUpdateData = RequestUpdateDatos(codigoPostal, calle, numeroExt, numeroInt, colonia, ciudad, pais, genero, edad)
        requestUpdateData.idUsuario = this.user?.idBackEnd ?: "0"
        this.interactorServices.postUpdateDatos(requestUpdateData)
    }

    override fun actualizarDatosContrato(cveProyecto: String, apellidoPaterno: String, numeroContrato: String) {
        this.view?.showProgress()
        val requestContract = RequestAddContractUser("D", cveProyecto, apellidoPaterno, numeroContrato)
        requestContract.idUsuario = this.user?.idBackEnd ?: "0"
        this.interactorServices.postUpdateContrato(requestContract)
    }
    override fun getPaisUsuario(){
        // Prefers the ISO country code, then the plain country value, and passes an empty string
        // when there is no user or both are null.
        this.view?.loadPaisUsuario(this.user?.isoPais ?: this.user?.pais ?: "")
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        // Progress is hidden first for every response, including the unknown types sent to
        // onErrorServiceGeneric at the end.
        this.view?.hideProgress()
        if(response is ResponseGetHotels){
            this.view?.mostrarListaHoteles(response)
        }else if(response is ResponseGetPaises){
            this.view?.mostrarListaPaises(response)
        }else if(response is ResponseGeographyByCode){
            this.view?.updateUIByCP(response)
        }else if(response is ResponseRegistroPropietarioNo){
            this.view?.mostrarInformacionReservacion(response)
            this.interactorPreferences.setWaitingConfirmationAccount(false)
            // Requires the response to carry an email, because the !! throws on null. The flag
            // stays false here, so only the email is stored.
            this.interactorPreferences.setEmailUserForWaitingConfirmation(response.email!!)
        }else if (response is ResponseRegistroTCI) {
            this.view?.mostrarInformacionRegistroTCI(response)
            this.interactorPreferences.setWaitingConfirmationAccount(false)
            this.interactorPreferences.setEmailUserForWaitingConfirmation("")
            if (this.emailForConfirmation != null) {
                Log.e(TAG, "guardando 2 ${this.emailForConfirmation!!}")
                this.interactorPreferences.setWaitingConfirmationAccount(true)
                this.interactorPreferences.setEmailUserForWaitingConfirmation(this.emailForConfirmation!!)
            }
        }else if(response is ResponseRegisterOwner){
            this.view?.mostrarInformacionSocio(response)
            // Same reset-then-mark sequence as the TCI branch, so a success from the owner lookup
            // can also mark an email remembered by an earlier call.
            this.interactorPreferences.setWaitingConfirmationAccount(false)
            this.interactorPreferences.setEmailUserForWaitingConfirmation("")
            if (this.emailForConfirmation != null) {
                Log.e(TAG, "guardando 3 ${this.emailForConfirmation!!}")
                this.interactorPreferences.setWaitingConfirmationAccount(true)
                this.interactorPreferences.setEmailUserForWaitingConfirmation(this.emailForConfirmation!!)
            }
        }else if(response is ResponseGeneric){
            // ResponseGeneric is tested after all the specific types, so it only catches responses
            // that none of the branches above matched.
            this.view?.mostrarMensajeRegistro(response)
            this.interactorPreferences.setWaitingConfirmationAccount(false)
            this.interactorPreferences.setEmailUserForWaitingConfirmation("")
            if (this.emailForConfirmation != null) {
                Log.e(TAG, "guardando 4 ${this.emailForConfirmation!!}")
                this.interactorPreferences.setWaitingConfirmationAccount(true)
                this.interactorPreferences.setEmailUserForWaitingConfirmation(this.emailForConfirmation!!)
            }
        }else{
            this.onErrorServiceGeneric(idService = idService)
        }
    }

    /**
     * Every failure clears the pending-confirmation state, whatever the service. The message is
     * then routed by the service id string, which must match the interactor's ids exactly.
     */
    override fun onErrorService(message: String, idService: String) {
        this.view?.hideProgress()
        this.interactorPreferences.setWaitingConfirmationAccount(false)
        this.interactorPreferences.setEmailUserForWaitingConfirmation("")
        if(idService == "usuario/registroHabitacion"){
            this.view?.showMessageDialog(message)
        }else if(idService == "usuario/registroReservacion"){
            // Reservation errors are wrapped in a ResponseGeneric, so the view shows them through
            // the same registration-message path as a success.
            val response = ResponseGeneric()
            response.mensaje = message
            this.view?.mostrarMensajeRegistro(response)
        }else if(idService == "usuario/obtenerperfilpbm"){
            // Passes null so the view can treat it as "no owner found". It also forgets the
            // remembered email, so a later generic success does not mark it as pending.
            this.view?.mostrarInformacionSocio(null)
            this.emailForConfirmation = null
        }else{
            // Any other service, including "usuario/registroHabitacion" handled above, falls back
            // to a plain message dialog.
            this.view?.showMessageDialog(message)
        }
    }
}
