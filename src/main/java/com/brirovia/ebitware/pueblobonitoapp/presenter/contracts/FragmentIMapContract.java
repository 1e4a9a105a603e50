/*
 * Declares a map screen contract whose View adds nothing to BaseViewInt and whose Presenter adds
 * only registerModule for a given hotel entry.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;

public interface FragmentIMapContract {
    interface Presenter extends BasePresenterInt<View>{
        public void registerModule(ResponseGetHotels.ListaHotel listaHotel);
    }

    interface View extends BaseViewInt{}
}
