/*
 * Declares the promotions contract. The Presenter loads promotions, sends mail, adds a promotion
 * and generates wallet passes for coupons or promotions. The View shows the list, a wallet string
 * and a success title.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser;

public interface FragmentPromotionsContract {
    interface Presenter extends BasePresenterInt<View>{
        void getPromotions(boolean show);
        void sendMail(boolean show, String mail);
        /**
         * Coupon and promotion ids are boxed Integer here, but addPromotion takes a String id.
         */
        void generateWalletCoupon(boolean show, Integer idCoupon);
        void generateWalletPromotion(boolean show, Integer idPromotion);
        void addPromotion(boolean show, String idPromotion);
    }
    interface View extends BaseViewInt{
        void setInfo(ResponseGetPromotionsByUser responseGetPromotionsByUser);
        void addWallet(String s);
        void addPromotionSuccessful(String mensajeTitulo);
    }
}
