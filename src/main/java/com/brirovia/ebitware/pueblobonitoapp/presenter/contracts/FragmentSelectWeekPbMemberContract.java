/*
 * Declares a view that can move to the shopping cart, paired with a presenter that adds nothing to
 * BasePresenterInt.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;

public interface FragmentSelectWeekPbMemberContract {

    interface View extends BaseViewInt{
        void goToShoppingCart();
    }

    interface Presenter extends BasePresenterInt<View>{

    }
}
