/*
 * Declares the contract for the main screen. The presenter handles logout, language,
 * app-permission registration, new-user promotions, promotion policies and background reservation
 * checks. The view receives the matching results and navigation calls.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import android.content.Context;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponsePoliticasPromociones;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser;

import java.util.Locale;

public interface MainContract {

    interface View extends BaseViewInt {
        void startApp();
        void setLanguage(Locale locale);
        void hideContainerSecondaryMenu();
        void showPromocion(ResponseGetPromotionsByUser responseGetPromotionsByUser);
        void goTermsAndConditions();
        void verificarPoliticas(ResponsePoliticasPromociones responsePoliticasPromociones);
        void goToHotels();
        /**
         * The view's logOut takes a Context, as the presenter's logOut does.
         */
        void logOut(Context context);
    }

    interface Presenter extends BasePresenterInt<View> {
        void logOut(Context context);
        /**
         * The presenter takes a language String, while the view's setLanguage takes a Locale, so a
         * String-to-Locale conversion sits between the two.
         */
        void setLanguage(String language);
        /**
         * permitido is a boxed Integer and showProgress a boxed Boolean, so both accept null.
         */
        void addPermissionApp(Boolean showProgress, Integer permitido);
        void promocionUsuarioNuevo(Boolean showProgress, Context context);
        void getPoliticasPromociones(Boolean showProgress, String user);
        void consultReservationsBackground();
    }
}
