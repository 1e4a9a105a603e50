/*
 * Declares the pre-check-in contract. The View handles its own progress dialog and message, and
 * the Presenter loads reservation data and returns the Usuario synchronously.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario;

public interface FragmentPreCheckinContract {
  interface View extends BaseViewInt{
      /**
       * Takes Object, so the view must cast to the response type it expects.
       */
      void setInfo(Object responsePrecheckin);
      void showProgressDialog();
      void hideProgressDialog();
      void showMessage(String messageResponsePreCheckin);
  }

    interface Presenter extends BasePresenterInt<View>{
        void getReservationData(Boolean showProgress);
        Usuario getUserData();
    }
}
