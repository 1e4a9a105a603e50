/*
 * Declares the contract between a shopping-cart screen and its presenter. Presenter methods query
 * the cart and credit for a user id, delete items, pay by card or by credit, confirm the cart, and
 * fetch passes, promotions and hotels. The view has one callback per result type, plus show and
 * hide pairs for screen elements.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCreditCard;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCredit;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePayShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ShoppingCartItemVO;

import java.util.List;

public interface FragmentShoppingCartContract {
    interface View extends BaseViewInt{
        void setDataRecyclerShoppingCart(ResponseGetShoppingCart carShopping);
        void refreshCart();
        /**
         * The progress bar, retry prompt, pay buttons and empty-cart text each have their own show
         * and hide method, so the presenter can set each one's visibility on its own.
         */
        void showProgressBar();
        void hideProgressBar();
        void showTapToTryAgain();
        void hideTapToTryAgain();
        void showBtnsToPay();
        void hideBtnsToPay();
        void successDelete();
        void showTxtCartEmpty();
        void hideTxtCartEmpty();
        void succesConfirm(ResponseConfirmShoppingCart reponse);
        void getPromotionByUser(ResponseGetPromotionsByUser responseGetPromotionsByUser);
        void succesPayment(ResponsePayShoppingCart reponse);
        void successPasses(List<String> passes);
        void successCredit(ResponseGetCredit producto);
        void failCredit();
        /**
         * Takes the whole ResponseGetHotels rather than a single ListaHotel.
         */
        void setOnClickContinue(ResponseGetHotels hoteles);
    }

    interface Presenter extends BasePresenterInt<View>{
        void consultShoppingCart(boolean showProgress, String id_usuario);
        void consultValidCredit(boolean showProgress, String id_usuario);
        /**
         * The item is passed together with a ResponseGetShoppingCart, the same type
         * setDataRecyclerShoppingCart receives.
         */
        void deleteElementShoppingCart(boolean showProgress, ShoppingCartItemVO itemVO,
                                       ResponseGetShoppingCart reponse);
        void getPromotionsByUserServiceOnDelete(boolean showProgress);
        /**
         * Card payment takes a ResponseCreditCard plus numbers and card_id as Strings. Credit
         * payment on the next method takes valor, tax and id_usuario as Strings, so the compiler
         * checks neither their format nor their order.
         */
        void payShoppingCart(ResponseCreditCard reponse,
                             ResponseGetShoppingCart producto,
                             String numbers,
                             String card_id);
        void payShoppingCartByCredit(ResponseGetCredit producto, String valor, String tax, String id_usuario);
        void confirmShoppingCart(boolean showProgress);
        void getPasses(boolean showProgress);
        void getHotels(boolean showProgress);
    }

}
