/*
 * Declares the contract for choosing a room by points. The view takes a list of
 * ResponseGetRoomsByPoints.ListaTiposHabitaciones and can move to the shopping cart.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByPoints;

import java.util.ArrayList;

public interface FragmentSelectRoomByPointsPbMemberContract {

    interface View extends BaseViewInt{
        void setRoomsData(ArrayList<ResponseGetRoomsByPoints.ListaTiposHabitaciones> listaTiposHabitaciones);
        void goToShoppingCart();
    }

    /**
     * Declares nothing beyond BasePresenterInt.
     */
    interface Presenter extends BasePresenterInt<View>{

    }
}
