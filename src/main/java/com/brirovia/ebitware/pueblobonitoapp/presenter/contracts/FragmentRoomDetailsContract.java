/*
 * Declares the contract between a room-details screen and its presenter. The presenter confirms a
 * reservation given as a ReservationVO, and the view receives a ResponseConfirmReservationHotelero
 * to show in a dialog.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmReservationHotelero;
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ReservationVO;

public interface FragmentRoomDetailsContract {
    interface View extends BaseViewInt{
        void showDialogConfirmReservation(ResponseConfirmReservationHotelero responseConfirmReservationHotelero);
    }

    interface Presenter extends BasePresenterInt<View>{
          /**
           * showProgress is a primitive boolean here, so it cannot be null.
           */
          void confirmReservationHotelero(boolean showProgress, ReservationVO reservationVO);
    }
}
