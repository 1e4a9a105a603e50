/*
 * Contract for daily activities. The presenter fetches activities for a hotel and hands the
 * response to the view.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetDailyActivities;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;

public interface FragmentDailyActivitieContract {
    interface View extends BaseViewInt{
        void loadDailyActivities(ResponseGetDailyActivities dailyActivities);
    }

    interface Presenter extends BasePresenterInt<FragmentDailyActivitieContract.View>{
        /**
         * Unlike most loaders in these contracts, it takes no progress flag. The response comes
         * back through loadDailyActivities.
         */
        void getDailyActivities(ResponseGetHotels.ListaHotel hotel);
    }
}
