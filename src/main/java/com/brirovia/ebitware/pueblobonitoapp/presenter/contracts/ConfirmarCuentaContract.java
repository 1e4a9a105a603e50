/*
 * Contract for account confirmation: it resends a confirmation email and recovers a password by
 * email.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;

public interface ConfirmarCuentaContract {

    /**
     * Declares nothing beyond BaseViewInt, so any feedback must go through the base view methods.
     */
    interface View extends BaseViewInt{

    }

    interface Presenter extends BasePresenterInt<ConfirmarCuentaContract.View>{
        /**
         * The Boolean is boxed, so an implementation that unboxes it throws NullPointerException
         * when given null.
         */
        void reenvioCorreo(Boolean showProgress, String email);
        void recoveryPassword(Boolean showProgress, String email, int flag);
    }

}
