/*
 * Binds a presenter to the pre-checkin view through the shared base presenter and its interactors.
 * Its request builder and both service callbacks have empty bodies, so any call returns without
 * touching the view, the services or the database.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.PreCheckinContract

class PreCheckinPresenter(
    interactorServices: WebServiceInteractor,
    interactorDb: DataBaseInteractor,
    interactorPreferences: SharePreferencesInteractor) :
    BasePresenter<PreCheckinContract.View>(interactorServices, interactorDb, interactorPreferences),
    PreCheckinContract.Presenter, CallBackInteractor<Any> {

    /**
     * The array arguments and the reservation are accepted but not read.
     */
    override fun createRequestPrechekIn(
        isOnline: Boolean,
        arrayF: Array<String>?,
        array: Array<String>?,
        reservation: Reservation?
    ) {
    }

    override fun onResponseSuccess(response: Any, idService: String) {
    }

    override fun onErrorService(message: String, idService: String) {
    }

}
