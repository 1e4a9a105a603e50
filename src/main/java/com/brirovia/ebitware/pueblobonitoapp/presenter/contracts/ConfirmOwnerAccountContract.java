/*
 * Contract for confirming an owner account. The presenter takes the owner's details and a selected
 * contract. The view then reports success, flags the phone or email field as wrong, or moves on to
 * the main activity.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner;

public interface ConfirmOwnerAccountContract {

    interface View extends BaseViewInt{
        void showDialogSuccess(String msg);
        void setErrorPhone();
        void setErrorEmail();
        void goToMainActivity();
    }

    interface Presenter extends BasePresenterInt<ConfirmOwnerAccountContract.View>{
        /**
         * Four of these parameters are plain Strings, so their order must be kept exactly.
         */
        void confirmInformationOwnerAccount(boolean showProgress, String nombre, String apellido, ResponseRegisterOwner.ListaContratos contrato, String phone,String user);
    }

}
