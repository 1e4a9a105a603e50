/*
 * Registers a scanned promotion QR code for the current user. registroQR builds the request and
 * sends it through interactorServices when online, or shows the network-error dialog when offline.
 * The reply returns to onResponseSuccess, which hands a ResponseQRPromo to the view and treats any
 * other type as a generic error. Service errors go to the view's retornaError.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestQRPromo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseQRPromo
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.QRPromoContract

class QRReaderPromoPresenter(
    interactorServices: WebServiceInteractor,
    interactorDb: DataBaseInteractor,
    interactorPreferences: SharePreferencesInteractor) :
    BasePresenter<QRPromoContract.View>(interactorServices, interactorDb, interactorPreferences),
    QRPromoContract.Presenter, CallBackInteractor<Any> {
    override fun bind(view: QRPromoContract.View) {
        super.bind(view)
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        // Progress is hidden first, so it closes whichever branch runs.
        when(response) {
            is ResponseQRPromo ->{
                val responseQRPromo = response
                view?.retornaResponse(responseQRPromo)

            }else->{
                onErrorServiceGeneric(idService = idService)
            }
        }

    }

    override fun onErrorService(message: String, idService: String) {
        // Only forwards the message; hideProgress is not called here.
        view?.retornaError(message)
    }

    override fun registroQR(isOnline: Boolean,qr: String) {
        if(isOnline){
            view?.showProgress()
            val requestQRPromo = RequestQRPromo()
            // The same backend id, or "0" when there is no user, fills both user fields of the
            // request.
            requestQRPromo.setIdUsuario((user?.getIdBackEnd() ?: "0"))
            requestQRPromo.setUsuarioId((user?.getIdBackEnd() ?: "0"))
            requestQRPromo.setAleatorio("1234")
            requestQRPromo.setQr(qr)

            interactorServices.postQRPromo(requestQRPromo)
        }else
        {
            view?.showDialogNetworkError()
        }
    }
}
