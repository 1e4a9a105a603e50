/*
 * Declares the notifications screen contract. The Presenter loads pushes, marks a single
 * ResponseGetPushByUser.Pushes entry as checked and sets up geofence monitoring. The View shows
 * the push list and can open promotions.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPushByUser;

public interface FragmentNotificationsContract {
    interface Presenter extends BasePresenterInt<View>{
        public void getNotifications(boolean show);
        public void setPushChecked(boolean show, ResponseGetPushByUser.Pushes lista);
        public void setMonitorGeofence(boolean show, String id, String lat, String log, String radio);
    }
    interface View extends BaseViewInt{
        void setInfo(ResponseGetPushByUser responseGetPushByUser);
        void goToPromotions();
    }
}
