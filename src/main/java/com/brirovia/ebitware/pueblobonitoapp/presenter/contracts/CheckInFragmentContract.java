/*
 * Pairs the check-in screen with its presenter. The presenter loads reservation data and submits a
 * pre-check-in request, and the view shows the reservation and is told when check-in succeeds.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation;

import org.jetbrains.annotations.Nullable;

public interface CheckInFragmentContract {
    interface View extends BaseViewInt{
        void setInfo(Reservation reservation);
        void checkInSuccess();
    }


    interface Presenter extends BasePresenterInt<CheckInFragmentContract.View>{
        void getReservationData(boolean showProgress);
        /**
         * Implementations must handle a null reservation. This annotation is only for tools and is
         * not enforced at runtime.
         */
        void createRequestPrechekIn(boolean showProgress, @Nullable Reservation reservation, String requestsComments);
    }
}
