/*
 * Contract for the FAQ screen. The presenter fetches FAQs, and the view shows entries, displays a
 * toast, or returns to the main activity.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;

public interface FAQsContract {

    interface View extends BaseViewInt{
        /**
         * Each call carries a single question, answer and category, so showing several entries
         * takes one call per entry.
         */
        void showFAQs(String question, String answer, String category);
        void showToast(String msg);
        void goToMainActivity();
    }

    interface Presenter extends BasePresenterInt<FAQsContract.View>{
        void getFAQs(boolean showProgress);
    }

}
