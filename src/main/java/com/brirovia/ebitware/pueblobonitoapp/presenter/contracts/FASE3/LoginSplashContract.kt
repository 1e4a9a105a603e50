package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FASE3

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt

/**
 * Splash screen contract whose view only exposes the two screens it can open next.
 */
interface  LoginSplashContract {

    interface View : BaseViewInt {
        fun goToMainActivity()
        fun goTermsAndConditions()
    }

    interface Presenter : BasePresenterInt<View> {

    }
}
