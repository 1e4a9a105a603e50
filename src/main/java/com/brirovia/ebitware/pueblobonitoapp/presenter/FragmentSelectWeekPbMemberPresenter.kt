/*
 * Presenter for the select-week member screen. It binds that screen's contract View to
 * BasePresenter and hands over the web-service, database and shared-preferences interactors given
 * to its constructor. Service results are delivered through the onResponseSuccess and
 * onErrorService overrides, with the service id attached.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSelectWeekPbMemberContract

class FragmentSelectWeekPbMemberPresenter (interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor,
                                           interactorPreferences: SharePreferencesInteractor) :
        BasePresenter<FragmentSelectWeekPbMemberContract.View>(interactorServices, interactorDb, interactorPreferences), FragmentSelectWeekPbMemberContract.Presenter {

    override fun onErrorService(message: String, idService: String) {

    }

    override fun onResponseSuccess(response: Any, idService: String) {

    }

}
