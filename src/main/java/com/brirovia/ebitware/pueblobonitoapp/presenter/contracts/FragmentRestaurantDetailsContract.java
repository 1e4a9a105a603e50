/*
 * Declares a restaurant details contract whose View adds nothing to BaseViewInt and whose
 * Presenter exposes a synchronous isActiveReservations check.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;

public interface FragmentRestaurantDetailsContract {
    interface Presenter extends BasePresenterInt<View>
    {
        public boolean isActiveReservations();

    }
    interface View extends BaseViewInt
    {

    }
}
