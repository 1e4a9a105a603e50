/*
 * Drives the profile-details screen. start pushes the locally stored user to the view, and
 * getCountries, getUpdatedData and updateData each call the web-service interactor.
 * onResponseSuccess then dispatches on the runtime type of the answer. A ResponseLogin carries the
 * fresh profile and is copied into a Usuario and saved to the local database before the view is
 * told. A ResponseGeneric answers a profile update, and ResponseGetPaises fills the country list.
 * Errors are told apart by service id, so a failed update keeps the screen open while the others
 * close it.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestUpdateUserProfile
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseLogin
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentProfileDetailsContract

/**
 * Presenter for [FragmentProfileDetailsContract.View]: loads the user data and the countries, and sends
 * profile updates to the api.
 *
 */

class FragmentProfileDetailsPresenter(interactorServices:
                                      WebServiceInteractor,
                                      interactorDb: DataBaseInteractor,
                                      interactorPreferences: SharePreferencesInteractor):
        BasePresenter<FragmentProfileDetailsContract.View>
        (interactorServices,interactorDb,interactorPreferences),FragmentProfileDetailsContract.Presenter,CallBackInteractor<Any> {



    override fun start() {
        view?.setDataUser(this.getUser())
    }

    /**
     * When online, the request is stamped with the stored user's backend id before it is sent.
     * When offline, only a network-error dialog is shown and nothing is sent.
     */
    override fun updateData(isOnline: Boolean, request: RequestUpdateUserProfile) {
        if (isOnline){
            request?.run {
                this.idUsuario = getUser()?.idBackEnd
                // userId copies the idUsuario just set, so both fields carry the same backend id,
                // or both are null when there is no stored user.
                userId = idUsuario
            }

            view?.showProgress()
            interactorServices.postUpdateUserProfile(request)
        }else
            view?.showDialogNetworkError()
    }

    /**
     * No progress is shown here, and the ResponseLogin branch it leads to hides none either.
     */
    override fun getUpdatedData(isOnline: Boolean) {
        if(isOnline){
            val request = RequestGeneric()
            request?.idUsuario = getUser()?.idBackEnd
            interactorServices.getUserProfileInformation(request)
        }else
            view?.showDialogNetworkError()
    }

    /**
     * The countries are requested with an empty RequestGeneric and without a connectivity check.
     */
    override fun getCountries() {
        val request = RequestGeneric()

        view?.showProgress()
        interactorServices.runServiceObtenerPaises(request)
    }


    /**
     * The when checks the branches from top to bottom and the first matching type wins. A response
     * of any unlisted type goes to onErrorServiceGeneric with the service id.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        when(response){
            is ResponseGetPaises->{
                view?.hideProgress()
                view?.setCountries(response)
            }
            is ResponseLogin ->{
                // Every profile field is copied from the response one by one; a field missing in
                // the response is stored as null.
                val user = Usuario().apply {
                    name = response?.nombre
                    email = response?.email
                    phone = response?.telefono
                    tipo = response?.tipo
                    lastName = response?.apellidoPaterno
                    maidenName = response?.apellidoMaterno
                    idBackEnd = response?.id
                    urlImagende = response?.urlImagen
                    gender = response?.genero
                    pais = response?.pais
                    tipoDescription = response?.tipoDescripcion
                    direccion = response?.direccion
                    isoPais = response?.isoPais
                    city = response?.city
                    suburb = response?.suburb
                    zipCode = response?.zipCode
                    number = response?.number
                    street = response?.street
                }

                // The user is saved before actionOnGetUpdate, so the view is notified only after
                // the save call has returned.
                getInteractorDb().saveUser(user)

                view?.actionOnGetUpdate()
            }
            is ResponseGeneric ->{
                view?.hideProgress()
                view?.actionOnUpdate(response?.mensaje)
            }
            else -> onErrorServiceGeneric(true,idService)
        }

    }

    /**
     * Only the "usuario/updateData" id keeps the screen open after OK; any other service id
     * finishes the view when OK is pressed.
     */
    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        when(idService){
            "usuario/updateData" ->{
                view?.showMessageDialog(message, listenerOk = View.OnClickListener {
                    view?.dismissDialogMessage()
                })
            }
            else->{
                view?.showMessageDialog(message,false,null,true,View.OnClickListener {
                    view?.dismissDialogMessage()
                    view?.finish()
                })
            }
        }
        // The error text is also written to the info log under the tag "TAG".
        Log.i("TAG","Response ${message}")
    }

}
