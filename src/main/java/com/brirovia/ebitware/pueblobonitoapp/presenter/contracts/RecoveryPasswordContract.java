/*
 * Declares a password-recovery presenter with a recovery call that takes data and a radiobutton
 * int, and a resend by email address. Its view adds nothing to BaseViewInt.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;

public interface RecoveryPasswordContract {

    interface View extends BaseViewInt  {

    }

    interface Presenter extends BasePresenterInt<View> {
        void recoveryPassword(Boolean showProgress, String data, int radiobutton);
        void reenvioCorreo(Boolean showProgress, String correo);
    }
}
