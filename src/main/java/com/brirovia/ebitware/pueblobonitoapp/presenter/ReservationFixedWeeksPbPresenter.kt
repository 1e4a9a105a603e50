package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddReservationToCartPbm
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetAvailableDays
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetAvailableWeeks
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetRoomsByContract
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetRoomsByPoints
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddReservationRoCartPbm
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAvailableDays
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAvailableWeeks
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByContract
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByPoints
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ReservationFixedWeeksPbContract

private typealias ListaContratos = ResponseGetContracts.ListaContratos

class ReservationFixedWeeksPbPresenter(interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor, interactorPreferences: SharePreferencesInteractor) :
        BasePresenter<ReservationFixedWeeksPbContract.View>(interactorServices,interactorDb,interactorPreferences),ReservationFixedWeeksPbContract.Presenter {

    /** @method: Método que permite consultar las unidades de semana disponibles
     *  @param online: true hay conectividad, false no hay conectividad
     *  @param year: corresponde al año de consulta
     *  @param selectedItemPosition: corresponde al número de mes de consulta
     *  @param days: número de noches que se reservaran
     *  @param cveProyectoDest: clave del proyecto destino
     *  @param contratoSeleccionado: contrato seleccionado
     *  @param roomSelected: tipo de habitación seleccionada
     */
    override fun getAvailableWeeks(online: Boolean, year:Int, selectedItemPosition: Int, days: Int, contratoSeleccionado: ListaContratos?, roomSelected:String?, cveProyectoDest:String?) {
        // Offline, no request is sent and no progress is shown; the user only gets the network
        // error dialog.
        if(online){
            getView()?.showProgress()

            val request = RequestGetAvailableWeeks()
            // Without a logged user the id is sent as "0", whereas getRoomsByPoints and
            // getRoomsByContract send an empty string.
            request.idUsuario = (getUser()?.idBackEnd?:0).toString()
            request.anio = year
            // The month is sent exactly as received, with no offset applied.
            request.mes =selectedItemPosition
            request.noContrato = contratoSeleccionado?.noContrato?:""
            request.tipoHabitacion = roomSelected?:""
            request.noNoches = days
            request.exchange = contratoSeleccionado?.exchange?:0
            request.cveProyecto = cveProyectoDest?:""
            getInteractorServices().getAvailableWeeks(request)
        }else{
            getView()?.showDialogNetworkError()
        }
    }

    /** @method: Método que permite consultar los días disponibles
     *  @param online: true hay conectividad, false no hay conectividad
     *  @param year: corresponde al año de consulta
     *  @param selectedItemPosition: corresponde al número de mes de consulta
     *  @param contratoSeleccionado: contrato seleccionado
     *  @param roomSelected: tipo de habitación seleccionada
     */
    override fun getAvailableDays(online: Boolean, year:Int, selectedItemPosition: Int,  contratoSeleccionado: ListaContratos?, roomSelected:String?) {

        if(online){
            getView()?.showProgress()

            val request = RequestGetAvailableDays()
            request.idUsuario = (getUser()?.idBackEnd?:0).toString()
            request.anio = year
            request.mes =selectedItemPosition
            request.noContrato = contratoSeleccionado?.noContrato?:""
            request.tipoHabitacion = roomSelected?:""
            // Unlike getAvailableWeeks, the project key comes from the selected contract, not from
            // a destination argument.
            request.cveProyecto = contratoSeleccionado?.cveProyecto?.toString()?:""
            request.exchange = contratoSeleccionado?.exchange?:0
            getInteractorServices().getAvailableDays(request)
        }else{
            getView()?.showDialogNetworkError()
        }
    }

    /** @method: Método que permite consultar los tipos de habitación disponibles con base en los puntos del contrato
     *  @param online: true hay conectividad, false no hay conectividad
     *  @param contratoSeleccionado: contrato seleccionado
     */
    override fun getRoomsByPoints(online:Boolean, contratoSeleccionado: ListaContratos?) {
        if(online){
            getView()?.showProgress()

            val request = RequestGetRoomsByPoints()
            request.cveProyecto = contratoSeleccionado?.cveProyecto.orEmpty()
            request.idUsuario = getUser()?.idBackEnd?:""
            // When the contract's points are missing or not a plain integer string, including an
            // empty string, 0 is sent.
            request.puntos = contratoSeleccionado?.puntos?.toIntOrNull()?:0
            getInteractorServices().runServiceGetRoomsByPoints(request)
        }else{
            getView()?.showDialogNetworkError()
        }
    }


    /** @method: Método que permite consultar los tipos de habitación disponibles con base en el contrato
     *  @param online: true hay conectividad, false no hay conectividad
     *  @param selectedContract: contrato seleccionado
     *  @param from: origen del estado de solicitud. null = devuelve lista con todos los tipos de habitación,
     *  1 = devuelve lista con los tipos de habitaciones dado un cálculo con respecto a los puntos
     *  @param cveProyectoDest: clave del proyecto destino
     */
    override fun getRoomsByContract(online:Boolean, selectedContract: ListaContratos?, from:Int?, cveProyectoDest:String?) {
        if(online){
            val request = RequestGetRoomsByContract()
            request.idUsuario = getUser()?.idBackEnd?:""
            request.cveProyecto = cveProyectoDest?:""
            request.contractNumber = selectedContract?.noContrato?:""
            // Progress is shown only after the request is built, right before one of the two
            // services is called.
            getView()?.showProgress()

            // Only 1 selects the points-based room list; null or any other value requests the full
            // list for the contract.
            if(from==1){
                getInteractorServices().runServiceGetRoomsByContractFromPoints(request)
            }else{
                getInteractorServices().runServiceGetRoomsByContract(request)
            }
        }else{
            getView()?.showDialogNetworkError()
        }
    }

    /**
     * Este método se encarga de enviar la información a añadir al carrito
     */
    override fun addCartToPbMember(
            online: Boolean,
            inicio: String?,
            fin: String?,
            contratoSeleccionado: ListaContratos?,
            cveProyectoDest:String?,
            roomSelected: String?,
            weekUnit: String?,
            roomNumber: String?,
            seniors: String,
            adultos: String,
            childs: String,
            infants: String,
            jrs: String,
            extraReq: String) {

        if(online){

            val request = RequestAddReservationToCartPbm()

            request.cveProyecto = (if (contratoSeleccionado?.exchange == 1) cveProyectoDest else contratoSeleccionado?.cveProyecto).orEmpty()
            request.fechaInicio = inicio
            request.fechaFin = fin
            // With no logged user the id defaults to "0".
            request.idUsuario = getUser()?.idBackEnd?.toString()?:"0"
            request.noContrato = contratoSeleccionado?.noContrato.orEmpty()
            // A fresh Personas is attached on each call; the guest counts are passed through as
            // given, without validation.
            request.personas = RequestAddReservationToCartPbm.Personas()
            request.personas.no_seniors = seniors
            request.personas.no_adultos = adultos
            request.personas.no_infantes = infants
            request.personas.no_juniors= jrs
            request.personas.no_ninos= childs
            request.requerimientosEspeciales = extraReq
            request.tipoHabitacion =roomSelected.orEmpty()
            request.noHabitacion =roomNumber.orEmpty()
            request.unidadSemana=weekUnit?:""
            request.exchange = contratoSeleccionado?.exchange?:0

            getInteractorServices().runServiceAddTOCartReservationPb(request)

        }else{
            getView()?.showDialogNetworkError()
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {

        // Progress is hidden for every response, including unrecognized types that end in the
        // generic error.
        getView()?.hideProgress()

        if(response is ResponseAddReservationRoCartPbm) {
            getView()?.showMessageDialog(getView()?.recursos?.getString(R.string.txt_reservation)?:"",
                    response.mensaje){
                getView()?.goToShoppingCart(response)
                getInteractorPreferences()?.setIdShoppingCart(response.idCarrito)
            }
        }else  if(response is ResponseGetAvailableWeeks) {
            getView()?.setAvailableWeeks(response)
        }else  if(response is ResponseGetRoomsByPoints) {
            getView()?.setArrayRoomTypes(response.listaTiposHabitaciones)
        }else  if(response is ResponseGetAvailableDays) {
            getView()?.setArrayDays(response)
        }else  if(response is ResponseGetRoomsByContract) {
            // Only the "reservaciones/intercambio/habitaciones" service id reaches the view; a
            // ResponseGetRoomsByContract from any other id is dropped once the progress is hidden.
            when (idService) {
               "reservaciones/intercambio/habitaciones" -> {
                    getView()?.setArrayRoomTypesByContract(response)
                }
            }
        } else {
            // Any response type not handled above is reported as a generic error.
            onErrorServiceGeneric(true, idService)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        getView()?.hideProgress()
        // The error dialog has no OK action; its cancel action only dismisses it.
        getView()?.showMessageDialog("$message",
                isShowCancel = false,
                listenerOk = null,
                isShowOk = true, listenerCancel = View.OnClickListener {
            getView()?.dismissDialogMessage()
        })
        Log.i("TAG","Response $message")
    }
}
