/*
 * Declares the contract for finding an owner account. The presenter loads hotels for a spinner and
 * checks a contract number, last name and hotel. The view flags each invalid field or shows the
 * account information dialog.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchAccountOwnerContract {

    interface View extends BaseViewInt {
        void setArraySpinnerHotels(@NotNull List<? extends ResponseGetHotels.ListaHotel> listaHotels);
        void setErrorContractNumber();
        void setErrorLastName();
        void setErrorSpinner();
        /**
         * Receives the contract data and an error String in one call.
         */
        void showDialogInformationAccount(ResponseRegisterOwner.ListaContratos listaContratos, String error);
    }

    interface Presenter extends BasePresenterInt<View> {
        void checkInformationOwner(boolean showProgress, String contractNumber, String lastname, String hotel);
        void gethotels(boolean showProgress);
    }
}
