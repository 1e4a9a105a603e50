/*
 * Defines the golf screen contract. The presenter loads courses, rounds, hours, round-hour
 * combinations, available dates and preview images, and each result comes back through a matching
 * View method such as loadGolfCourses or configurarFechas. Reserving has two entry points:
 * reservarGolf takes players and raw ids, and reserveGolf takes a push request and a confirmed
 * list. Their results reach the view through launchCart, irCarrito or loadCart.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.models.Jugador_R;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRondasHorariosGolf;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfCourses;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfHours;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfRounds;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseNodeConfirmGolfList;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePreImagenesGolf;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveGolf;

import java.util.ArrayList;

public interface FragmentGolfContract {

    interface View extends BaseViewInt{
        void loadGolfCourses(ResponseGetGolfCourses response);
        void loadGolfRounds(ResponseGetGolfRounds response);
        void loadGolfHours(ResponseGetGolfHours response);
        /**
         * These two navigation calls take no data.
         */
        void openHotel();
        void openPromotions();

        void loadGolfRoundsHours(ResponseRondasHorariosGolf responseRondas);

        void mostrarListaReservaciones(ResponseReservations list);

        /**
         * The view has two cart entry points with different payloads: launchCart receives a golf
         * reservation response and irCarrito a generic response.
         */
        void launchCart(ResponseReserveGolf response);

        void irCarrito(ResponseGeneric responseGeneric);

        void loadCart(ResponseGetShoppingCart response);

        void loadPreImagenesGolf(ResponsePreImagenesGolf response);

        void configurarFechas(ResponseObtenerFechas response);

        /**
         * android.view.View is written in full because the nested interface named View shadows it.
         * Each button has its own listener, and there are two cancelable flags, one for each
         * button.
         */
        void showMessageDialogWithTwoButtons(String tittle, String msg, Boolean cancelable, android.view.View.OnClickListener cancelaction, String textLeftButton, Boolean cancelable2, android.view.View.OnClickListener okaction);

        /**
         * Because the default body does nothing, implementers need not override this.
         */
        default void clearDataGolf() {}
    }

    interface Presenter extends BasePresenterInt<FragmentGolfContract.View>{
        void registerModule(ResponseGetHotels.ListaHotel hotel);
        /**
         * Courses and rounds are requested for a hotel and a date string. getGolfHours also needs
         * the selected course and round objects.
         */
        void getGolfCourses(ResponseGetHotels.ListaHotel hotel, String date);
        void getGolfRounds(ResponseGetHotels.ListaHotel hotel, String date);
        void getGolfHours(ResponseGetHotels.ListaHotel hotel, String date, ResponseGetGolfCourses.GolfCourse course, ResponseGetGolfRounds.RoundGolf round);
        /**
         * Every argument is a String, so their order must be kept exactly. The result arrives
         * through loadGolfRoundsHours.
         */
        void getGolfRoundsHours(String id, String dateStayInicio, String dateStayEnd, String date, String idPB);

        /**
         * The result is delivered to mostrarListaReservaciones.
         */
        void getReservaciones(String hotelID, String user);

        /**
         * Nine arguments, most of them Strings, plus a boxed Boolean. Their order must be kept
         * exactly, and a null showProgress throws if it is unboxed.
         */
        void reservarGolf(ArrayList<Jugador_R> array, String hotelID, String dayValue, String value, String idGolfCourse, String startDate, Boolean showProgress, String idUser, String today);

        /**
         * A separate entry point from reservarGolf. It works from a confirmed golf list and a push
         * request, not from a player array.
         */
        void reserveGolf(RequestSendPushID requestSendPushID, ResponseNodeConfirmGolfList list, ResponseGetHotels.ListaHotel hotel, Boolean showProgress, String idUser);

        void getShoppingCart(Boolean showProgress);

        void consultarPreImagenesGolf(Boolean showProgress);

        /**
         * The available dates come back through configurarFechas.
         */
        void getFechas(Boolean showProgress, String alojamiento, String campoGolf, String idRonda, String correo);
    }
}
