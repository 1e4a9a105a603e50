/*
 * Runs the restaurant booking form: it checks the entered values, builds the web requests to
 * confirm a reservation or to list free hours, and sends them through interactorServices. Each
 * reply comes back later through onResponseSuccess or onErrorService, and both of these hide the
 * progress indicator that the request methods showed. The user and reservation values used in the
 * requests are read from the base presenter. The view may be null at any point, so every view call
 * is null-safe. bind must run first so the view is attached and the name field is filled in.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestConfirmReservationRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetScheduleRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmReservationRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetScheduleRestaurant
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantsReserveContract
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsReserve

import java.text.SimpleDateFormat
import java.util.Locale

class FragmentRestaurantReservePresenter(
        interactorServices: WebServiceInteractor,
        interactorDb: DataBaseInteractor,
        interactorPreferences: SharePreferencesInteractor
) : BasePresenter<FragmentRestaurantsReserveContract.View>(interactorServices, interactorDb, interactorPreferences),
        FragmentRestaurantsReserveContract.Presenter, CallBackInteractor<Any> {

    /**
     * This is the format the service expects. Locale.US keeps the digits and separators fixed
     * whatever the device language is.
     */
    private val dateFormatRequest: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * This is the format the form uses, and vo.date is read with it.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    override fun consultReservations(online: Boolean) { }

    /**
     * Nothing is sent unless validateData passes; when it fails, the bad field is already marked
     * on the view. The offline dialog is shown only after the data is valid.
     */
    override fun doReserve(online: Boolean, vo: FragmentRestaurantsReserve.ReserveVO, restaurante: ResponseGetRestaurants.ListaRestaurante) {
        if(validateData(vo)) {
            if(online) {
                // validateData has already parsed vo.date with dateFormat, so this conversion
                // normally succeeds. If it throws, fecha stays empty and the request goes out with
                // that empty value.
                var fecha = ""
                try {
                    val dateR = dateFormat.parse(vo.date)
                    fecha = dateFormatRequest.format(dateR)
                } catch (e: Exception) { e.printStackTrace() }


                Log.e("DEVLOG::24/02/19", "... .. "+restaurante.cveProyecto)
                println("---------------->Fecha: $fecha")
                val request = RequestConfirmReservationRestaurant()
                request.cveProyecto = restaurante.cveProyecto
                // A null restaurant key becomes an empty string. cveProyecto is copied as it is.
                request.cveRestaurante = restaurante.cveRestaurante ?: ""
                request.email = user?.email ?: ""
                request.fecha = fecha
                request.hora = vo.time
                request.noPersonas = vo.people.toString()
                // This is empty when the base presenter holds no reservation. The same rule
                // applies in checkAvailableHours.
                request.noReservacion = reservation?.noReservacion ?: ""
                request.telefono = user?.phone ?: ""
                request.ubicacion = vo.place.toString()
                request.requerimientosEspeciales = vo.requeriments
                view?.showProgress()
                Log.i("Reserve", "----------------------------------------------")
                interactorServices.runServiceConfirmReservationRestaurant(request)
            } else view?.showDialogNetworkError()
        }
    }

    /**
     * A null restaurant or date becomes an empty string. fecha is sent exactly as given, with no
     * format conversion.
     */
    override fun checkAvailableHours(online: Boolean, restaurant: ResponseGetRestaurants.ListaRestaurante?, fecha: String?) {
        if(online) {
            val request = RequestGetScheduleRestaurant()
            request.cveProyecto = restaurant?.cveProyecto ?: ""
            request.cveRestaurante = restaurant?.cveRestaurante ?: ""
            request.fecha = fecha ?: ""
            request.noReservacion = reservation?.noReservacion ?: ""
            view?.showProgress()
            interactorServices.runServiceGetSchedulesRestaurant(request)
        } else view?.showDialogNetworkError()
    }

    /**
     * The reply is routed by its runtime type. A confirmation shows the message and the folio on
     * two lines. A schedule with hours fills the spinner, and an empty or null schedule shows the
     * server message and clears the date. Any other type goes to onErrorServiceGeneric with the
     * same idService.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        if(response is ResponseConfirmReservationRestaurant) {
            val mensaje = response.mensaje + "\n" + response.folio
            view?.showDialogReservation(mensaje)
        } else if(response is ResponseGetScheduleRestaurant) {
            if(response.listaHorarios != null && response.listaHorarios!!.isNotEmpty())
                view?.setSpinnerHoursArray(response.listaHorarios)
            else {
                view?.showMessageDialog(response.mensaje, false, null, true, null)
                view?.resetLayoutDate()
            }
        } else onErrorServiceGeneric(true, idService)
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.showMessageDialog(message, false, null, true, null)
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one field error shows
     * per call. A place or time position of 0 counts as not chosen.
     */
    private fun validateData(vo: FragmentRestaurantsReserve.ReserveVO) : Boolean {
        if (vo.name.isNullOrEmpty()) {
            view?.setErrorName()
            return false
        }
        if(vo.date.isNullOrEmpty()) {
            view?.setErrorDate()
            return false
        }
        if(vo.place == 0) {
            view?.setErrorPlace()
            return false
        }
        if(vo.spinnerTimePosition == 0) {
            view?.setErrorTime()
            return false
        }

        // SimpleDateFormat is lenient by default and parse ignores trailing text. So a day of 32
        // rolls over instead of failing, and this rejects only text whose start does not match
        // dd-MM-yyyy.
        try {
            dateFormat.parse(vo.date)
        } catch (e: Exception) {
            view?.setErrorDate()
            return false
        }

        return true
    }

    /**
     * The base bind runs first so that view is attached. The name field is then filled from the
     * session user, or left empty when there is no user.
     */
    override fun bind(view: FragmentRestaurantsReserveContract.View) {
        super.bind(view)
        view.setName(user?.fullName ?: "")
    }

    override fun unbind() { }
}
