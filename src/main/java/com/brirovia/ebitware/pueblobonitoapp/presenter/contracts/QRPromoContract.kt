/*
 * Declares the QR promotion screen: the presenter registers a scanned code and the view receives
 * either the ResponseQRPromo or an error message.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseQRPromo

interface QRPromoContract {
    interface View : BaseViewInt{
        fun retornaResponse(response: ResponseQRPromo)
        fun retornaError(message: String)
    }

    interface Presenter : BasePresenterInt<View> {
        fun registroQR(isOnline: Boolean,qr:String)
    }
}
