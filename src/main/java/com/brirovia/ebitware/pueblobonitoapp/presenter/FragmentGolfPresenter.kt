/*
 * Presenter for the golf booking screen. Each request method builds a request object from its
 * arguments and from the inherited user and reservation, usually shows progress, and hands the
 * request to interactorServices. Results come back through onResponseSuccess, which picks a view
 * method by the response's runtime type, or through one of the two onErrorService overloads, which
 * pick a dialog by service id. The application singleton holds state shared across calls: the
 * pending golf reservation request and a retry counter. reservarGolf sets the request, and a
 * successful reservation or a user's choice in a dialog clears it.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.onesignal.OSPermissionSubscriptionState
import com.onesignal.OSSubscriptionState
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.models.Jugador_R
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestAgregarReservacionesGolf
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetGolfCourses
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetGolfHours
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetGolfRounds
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRegistroModulo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReserveGolf
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRondasHorariosGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfCourses
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfHours
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfRounds
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseNodeConfirmGolfList
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePreImagenesGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservePostGolf
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract

import java.util.ArrayList

/**
 * Implements CallBackInteractor<Any>, so results reach it typed as Any and are sorted in
 * onResponseSuccess. All view calls use view?, so a detached view turns them into no-ops instead
 * of crashes.
 */
