/*
 * Defines the account fragment's contract. The presenter has a loader for each area: reservation
 * data, shopping cart, contracts, maintenance payments, service packages, weather, hotels,
 * tracking history and info, and user type. Each presenter method returns void, so results come
 * back only through the matching View callbacks, such as loadCarroCompra, loadPagosMantenimiento
 * and loadTipoUsuario. Progress bars and the reservation container are shown and hidden by
 * separate View calls, which implementations pair with these loads.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestAgregarMantenimiento;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseContratosByHotel;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseHistoryTracking;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseInfoTracking;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseMantenimientoPendiente;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponsePaquetesServicios;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveTransport;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseWeather;

import java.util.ArrayList;

public interface FragmentAccountContract {

    interface View extends BaseViewInt {
        void setImage(String image);

        void setName(String nombre);

        void setMail(String mail);

        void setReservationData(Reservation room);

        void goToCarroCompra(ResponseReserveTransport response);

        void loadCarroCompra(ResponseGetShoppingCart response);

        void hideReservationData();

        /**
         * loadContracts is overloaded for two response types. The compiler picks the overload from
         * the static type of the argument, so passing a bare null literal is ambiguous and will
         * not compile.
         */
        void loadContracts(ResponseGetContracts response);

        void loadContracts(ResponseContratosByHotel response);

        /**
         * The presenter's boolean showProgress flags are separate from these explicit progress-bar
         * calls.
         */
        void hideProgressBar();

        void loadPagosMantenimiento(ResponseMantenimientoPendiente response);

        void loadPaquetesServicios(ResponsePaquetesServicios response);

        void loadReservations(ResponseReservations reservations);

        void showContainerReserve();

        void hideContainerReserve();

        /**
         * Primary and secondary weather have separate setters. showWeatherSecondary is a separate
         * call that reveals the secondary area.
         */
        void setDataWeather(ResponseWeather weather);

        void setDataWeatherSecondary(ResponseWeather weather);

        void showProgressBar();

        void showWeatherSecondary();

        void setDataHotelReservation(ResponseGetHotels.ListaHotel hotel);

        /**
         * Overloaded like loadContracts: one version takes the history response and the other
         * takes the info response, which match getHistoryTracking and getInfoTracking.
         */
        void loadHistoryTracking(ResponseHistoryTracking response);

        void loadTipoUsuario(String response);

        void loadHistoryTracking(ResponseInfoTracking response);
    }

    /**
     * Each loader's boolean controls whether a progress indicator is shown during the call.
     */
    interface Presenter extends BasePresenterInt<View> {
        void checkReservationData(boolean showProgress);

        void getPagosMantenimientos(boolean showProgress);

        void getShoppingCart(boolean showProgress);

        void getContracts(boolean showProgress);

        void getPaquetesServicios(boolean showProgress);

        /**
         * start takes no arguments and no progress flag, unlike the other loaders.
         */
        void start();

        void getDataWeather(boolean showProgress);

        void getDataWeatherSecondary(boolean showProgress);

        /**
         * The country string narrows the hotel request. No View method here receives a hotel list,
         * only setDataHotelReservation for a single hotel.
         */
        void getHotels(boolean showProgress, String pais);

        /**
         * Sends a list of contracts plus one free-text comment as a single maintenance request.
         */
        void agregarMantenimiento(boolean showProgress, ArrayList<RequestAgregarMantenimiento.Contrato> listaContratos, String comentario);

        void getHistoryTracking(boolean showProgress);

        void getInfoTracking(boolean showProgress);

        /**
         * No progress flag is taken. The result is delivered as a String to loadTipoUsuario.
         */
        void getTipoUsuario();
    }
}
