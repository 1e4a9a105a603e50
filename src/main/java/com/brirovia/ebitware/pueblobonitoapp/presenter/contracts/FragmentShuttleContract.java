/*
 * Declares the contract for booking a shuttle at a hotel identified by a String id. The presenter
 * fetches routes, schedules for a departure hour and available seats for a date, then reserves a
 * chosen route. The view receives each result, with setInCalendar getting the
 * ResponseReserveShuttle.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoutesShuttle;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveShuttle;

import java.util.ArrayList;

public interface FragmentShuttleContract {

    interface View extends BaseViewInt {
        void setDataRoutes(ArrayList<ResponseGetRoutesShuttle.ListaRutas> listaRutases);
        void setDataSchedulesShuttle(ArrayList<String> horarios);
        void setDataAvailableSeats(String mensaje);
        void setInCalendar(ResponseReserveShuttle responseReserveShuttle);
    }

    interface Presenter extends BasePresenterInt<View> {
        void getRoutes(boolean showProgress, String hotelId);
        void getSchedulesShuttle(boolean showProgress, String departureHour, String hotelId);
        void consultAvailableSeats(boolean showProgress, String hotelId, String dateAsign);
        /**
         * The route is a ResponseGetRoutesShuttle.ListaRutas, the element type setDataRoutes
         * receives. dateAsign and items are plain Strings.
         */
        void reserveShuttle(boolean showProgress, ResponseGetRoutesShuttle.ListaRutas item,
                            String dateAsign, String items);
    }
}
