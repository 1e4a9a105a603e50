/*
 * Defines the MVP contract for the base activity. The view offers navigation to the shopping cart
 * and to the account-owner search, plus a hook to add a wallet value. The presenter saves a push
 * token and a location, checks whether the account is confirmed, and sends push registration data.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID;

public interface BaseActivityContract {

    interface View extends BaseViewInt{
        void goToShoppingCart();
        void goToSearchAccountOwnerActivity();
        void addWallet(String wallet);
    }

    interface Presenter extends BasePresenterInt<BaseActivityContract.View>{
        void saveTokenOneSignal(String token);
        void saveLocation(String lat, String lng);
        void checkStatusConfirmAccount(Boolean showProgress);
        void sendPushIDOneSignal(RequestSendPushID requestSendPushID);
        /**
         * Six of the seven parameters are Strings, so swapping two of them still compiles. Callers
         * must keep this exact order.
         */
        void setPushCheckedFull(Boolean showProgress, String userID, String idHotel, String contractIDBit, String wallet, String fullKey, String agentID);
    }

}
