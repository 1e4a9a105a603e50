package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FASE3

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises

interface  VerificaInformacionContract {

    interface View : BaseViewInt {
        fun mostrarListaPaises(response: ResponseGetPaises)
    }

    interface Presenter : BasePresenterInt<View> {
        /**
         * The resulting country list is delivered back through View.mostrarListaPaises; isOnline
         * is passed in by the caller.
         */
        fun obtenerPaises(isOnline: Boolean)
    }
}
