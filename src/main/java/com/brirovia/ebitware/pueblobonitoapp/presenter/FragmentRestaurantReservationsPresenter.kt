/*
 * Presenter for the restaurant reservations screen: it builds request objects to list a user's
 * restaurant reservations, fetch the open hours for a date and confirm a new booking, then hands
 * each one to the web-service interactor. Results come back asynchronously through
 * onResponseSuccess, which picks the view update by the type of the response. Failures come
 * through the onErrorService overloads, which hide progress and show the message. The user and
 * reservation properties come from the base presenter and may be null, so several request fields
 * fall back to empty strings. Every view call is null-safe, so updates are dropped while no view
 * is bound.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestConfirmReservationRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservationsRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetScheduleRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmReservationRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetReservationsRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetScheduleRestaurant
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantReservationsContract
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantReservations

import java.text.SimpleDateFormat
import java.util.Locale

class FragmentRestaurantReservationsPresenter constructor(
    interactorServices: WebServiceInteractor,
    interactorDb: DataBaseInteractor,
    interactorPreferences: SharePreferencesInteractor
) : BasePresenter<FragmentRestaurantReservationsContract.View>(interactorServices, interactorDb, interactorPreferences),
    FragmentRestaurantReservationsContract.Presenter, CallBackInteractor<Any> {

    /**
     * The outgoing format is year first with Locale.US so the digits stay ASCII, while the view's
     * dates are read day first; doReserve converts one into the other.
     */
    private val dateFormatRequest = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    override fun bind(view: FragmentRestaurantReservationsContract.View) {
        super.bind(view)
        // setName receives null when no user is available.
        val user = user

        view.setName(user?.fullName)
    }

    override fun consultReservationsRestaurants(
        isOnline: Boolean,
        restaurant: ResponseGetRestaurants.ListaRestaurante
    ) {
        // Offline, no request is built and only the network dialog is shown.
        if (isOnline) {
            view?.showProgress()

            val request = RequestGetReservationsRestaurant()
            request.cveRestaurante = restaurant.cveRestaurante
            // Arrival and departure come from the stored reservation and are null when there is
            // none.
            request.fechaLlegada = reservation?.fechaInicio
            request.fechaSalida = reservation?.fechaFin
            request.nombreUsuario = user?.email
            request.cveProyecto = restaurant.cveProyecto

            interactorServices.getReservationsRestaurants(request)
        } else {
            view?.showDialogNetworkError()
        }
    }

    override fun doReserve(
        dataPush: RequestSendPushID?,
        isOnline: Boolean,
        reserveVO: FragmentRestaurantReservations.ReserveVO,
        restaurant: ResponseGetRestaurants.ListaRestaurante,
        cveProyecto: String
    ) {
        // When validation fails, validateData has already marked the bad field on the view, so
        // nothing else happens, not even the online check.
        if (validateData(reserveVO)) {

            if (isOnline) {
                // If parsing fails, this stays empty and the request is still sent with an empty
                // fecha.
                var sRequestDate: String = ""
                try {
                    val date = dateFormat.parse(reserveVO.date)
                    sRequestDate = dateFormatRequest.format(date)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Log.e("TRACE::24/02/19", "seleccionado opción ... "+cveProyecto)
                val request = RequestConfirmReservationRestaurant()
                request.cveProyecto = cveProyecto;
                request.cveRestaurante = restaurant.cveRestaurante
                request.email = user?.email?:""
                request.fecha = sRequestDate
                request.hora = reserveVO.time
                // The party size is sent as text, for example 4 becomes "4".
                request.noPersonas = reserveVO.people.toString()
                request.noReservacion = reservation?.noReservacion?:""
                request.telefono = user?.phone?:""
                request.ubicacion = "2"
                request.requerimientosEspeciales = reserveVO.requeriments
                request.nombre = user?.name
                request.apellido = user?.lastName
                // A missing user id is sent as "0", and a missing email or phone as an empty
                // string, while name and lastName may be null.
                request.idUsuario = user?.idBackEnd?:"0"

                // A coupon is attached only when push data is present and its aplica_cupon flag is
                // exactly "1".
                if (dataPush != null && dataPush.aplica_cupon == "1")
                    request.cupon = dataPush.cupon


                view?.showProgress()
                Log.i("Reservation", request.toString()+"----------------------------------------------")
                try{
                    interactorServices.runServiceConfirmReservationRestaurant(request)
                }catch (e: Error){Log.i("Error",e.localizedMessage)}
            } else {
                view?.showDialogNetworkError()
            }
        }
    }


    /**
     * The date is passed through unchanged, and a missing restaurant or date becomes an empty
     * string.
     */
    override fun checkAvailableHours(online: Boolean, restaurant: ResponseGetRestaurants.ListaRestaurante?, fecha: String?) {
        if (online) {
            val request = RequestGetScheduleRestaurant()
            request.cveProyecto = restaurant?.cveProyecto ?: ""
            request.cveRestaurante = restaurant?.cveRestaurante?:""
            request.fecha = fecha ?: ""
            request.noReservacion = reservation?.noReservacion?:""
            view?.showProgress()
            interactorServices.runServiceGetSchedulesRestaurant(request)
        } else {
            view?.showDialogNetworkError()
        }
    }

    /**
     * Checks run in order: an empty date, then spinner position 0 as no time chosen, then whether
     * the date parses as day-month-year.
     */
    private fun validateData(reserveVO: FragmentRestaurantReservations.ReserveVO): Boolean {

        if (reserveVO.date.isNullOrEmpty()) {
            view?.setErrorDate()
            return false
        } else if (reserveVO.spinnerTimePosition == 0) {
            view?.setErrorTime()
            return false
        }


        try {
            dateFormat.parse(reserveVO.date)
            return true
        } catch (e: Exception) {
            view?.setErrorDate()
            return false
        }
    }


    /**
     * Progress is hidden before any branch, so it ends for every response type, including unknown
     * ones, which go to the generic error handler.
     */
    override fun onResponseSuccess(response: Any, idService: String) {

        view?.hideProgress()
        when (response) {

            is ResponseConfirmReservationRestaurant -> view?.showDialogReservation(response)

            is ResponseGetScheduleRestaurant -> {

                // A null list and an empty list both take the else branch, which shows the server
                // message and resets the date input.
                if (response.listaHorarios?.isNotEmpty() ?: false) {
                    view?.setSpinnerHoursArray(response.listaHorarios)
                } else {
                    view?.showMessageDialog(response.mensaje, false, null, true, null)
                    view?.resetLayoutDate()
                }
            }

            is ResponseGetReservationsRestaurant -> {
                // The subtitle tells whether reservations were found, and the list is shown only
                // when it has entries.
                if (response.listaReservaciones?.isNotEmpty() ?: false) {
                    view?.setSubtitle(view?.recursos?.getString(R.string.reservation_details))
                    view?.setArrayReservations(response.listaReservaciones, user?.fullName)
                } else {
                    view?.setSubtitle(view?.recursos?.getString(R.string.txt_not_have_reservations))
                }
            }

            else -> onErrorServiceGeneric(true, idService)
        }
    }

    /**
     * Code 805 and every other code lead to the same steps: hide progress, then show the message.
     */
    override fun onErrorService(message: String, idService: String, responseCode: Int) {
        Log.i("Error1","********************************************"+responseCode+message)
        if(responseCode == 805){
            view?.hideProgress()
            view?.showMessageDialog(message)
        }else {
            view?.hideProgress()
            view?.showMessageDialog(message)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.showMessageDialog(message)
    }

    /**
     * Unbinding does no cleanup here.
     */
    override fun unbind() {}
}