class FragmentGolfPresenter(interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor, interactorPreferences: SharePreferencesInteractor)
    : BasePresenter<FragmentGolfContract.View>(interactorServices, interactorDb, interactorPreferences), FragmentGolfContract.Presenter, CallBackInteractor<Any>{

    private val TAG = "FragmentGolfPresenter"

    /**
     * Sends only the hotel's project key with module fixed at 1. It shows no progress and makes no
     * view call, so success and failure are not surfaced here.
     */
    override fun registerModule(hotel: ResponseGetHotels.ListaHotel) {
        val modulo: RequestRegistroModulo = RequestRegistroModulo()
        modulo.cveProyecto = hotel.cveproyecto
        modulo.modulo = 1
        interactorServices.runRegisterModule(modulo)
    }


    /**
     * This overload also gets the response code, and it acts only on failures of
     * carrito/agregarReservacionesGolf; for any other id it only hides progress and logs. The code
     * decides which branch runs, and for 805 so does the retry counter kept in the application
     * singleton.
     */
    override fun onErrorService(message: String, idService: String, responseCode: Int) {
        view?.hideProgress()
        Log.i("OS_TEST","onErrorService GOLF $idService")
        if(idService == "carrito/agregarReservacionesGolf"){
            Log.i("OS_TEST","onErrorService GOLF "+"showMessageDialogWithTwoButtons")
            // For 804 an otherwise empty ResponseReserveGolf carrying only the error text is
            // passed to launchCart, so the view takes the same cart path as on success.
            if (responseCode == 804) {
                var golf: ResponseReserveGolf = ResponseReserveGolf()
                golf?.mensaje = message
                view?.launchCart(golf)
            } else if (responseCode == 523) {
                // A hotel reservation is required to redeem the promotion
                var messageTest: String = if(message?.compareTo("No cuentas con ninguna reservacion") == 0){
                    "Para redimir esta promoción, es necesario contar con una reservación de hospdaje. ¿Desea realizar una reservación?"
                }else{
                    "A hotel reservation is required in order to redeem this promo. Would you like to make a reservation?"
                }
                // The first button drops the pending request and opens promotions. The second
                // keeps the request and opens the hotel flow. Both buttons reset the retry
                // counter, so a later attempt starts counting from zero.
                view?.showMessageDialogWithTwoButtons(messageTest, "",
                        true, View.OnClickListener {

                    view?.dismissDialogMessage()
                    BriroViaApplication.getInstance().requestReserveGolf = null
                    view?.openPromotions()
                    BriroViaApplication.getInstance().numberOfTriesToRegisterService = 0

                }, "", true, View.OnClickListener {
                    BriroViaApplication.getInstance().numberOfTriesToRegisterService = 0
                    view?.dismissDialogMessage()
                    view?.openHotel()
                })


            }else if (responseCode == 805 && BriroViaApplication.getInstance().numberOfTriesToRegisterService >= 3) {
                // Too many failed attempts: reset the pending golf request
                BriroViaApplication.getInstance().resetPromotionCarrito()
                // Once the limit is hit, the pending request and the counter are cleared together,
                // before the dialog opens, so the reset holds even if the dialog is dismissed
                // without pressing OK.
                BriroViaApplication.getInstance().requestReserveGolf = null
                BriroViaApplication.getInstance().numberOfTriesToRegisterService = 0
                view?.showMessageDialog(BriroViaApplication.getInstance().getString(R.string.reach_max_tries),
                        listenerOk = View.OnClickListener {
                    view?.openPromotions()
                })
            } else if (responseCode == 805) {
                view?.showMessageDialog(message,
                        listenerOk = View.OnClickListener {
                    view?.dismissDialogMessage()

                })
                // The counter is checked before it is incremented. Starting from 0, the first
                // three 805 errors show the message and raise it to 1, 2 and 3. The fourth sees 3,
                // shows the max-tries dialog and resets to 0.
                BriroViaApplication.getInstance().numberOfTriesToRegisterService++
            }
        }


    }



    /**
     * Offline, the network error dialog is shown and no request is sent. Online, the cart request
     * carries the user id and this device's OneSignal subscription user id. No progress is shown
     * for this call.
     */
    override fun getShoppingCart(isOnline: Boolean) {
        if (isOnline) {
            var cart: RequestGetShoppingCart = RequestGetShoppingCart()
            // As in the other builders, a user without idBackEnd is sent as "0", not as null.
            cart.idUsuario = if(user?.idBackEnd != null) user!!.idBackEnd else "0"
            cart.origen = "2"
            var permissionSubscriptionState: OSPermissionSubscriptionState = OneSignal.getPermissionSubscriptionState()
            val subscriptionStatus: OSSubscriptionState = permissionSubscriptionState.getSubscriptionStatus()
            cart.tokenOneSignal = subscriptionStatus.userId
            interactorServices.runServiceGetShoppingCart(cart)
        } else
            view?.showDialogNetworkError()
    }

    override fun getGolfCourses(hotel: ResponseGetHotels.ListaHotel, date: String) {
        view?.showProgress()
        var courses: RequestGetGolfCourses = RequestGetGolfCourses()
        courses.cveProyecto = hotel.cveproyecto
        courses.fecha = date
        interactorServices.getListGolfCourses(courses)
    }

    /**
     * Unlike getShoppingCart and getFechas, being offline here does nothing at all: no dialog and
     * no progress.
     */
    override fun consultarPreImagenesGolf(isOnline: Boolean) {
        if (isOnline) {
            var generic: RequestGeneric = RequestGeneric()
            view?.showProgress()
            generic.idUsuario = if(user?.idBackEnd != null) user!!.idBackEnd else "0"
            interactorServices.postPreCargarImagenesGolf(generic)
        }
    }

    /**
     * Builds the reservation from the confirmed selection. Each confirmed node becomes one player
     * entry that holds its time slot and its player number as a string. Date, course and round
     * come from the node list itself, not from separate arguments.
     */
    override fun reserveGolf(dataPush: RequestSendPushID?,responseNodeConfirmGolfList: ResponseNodeConfirmGolfList, hotel: ResponseGetHotels.ListaHotel, hasCart: Boolean, cupon: String?) {
        view?.showProgress()
        var golf: RequestReserveGolf = RequestReserveGolf()
        var list: ArrayList<RequestReserveGolf.DetailPlayer> = ArrayList<RequestReserveGolf.DetailPlayer>()
        for (golf1 in responseNodeConfirmGolfList.getResponseNodeConfirmGolfArrayList()) {
            var player: RequestReserveGolf.DetailPlayer = RequestReserveGolf.DetailPlayer()
            player.horario = golf1.horario
            player.jugador = golf1.getNumberPlayer().toString()
            list.add(player)
        }
        golf.cveProyecto = hotel.cveproyecto
        golf.fecha = responseNodeConfirmGolfList.date
        golf.cveCampo = responseNodeConfirmGolfList.fieldGolf.cveCampo
        golf.cveRonda = responseNodeConfirmGolfList.roungGolf.cveRonda
        // hora is always this fixed string; the times the user picked go only in each player's
        // horario.
        golf.hora = "17:00:00"
        golf.idUsuario = if(user?.idBackEnd != null) user!!.idBackEnd else "0"
        // With a cart present the reservation number is sent empty. Otherwise the current
        // reservation's number is sent, or empty when there is none.
        var noReservacion = if(hasCart) "" else if(reservation?.noReservacion != null) reservation!!.noReservacion else ""
        golf.noReservacion = noReservacion

        // A push payload whose aplica_cupon is "1" wins over the cupon argument. For example, a
        // payload cupon "A" with argument "B" sends "A", while a null payload with a null argument
        // sends "".
        if(dataPush != null && dataPush.aplica_cupon == "1"){
            golf.cupon = dataPush.cupon
        }else{
            golf.cupon = cupon ?: ""

        }
        // User type "D" maps to client type "1". Any other type, or no user, maps to "2".
        golf.tipoCliente = if (user?.tipo == "D") "1" else "2"
        golf.listaJugadores = list
        interactorServices.reserveGolf(golf)
    }

    /**
     * Variant that sends the player list as given and posts it to a different service than
     * reserveGolf.
     */
    override fun reservarGolf(jugadores: ArrayList<Jugador_R>, cveProyecto: String, fecha: String, cveCampo: String, nombreCampo:String,
                     hora: String, hasCart: Boolean, noReservacion: String, cupon: String) {

        view?.showProgress()
        // The round key is read from the first player only, so an empty jugadores list throws
        // IndexOutOfBoundsException before any request is sent.
        var golf: RequestAgregarReservacionesGolf = RequestAgregarReservacionesGolf(cveProyecto,jugadores[0].cveRonda,fecha, cveCampo,
                nombreCampo,hora,
                noReservacion, if (user?.tipo == "D") "1" else "2",jugadores, cupon )
        var permissionSubscriptionState: OSPermissionSubscriptionState = OneSignal.getPermissionSubscriptionState()
        val subscriptionStatus: OSSubscriptionState = permissionSubscriptionState.getSubscriptionStatus()
        golf.tokenOneSignal = subscriptionStatus.userId
        golf.idUsuario = if(user?.idBackEnd != null) user!!.idBackEnd else "0"
        // The request is stored in the application before it is posted. That lets the error
        // dialogs and onResponseSuccess clear it once the outcome is known.
        BriroViaApplication.getInstance().setRequestReserveGolf(golf)
        interactorServices.postReservarGolf(golf)
    }

    override fun getGolfRounds(hotel: ResponseGetHotels.ListaHotel, date: String) {
        view?.showProgress()
        var rounds: RequestGetGolfRounds = RequestGetGolfRounds()
        rounds.cveProyecto = hotel.cveproyecto
        rounds.fecha = date
        interactorServices.getListGolfRound(rounds)
    }

    /**
     * Unlike reserveGolf, tipoCliente here sends the user's raw tipo and only falls back to "2"
     * when it is null. For example, a user with tipo "D" sends "D", not "1".
     */
    override fun getGolfHours(hotel: ResponseGetHotels.ListaHotel, date: String, fieldGolf: ResponseGetGolfCourses.GolfCourse, round: ResponseGetGolfRounds.RoundGolf) {
        view?.showProgress()
        var hours: RequestGetGolfHours = RequestGetGolfHours()
        hours.cveProyecto = hotel.cveproyecto
        hours.idUsuario= if(user?.idBackEnd != null) user!!.idBackEnd else "0"
        hours.fecha=  date
        hours.cveCampo = fieldGolf.cveCampo
        hours.cveRonda = round.cveRonda
        hours.tipoCliente = if(user?.tipo != null)user!!.tipo else "2"
        interactorServices.getListGolHours(hours)
    }

    /**
     * Progress is shown after the request is built. On failure the view gets an empty reservation
     * list instead of a dialog.
     */
    override fun getReservaciones(cveProyecto: String, origen: String) {
        var reservations:RequestGetReservations = RequestGetReservations()
        reservations.idUsuario = if(user?.idBackEnd != null) user!!.idBackEnd else "0"
        reservations.cveProyecto = cveProyecto
        reservations.origen = origen
        view?.showProgress()
        interactorServices.runServiceGetReservationsBackGround(reservations)
    }

    override fun getFechas(isOnline: Boolean, cveProyecto: String, noReservacion: String,
                  fecha_inicio: String, fecha_fin: String) {
        if (isOnline) {
            view?.showProgress()
            Log.i("No.Reservacion", noReservacion)
            var fechas:RequestObtenerFechas = RequestObtenerFechas(cveProyecto, noReservacion, fecha_inicio, fecha_fin)
            fechas.idUsuario = if(user?.idBackEnd != null) user!!.idBackEnd else "0"
            interactorServices.postObtenerFechaGolf(fechas)
        } else
            view?.showDialogNetworkError()
    }

    /**
     * The client type and user id sent come from user, with fallbacks "2" and "0", not from the
     * tipoCliente and idUsuario arguments. No round key is set on this request.
     */
    override fun getGolfRoundsHours(cveProyecto: String, fecha: String, cveCampo: String,
                           tipoCliente: String, idUsuario: String) {
        view?.showProgress()
        var hours: RequestGetGolfHours = RequestGetGolfHours()
        hours.cveProyecto = cveProyecto
        hours.fecha=  fecha
        hours.cveCampo = cveCampo
        hours.tipoCliente = if(user?.tipo != null)user!!.tipo else "2"
        hours.idUsuario= if(user?.idBackEnd != null) user!!.idBackEnd else "0"
        interactorServices.getListGolRoundsHours(hours)
    }


    /**
     * Progress is hidden first, then the first matching type check picks the view method. A
     * response of any unlisted type, including null-like results, goes to onErrorServiceGeneric
     * with the service id.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        if (response is ResponseGetGolfCourses) {
            view?.loadGolfCourses(response)
        } else if (response is ResponseGetGolfRounds) {
            view?.loadGolfRounds(response)
        } else if (response is ResponseGetGolfHours) {
            view?.loadGolfHours(response)
        } else if (response is ResponseReserveGolf) {
            view?.launchCart(response)
            // A successful reservation ends the retry cycle: the pending request and the counter
            // are cleared after the cart is launched.
            BriroViaApplication.getInstance().requestReserveGolf = null
            BriroViaApplication.getInstance().numberOfTriesToRegisterService = 0
        } else if (response is ResponseGetShoppingCart) {
            view?.loadCart(response)
        } else if (response is ResponsePreImagenesGolf) {
            view?.loadPreImagenesGolf(response)
        } else if (response is ResponseReservations) {
            view?.mostrarListaReservaciones(response)
        } else if (response is ResponseObtenerFechas) {
            view?.configurarFechas(response)
        } else if (response is ResponseRondasHorariosGolf) {
            val golf: ResponseRondasHorariosGolf = response
            Log.i("LOGING", golf.listaHorarios.toString())
            view?.loadGolfRoundsHours(golf)
        } else if (response is ResponseReservePostGolf) {
            view?.irCarrito(response)
        } else
            onErrorServiceGeneric(idService = idService)
    }

    /**
     * This overload has no response code and matches on the service id alone. It hides progress
     * and opens a one-button dialog, except for the cart and reservation queries, which fall back
     * to empty data.
     */
    override fun onErrorService(message: String, idService: String) {
        Log.i("RequestError", "$message/////////////////////////////////////////////////////////")
        if (idService == "golf/obtenerHorariosRondas") {
            view?.hideProgress()

            view?.showMessageDialog(message, false, null, true,
                    View.OnClickListener {
                        view?.dismissDialogMessage()
                        // After a failed round-hours query, dismissing the dialog also clears the
                        // golf selection, so the user has to pick again.
                        view?.clearDataGolf()
                    })
        } else if (idService == "carrito/agregarReservaGolf") {
            view?.hideProgress()
            view?.showMessageDialog(message, false, null, true,
                    View.OnClickListener {
                        view?.dismissDialogMessage()
                        // For this service, dismissing the dialog closes the whole view.
                        view?.finish()
                    })
        } else if (idService == "carrito/agregarReservacionesGolf") {
            view?.hideProgress()
            view?.showMessageDialog(message, false, null, true,
                    View.OnClickListener {
                        view?.dismissDialogMessage()
                    })
        } else if (idService != "carrito/obtenerCarrito" && idService != "reservaciones/consultarReservacion") {
            // golf/obtenerCampos and the dates, rounds, hours and images queries
            view?.hideProgress()
            view?.showMessageDialog(message, false, null, true,
                    View.OnClickListener {
                        view?.dismissDialogMessage()
                    })
        } else if (idService == "reservaciones/consultarReservacion") {
            // The last two branches can be reached only by these two ids, because the branch above
            // catches every other id. A failed reservation lookup shows an empty list instead of a
            // dialog.
            view?.hideProgress()
            view?.mostrarListaReservaciones(ResponseReservations())
        } else if (idService == "carrito/obtenerCarrito") {
            // A failed cart query loads an empty cart without a dialog. Progress is not hidden
            // here, as getShoppingCart never showed it.
            view?.loadCart(ResponseGetShoppingCart())
        }
    }
}
