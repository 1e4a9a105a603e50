/*
 * Declares the contract for the user's reservations screen: listing and manually adding
 * reservations, finding and linking a companion, the guest list, a QR code, check-out details and
 * generating a pre-check-in link. Presenter requests are matched by View methods that take their
 * response types. For example, ResponseReservations goes to setInfo, ResponseGetHotels to
 * loadAddReservation, ResponseReservationQR to showCodigoQR, ResponseCheckOut to
 * setDetailsCheckOut and ResponseGeneratePreCheckIn to showGeneratedLink.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddReservationManual;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseBuscarAmigo;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCheckOut;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneratePreCheckIn;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservacionesAcompanantes;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservationQR;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations;

public interface FragmentMyReservationsContract {
    interface Presenter extends BasePresenterInt<View>{
        void getReservationData(boolean show);
        /**
         * Takes a session id, reservation id, payment token and hotel id as plain Strings. Unlike
         * the other requests here, it has no progress flag.
         */
        public void getListaInvitados(String idSession, String idReservation, String token_payment,String hotelId);
        void getHotels(Boolean showProgress);
        void addReservationData(boolean show, RequestAddReservationManual requestAddReservationManual);
        /**
         * paquetes_checadas is a String array, and an empty array is a valid Java argument, so any
         * rule requiring at least one entry belongs to the implementation.
         */
        void postAsociarAmigo(boolean show, String id_reservacion, String nombre, String apellido, String correo, String telefono, String [] paquetes_checadas);
        void buscarAmigo(boolean show, String nombre, String apellido, String correo, String telefono);
        public void getQR(boolean show, String idReservation);
        public void getDetailCheckOut(boolean show, String idReservacion);
        public void doPreCheckIn(boolean show, ResponseReservations.ListaReservaciones listaReservaciones, String horaSalida, String idFormaPago);

    }
    interface View extends BaseViewInt{
        public void showCodigoQR(ResponseReservationQR response);
        void setInfo(ResponseReservations responseReservations);
        void refreshReservations();
        void loadAddReservation(ResponseGetHotels getHotels);
        void showAmigosEncontrado(ResponseBuscarAmigo asociacionPaquete, String reservationId, String guestId);
        void showMensajeInformativo(ResponseGeneric responseGeneric);
        /**
         * Besides the companions response, it takes three Strings, so the view receives
         * reservation context along with the list.
         */
        void loadInvitados(ResponseReservacionesAcompanantes responseReservacionesAcompanantes, String postId, String hotelDate, String checkOut);
        void setDetailsCheckOut(ResponseCheckOut response);
        void showGeneratedLink(ResponseGeneratePreCheckIn response);
    }
}
