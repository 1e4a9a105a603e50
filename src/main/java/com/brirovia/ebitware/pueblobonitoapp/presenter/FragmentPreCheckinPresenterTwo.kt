/*
 * Handles the answer of the pre-check-in service for the second step's view, acting as the
 * CallBackInteractor that the web-service layer reports to. A ResponseGeneric hides the progress,
 * tells the view that check-in succeeded and clears the stored request. Responses of other types
 * only hide the progress.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestPreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckInContractTwo

/**
 * Presenter for [FragmentPreCheckInContractTwo.View], handling the response of the pre-check-in service.
 *
 */

class FragmentPreCheckinPresenterTwo(webServiceInteractor: WebServiceInteractor,
                                     dataBaseInteractor: DataBaseInteractor,
                                     sharePreferencesInteractor: SharePreferencesInteractor):
        BasePresenter<FragmentPreCheckInContractTwo.View>(webServiceInteractor,dataBaseInteractor,sharePreferencesInteractor),FragmentPreCheckInContractTwo.Presenter,
        CallBackInteractor<Any> {
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        when(response){
            is ResponseGeneric ->{
                view?.checkInSuccess()
                // The held request is dropped after a success, so a later call starts from null.
                request = null
            }
        }
    }

    /**
     * Errors hide the progress and show the server's message; the screen stays open.
     */
    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // Unlike the third step's presenter, no OK listener is passed here, so nothing finishes
        // the view on error.
        view?.showMessageDialog(message, false, null, true, null)
    }

    /**
     * The request is kept between calls and is set back to null after a successful
     * ResponseGeneric.
     */
    private var request : RequestPreCheckIn?= null
    private var encoded: String? = null
    private var encodedBack: String? = null

}
