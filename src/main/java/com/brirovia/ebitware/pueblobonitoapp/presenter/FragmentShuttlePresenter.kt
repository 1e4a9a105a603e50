/*
 * Drives the shuttle-booking screen by turning view input into route, schedule, seat and
 * reservation requests and sending each through the web service interactor. Results come back
 * asynchronously through the CallBackInteractor callbacks, where onResponseSuccess picks the view
 * update by the response's runtime type. Each request method shows progress when online or a
 * network dialog when offline, and both callbacks hide that progress again. Reservation and user
 * data come from inherited state, so they must be set before seats or a reservation are requested.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtilsKotlin
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetAvailableSeats
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetRoutes
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetShuttleSchedules
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReserveShuttle
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAvailableSeats
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoutesShuttle
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShuttleSchedules
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveShuttle
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentShuttleContract

import java.util.Date

/**
 * Implements CallBackInteractor<Any>, so responses from every service arrive through the same two
 * callbacks.
 */
class FragmentShuttlePresenter(interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor, interactorPreferences: SharePreferencesInteractor):BasePresenter<FragmentShuttleContract.View>(interactorServices, interactorDb, interactorPreferences), FragmentShuttleContract.Presenter, CallBackInteractor<Any> {



    /**
     * Only the route ID is taken from routeSelected; a null route sends an empty ID.
     */
    override fun reserveShuttle(online: Boolean, routeSelected: ResponseGetRoutesShuttle.ListaRutas?, scheduleSelected: String?, noPersonas:String?) {
        if (online) {
            view?.showProgress()
            val request = RequestReserveShuttle().apply {
                this.rutaID = routeSelected?.rutaID ?: ""
                // The booking date is always today's device date, never a date chosen by the user.
                this.fecha = MyUtilsKotlin().formatDateAAAAMMDD(Date())
                this.cveProyecto = reservation?.cveProyecto ?: ""
                this.noReservacion = reservation?.noReservacion ?: ""
                // The schedule gets seconds appended, so "14:30" is sent as "14:30:00". A null
                // schedule becomes "null:00".
                this.hora = "$scheduleSelected:00"
                this.email = user?.email ?: ""
                this.nombre = user?.fullName ?: ""
                // noPersonas must be digits or null, because toInt throws on any other text after
                // the progress is already showing.
                this.noPersonas = noPersonas?.toInt() ?: 0
                // A missing user ID defaults to "0", while the other missing fields default to "".
                this.idUsuario = user?.idBackEnd ?: "0"
            }
            interactorServices.runServiceReserveShuttle(request)
        } else {
            view?.showDialogNetworkError()
        }

    }

    /**
     * Unlike reserveShuttle, the schedule is sent here without seconds appended.
     */
    override fun consultAvailableSeats(online: Boolean, scheduleSelected: String?, routeId: String?) {
        if (online) {
            view?.showProgress()
            val request = RequestGetAvailableSeats().apply {
                this.rutaID = routeId ?: ""
                this.fecha = MyUtilsKotlin().formatDateAAAAMMDD(Date())
                this.cveProyecto = reservation?.cveProyecto ?: ""
                this.noReservacion = reservation?.noReservacion ?: ""
                this.hora = scheduleSelected
            }
            interactorServices.runServicegetGetAvailableSeatsShuttle(request)
        } else {
            view?.showDialogNetworkError()
        }


    }

    override fun getSchedulesShuttle(online: Boolean, idRoute: String?, personas: String?) {
        if (online) {
            view?.showProgress()
            val request = RequestGetShuttleSchedules().apply {
                rutaID = idRoute ?: ""
                fecha = MyUtilsKotlin().formatDateAAAAMMDD(Date())
                // The person count stays a string here, with "" when it is absent.
                this.personas = personas ?: ""
            }
            interactorServices.runServicegetGetSchedulesRoutes(request)
        } else {
            view?.showDialogNetworkError()
        }
    }

    override fun getRoutes(online: Boolean, cveProyecto: String?) {
        if (online) {
            view?.showProgress()
            val request = RequestGetRoutes().apply {
                // cveProyecto is passed through unchanged, including null.
                this.cveProyecto = cveProyecto
            }
            interactorServices.runServicegetRoutesShuttle(request)
        } else {
            view?.showDialogNetworkError()
        }

    }

    override fun onResponseSuccess(response: Any, idService: String) {
        // Progress is hidden before dispatching, which ends the progress shown by whichever
        // request method started this call.
        view?.hideProgress()

        when (response) {

            is ResponseGetRoutesShuttle -> {
                // An empty or null route list goes to the generic service error rather than to a
                // specific message.
                if ((response.listaRutas?.size ?: 0) > 0) {
                    view?.setDataRoutes(response.listaRutas)

                } else {
                    onErrorServiceGeneric(true, idService)
                }
            }
            is ResponseGetShuttleSchedules -> {
                if (response.listaHorarios != null && (response.listaHorarios?.size ?: 0) > 0) {
                    view?.setDataSchedulesShuttle(response.listaHorarios)
                } else {
                    // An empty schedule list shows a dialog instead of the generic error; if the
                    // view has no resources, the message is "".
                    view?.showMessageDialog(view?.recursos?.getString(R.string.txt_not_available_schedule_shuttle)
                            ?: "")
                }

            }
            is ResponseGetAvailableSeats -> {
                // A null or empty seat result shows the "no seats" dialog.
                if (!response.asientosDisponibles.isNullOrEmpty()) {
                    view?.setDataAvailableSeats(response.asientosDisponibles)
                } else {
                    view?.showMessageDialog(view?.recursos?.getString(R.string.txt_not_available_seats)
                            ?: "")
                }
            }

            is ResponseReserveShuttle -> {
                // A reservation response is handed to the view as a whole, with no content checks.
                view?.setInCalendar(response)
            }

            else -> {
                // Any unexpected response type is treated as a generic failure for that service.
                onErrorServiceGeneric(true, idService)
            }
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // The dialog's click listener only dismisses the dialog, so after an error the user stays
        // on the same screen.
        view?.showMessageDialog(message, false, null, true, View.OnClickListener {
            view?.dismissDialogMessage()
        })
        Log.i("TAG", "Response $message")

    }


}
