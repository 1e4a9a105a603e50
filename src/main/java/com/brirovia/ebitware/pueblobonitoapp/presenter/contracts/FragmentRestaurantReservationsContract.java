/*
 * Declares the restaurant reservations contract. The Presenter lists a restaurant's reservations,
 * checks free hours for a date and places a reservation. The View receives the reservations, the
 * hour list, field errors and a confirmation response. The contract imports
 * FragmentRestaurantReservations for its nested ReserveVO, so this interface depends on that view
 * class.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmReservationRestaurant;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetReservationsRestaurant;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantReservations;

import java.util.ArrayList;

public interface FragmentRestaurantReservationsContract {
    interface Presenter extends BasePresenterInt<View>
    {
        public void consultReservationsRestaurants(boolean show, ResponseGetRestaurants.ListaRestaurante restaurante);
        public void checkAvailableHours(boolean show, ResponseGetRestaurants.ListaRestaurante restaurante, String date);
        /**
         * Uses a boxed Boolean flag where the other methods here use primitive booleans. Alongside
         * the form data and the date, it also takes a RequestSendPushID.
         */
        public void doReserve(RequestSendPushID push, Boolean show, FragmentRestaurantReservations.ReserveVO data, ResponseGetRestaurants.ListaRestaurante restaurante, String date);
    }
    interface View extends BaseViewInt
    {
        public void setSubtitle(String description);
        public void setName(String name);
        public void setArrayReservations(ArrayList<ResponseGetReservationsRestaurant.ListaReservaciones> data, String date);
        public void setSpinnerHoursArray(ArrayList<String> hours);
        public void setErrorDate();
        public void resetLayoutDate();
        public void setErrorTime();
        public void showDialogReservation(ResponseConfirmReservationRestaurant data);
    }
}
