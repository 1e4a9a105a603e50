/*
 * Declares the registration screen's view and presenter, covering registration by reservation,
 * room, TCI and hotel staff, owner profile lookup and confirmation, postal-code geography, and
 * country and hotel lists. Most presenter calls take an online flag first.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroHabitacion
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroHotelero
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroReservacion
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroTCI
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseGeographyByCode
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroPropietarioNo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroTCI
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner

interface RegistroContract {

    interface View : BaseViewInt {
        fun mostrarListaPaises(response: ResponseGetPaises)
        fun mostrarMensajeRegistro(response: ResponseGeneric)
        /**
         * Takes a nullable response, so implementations must handle a missing owner record.
         */
        fun mostrarInformacionSocio(response: ResponseRegisterOwner?)
        fun mostrarInformacionReservacion(response: ResponseRegistroPropietarioNo)
        fun mostrarInformacionRegistroTCI(response: ResponseRegistroTCI)
        fun updateUIByCP(response: ResponseGeographyByCode)
        fun mostrarListaHoteles(response: ResponseGetHotels)
        /**
         * Has an empty default body, so views that do not show the user's country need not
         * override it.
         */
        fun loadPaisUsuario(pais: String) {}
    }

    interface Presenter : BasePresenterInt<View> {
        fun registroPorReservacion(isOnline: Boolean, request: RequestRegistroReservacion)
        fun registroPorHabitacion(isOnline: Boolean, request: RequestRegistroHabitacion)
        fun registroUsuarioTCI(isOnline: Boolean, request: RequestRegistroTCI)
        fun obtenerPaises(isOnline: Boolean)
        fun getPerfilPBM(isOnline: Boolean, apellido: String, cveProyecto: String, noContrato: String)
        /**
         * Takes no online flag, unlike the methods that start a request.
         */
        fun actualizarDatosContrato(cveProyecto: String, apellidoPaterno: String, numeroContrato: String)
        /**
         * Every address field, edad included, is passed as a String.
         */
        fun actualizarDireccionCliente(codigoPostal:String,calle:String,numeroExt:String,numeroInt:String,colonia:String,ciudad:String,pais:String,genero:String,edad:String)
        /**
         * lastNameOwner and coupon may be null, while email, phone and the selected contract are
         * required.
         */
        fun confirmInformationOwnerAccount(online: Boolean, email: String, phone: String, owner: ResponseRegisterOwner.ListaContratos,lastNameOwner: String?,coupon: String?)
        fun getCiudadByCP(isOnline: Boolean, cod_postal: String)
        fun getPaisUsuario()
        fun registroHotelero(isOnline: Boolean, request: RequestRegistroHotelero)
        fun registroQR(isOnline: Boolean,qr:String)
        fun getHoteles(online: Boolean)
        /**
         * Has an empty default body, so presenters without a counter need not override it.
         */
        fun resetContador() {}
    }


}
