/*
 * Declares a pre-check-in step contract whose Presenter receives the form and a Reservation, and
 * whose View reports success or shows a message text.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation;

public interface FragmentPreCheckInContractThree {
    interface View extends BaseViewInt {
        void checkInSuccess();
        void showMessageCheckIn(String errorMessage);
    }
    interface Presenter extends BasePresenterInt<FragmentPreCheckInContractThree.View> {
        /**
         * informationForm is typed Object, so implementations must know its concrete type to read
         * it.
         */
        void setRequestParams(boolean isRefreshingSwipe, Object informationForm, Reservation reservation);
    }
}
