/*
 * Declares the profile details contract. The Presenter loads countries, updates the profile from a
 * RequestUpdateUserProfile and fetches the updated data. The View receives the country list, the
 * Usuario record, an update message and a no-argument actionOnGetUpdate callback.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestUpdateUserProfile;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises;

public interface FragmentProfileDetailsContract{
    interface View extends BaseViewInt {
        void setCountries(ResponseGetPaises responseGetPaises);
        void setDataUser(Usuario usuario);
        void actionOnUpdate(String messageActionOnUpdate);
        void actionOnGetUpdate();
    }

    interface Presenter extends BasePresenterInt<View>{
        void start();
        void getCountries();
        void updateData(boolean show, RequestUpdateUserProfile requestUpdateUserProfile);
        void getUpdatedData(boolean show);
    }

}
