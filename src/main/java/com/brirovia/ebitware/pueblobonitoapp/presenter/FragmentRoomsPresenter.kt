/*
 * Drives the hotel rooms screen: it builds room, availability and package requests from the user's
 * reservation data and hands them to the web-service interactor, which replies through the
 * callback methods here. onResponseSuccess picks a branch by the runtime type of the response, and
 * the two onErrorService overloads pick a branch by service id. State is shared through the
 * application singleton: a pending spa or golf reservation, the push data holding a cart coupon,
 * and a retry counter. Once a room package reaches the cart, any pending spa reservation is sent
 * next, otherwise any pending golf one, and the counter goes up on each send.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View
import com.onesignal.OSSubscriptionState
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestAgregarReservacionesGolf
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddReservationHoteleroToCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAvailableRoom
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAvailableRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetRooms
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddReservationHoteleroToCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoom
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmReservationHotelero
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRooms
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservePostGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserverSpa
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ReservationVO
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRoomsContract
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationHotelero
import java.util.ArrayList

/**
 * Acts as the CallBackInteractor for its own requests, so every service reply arrives typed as Any
 * and is told apart only by type checks or by the service id string.
 */
class FragmentRoomsPresenter(interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor, interactorPreferences: SharePreferencesInteractor) : BasePresenter<FragmentRoomsContract.View>(interactorServices, interactorDb, interactorPreferences), FragmentRoomsContract.Presenter, CallBackInteractor<Any> {
    override fun unbind() {

    }
    /**
     * Only the spa and golf cart services get handling here; for any other id the progress is
     * hidden and nothing else happens. The retry counter it reads is raised in onResponseSuccess
     * each time a spa or golf request is sent.
     */
    override fun onErrorService(message: String, idService: String, responseCode: Int) {
        Log.i("OS_TEST", "onErrorService FragmentRoomsPresenter $idService responseCode $responseCode")

        view?.hideProgress()


        // Code 805 with fewer than four attempts shows the server message and goes back so the
        // user can retry. Any other code, or a counter of 4 or more, clears the promotion cart and
        // the pending spa request, resets the counter to 0 and sends the user to promotions. For
        // example, a counter of 4 with code 805 takes the reset path.
        if(idService == "carrito/agregarspa")
        {

            if ((responseCode == 805) && (BriroViaApplication.getInstance().numberOfTriesToRegisterService < 4)) {


                    view?.showMessageDialog(message) {
                        view?.onBackPressed()
                    }
            } else {
                BriroViaApplication.getInstance().resetPromotionCarrito()
                BriroViaApplication.getInstance().setRequestReserveSpa(null)
                BriroViaApplication.getInstance().numberOfTriesToRegisterService = 0

                view?.showMessageDialog(BriroViaApplication.getInstance().getString(R.string.reach_max_tries)) {

                    view?.openPromos()
                }
            }

        }
        // Same rule as the spa block, but it clears the pending golf request. The two ids differ,
        // so at most one of the two blocks runs for a call.
        if(idService == "carrito/agregarReservacionesGolf")
        {

            if ((responseCode == 805) && (BriroViaApplication.getInstance().numberOfTriesToRegisterService < 4)) {


                    view?.showMessageDialog(message) {
                        view?.onBackPressed()
                    }
            } else {
                BriroViaApplication.getInstance().resetPromotionCarrito()
                BriroViaApplication.getInstance().setRequestReserveGolf(null)
                BriroViaApplication.getInstance().numberOfTriesToRegisterService = 0

                view?.showMessageDialog(BriroViaApplication.getInstance().getString(R.string.reach_max_tries)) {

                    view?.openPromos()
                }
            }

        }


    }

