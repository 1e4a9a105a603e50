/*
 * Declares the fixed-weeks reservation screen: the presenter looks up available days, weeks and
 * room types for a selected contract and adds a reservation to the cart, and the view receives the
 * resulting lists or moves to the shopping cart. The selected contract is nullable in every
 * presenter call.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddReservationRoCartPbm
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAvailableDays
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAvailableWeeks
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByContract
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByPoints

import java.util.ArrayList

interface ReservationFixedWeeksPbContract {

    interface View: BaseViewInt {
        fun setArrayDays(response: ResponseGetAvailableDays)
        /**
         * Accepts null, so the view must cope with a missing weeks response.
         */
        fun setAvailableWeeks(response: ResponseGetAvailableWeeks?)
        fun setArrayRoomTypesByContract(response: ResponseGetRoomsByContract)
        fun setArrayRoomTypes(array: ArrayList<ResponseGetRoomsByPoints.ListaTiposHabitaciones>)
        fun goToShoppingCart(response: ResponseAddReservationRoCartPbm)
    }

    interface Presenter : BasePresenterInt<View> {
        /**
         * roomSelected defaults to null; in Kotlin an override cannot redeclare that default and
         * uses this one.
         */
        fun getAvailableDays(online:Boolean,year:Int,selectedItemPosition:Int,contratoSeleccionado: ResponseGetContracts.ListaContratos?,roomSelected:String?=null)
        /**
         * cveProyectoDest is nullable but has no default, so every caller passes it explicitly.
         */
        fun getAvailableWeeks(online: Boolean, year: Int, selectedItemPosition : Int, days : Int, contratoSeleccionado: ResponseGetContracts.ListaContratos?,roomSelected:String?=null,cveProyectoDest:String?)
        fun getRoomsByPoints(online: Boolean, contratoSeleccionado: ResponseGetContracts.ListaContratos?)
        /**
         * Dates, project key, room and week values may be null, but the guest counts and the extra
         * request are non-null Strings.
         */
        fun addCartToPbMember(online: Boolean,inicio:String?,fin:String?,contratoSeleccionado:ResponseGetContracts.ListaContratos?,cveProyecto:String?,
                              roomSelected:String?,weekUnit:String?,roomNumber:String?,seniors:String,adultos:String,childs:String,infants:String,jrs:String,extraReq:String)
        fun getRoomsByContract(online: Boolean, selectedContract: ResponseGetContracts.ListaContratos?, from: Int?, cveProyectoDest: String?)
    }
}
