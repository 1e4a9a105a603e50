/*
 * Declares the contract between a room-listing screen and its presenter. Presenter methods take
 * the chosen hotel as a ResponseGetHotels.ListaHotel. The availability and package queries also
 * take a FragmentReservationHotelero.Data. The view methods receive room lists, package
 * availability, room availability, a confirmation, or cart results. The presenter is tied to this
 * View through BasePresenterInt<View>.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddReservationHoteleroToCart;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddRoomPackage;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoom;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoomPackage;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmReservationHotelero;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRooms;
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ReservationVO;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationHotelero;

import java.util.ArrayList;

public interface FragmentRoomsContract {

    interface View extends BaseViewInt{
        void loadRecycler(ArrayList<ResponseGetRooms.Room> rooms);
        void loadRecyclerPackages(ResponseAvailableRoomPackage responseAvailableRoomPackage);
        void showDetailsReserve(ResponseAvailableRoom status);
        void openPromos();
        void showDialogConfirmReservation(ResponseConfirmReservationHotelero responseConfirmReservationHotelero);
        /**
         * Receives both cart results in a single call: one for a hotel reservation and one for a
         * room package.
         */
        void goToShoppingCart(ResponseAddReservationHoteleroToCart responseAddReservationHoteleroToCart,
                              ResponseAddRoomPackage responseAddRoomPackage);
    }

    interface Presenter extends BasePresenterInt<View> {
        /**
         * showProgress is a boxed Boolean in getRooms, consultAvailableRoom and getRoomsPackages.
         * addReservationHotereoToCart takes a primitive boolean, so only these three methods
         * accept null.
         */
        void getRooms(Boolean showProgress, ResponseGetHotels.ListaHotel hotel);
        /**
         * The room comes as a ResponseGetRooms.Room, the element type that loadRecycler receives.
         */
        void consultAvailableRoom(Boolean showProgress,
                                  FragmentReservationHotelero.Data data,
                                  ResponseGetHotels.ListaHotel listaHotel,
                                  ResponseGetRooms.Room room);
        void getRoomsPackages(Boolean showProgress,
                              FragmentReservationHotelero.Data data,
                              ResponseGetHotels.ListaHotel hotel);
        /**
         * Uses the same ReservationVO type that the confirmation flow takes.
         */
        void addReservationHotereoToCart(boolean showProgress, ReservationVO reservationVO);
        /**
         * The room and paquete are typed from ResponseAvailableRoomPackage, the same type
         * loadRecyclerPackages receives. isOnline is boxed, so null can be passed.
         */
        void addReservationPackage(RequestSendPushID requestbody,
                                   Boolean isOnline,
                                   FragmentReservationHotelero.Data data,
                                   ResponseGetHotels.ListaHotel hotel,
                                   ResponseAvailableRoomPackage.TipoHabitacion room,
                                   ResponseAvailableRoomPackage.TipoHabitacion.Packages paquete);
    }
}
