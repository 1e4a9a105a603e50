/*
 * Contract for the check-out screen. The presenter loads check-out details for a check-in id and
 * checks reservation data, and the view receives the whole response plus its detail list for
 * display.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCheckOut;

import java.util.ArrayList;

public interface FragmentCheckOutContract {

    interface View extends BaseViewInt{
        void setDetailsCheckOut(ResponseCheckOut responseCheckOut);
        /**
         * Receives only the detail rows, separate from setDetailsCheckOut, which gets the full
         * response.
         */
        void loadRecycler(ArrayList<ResponseCheckOut.ListaDetalle> detallesCheckOut);
    }

    interface Presenter extends BasePresenterInt<FragmentCheckOutContract.View>{
        /**
         * The check-in id is passed as a String, so any formatting it needs is up to the caller.
         */
        void getDetailCheckOut(boolean showProgress, String idCheckIn);
        void checkDataReservation(boolean showProgress);
    }

}
