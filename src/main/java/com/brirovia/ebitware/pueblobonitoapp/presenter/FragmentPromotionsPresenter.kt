/*
 * Backs the promotions screen. It loads the user's promotions, adds a promotion by code, e-mails
 * promotions and requests wallet passes for promotions and coupons. Each request is keyed by the
 * user's back-end id, or the string "0" when there is no user. It shows progress and is posted, or
 * the view shows a network-error dialog when offline. onResponseSuccess hides progress first, then
 * routes by response type and, for the shared response types, by the service id string too. Only
 * replies whose codigoRespuesta is 0 reach the view. Replies that match no branch go to the
 * overridden generic handler.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddPromotion
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGenerateWallet
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGenerateWalletCoupon
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetPromotionByUser
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPromotion
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGenerateWallet
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPromotionsContract

class FragmentPromotionsPresenter(interactorServices: WebServiceInteractor,
                                  interactorDb: DataBaseInteractor,
                                  interactorPreferences: SharePreferencesInteractor):
        BasePresenter<FragmentPromotionsContract.View>(interactorServices, interactorDb, interactorPreferences),
        FragmentPromotionsContract.Presenter, CallBackInteractor<Any>{

    override fun sendMail(online: Boolean, mail: String?) {
        if(online){
            var request = RequestSendPromotion().apply {
                this.idUsuario = user?.idBackEnd ?: "0"
                // A null address is sent as an empty string.
                this.email = mail ?: ""
            }
            view?.showProgress()
            interactorServices.sendMailService(request)
        }else{
            view?.showDialogNetworkError(true)
        }
    }

    override fun addPromotion(online: Boolean, coupon: String?) {
        if(online){
            var request = RequestAddPromotion().apply {
                this.idUsuario = user?.idBackEnd ?: "0"
                // The coupon code is passed as given, even when it is null.
                this.codigo = coupon
            }
            view?.showProgress()
            interactorServices.addPromotionService(request)
        }else{
            view?.showDialogNetworkError(true)
        }
    }

    override fun getPromotions(online: Boolean) {
        if(online){
            var request = RequestGetPromotionByUser().apply {
                idUsuario = user?.idBackEnd ?: "0"
            }
            view?.showProgress()
            interactorServices.getPromotionsByUserService(request)
        }else{
            view?.showDialogNetworkError(true)
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        // The promotions list is matched by type alone, whatever the idService is. A non-zero
        // codigoRespuesta leaves the view unchanged apart from the hidden progress.
        if(response is ResponseGetPromotionsByUser){
            var promotionsByUser = response
            if(promotionsByUser.codigoRespuesta == 0){
                view?.setInfo(promotionsByUser)
            }
        }else if(idService == "promociones/agregarCodigo" && response is ResponseGeneric){
            var adPromo = response
            if(adPromo.codigoRespuesta == 0){
                view?.addPromotionSuccessful(adPromo.mensaje)
            }
        }else if(idService == "promociones/enviarCorreoPromo" && response is ResponseGeneric){
            var mailPromo = response
            if(mailPromo.codigoRespuesta == 0){
                // The server's message is shown in a one-button dialog whose OK only dismisses it.
                view?.showMessageDialog(mailPromo.mensaje,
                        false,
                        null,
                        true,
                        object: View.OnClickListener{
                            override fun onClick(view: View?) {
                                this@FragmentPromotionsPresenter.view?.dismissDialogMessage()
                            }
                        })
            }
        }else if(idService == "promociones/generateWallet" && response is ResponseGenerateWallet){
            var helper = response
            if(helper.codigoRespuesta == 0){
                view?.addWallet(helper.urlPKPass)
            }
        } else if(idService == "coupon/generateWallet" && response is ResponseGenerateWallet){
            var helper = response
            if(helper.codigoRespuesta == 0){
                view?.addWallet(helper.urlPKPass)
            }
        }else{
            onErrorServiceGeneric(idService = idService)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // This call passes an empty string ahead of the message, while the success dialog above
        // starts with the message itself.
        view?.showMessageDialog("", message,
                false,
                null,
                true,
                object: View.OnClickListener{
                    override fun onClick(view: View?) {
                        this@FragmentPromotionsPresenter.view?.dismissDialogMessage()
                    }
                })
    }

    /**
     * Overrides the base handler for this presenter. Any unmatched reply shows the
     * platform-timeout text from resources in a dialog whose OK only dismisses it.
     */
    override fun onErrorServiceGeneric(isFinishView: Boolean, idService: String) {
        view?.hideProgress()
        Log.e("ALGO AQUI", "onErrorServiceGeneric")
        // If the view or its resources are missing, null is passed as the message.
        view?.showMessageDialog(view?.recursos?.getString(R.string.txt_timeout_platform) ?: null,
                false,
                null,
                true,
                object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        this@FragmentPromotionsPresenter.view?.dismissDialogMessage()
                    }
                })
    }

    //Método encargado de generar la cartera (wallet) de la promoción
    override fun generateWalletPromotion(online: Boolean, promocion_ID: Int){
        if(online){
            var requestWallet = RequestGenerateWallet()
            // The promotion id is sent as a string in this request, while the coupon request below
            // keeps its id as an Int.
            try {
                requestWallet.idUsuario = user?.idBackEnd ?: "0"
                requestWallet.promocion_ID = promocion_ID.toString()
                view?.showProgress()
                interactorServices.postGenerateWallet(requestWallet)
            }catch (ex: Exception){
                Log.e("NIRO::22/01/19", "No se ha podido generar el request")
            }
        }else{
            view?.showDialogNetworkError(true)
        }
    }

    //Metodo encargado de generar la cartera (wallet) del cupon
    override fun generateWalletCoupon(online: Boolean, couponId: Int){
        if(online){
            var requestCoupon = RequestGenerateWalletCoupon()
            try {
                requestCoupon.idUsuario = user?.idBackEnd ?: "0"
                // The coupon request carries the back-end id in two fields, idUsuario and
                // usuarioId, both set to the same value.
                requestCoupon.usuarioId = user?.idBackEnd ?: "0"
                requestCoupon.cuponId = couponId
                view?.showProgress()
                interactorServices.postGenerateWalletForCoupon(requestCoupon)
            }catch (ex : Exception) {
                Log.e("NIRO::22/01/19", "No se ha podido generar el request")
            }
        }else{
            view?.showDialogNetworkError(true)
        }
    }
}
