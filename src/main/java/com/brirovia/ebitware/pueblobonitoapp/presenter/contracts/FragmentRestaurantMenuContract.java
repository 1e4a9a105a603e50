/*
 * Declares the restaurant menu contract. The Presenter requests menus by id and date, and the View
 * receives either the list of ResponseMenu.ListaMenus or a text for when none are available.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseMenu;

import java.util.ArrayList;

public interface FragmentRestaurantMenuContract {
    interface Presenter extends BasePresenterInt<View>
    {
        public void getMenusRestaurants(boolean show, String id, String date);
    }
    interface View extends BaseViewInt
    {
        public void setDataMenuRestaurants(ArrayList<ResponseMenu.ListaMenus> data);
        public void setTxtMenusNotAvailables(String messageNoMenusDisponibles);
    }
}
