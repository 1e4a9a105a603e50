/*
 * Declares the extended profile contract, which shares start, updateData and getUpdatedData with
 * the basic profile contract. It adds getCiudadByCP, whose ResponseGeographyByCode result type
 * matches the argument of updateUIByCP.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestUpdateUserProfile;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseGeographyByCode;

public interface FragmentProfileMoreDetailsContract {
    interface View extends BaseViewInt {
        void setCompleteDataUser(Usuario usuarioData);
        void actionOnUpdate(String messageActionOnUpdate);
        void actionOnGetUpdate();
        void updateUIByCP(ResponseGeographyByCode responseCodeByCP);
    }

    interface Presenter extends BasePresenterInt<View>{
        void start();
        void updateData(boolean show, RequestUpdateUserProfile requestUpdateUserProfile);
        void getUpdatedData(boolean show);
        /**
         * Boxed Boolean here, unlike the primitive boolean flags of the other methods, so null can
         * be passed.
         */
        void getCiudadByCP(Boolean show, String CP);
    }
}
