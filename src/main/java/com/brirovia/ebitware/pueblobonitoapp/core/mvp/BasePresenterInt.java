/*
 * Declares what a presenter offers: binding to and unbinding from an object of type T, plus
 * queries about the session, the user, their reservations and a SimpleDateFormat.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.mvp;

import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public interface BasePresenterInt<T> {

    void bind(T t);

    void unbind();

    boolean isSessionActive();

    ArrayList<Reservation> getReservations();

    boolean isNotReservations();

    boolean isReservationToCheckIn();

    boolean isReservationCheckedIn();

    Usuario getUser();

    Reservation getReservation();

    SimpleDateFormat getFormatByLenguage();

    /**
     * Takes a hotel code string; the interface sets no rule for null or empty codes.
     */
    boolean isReservationsInThisHotel(String codigoHotel);

    boolean isReservationActive();


}
