/*
 * Declares a restaurant reservation form contract. The Presenter consults reservations, checks
 * free hours for a restaurant and date, and submits a FragmentRestaurantsReserve.ReserveVO. The
 * View shows the name, the hour list and per-field errors, and opens a dialog with a folio string.
 * Importing that nested ReserveVO ties this contract to the view class.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsReserve;

import java.util.ArrayList;

public interface FragmentRestaurantsReserveContract {
    interface Presenter extends BasePresenterInt<View>
    {
        public void consultReservations(Boolean showProgress);
        public void checkAvailableHours(boolean show, ResponseGetRestaurants.ListaRestaurante restaurante, String date);
        /**
         * Unlike the restaurant reservations contract, this takes no separate date argument.
         */
        public void doReserve(Boolean showProgress, FragmentRestaurantsReserve.ReserveVO data, ResponseGetRestaurants.ListaRestaurante restaurante);
    }
    interface View extends BaseViewInt
    {
        public void setName(String name);
        public void setSpinnerHoursArray(ArrayList<String> hours);
        public void setErrorName();
        public void setErrorPlace();
        public void setErrorDate();
        public void resetLayoutDate();
        public void setErrorTime();
        public void showDialogReservation(String folio);
    }
}
