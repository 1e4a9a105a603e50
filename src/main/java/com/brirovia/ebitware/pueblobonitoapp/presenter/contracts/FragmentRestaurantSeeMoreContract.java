package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;

public interface FragmentRestaurantSeeMoreContract {
    interface Presenter extends BasePresenterInt<FragmentRestaurantSeeMoreContract.View>
    {
        /**
         * Shares its name with other getHotels methods but also takes a date String.
         */
        public void getHotels(Boolean showProgress, String date);
    }
    interface View extends BaseViewInt
    {
        public void cargarListaHoteler(ResponseGetHotels responseGetHotels);
    }
}
