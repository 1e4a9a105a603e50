/*
 * Declares the meal plan screen contract. The Presenter lists plans for a hotel and date, prices a
 * chosen plan for adult and child counts, adds it to the cart and reads the cart. Each of these
 * steps has a matching View method that takes that step's response. ResponseGetPriceMealPlan is
 * imported from the presenter package rather than from model.responses.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddMealPlanCart;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetMealPlans;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.presenter.ResponseGetPriceMealPlan;

public interface FragmentMealPlanContract {

    interface Presenter extends BasePresenterInt<View>{
        void registerModule(ResponseGetHotels.ListaHotel listaHotel);
        void getMealPlans(ResponseGetHotels.ListaHotel listaHotel, Boolean showProgress, String date);
        void getPriceMealPlan(String idMealPlan, String date, ResponseGetHotels.ListaHotel listaHotel, String adults, String children, Boolean showProgress);
        /**
         * Counts and price arrive as Strings, so any numeric parsing or validation is left to the
         * implementation.
         */
        void addMealPlan(RequestSendPushID requestSendPushID, String menuPlan, String details, String adultos, String menores, ResponseGetHotels.ListaHotel listaHotel, String precio, String idPlan, Boolean showProgress);
        void getCart(Boolean showProgress);
    }
    interface View extends BaseViewInt{
        void loadMealPlans(ResponseGetMealPlans response);
        void updatePriceMealPlan(ResponseGetPriceMealPlan response);
        void launchCart(ResponseAddMealPlanCart response);
        void loadDataReservation(ResponseGetShoppingCart response);
    }
}
