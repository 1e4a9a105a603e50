/*
 * Contract for the book-now screen. The presenter starts a reservation for a chosen hotel, and the
 * view can ask for login or reserve as either of two user kinds.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;

public interface FragmentBookNowContract {

    interface View extends BaseViewInt{
        void showDialogLogin();
        void reserveRoomAsHotelero();
        void reserveRoomAsPbMember();
    }

    interface Presenter extends BasePresenterInt<FragmentBookNowContract.View>{
        /**
         * Returns nothing, so the outcome reaches the view only through one of the three View
         * methods or the base view methods.
         */
        void reserveHotel(boolean showProgress, ResponseGetHotels.ListaHotel hotel);
    }

}
