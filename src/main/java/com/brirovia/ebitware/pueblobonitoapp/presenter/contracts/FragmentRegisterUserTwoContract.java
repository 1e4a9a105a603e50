/*
 * Declares the second registration step contract: the Presenter loads states for a country id, and
 * the View receives the ResponseGetStates list.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetStates;

public interface FragmentRegisterUserTwoContract {
    interface View extends BaseViewInt{
        void loadListStates(ResponseGetStates states);
    }

    interface Presenter extends BasePresenterInt<View>{
        void loadStates(Boolean showProgress, String idCountry);
    }
}
