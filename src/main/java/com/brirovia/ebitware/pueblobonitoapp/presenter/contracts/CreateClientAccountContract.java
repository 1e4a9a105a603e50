/*
 * Contract for registering a client. The presenter sends a Usuario and loads the list of
 * countries, and the view receives that list and a success message.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises;

public interface CreateClientAccountContract {

    interface View extends BaseViewInt{
        void setArrayPaises(ResponseGetPaises response);
        void showDialogRegisterSuccess(String msm);
    }

    interface Presenter extends BasePresenterInt<CreateClientAccountContract.View>{
        void registerClient(Boolean showProgress, Usuario usuario);
        /**
         * Returns nothing and takes no progress flag. The country list reaches the view only
         * through setArrayPaises.
         */
        void getPaises();
    }

}
