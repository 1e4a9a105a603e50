/*
 * Drives the notifications screen: it loads the user's pushes from the web service, reports a
 * checked push along with the device's OneSignal subscription id, and sends geofence monitoring
 * requests. Each request method shows progress and hands a request to interactorServices. The
 * reply comes back through onResponseSuccess or onErrorService, and both hide the progress again.
 * isDestinoExterno is state shared between setPushChecked and the reply to its request, and it
 * decides whether the view moves to promotions.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View
import com.onesignal.OSPermissionSubscriptionState
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetPushByUser
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestMonitorGeofence
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPushByUser
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentNotificationsContract

class FragmentNotificationsPresenter (
    interactorServices: WebServiceInteractor,
    interactorDb: DataBaseInteractor,
    interactorPreferences: SharePreferencesInteractor
) :
    BasePresenter<FragmentNotificationsContract.View>(
        interactorServices,
        interactorDb,
        interactorPreferences
    ), FragmentNotificationsContract.Presenter, CallBackInteractor<Any> {
    //PROPIAS
    var isDestinoExterno = false

    /**
     * With no stored user, or a null idBackEnd, the request is sent with "0" as the user id. When
     * offline, nothing is requested and showDialogNetworkError receives true.
     */
    override fun getNotifications(online: Boolean) {
        if (online) {
            val request = RequestGetPushByUser()
            val user = user
            val idBack = user?.idBackEnd ?: "0"
            request.idUsuario = idBack
            view?.showProgress()
            interactorServices.getPushByUserService(request)
        } else {
            view?.showDialogNetworkError(true)
        }
    }

    override fun setPushChecked(
        isOnline: Boolean,
        response: ResponseGetPushByUser.Pushes?
    ) {
        // When no session is active, this does nothing at all, not even showing a network error
        // dialog.
        if (isSessionActive) {
            if (isOnline) {
                view?.showProgress()

                // This device's OneSignal subscription userId is sent as tokenOneSignal, next to
                // the push's own onesignal_ID and push_ID.
                val status: OSPermissionSubscriptionState = OneSignal.getPermissionSubscriptionState()
                val userIDOnesignal = status.getSubscriptionStatus().userId
                val request = RequestSendPushID()
                Log.i("OS_TEST", "USER " + user)
                val user = user
                val idBackEnd = user?.idBackEnd ?: "0"
                request.idUsuario = idBackEnd
                request.pushIDOneSignal = response?.onesignal_ID
                request.pushID = response?.push_ID
                request.tokenOneSignal = userIDOnesignal
                // A null response or a null destino_externo also compares unequal to "", so it
                // sets the flag as well. The flag is set again for every push that is checked.
                isDestinoExterno = response?.destino_externo != ""
                interactorServices.sendPushIDOneSignal(request)
            } else {
                view?.showDialogNetworkError()
            }
        }
    }

    override fun setMonitorGeofence(
        isInGeofence: Boolean,
        pushID: String,
        onesignalID: String,
        geocercaID: String,
        idUsuario: String
    ) {
        // Unlike setPushChecked, this sends without checking connectivity. The caller supplies
        // every id except the OneSignal token, which is read from the current subscription state.
        if (isSessionActive) {
            view?.showProgress()
            val status: OSPermissionSubscriptionState = OneSignal.getPermissionSubscriptionState()
            val userIDOnesignal = status.getSubscriptionStatus().userId
            val request = RequestMonitorGeofence()
            request.idUsuario = idUsuario
            request.geocercaID = geocercaID
            request.pushID = pushID
            request.pushIDOneSignal = onesignalID
            request.tokenOneSignal = userIDOnesignal
            interactorServices.sendMonitorGeofence(request)
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        // The reply to setPushChecked is recognised by this service id, whatever its type. The
        // view moves to promotions only when isDestinoExterno, as left by the last setPushChecked,
        // is false.
        if (idService == "push/setPushChecked") {
            if (!isDestinoExterno) {
                view?.goToPromotions()
            }
        } else if (response is ResponseGetPushByUser) {
            // A ResponseGetPushByUser with a nonzero codigoRespuesta is reported as a generic
            // service error.
            if (response.codigoRespuesta == 0) {
                view?.setInfo(response)
            } else {
                onErrorServiceGeneric(idService = idService)
            }
        } else {
            // Any other reply, including one from setMonitorGeofence that is not a
            // ResponseGetPushByUser, is treated as a generic error.
            onErrorServiceGeneric(idService = idService)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // The dialog's button always retries getNotifications(true), whichever service failed, and
        // so assumes the device is online.
        view?.showMessageDialog("", message, false, null, true,
            View.OnClickListener { view?.dismissDialogMessage()
            getNotifications(true)
        })
    }

}
