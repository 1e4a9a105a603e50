/*
 * Declares the restaurants contract. It has two getRestaurants overloads, one with and one without
 * a hotel entry, plus consultarRestaurantes by department and hotel id and a reservation check.
 * Results reach the View as ResponseGetRestaurants, ResponseConsultarRestaurantes or a
 * doneReservation signal.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConsultarRestaurantes;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants;

public interface FragmentRestaurantsContract {
    interface Presenter extends BasePresenterInt<View>
    {
        public void getRestaurants(Boolean showProgress);
        /**
         * Chosen over the one-argument overload by argument count, so a null hotel still calls
         * this version.
         */
        public void getRestaurants(Boolean showProgress, ResponseGetHotels.ListaHotel hotel);
        public void consultarRestaurantes(Boolean showProgress,String departamentoId,String hotelId);
        public void checkReservation(boolean show);
    }
    interface View extends BaseViewInt
    {
        public void loadRecycler(ResponseGetRestaurants responseGetRestaurants);
        public void doneReservation();
        public void loadRecyclerRestaurantes(ResponseConsultarRestaurantes responseGetRestaurants);
    }
}
