package com.brirovia.ebitware.pueblobonitoapp.presenter.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.presenter.BasePresenter
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FASE3.LoginSplashContract

class LoginSplashPresenter(interactorServices: WebServiceInteractor,
                           interactorDb: DataBaseInteractor,
                           interactorPreferences: SharePreferencesInteractor)
    : BasePresenter<LoginSplashContract.View>(interactorServices, interactorDb, interactorPreferences),
    LoginSplashContract.Presenter, CallBackInteractor<Any> {

    override fun bind(view: LoginSplashContract.View) {
        super.bind(view)
        // Terms are checked before the stored user, so a logged-in user who has not accepted the
        // terms still goes to the terms screen. With terms accepted and no user or no session (the
        // gate MainActivity checks before sending the user back here), the splash stays.
        if (!interactorPreferences.isAceptedTermsAndCond()) {
            view.goTermsAndConditions()
        } else if (interactorDb.getUser() != null && interactorPreferences.isSessionActive()) {
            view.goToMainActivity()
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        // Any success only hides progress; the response itself is not used.
        view?.hideProgress()

    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.showMessageDialog(message)
    }
}
