/*
 * Drives the profile-details screen. It fills the view with the stored user, looks up geography by
 * postal code, sends profile updates and refetches the profile. Each request is posted through the
 * web-service interactor only when the caller says it is online; otherwise the view shows a
 * network-error dialog. Replies come back through onResponseSuccess, which sorts them by runtime
 * type: a geography reply updates the form, a ResponseLogin is copied into a Usuario and saved to
 * the database, and a ResponseGeneric carries the update message.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestGeographyByCode
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestUpdateUserProfile
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseGeographyByCode
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseLogin
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentProfileMoreDetailsContract

class FragmentProfileMoreDetailsPresenter(interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor,
                                          interactorPreferences: SharePreferencesInteractor)
    : BasePresenter<FragmentProfileMoreDetailsContract.View>(interactorServices, interactorDb, interactorPreferences),
        FragmentProfileMoreDetailsContract.Presenter, CallBackInteractor<Any> {

    override fun start(){
        // The view gets the presenter's user as it is, and that user may be null.
        view?.setCompleteDataUser(user)
    }


    override fun getCiudadByCP(isOnline: Boolean, zipCode: String) {
        if (isOnline) {
            view?.showProgress()
            // Without a user's isoPais, the request's own default country is sent.
            val request = user?.isoPais?.let { RequestGeographyByCode(zipCode, it) } ?: RequestGeographyByCode(zipCode)
            // The back-end id is added after the request is built, so it is set to null when there
            // is no user.
            request.idUsuario = user?.idBackEnd
            interactorServices.postGeographyByCode(request)
        } else {
            view?.showDialogNetworkError()
        }
    }

    override fun updateData(isOnline: Boolean, request: RequestUpdateUserProfile) {
        if (isOnline) {
            request.idUsuario = user?.idBackEnd
            // Both id fields get the same back-end id and overwrite whatever the caller set.
            // idUsuario is assigned first so that userId can copy it.
            request.userId = request.idUsuario
            view?.showProgress()
            interactorServices.postUpdateUserProfile(request)

        } else {
            view?.showDialogNetworkError()
        }
    }

    override fun getUpdatedData(isOnline: Boolean){
        if(isOnline){
            // No progress indicator is shown for this request, and the matching ResponseLogin
            // branch below does not hide one.
            var request = RequestGeneric()
            request.idUsuario = user?.idBackEnd
            interactorServices.getUserProfileInformation(request)
        }else{
            view?.showDialogNetworkError()
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        // The type checks run in order, so a response that matches more than one type is handled
        // by the first branch. Anything else goes to the generic error handler.
        if(response is ResponseGeographyByCode){
            var responseByCode = response
            view?.hideProgress()
            view?.updateUIByCP(responseByCode)
        }else if(response is ResponseLogin){
            var newUSer = response
            // Each profile field from the reply is copied into a new Usuario. The local record
            // then matches the server. The local name shadows the presenter's user, so that
            // property is not reassigned here.
            var user = Usuario().apply {
                name = newUSer.nombre
                email = newUSer.email
                phone = newUSer.telefono
                tipo = newUSer.tipo
                lastName = newUSer.apellidoPaterno
                maidenName = newUSer.apellidoMaterno
                idBackEnd = newUSer.id
                urlImagende = newUSer.urlImagen
                gender = newUSer.genero
                pais = newUSer.pais
                tipoDescription = newUSer.tipoDescripcion
                direccion = newUSer.direccion
                isoPais = newUSer.isoPais
                city = newUSer.city
                suburb = newUSer.suburb
                zipCode = newUSer.zipCode
                number = newUSer.number
                street = newUSer.street
            }
            interactorDb.saveUser(user)
            view?.actionOnGetUpdate()
        }else if(response is ResponseGeneric){
            var helper = response
            view?.hideProgress()
            // The server's message is passed straight to the view, which decides what to do after
            // an update.
            view?.actionOnUpdate(helper.mensaje)
        }else{
            onErrorServiceGeneric(idService = idService)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // The dialog has no cancel listener, and its OK button only dismisses it. The qualified
        // this reaches the presenter's view, not the clicked View parameter.
        view?.showMessageDialog(message, false,listenerCancel = null, isShowOk = true,
            listenerOk = object : View.OnClickListener{
                override fun onClick(view: View?) {
                    this@FragmentProfileMoreDetailsPresenter.view?.dismissDialogMessage()
                }
            })
        Log.i("TAG", "Response $message")
    }
}
