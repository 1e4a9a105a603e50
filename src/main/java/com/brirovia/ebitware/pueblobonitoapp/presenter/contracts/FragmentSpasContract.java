/*
 * Declares the contract between a spa booking screen and its presenter. Each later query takes the
 * earlier choices as parameters: getCategorys takes spa and hotel, getSpaServices adds the
 * categoria, and getHoursSpa adds the servicio. Reservations go through reservateSpa, which takes
 * model objects, or addReservateSpa, which takes plain Strings. The view has one loader per result
 * type, plus navigation and a two-button dialog.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCategorySpa;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHoursSpa;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetListaSpa;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetServiceSpa;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserverSpa;

public interface FragmentSpasContract {

    interface View extends BaseViewInt {
        void launchShoppingCart(ResponseReserverSpa reponse);
        void loadSpas(ResponseGetListaSpa spas);
        void loadCategorys(ResponseGetCategorySpa reponse);
        void loadCart(ResponseGetShoppingCart carShopping);
        void loadSpaServices(ResponseGetServiceSpa servicios);
        void loadHourSpa(ResponseGetHoursSpa hours);
        void configurarFechas(ResponseObtenerFechas response);
        /**
         * Takes a userId, the same input as the presenter's getReservaciones.
         */
        void checkReservations(String userId);
        void mostrarListaReservaciones(ResponseReservations response);
        void openPromotions();
        /**
         * The listeners are written as android.view.View.OnClickListener in full because the
         * nested View interface hides android.view.View inside this contract.
         */
        void showMessageDialogWithTwoButtons(String title, String text, Boolean btnErase, android.view.View.OnClickListener okListener,
                                             String textCancel, Boolean toGallery,
                                             android.view.View.OnClickListener cancelListener);
        void openHotel();
    }

    interface Presenter extends BasePresenterInt<View> {
        void getSpas(ResponseGetHotels.ListaHotel hotel);
        void getCategorys(ResponseGetListaSpa.ListaSpa spa, ResponseGetHotels.ListaHotel  hotel);
        /**
         * Takes the hotel both as a hotelId String and as a ListaHotel, along with controlEntrada.
         */
        void getCategoriesSpa(String hotelId, ResponseGetHotels.ListaHotel hotel, String controlEntrada);
        /**
         * isOnline is a boxed Boolean, so null can be passed, and unboxing it would throw.
         */
        void getShoppingCart(Boolean isOnline);
        void getSpaServices(ResponseGetListaSpa.ListaSpa spa, ResponseGetHotels.ListaHotel hotel,
                            ResponseGetCategorySpa.ListaCategoria categoria);
        /**
         * The selections arrive as model objects, while fecha, hora and reservas are Strings.
         */
        void reservateSpa(RequestSendPushID RequestSendPush, ResponseGetServiceSpa.ListaServicios servicio,  ResponseGetHotels.ListaHotel hotel,
                               ResponseGetListaSpa.ListaSpa spa, String fecha, String hora,
                               ResponseGetCategorySpa.ListaCategoria categoria, String reservas);
        void getHoursSpa(ResponseGetHotels.ListaHotel hotel, ResponseGetListaSpa.ListaSpa spa, String categoria,
                         ResponseGetServiceSpa.ListaServicios servicio);
        /**
         * Dates and room counts are Strings in this method and in getHorariosSpa, so no type check
         * applies and the format must match what the implementation expects.
         */
        void getFechasSpa(Boolean mostrarProgreso, String servicio, String fechaLlegada,
                          String fechaSalida, String numHabitaciones);
        void getHorariosSpa(String servicio, String dateEntrada, String fechaSalida,
                            String habitaciones, String numeroAdultos);
        void getReservaciones(String userId);
        /**
         * Takes twelve parameters, eleven of them Strings and several next to each other, so the
         * compiler does not catch argument order. For example, swapping entrada with salida, or
         * adultos with habitaciones, still compiles.
         */
        void addReservateSpa(String userId, RequestSendPushID requestbody, String fecha,
                               String hora, String categoria, String Spa, String entrada,
                               String salida, String servicio, String adultos, String habitaciones,
                               String hotelId);
    }
}
