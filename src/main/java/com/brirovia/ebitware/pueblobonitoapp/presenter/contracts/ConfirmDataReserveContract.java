/*
 * Contract for the screen that confirms booking data. The presenter fills the form by pushing each
 * value through the view's six single-field setters.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;

public interface ConfirmDataReserveContract {

    interface View extends BaseViewInt{
        void setTextName(String name);
        void setTextLastName(String lastName);
        void setTextMail(String mail);
        void setTextPhone(String phone);
        void setTextPais(String pais);
        void setTextAdress(String adress);
    }

    interface Presenter extends BasePresenterInt<ConfirmDataReserveContract.View>{
        /**
         * Takes no input, so the presenter must get the user's data from its own sources before
         * calling the setters.
         */
        void fillDataForm();
    }

}
