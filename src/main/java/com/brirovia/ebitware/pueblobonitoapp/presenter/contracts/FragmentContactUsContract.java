/*
 * Contract for the contact-us screen. The presenter loads contact-service data for a hotel and the
 * current reservation data. The view receives the contact data, the reservation info and the
 * schedule list as separate calls.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseContactService;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations;

import java.util.ArrayList;

public interface FragmentContactUsContract {

    interface View extends BaseViewInt{
        void setData(ResponseContactService contactService);
        void setInfo(ResponseReservations info);
        /**
         * Schedules arrive as their own list, apart from the full contact response passed to
         * setData.
         */
        void loadRecyclerSchedules(ArrayList<ResponseContactService.ListaHorarios> scheduleList);
    }

    interface Presenter extends BasePresenterInt<FragmentContactUsContract.View>{
        /**
         * The hotel decides which contact data is requested, so a null hotel leaves the presenter
         * nothing to look up.
         */
        void getDataContactUs(boolean showProgress, ResponseGetHotels.ListaHotel hotel);
        void getReservationData(boolean showProgress);
    }

}
