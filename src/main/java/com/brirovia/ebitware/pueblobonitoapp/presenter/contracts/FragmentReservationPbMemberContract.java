/*
 * Declares the member reservation contract. The Presenter loads contracts and loads exchange
 * hotels for an idContrato, and the View receives ResponseGetContracts and ResponseExchangeHotels
 * respectively.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseExchangeHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts;

public interface FragmentReservationPbMemberContract {
    interface View extends BaseViewInt{

        void setDataRecyclerContracts(ResponseGetContracts contratos);
        void setHotels(ResponseExchangeHotels responseExchangeHotels);
    }

    interface Presenter extends BasePresenterInt<View>{

        void getContracts(boolean show);
        void getHotels(boolean show, String idContrato);
    }
}
