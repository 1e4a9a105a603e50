/*
 * Contract for changing a password. Its view adds nothing to BaseViewInt.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;

public interface FragmentChangePasswordContract {

    interface View extends BaseViewInt{

    }

    interface Presenter extends BasePresenterInt<FragmentChangePasswordContract.View>{
        /**
         * Both passwords are Strings, so putting the old and new values in the wrong order still
         * compiles.
         */
        void changePassword(boolean showProgress, String oldPass, String newPAss);
    }

}
