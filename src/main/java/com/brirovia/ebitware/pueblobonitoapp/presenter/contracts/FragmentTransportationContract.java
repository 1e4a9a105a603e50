/*
 * Declares the contract for booking ground transportation. The presenter fetches transports and
 * airline lists for a hotel, then reserves a chosen transport with a date, airline and flight. The
 * view receives both lists, and launchCart gets the ResponseReserveTransport.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAeroTransport;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetTransports;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveTransport;

public interface FragmentTransportationContract {

    interface View extends BaseViewInt{
        void updateTransports(ResponseGetTransports transports);
        void launchCart(ResponseReserveTransport response);
        void updateAeroTransportList(ResponseGetAeroTransport aeroTransports);
    }

    interface Presenter extends BasePresenterInt<View> {
        void getTransports(boolean showProgress, ResponseGetHotels.ListaHotel hotel);
        /**
         * The airline is a ResponseGetAeroTransport.ListaAerolineas, the element type of the
         * response updateAeroTransportList receives. fecha and vuelo are Strings. showProgress is
         * boxed here, unlike in getTransports.
         */
        void reserveTransportation(RequestSendPushID requestbody, Boolean showProgress,
                                   ResponseGetTransports.Transport transport, ResponseGetHotels.ListaHotel hotel,
                                   String fecha, ResponseGetAeroTransport.ListaAerolineas aerolinea,
                                   String vuelo);
        void getAeroTransports(ResponseGetHotels.ListaHotel item);
        /**
         * Takes only an id String, and no View method in this contract takes a result of this
         * call.
         */
        void registerTransportation(String id);
    }
}
