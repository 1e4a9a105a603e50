/*
 * Fetches FAQ content from the web service and passes its HTML, link and message to the view.
 * Progress is shown before the online check and hidden on every path. Offline, it is hidden at
 * once. On success, it is hidden after the view is updated or generic error handling runs. On
 * error, it is hidden after the toast. Any service error sends the user back to the main activity.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetFAQs
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FAQsContract

class FAQsPresenter (interactorServices : WebServiceInteractor,interactorDb : DataBaseInteractor,interactorPreferences : SharePreferencesInteractor): BasePresenter<FAQsContract.View> (interactorServices, interactorDb, interactorPreferences)
                    , FAQsContract.Presenter, CallBackInteractor<Any> {

    /**
     * A request is sent only when online; offline, the progress is hidden and the network error
     * shown.
     */
    override fun getFAQs(online: Boolean) {
        view?.showProgress()
        if (online){
            val request = RequestGeneric()
            interactorServices.runServiceFAQs(request)
        } else {
            view?.hideProgress()
            view?.showDialogNetworkError()
        }
    }
    /**
     * An error leaves the FAQ screen: the message appears as a toast and the view navigates to the
     * main activity.
     */
    override fun onErrorService(message: String, idService: String) {
        view?.showToast(message)
        view?.hideProgress()
        view?.goToMainActivity()
        print(message)
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        if (response is ResponseGetFAQs){

            val mensaje = response.mensaje
            print(mensaje)
            view?.showFAQs(response.html, response.link, response.mensaje)
        }else{
            // Any response other than ResponseGetFAQs goes to the base class's generic error
            // handling.
            onErrorServiceGeneric(idService = idService)
        }
        // Placed after both branches, so progress closes whether the FAQs were shown or the
        // generic error path ran.
        view?.hideProgress()
    }

}
