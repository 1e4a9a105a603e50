/*
 * Presenter for a daily-activities screen that requests the chosen hotel's activities through the
 * web-service interactor and passes the reply to the view. The request shows progress first, and
 * the reply path through the CallBackInteractor methods always hides it. Only a
 * ResponseGetDailyActivities reply is loaded; any other type goes to the generic error handler.
 * Service errors show a dialog that only dismisses itself, leaving the screen open.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetDailyActivities
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetDailyActivities
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentDailyActivitieContract

class FragmentDailyActivitiePresenter(interactorServices: WebServiceInteractor,
                                      interactorDb: DataBaseInteractor,
                                      interactorPreferences: SharePreferencesInteractor)
    : BasePresenter<FragmentDailyActivitieContract.View>(interactorServices, interactorDb, interactorPreferences), FragmentDailyActivitieContract.Presenter,CallBackInteractor<Any> {

    /**
     * There is no connectivity or session check here, and the non-null hotel lets its project key
     * be used directly.
     */
    override fun getDailyActivities(hotel: ResponseGetHotels.ListaHotel) {
        view?.showProgress()
        val request = RequestGetDailyActivities()
        request.cveProyecto = hotel.cveproyecto
        // When no user is loaded, the user id "0" is sent.
        request.idUsuario = user?.idBackEnd ?: "0"
        interactorServices.getListDailyActivities(request)
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        // The reply arrives typed as Any, so the runtime type decides whether it is loaded or
        // treated as an error.
        when(response)
        {
            is ResponseGetDailyActivities ->{
                view?.loadDailyActivities(response)
            }
            else -> onErrorServiceGeneric(idService = idService)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // The listener only dismisses the dialog, so the user can retry from the same screen.
        view?.showMessageDialog(message,false,null,true, object : View.OnClickListener{
            override fun onClick(v: View?) {
                view?.dismissDialogMessage()
            }
        })
        Log.i("TAG", "Response $message")
    }

}
