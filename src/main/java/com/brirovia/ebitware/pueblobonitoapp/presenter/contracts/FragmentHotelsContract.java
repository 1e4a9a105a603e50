/*
 * Declares the paired Presenter and View interfaces for the hotels list screen, with Presenter
 * extending BasePresenterInt parameterized by this View so the two types are linked. Presenter
 * methods take inputs such as a user id, a selected hotel entry or a device Location. View methods
 * accept the response models, a user record or a count.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import android.location.Location;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations;

public interface FragmentHotelsContract {
    interface Presenter extends  BasePresenterInt<View>{
        /**
         * Boxed Boolean, so null is a legal argument here, and unboxing it in an implementation
         * would throw.
         */
        void getHotels(Boolean showProgress);

        void getReservationData(Boolean showProgress, ResponseGetHotels.ListaHotel listaHotel);

        void setInfoUser();

        void getNotifications(Boolean showProgress);

        void checkVersionApp(Boolean showProgress);

        void getShoppingCart(Boolean showProgress, String idUser);

        /**
         * The hotel id travels as a String next to an android Location, so one call carries both
         * the target hotel and the device position.
         */
        void validateGeofence(Boolean showProgress, String idHotel, Location location);
    }

    interface View extends BaseViewInt{
        void loadRecycler(ResponseGetHotels getHotels);

        void showInfoUser(Usuario usuario);

        void setNotificationsNumber(int size);

        void goToPlayStore(String message);

        void openShoppingCart();

        void getReservations(ResponseReservations responseReservations);

        void isValidLocation();

        void openHotelDetails(ResponseGetHotels.ListaHotel listaHotel);
    }
}
