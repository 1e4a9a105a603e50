/*
 * Declares the login contract. The presenter checks an email and password using a Context and
 * stores a push token. The view marks the mail or password field as an error, or moves to the main
 * activity by one of two methods.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import android.content.Context;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;

public interface LoginContract {
    interface View extends BaseViewInt {
        void goMainActivity();
        void goMainActivityLaterOneSignal();
        void setErrorMail();
        void setErrorPassword();
    }

    interface Presenter extends BasePresenterInt<View> {
        void userLogin(Boolean showProgress, String email, String password, Context context);
        void saveTokenOneSignal(String token);
    }
}
