/*
 * Declares the login screen's view and presenter: the presenter handles email login,
 * social-network user data and the OneSignal token, and the view receives navigation and dialog
 * calls.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts

import android.app.Dialog
import android.content.Context

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseDatosUsuarioRed

interface IniciarSesionContract {

    interface View : BaseViewInt {
        fun goMainActivity()
        fun goMainActivityLaterOneSignal()
        fun goTermsAndConditions()
        fun initTwitter()
        fun initFacebook()
        fun presentarDialogo(response: ResponseDatosUsuarioRed,tokenAcceso: String)
    }

    interface Presenter : BasePresenterInt<View> {
        fun saveTokenOneSignal(token: String)
        /**
         * isOnline is nullable here, unlike in obtenerDatosUsuarioRed; the caller also hands over
         * the dialog and its view.
         */
        fun userLogin(isOnline: Boolean?, email: String, password: String, context: Context, dialogView: android.view.View, dialog: Dialog)
        fun obtenerDatosUsuarioRed(isOnline: Boolean,tipoRed: Int,tokenAcceso: String,context: Context)
    }
}
