/*
 * Declares the presenter and view interfaces for a hotel detail screen built from hotel modules.
 * Presenter methods load modules by hotel id, load reservation data together with a
 * ResponseModulesHotel, and handle a clicked module with its hotel. The View side has one
 * navigation method per module destination, plus a login dialog and two room-reservation paths.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations;

public interface FragmentHotelsDetailsContract {

    interface Presenter extends BasePresenterInt<View>{
        public void getReservationForValidation();
        public void registrarModuloInformacion(String idModulo);
        void getReservationData(boolean show, ResponseModulesHotel responseModulesHotel);
        public void reserveHotel(boolean show, ResponseGetHotels.ListaHotel listaHotel);
        public void getModulesHotel(boolean show, String idHotel);
        /**
         * Takes the clicked module together with its hotel entry, so both are at hand when
         * choosing among the View's goTo methods.
         */
        public void clickModule(boolean show, ResponseModulesHotel.ListaModulos listaModulos, ResponseGetHotels.ListaHotel listaHotel);
    }
    interface View extends BaseViewInt{
        public void setInfo(ResponseReservations responseReservations, ResponseModulesHotel responseModulesHotel);
        public void setArrayModules(ResponseModulesHotel responseModulesHotel);
        public void goToRestaurants();
        public void goToSpas();
        public void goToDailyActivities();
        public void goToGolf();
        public void goToTransportation();
        public void goToShuttle();
        public void goToMealPlan();
        public void goToPreCheckOut();
        public void goToCheckOut();
        public void showDialogLogin();
        public void reserveRoomAsHotelero();
        public void reserveRoomAsPbMember();
    }
}
