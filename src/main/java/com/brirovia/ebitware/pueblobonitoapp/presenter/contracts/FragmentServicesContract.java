/*
 * Declares an empty view and presenter pair. Neither adds methods to BaseViewInt or
 * BasePresenterInt, so all their behavior comes from those bases.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;

public interface FragmentServicesContract {

    interface View extends BaseViewInt {

    }

    interface Presenter extends BasePresenterInt<View> {

    }
}