    /**
     * Progress is hidden first for every reply. The package-added branch shows it again when it
     * chains a spa or golf request.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        if (response is ResponseAvailableRoomPackage) {
            val responseAvailableRoomPackage = response

            // A null or empty list is treated as a failure. For the package availability service,
            // the generic error override below turns this into a room-not-available dialog that
            // closes the screen.
            if (responseAvailableRoomPackage.listaTipoHabitaciones != null && responseAvailableRoomPackage.listaTipoHabitaciones.size>0) {
                view?.loadRecyclerPackages(responseAvailableRoomPackage)
            } else {
                onErrorServiceGeneric(true, idService)
            }
        } else if (response is ResponseGetRooms) {
            // A null or empty room list goes to the generic error path with isFinishView set to
            // true.
            if (response.listRooms != null && response.listRooms.size>0) {
                view?.loadRecycler(response.listRooms)
            } else {
                onErrorServiceGeneric(true, idService)
            }
        } else if (response is ResponseAvailableRoom) {
            view?.showDetailsReserve(response)
        }
        else if (response is ResponseConfirmReservationHotelero) {
            view?.showDialogConfirmReservation(response)
        }else if (response is ResponseAddReservationHoteleroToCart) {

            // Navigation and saving the cart id both wait until the user dismisses the message.
            // The cart id from the response is stored in preferences after goToShoppingCart has
            // been called.
            view?.showMessageDialog(response.mensaje) {
                view?.goToShoppingCart(response, null)
                interactorPreferences!!.setIdShoppingCart(response.idCarrito)
            }
        }

        else if (response is ResponseAddRoomPackage) {

            // A room package is now in the cart. If a spa reservation is waiting, it is sent next.
            // If not, a waiting golf reservation is sent. With neither pending, the flow ends at
            // the cart. Spa wins when both are pending.
            if (BriroViaApplication.getInstance().requestReserveSpa != null) {

                view?.showProgress()

                if (BriroViaApplication.getInstance().requestSendPushID_CARRITO != null) {
                    // The coupon from the cart push data is copied onto the stored spa request
                    // before it is sent.
                    BriroViaApplication.getInstance().requestReserveSpa!!.cupon = BriroViaApplication.getInstance().requestSendPushID_CARRITO!!.cupon
                }

                // Spa requests sent from here always go out with conReservacion set to 1.
                BriroViaApplication.getInstance().requestReserveSpa!!.conReservacion = 1

                interactorServices!!.reserveSpa(BriroViaApplication.getInstance().requestReserveSpa!!)
                Log.i("Testing", BriroViaApplication.getInstance().requestReserveSpa.toString() + "----------------------------------------------------------++++++++++++")
                BriroViaApplication.getInstance().numberOfTriesToRegisterService++
            } else if (BriroViaApplication.getInstance().requestReserveGolf != null) {
                view?.showProgress()


                // With push data present, the golf request is rebuilt field by field with the push
                // coupon added, and the stored request is replaced before sending.
                if (BriroViaApplication.getInstance().requestSendPushID_CARRITO != null) {
                    val cveProyecto = BriroViaApplication.getInstance().requestReserveGolf!!.cveProyecto
                    val cveRonda = BriroViaApplication.getInstance().requestReserveGolf!!.cveRonda
                    val fecha = BriroViaApplication.getInstance().requestReserveGolf!!.fecha
                    val cveCampo = BriroViaApplication.getInstance().requestReserveGolf!!.cveCampo
                    val nombreCampo = BriroViaApplication.getInstance().requestReserveGolf!!.nombreCampo
                    val hora = BriroViaApplication.getInstance().requestReserveGolf!!.hora
                    val noReservacion = BriroViaApplication.getInstance().requestReserveGolf!!.noReservacion
                    val tipoCliente = BriroViaApplication.getInstance().requestReserveGolf!!.tipoCliente
                    val listaJugadores = BriroViaApplication.getInstance().requestReserveGolf!!.listaJugadores
                    val cupon = BriroViaApplication.getInstance().requestSendPushID_CARRITO!!.cupon


                    val requestAgregarReservacionesGolf = RequestAgregarReservacionesGolf(cveProyecto, cveRonda, fecha, cveCampo, nombreCampo, hora, noReservacion, tipoCliente, listaJugadores, cupon)

                    BriroViaApplication.getInstance().setRequestReserveGolf(requestAgregarReservacionesGolf)
                }

                // conReservacion is set to 1 only when there is no push data. The rebuilt request
                // above is sent without this line touching it.
                if (BriroViaApplication.getInstance().requestSendPushID_CARRITO == null) {
                    BriroViaApplication.getInstance().requestReserveGolf!!.conReservacion = 1
                }


                // The counter is raised after the request is handed off. If that attempt then
                // fails with code 805, the error handler reads the new value.
                interactorServices!!.postReservarGolf(BriroViaApplication.getInstance().requestReserveGolf!!)
                BriroViaApplication.getInstance().numberOfTriesToRegisterService++

            } else {
                // With no follow-up reservation pending, the promotion cart state is cleared
                // before the package response is shown.
                BriroViaApplication.getInstance().resetPromotionCarrito()

                view?.showMessageDialog(response.mensaje) {
                    view?.goToShoppingCart(null, response)

                }
            }

        } else if (response is ResponseReserverSpa) {

            // The spa request is kept while push data exists and cleared otherwise. The golf
            // branch below follows the same rule.
            if (BriroViaApplication.getInstance().requestSendPushID_CARRITO == null) {
                BriroViaApplication.getInstance().setRequestReserveSpa(null)
            }

            view?.showMessageDialog(response.mensaje) {
                view?.goToShoppingCart(null, null)

            }
        } else if (response is ResponseReservePostGolf) {

            if (BriroViaApplication.getInstance().requestSendPushID_CARRITO == null) {
                BriroViaApplication.getInstance().setRequestReserveGolf(null)
            }

            view?.showMessageDialog(response.mensaje) {
                view?.goToShoppingCart(null, null)
            }
        }

         else {
            // Any other response type counts as a failure that finishes the view.
            onErrorServiceGeneric(true, idService)
        }
    }

    /**
     * Overrides the base generic error only for the package availability service, where an empty
     * result means no rooms. The dialog shows a fixed string and closes the screen on click. Every
     * other id goes to the base behaviour.
     */
    override fun onErrorServiceGeneric(isFinishView: Boolean, idService: String) {

        /**
         * Validacion para el caso en que no existen habitaciones disponibles en paquete
         */
        if ("reservaciones/tipoHabitacionPaquete" == idService) {
            view?.showMessageDialog(view?.recursos?.getString(R.string.txt_room_not_available), false, null, true, View.OnClickListener {
                view?.finish()
            })
        } else {
            super.onErrorServiceGeneric(isFinishView, idService)
        }
    }

