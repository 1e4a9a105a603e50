/*
 * Presenter for a restaurant's detail screen. Apart from the base presenter's wiring, its one
 * piece of logic answers whether a reservation is active.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantDetailsContract

class FragmentRestaurantDetailsPresenter(interactorServices: WebServiceInteractor,
                                         interactorDb: DataBaseInteractor,
                                         interactorPreferences: SharePreferencesInteractor) :
        BasePresenter<FragmentRestaurantDetailsContract.View>(interactorServices, interactorDb, interactorPreferences),
        FragmentRestaurantDetailsContract.Presenter, CallBackInteractor<Any> {

    /**
     * Active here means checked in. The answer comes straight from the base presenter's
     * isReservationCheckedIn, with no service call or view update.
     */
    override fun isActiveReservations(): Boolean {
        return isReservationCheckedIn()
    }

    override fun onResponseSuccess(response: Any, idService: String) {

    }

    override fun onErrorService(message: String, idService: String) {

    }
}
