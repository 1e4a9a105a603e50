/*
 * Declares the pre-check-in contract. The presenter builds a request from guest names for a stored
 * Reservation, and the view gets checkInSuccess.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation;

public interface PreCheckinContract {

    interface View extends BaseViewInt {
        void checkInSuccess();
    }

    interface Presenter extends BasePresenterInt<View> {

        /**
         * Guest names arrive as two separate String arrays, name and alasname, rather than as one
         * list of objects.
         */
        void createRequestPrechekIn(boolean showprogress, String[] name, String[] alasname,
                                    Reservation item);
    }
}