    /**
     * Failures of the availability, package-to-cart and package-type services close this screen.
     * Any other failure refreshes the app. Both paths dismiss the dialog first.
     */
    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()

        if("reservaciones/disponibilidadHabitacion" == idService ||
            "carrito/agregarReservacionPaquete" == idService ||
            "reservaciones/tipoHabitacionPaquete" == idService){

            view?.showMessageDialog(message, false, null, true, View.OnClickListener {
                view?.dismissDialogMessage()
                view?.finish()
            })

        }else {

            view?.showMessageDialog(message, false, null, true, View.OnClickListener {
                view?.dismissDialogMessage()
                view?.refreshApp()
            })
        }
    }

    /**
     *   Method for get detail rooms of hotel
     * @param isOnline true if the device is online otherwise false
     */
    override fun getRooms(isOnline: Boolean, hotel: ResponseGetHotels.ListaHotel) {

        // Without a connection only the network error dialog is shown and no request is made. Only
        // the hotel's project key is sent.
        if (isOnline) {
            view?.showProgress()
            val getRooms = RequestGetRooms()
            getRooms.cveProyecto = hotel.cveproyecto
            interactorServices!!.runServiceGetRooms(getRooms)
        } else {
            view?.showDialogNetworkError()
        }
    }

    /**
     * Method for calculate available room
     */
    override fun consultAvailableRoom(isOnline: Boolean, reserveData: FragmentReservationHotelero.Data, hotel: ResponseGetHotels.ListaHotel, room: ResponseGetRooms.Room) {
        // Counts of infants, children and juniors that are null or empty are sent as "0", so ""
        // becomes "0" and "2" stays "2". The adult count is passed as given.
        if (isOnline) {

            view?.showProgress()
            val reserve = RequestAvailableRoom()
            val personas = RequestAvailableRoom.Personas()
            personas.no_adultos = reserveData!!.numAdultos
            personas.no_infantes = if (reserveData.numInfantes.isNullOrEmpty()) "0" else reserveData.numInfantes
            personas.no_ninos = if (reserveData.numChildren.isNullOrEmpty()) "0" else reserveData.numChildren
            personas.no_juniors = if (reserveData.numJr.isNullOrEmpty()) "0" else reserveData.numJr

            reserve.personas = personas
            reserve.cuartos = reserveData.numCuartos
            reserve.cveProyecto = hotel!!.cveproyecto
            reserve.fechaFin = reserveData.fechaFinal
            reserve.fechaInicio = reserveData.fechaInicial
            // With no logged-in user the id is sent as an empty string. The package methods below
            // send "0" instead.
            reserve.idUsuario = getUser()?.idBackEnd ?: ""
            reserve.tipoUnidad = room.nombre
            // The reply comes back as ResponseAvailableRoom and is shown as reservation details.
            interactorServices!!.runGetServiceAvailableRoom(reserve)
        } else {
            view?.showDialogNetworkError()
        }
    }

    /**
     * Method for get all available packages of rooms
     */
    override fun getRoomsPackages(isOnline: Boolean, reserveData: FragmentReservationHotelero.Data, hotel: ResponseGetHotels.ListaHotel) {
        // Unlike the single-room query, this sends the person counts as they are, seniors
        // included, with no "0" defaults.
        if (isOnline) {
            view?.showProgress()
            val requestAvailableRoomPackage = RequestAvailableRoomPackage()
            requestAvailableRoomPackage.cveProyecto = hotel!!.cveproyecto
            requestAvailableRoomPackage.fechaInicial = reserveData.fechaInicial
            requestAvailableRoomPackage.fechaFinal = reserveData.fechaFinal
            requestAvailableRoomPackage.idUsuario = getUser()?.idBackEnd ?: "0"
            val personas = RequestAvailableRoomPackage.Personas()
            personas.no_seniors = reserveData.numSeniors
            personas.no_adultos = reserveData.numAdultos
            personas.no_juniors = reserveData.numJr
            personas.no_ninos = reserveData.numChildren
            personas.no_infantes = reserveData.numInfantes
            requestAvailableRoomPackage.personas = personas
            // The reply is ResponseAvailableRoomPackage and fills the package list when it has at
            // least one room type.
            interactorServices!!.runGetServiceAvailableRoomPackage(requestAvailableRoomPackage)

        } else {
            view?.showDialogNetworkError()
        }
    }

    /**
     * Method for agregate a package of room to card shopping in back-end
     */
    override fun addReservationPackage(dataPush: RequestSendPushID?,isOnline: Boolean, reserveData: FragmentReservationHotelero.Data, hotel: ResponseGetHotels.ListaHotel, habitacion: ResponseAvailableRoomPackage.TipoHabitacion, paquete: ResponseAvailableRoomPackage.TipoHabitacion.Packages) {
        // Always requests one room of the chosen type under the chosen package's rate id.
        if (isOnline) {
            view?.showProgress()
            val request = RequestAddRoomPackage()
            request.cuartos = "1"
            request.cveProyecto = hotel!!.cveproyecto
            request.tipoUnidad = habitacion!!.nombre
            request.idTarifa = paquete!!.idTarifa
            request.email = getUser()?.email
            request.fechaInicio = reserveData!!.fechaInicial
            request.fechaFin = reserveData.fechaFinal
            request.idUsuario = getUser()?.idBackEnd ?: "0"
            // The coupon goes on the request only when the push data says it applies ("1").
            // Otherwise the cupon field is never set here.
            if (dataPush != null && (dataPush.getAplica_cupon() == "1")){
                request.cupon = dataPush.getCupon()
            }
            val personas = RequestAddRoomPackage.Personas()
            personas.no_seniors = reserveData.numSeniors
            personas.no_adultos = reserveData.numAdultos
            personas.no_juniors = reserveData.numJr
            personas.no_ninos = reserveData.numChildren
            personas.no_infantes = reserveData.numInfantes
            request.personas = personas
            request.requerimientosEspeciales = reserveData.requerimientosEsp
            // The plain totals take the package's totals before discount, and the discount fields
            // take the package's final totals. So a package priced 120 before and 100 after
            // discount sends totalDlls 120 and totalDescuentoDlls 100.
            request.totalDlls = paquete.totalSinDescuentoDlls
            request.totalMx = paquete.totalSinDescuentoMx
            request.totalDescuentoDlls = paquete.totalDlls
            request.totalDescuentoMx = paquete.totalMx
            // A missing discount percentage is sent as an empty string.
            request.porcentajeDescuento = if (habitacion.porcentajeDescuento == null) "" else habitacion.porcentajeDescuento
            // One tariff entry is built for each price period of the package, in the order of
            // paquete.precios.
            request.listaTarifas = ArrayList()
            for (p in paquete.precios) {
                val tarifa = RequestAddRoomPackage.Tarifa()
                tarifa.fechaInicio = p.fechaInicio
                tarifa.fechaFin = p.fechaFin
                tarifa.precioMx = p.precioMX
                tarifa.precioDlls = p.precioDlls
                request.listaTarifas!!.add(tarifa)
            }

            // The device's OneSignal user id is read from its current subscription state and sent
            // with the request.
            val deviceState = OneSignal.getPermissionSubscriptionState()

            val status: OSSubscriptionState = deviceState.subscriptionStatus

            val userId = status.userId
            request.tokenOneSignal = userId

            // A successful reply is a ResponseAddRoomPackage, which triggers the spa or golf
            // chaining in onResponseSuccess.
            interactorServices!!.runGetServiceAddRoomPackage(request)
        } else {
            view?.showDialogNetworkError()
        }
    }

    /**
     * Adds a single hotel reservation, not a package, to the cart. A successful reply saves the
     * returned cart id once the user dismisses the message.
     */
    override fun addReservationHotereoToCart(online: Boolean, reservationVO: ReservationVO?) {
        if (online) {

            view?.showProgress()
            val request = RequestAddReservationHoteleroToCart()
            val personas = RequestAddReservationHoteleroToCart.Personas()

            // A reservation with no room or hotel detail sends nothing and goes to the base
            // presenter's single-argument generic error handler. The progress shown above is not
            // hidden on this path.
            if (reservationVO != null && reservationVO.roomDetail != null && reservationVO.hotelDetail != null) {

                val hotel = reservationVO.hotelDetail
                request.cveProyecto = hotel!!.cveproyecto
                val correo = getUser()?.email ?: ""


                request.email = correo
                request.fechaFin = reservationVO.fechaFinal
                request.fechaInicio = reservationVO.fechaInicial
                personas.no_adultos = reservationVO.numAdultos
                request.requerimientosEspeciales = reservationVO.requerimientosEspeciales


                // Infant, child and junior counts that are null or zero-length become "0". The
                // adult count is copied unchanged.
                if (reservationVO.numInfants == null || reservationVO.numInfants.length == 0) {
                    personas.no_infantes = "0"
                } else {
                    personas.no_infantes = reservationVO.numInfants
                }
                if (reservationVO.numChilds == null || reservationVO.numChilds.length == 0) {
                    personas.no_ninos = "0"
                } else {
                    personas.no_ninos = reservationVO.numChilds
                }
                if (reservationVO.numJr == null || reservationVO.numJr.length == 0) {
                    personas.no_juniors = "0"
                } else {
                    personas.no_juniors = reservationVO.numJr
                }

                request.personas = personas

                val habitacion = reservationVO.roomDetail
                request.tipoUnidad = habitacion!!.nombre
                // The room count comes from the reservation as given, unlike the package request,
                // which always asks for one room.
                request.cuartos = reservationVO.numCuartos

                interactorServices!!.runServiceAddReservationHCart(request)

            } else {
                onErrorServiceGeneric(true)
            }

        } else {
            view?.showDialogNetworkError()
        }
    }
}
