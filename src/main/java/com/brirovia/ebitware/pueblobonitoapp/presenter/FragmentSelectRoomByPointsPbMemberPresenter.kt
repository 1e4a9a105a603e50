/*
 * Presenter for the select-room-by-points member screen. It ties the screen's contract View to
 * BasePresenter and passes the web-service, database and shared-preferences interactors it
 * receives straight to that base class, which owns them. Web-service results come back through its
 * onResponseSuccess and onErrorService overrides, each keyed by a service id.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSelectRoomByPointsPbMemberContract

class FragmentSelectRoomByPointsPbMemberPresenter (interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor,
                                                   interactorPreferences: SharePreferencesInteractor) :
        BasePresenter<FragmentSelectRoomByPointsPbMemberContract.View>(interactorServices, interactorDb, interactorPreferences), FragmentSelectRoomByPointsPbMemberContract.Presenter {
    override fun onResponseSuccess(response: Any, idService: String) {
        TODO("not implemented")
    }

    override fun onErrorService(message: String, idService: String) {
        TODO("not implemented")
    }

}
