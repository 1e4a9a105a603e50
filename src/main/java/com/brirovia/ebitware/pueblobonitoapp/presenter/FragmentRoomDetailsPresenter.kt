/*
 * Sends a hotel reservation confirmation and shows the outcome on the room-details screen.
 * confirmReservationHotelero checks the online flag, shows progress and copies the hotel, room,
 * dates, guest counts and the user's email from a ReservationVO into a
 * RequestAddReservationHoteleroToCart. It then passes that request to the web-service interactor.
 * The class also implements the CallBackInteractor callbacks, which hide the progress shown
 * earlier and then either open the confirmation dialog or report an error.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddReservationHoteleroToCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmReservationHotelero
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ReservationVO
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRoomDetailsContract

class FragmentRoomDetailsPresenter (interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor,
                                    interactorPreferences: SharePreferencesInteractor) :
        BasePresenter<FragmentRoomDetailsContract.View>(interactorServices, interactorDb, interactorPreferences), FragmentRoomDetailsContract.Presenter, CallBackInteractor<Any> {

    override fun unbind() {

    }

    /**
     * Progress is hidden before any branching, so the spinner opened in confirmReservationHotelero
     * is cleared whatever arrives. Because the callback is typed Any, the type check decides
     * whether the reply can be shown as a confirmation.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        if (response is ResponseConfirmReservationHotelero) {
            view?.showDialogConfirmReservation(response)
        } else {
            // Any other response type takes the generic error path and keeps the service id.
            onErrorServiceGeneric(false, idService)
        }
    }

    /**
     * When offline, no request is built and no progress is shown, so only the network error dialog
     * appears.
     */
    override fun confirmReservationHotelero(online: Boolean, reservationVO: ReservationVO?) {
        if (online) {
            view?.showProgress()
            var confirmReservationHoteleroRequest: RequestAddReservationHoteleroToCart = RequestAddReservationHoteleroToCart()
            var personas: RequestAddReservationHoteleroToCart.Personas = RequestAddReservationHoteleroToCart.Personas()
            // All three objects must be non-null before any field is read. If any is missing, the
            // request is not sent and the generic error is raised instead.
            if (reservationVO != null && reservationVO.roomDetail != null && reservationVO.hotelDetail != null) {
                confirmReservationHoteleroRequest.cveProyecto = reservationVO.hotelDetail.cveproyecto
                // A missing user or a null email is sent as an empty string.
                confirmReservationHoteleroRequest.email = user?.email ?: ""
                confirmReservationHoteleroRequest.fechaFin = reservationVO.fechaFinal
                confirmReservationHoteleroRequest.fechaInicio = reservationVO.fechaInicial
                // The adult count is copied as is, while the other three counts below get
                // defaults.
                personas.no_adultos = reservationVO.numAdultos
                confirmReservationHoteleroRequest.requerimientosEspeciales = reservationVO.requerimientosEspeciales
                // Null or empty counts become "0". For example, numInfants "" sends "0" and "2"
                // sends "2". The same rule applies to children and juniors.
                if (reservationVO.numInfants.isNullOrEmpty()) {
                    personas.no_infantes = "0"
                } else {
                    personas.no_infantes =  reservationVO.numInfants
                }
                if (reservationVO.numChilds.isNullOrEmpty()) {
                    personas.no_ninos = "0"
                } else {
                    personas.no_ninos =  reservationVO.numChilds
                }
                if (reservationVO.numJr.isNullOrEmpty()) {
                    personas.no_juniors = "0"
                } else {
                    personas.no_juniors =  reservationVO.numJr
                }
                confirmReservationHoteleroRequest.personas = personas
                confirmReservationHoteleroRequest.tipoUnidad = reservationVO.roomDetail.nombre
                confirmReservationHoteleroRequest.cuartos = reservationVO.numCuartos

                // The reply comes back through onResponseSuccess or onErrorService.
                interactorServices.runServiceConfirmReservationHotelero(confirmReservationHoteleroRequest)
            } else {
                onErrorServiceGeneric(true)
            }
        } else {
            view?.showDialogNetworkError()
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // The click listener reads the presenter's view at click time, so if the view is gone by
        // then the tap does nothing.
        view?.showMessageDialog(message, false, null, true, object : View.OnClickListener{
            override fun onClick(v: View?) {
                view?.dismissDialogMessage()
            }
        })
        Log.i("TAG", "Response " + message)
    }
}
