/*
 * Declares the terms-and-conditions contract. The presenter mails the terms to an address and
 * reports whether they were accepted. The view shows or dismisses a send-mail dialog, flags the
 * email field, and moves to the main activity.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;

public interface TermsAndConditionsContract {

    interface View extends BaseViewInt {
        void goToMainActivity();
        void showToast(String message);
        void setErrorEmail();
        void showDialogSendMail();
        void dismissDialogSendMail();
    }

    interface Presenter extends BasePresenterInt<View> {
        void sendMailTermsAndCond(boolean showProgress, String email);
        /**
         * This is the only method in these contracts that returns a value, so it answers directly
         * rather than through a View callback.
         */
        boolean isTermsAndCondAccepted();
    }
}
