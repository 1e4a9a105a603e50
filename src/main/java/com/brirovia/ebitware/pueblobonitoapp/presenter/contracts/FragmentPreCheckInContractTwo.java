/*
 * Declares a pre-check-in step contract whose View has only checkInSuccess and whose Presenter
 * adds nothing to BasePresenterInt.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;

public interface FragmentPreCheckInContractTwo {
    interface View extends BaseViewInt {
        void checkInSuccess();

    }
    interface Presenter extends BasePresenterInt<FragmentPreCheckInContractTwo.View> {
    }
}
