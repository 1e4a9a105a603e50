/*
 * Builds transport web service requests for a fragment's view and hands their replies back to it.
 * Each request method shows progress and fills a request object from the hotel, the user, the
 * stored reservation and the shared SingletonAuxValidations state. It then passes the request to
 * interactorServices, and the onResponseSuccess and onErrorService overrides hide progress and
 * route replies to the view. The view, user and reservation come from BasePresenter and are
 * reached through safe calls, so any of them may be null. getTransports and reserveTransportation
 * read reservation or cart data from the singleton, so that data must be stored before they are
 * called.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.core.utils.SingletonAuxValidations
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetAeroTransport
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetTransports
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRegistroModulo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReserveTransport
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAeroTransport
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetTransports
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveTransport
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentTransportationContract

class FragmentTransportationPresenter : BasePresenter<FragmentTransportationContract.View>,
    FragmentTransportationContract.Presenter {

    constructor(
        interactorServices: WebServiceInteractor,
        interactorDb: DataBaseInteractor,
        interactorPreferences: SharePreferencesInteractor
    ) : super(
        interactorServices,
        interactorDb,
        interactorPreferences
    )

    /**
     * Only the hotel's project key is sent; the airline list returns as a
     * ResponseGetAeroTransport, which onResponseSuccess passes to updateAeroTransportList.
     */
    override fun getAeroTransports(hotel: ResponseGetHotels.ListaHotel) {
        val view = view
        view?.showProgress()
        val requestGetAeroTransport = RequestGetAeroTransport()
        requestGetAeroTransport.cveProyecto = hotel.cveproyecto
        val viewProgress = this.view
        viewProgress?.showProgress()
        interactorServices.getAeroTransport(requestGetAeroTransport)
    }

    override fun getTransports(isOneWay: Boolean, hotel: ResponseGetHotels.ListaHotel) {
        try {
            val view = view
            view?.showProgress()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val requestGetTransports = RequestGetTransports()
        requestGetTransports.cveProyecto = hotel.cveproyecto
        // "OW" marks a one-way trip and "RW" any other, the same codes reserveTransportation sends
        // as tipo.
        if (isOneWay) requestGetTransports.cveTransporte = "OW" else requestGetTransports.cveTransporte =
            "RW"
        requestGetTransports.cveDestinoDistinto = ""
        requestGetTransports.personas = hotel.numberPeopleTransportation
        // With no user this stays null, unlike reserveTransportation, which falls back to "0".
        requestGetTransports.idUsuario =
            user?.idBackEnd
        // The reservation number comes from the singleton, so it must be set before this call.
        requestGetTransports.noReservacion =
            SingletonAuxValidations.getInstance().noReservacion
        interactorServices.getTransports(requestGetTransports)
    }

    override fun reserveTransportation(
        dataPush: RequestSendPushID?,
        isOneWay: Boolean,
        transport: ResponseGetTransports.Transport,
        hotel: ResponseGetHotels.ListaHotel,
        time: String,
        airline: ResponseGetAeroTransport.ListaAerolineas,
        cupon: String?
    ) {
        // The empty catch means a failure to show progress never stops the reservation request.
        try {
            val view = view
            view?.showProgress()
        } catch (e: Exception) {
        }
        val requestReserveTransport = RequestReserveTransport()
        requestReserveTransport.cveProyecto = hotel.cveproyecto
        // A missing user still yields a request, with id "0" and empty name and contact fields.
        requestReserveTransport.idUsuario = user?.idBackEnd ?: "0"
        requestReserveTransport.nombre = user?.name ?: ""
        requestReserveTransport.apellido =
            user?.lastName ?: ""
        requestReserveTransport.telefono = user?.phone ?: ""
        requestReserveTransport.email = user?.email ?: ""
        val status = OneSignal.getPermissionSubscriptionState()
        requestReserveTransport.tokenOneSignal = status.subscriptionStatus.userId
        // A push payload whose aplica_cupon is "1" in any letter case overrides the passed coupon;
        // for example aplica_cupon "1" sends dataPush.cupon even when cupon is given. Otherwise
        // the passed cupon is sent, and it may be null.
        if (dataPush != null) {
            if (dataPush.aplica_cupon.equals("1", ignoreCase = true)) {
                requestReserveTransport.cupon = dataPush.cupon
            } else {
                requestReserveTransport.cupon = cupon
            }
        } else {
            requestReserveTransport.cupon = cupon
        }

        //ida y vuelta
        if (isOneWay) requestReserveTransport.tipo = "OW" else requestReserveTransport.tipo =
            "RW"

        //fechas
        if (SingletonAuxValidations.getInstance().idCarrito.isEmpty()) {
            try {
                requestReserveTransport.fechaLlegada = MyUtils.getDateFormat(
                    reservation?.fechaInicio?.replace("sep-", "sept-")
                )
                requestReserveTransport.fechaSalida =
                    MyUtils.getDateFormat(reservation?.fechaFin?.replace("sep-", "sept-"))
            } catch (e: Exception) {
                requestReserveTransport.fechaLlegada = ""
                requestReserveTransport.fechaSalida = ""
            }
        } else {
            // With a cart, datosReservacion wins over datosReservacionPBM. If both are null the
            // dates stay unset, and with no try here a formatting failure reaches the caller.
            if (SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacion != null) {
                requestReserveTransport.fechaLlegada = MyUtils.getDateFormat(
                    SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacion.fechaInicio.replace(
                        "sep-",
                        "sept-"
                    )
                )
                requestReserveTransport.fechaSalida = MyUtils.getDateFormat(
                    SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacion.fechaFin.replace(
                        "sep-",
                        "sept-"
                    )
                )
            } else if (SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacionPBM != null) {
                requestReserveTransport.fechaLlegada = MyUtils.getDateFormat(
                    SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacionPBM.fechaInicio.replace(
                        "sep-",
                        "sept-"
                    )
                )
                requestReserveTransport.fechaSalida = MyUtils.getDateFormat(
                    SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacionPBM.fechaFin.replace(
                        "sep-",
                        "sept-"
                    )
                )
            }
        }

        //horas y aerolineas
        if (time.isEmpty()) {
            requestReserveTransport.horaLlegada = ""
        } else {
            requestReserveTransport.horaLlegada = time
        }
        // Only the departure airline is filled, from airline.cve_aerolinea or empty when that is
        // null; the other flight and time fields are sent empty.
        requestReserveTransport.aerolineaLlegada = ""
        requestReserveTransport.horaSalida = ""
        if (airline.cve_aerolinea != null) {
            requestReserveTransport.aerolineaSalida = airline.cve_aerolinea
        } else {
            requestReserveTransport.aerolineaSalida = ""
        }
        requestReserveTransport.vueloSalida = ""
        requestReserveTransport.vueloLlegada = ""
        requestReserveTransport.noPersonas = hotel.numberPeopleTransportation
        requestReserveTransport.nombreTransporte = transport.nombreTransporte
        if (SingletonAuxValidations.getInstance().responseGetShoppingCart != null) {
            val transportName =
                if (SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacion != null) SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacion.cveProyecto else SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacionPBM?.cveProyecto
        }
        // Unlike getTransports, this number is taken from the stored reservation, with empty as
        // its fallback.
        requestReserveTransport.noReservacion = reservation?.noReservacion ?: ""
        interactorServices.reserveTransport(requestReserveTransport)
    }

    /**
     * Registers a visit to module 4 for the given project under the user's local id, not
     * idBackEnd. When no user is set, the id sent is "0".
     */
    override fun registerTransportation(cveProyecto: String) {
        val view = view
        view?.showProgress()
        val requestRegistroModulo = RequestRegistroModulo()
        requestRegistroModulo.cveProyecto = cveProyecto
        requestRegistroModulo.modulo = 4
        if (user != null) requestRegistroModulo.idUsuario =
            user?.id.toString() else requestRegistroModulo.idUsuario = "0"
        interactorServices.runRegisterModule(requestRegistroModulo)
    }

    /**
     * Progress is hidden first, inside a try, so the reply is still dispatched if hiding fails.
     * Dispatch then goes by the runtime type of the response.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        try {
            val view = view
            view?.hideProgress()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (response is ResponseGetAeroTransport) {
            val view = view
            view?.updateAeroTransportList(response)
        } else if (response is ResponseGetTransports) {
            val view = view
            view?.updateTransports(response)
        } else if (response is ResponseReserveTransport) {
            // A reservation reply reaches the view only when codigoRespuesta is 0; any other code
            // ends with progress hidden and nothing else shown.
            if (response.codigoRespuesta == 0) {
                val view = view
                view?.launchCart(response)
            }
        } else {
            // A response of any other type is passed, with its service id, to
            // onErrorServiceGeneric as a generic error.
            onErrorServiceGeneric(false, idService)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        val view = view
        view?.hideProgress()
        val viewDialog = this.view
        // The dialog's click listener only dismisses the dialog, so the user returns to the same
        // screen state; the message is also written to the log.
        viewDialog?.showMessageDialog(message, false, null, true, object : View.OnClickListener {
            override fun onClick(v: View) {
                val view = this@FragmentTransportationPresenter.view
                view?.dismissDialogMessage()
            }
        })
        Log.i("TAG", "Response $message")
    }

}
