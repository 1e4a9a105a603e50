package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.util.Log
import android.view.View
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCategorySpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetListaSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetServiceSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetTransports
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseNodeConfirmGolfList
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckInOkFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentCategorys
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentConfirmSpa
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentDetailGolf
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotelDetails
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentLanguage
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationHotelero
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantDetails
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurants
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSpaServices
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentTransportation
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ReservationFixedOrFloatPbFragment

/**
 * This activity hosts one primary fragment chosen by tagFragmentPrimary. It is configured entirely
 * from launch extras and also acts as the callback target for the secondary menu and language
 * fragments.
 */
class SecondaryActivity : BaseActivity(), FragmentSecondaryMenu.CallBackFragmentMenuSecondary, FragmentLanguage.CallBackActivity {

    private var dataForTitleS: ResponseModulesHotel.ListaModulos? = null
    private var hasCartGolf = false
    private var isTransportation = false

    /**
     * These visibility flags default to shown. An extra can only turn them off.
     */
    private var isShowToolBarMenu = true
    private var isShowFooterMenu = true
    private var hotel: ResponseGetHotels.ListaHotel? = null
    private var reserve: FragmentReservationHotelero.Data? = null
    private var restaurant: ResponseGetRestaurants.ListaRestaurante? = null
    private var cveProyectoDefaultRestaurants: String? = null
    private var spa: ResponseGetListaSpa.ListaSpa? = null
    private var category: ResponseGetCategorySpa.ListaCategoria? = null
    private var reservation: ResponseReservations.ListaReservaciones? = null
    private var isOneWay = false
    private var spaServices: ResponseGetServiceSpa.ListaServicios? = null
    private var listNodeConfirmGolfList  : ResponseNodeConfirmGolfList? = null
    private var noReservacion: String? = null
    private var numberContractSelected: String? = null
    private var responseContracts: ResponseGetContracts? = null
    private var requestSendPushOneSignal: RequestSendPushID? = null
    private var selectedReservation : String? = null
    private var launchURL : String? = null
    /**
     * The profile toolbar entry is hidden unless the launch extras enable it.
     */
    private var isShowProfileToolBarMenu : Boolean = false

    // Reads the launch extras, sends a pending OneSignal push id and loads the data
    // the primary fragment needs before applying the theme.
    private fun getExtras(v: View) {
        try {
            // The nullable cast yields null when the extra is absent. Only a value of another type
            // throws.
            dataForTitleS = (intent.extras?.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE) as ResponseModulesHotel.ListaModulos?)
        } catch (e: Exception) {
        }
        try {
            // The default applies when the key is absent. A null extras bundle throws instead, and
            // the field keeps its initial true.
            isShowBackArrow = intent.extras.getBoolean(KEY_SHOW_BACK_ARROW, true)
        } catch (e: Exception) {
        }
        try {
            isShowToolBarMenu = intent.extras.getBoolean(KEY_SHOW_TOOLBAR_MENU, true)
        } catch (e: Exception) {
        }

        try {
            isShowFooterMenu = intent.extras.getBoolean(KEY_SHOW_FOOTER_MENU, true)
        } catch (e: Exception) {
        }
        try{
            this.hotel = intent.extras.getSerializable(KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        }catch (e: Exception) {
        }
        try{
            this.spa = intent.extras.getSerializable(FragmentCategorys.KEY_SPA) as ResponseGetListaSpa.ListaSpa
        }catch (e: Exception) {
        }
        try{
            this.category = intent.extras.getSerializable(FragmentSpaServices.KEY_CATEGORY) as ResponseGetCategorySpa.ListaCategoria
        }catch (e: Exception) {
        }
        try{
            this.spaServices = intent.extras.getSerializable(FragmentConfirmSpa.KEY_SPA_SERVICE) as ResponseGetServiceSpa.ListaServicios
        }catch (e: Exception) {
        }
        try{
            this.transport = intent.extras.getSerializable(FragmentTransportation.KEY_EXTRA_TRANSPORT) as ResponseGetTransports.Transport
        }catch (e: Exception) {
        }
        try{
            this.reservation = intent.extras.getSerializable(FragmentTransportation.KEY_EXTRA_RESERVATION) as ResponseReservations.ListaReservaciones
        }catch (e: Exception) {
        }
        try{
            // A missing extra gives null, and the cast to Boolean throws. The catch then leaves
            // the field at false.
            this.isOneWay = intent.extras.getSerializable(FragmentTransportation.KEY_EXTRA_IS_ONE_WAY) as Boolean
        }catch (e: Exception) {
        }

        try{
            this.listNodeConfirmGolfList = intent.extras.getSerializable(FragmentDetailGolf.KEY_GOLF_AUX) as ResponseNodeConfirmGolfList
        }catch (e: Exception) {
        }

        try{
            this.isTransportation = intent.extras.getSerializable(FragmentTransportation.KEY_EXTRA_IS_TRANSPORTATION) as Boolean
        }catch (e: Exception) {
        }

        try{
            this.selectedReservation = intent.extras.getSerializable("KEY_EXTRA_SELECTED_RESERVATION") as String
        }catch (e: Exception) {
            // An absent or non-String value leaves no reservation selected.
            selectedReservation = null
        }
        try{
            // A missing extra, or a HAS_PUSH_OPENED key that was never assigned, leaves no pending
            // push request.
            requestSendPushOneSignal = intent.extras.getSerializable(HAS_PUSH_OPENED) as RequestSendPushID
        }catch (e: Exception) {
        }
        try{
            val _url = intent.extras.getSerializable(LAUNCH_URL) as String
            launchURL = _url
        }catch (e: Exception) {
            // Any failure reading LAUNCH_URL leaves launchURL as an empty string, never null.
            launchURL = ""
        }
        try
        {
            // The push id goes out here only when the KEY_URL_OPEN extra is the string "true" and
            // the id is not blank. A missing KEY_URL_OPEN fails the String cast, so the catch
            // skips this send.
            if ((intent.extras.getSerializable(KEY_URL_OPEN) as String).equals("true") && requestSendPushOneSignal != null && requestSendPushOneSignal?.pushIDOneSignal != null && requestSendPushOneSignal?.pushIDOneSignal?.length!! > 0 && !requestSendPushOneSignal?.pushIDOneSignal.isNullOrBlank()) {
                basePresenter.sendPushIDOneSignal(requestSendPushOneSignal)
                // Clearing the request after sending keeps the next block from sending the same id
                // a second time.
                requestSendPushOneSignal = null
            }
        }catch (e: Exception) {
            e.printStackTrace()
            Log.e("DEV::14/01/19",Unit.toString())

        }
        try
        {
            // This is the second path for a pending push id. It sends only when fromPromotions is
            // false and the block above has not already sent and cleared it, so each call sends at
            // most one id.
            if (requestSendPushOneSignal != null && requestSendPushOneSignal?.pushIDOneSignal != null && requestSendPushOneSignal?.pushIDOneSignal?.length!! > 0 && !requestSendPushOneSignal?.pushIDOneSignal.isNullOrBlank() && requestSendPushOneSignal!!.fromPromotions == false) {
                basePresenter.sendPushIDOneSignal(requestSendPushOneSignal)
                requestSendPushOneSignal = null
            }
        }catch (e: Exception) {
            e.printStackTrace()
            Log.e("OS_TEST",Unit.toString())


        }
        try{
            isShowProfileToolBarMenu  = intent.extras.getBoolean("KEY_SHOW_PROFILE_TOOLBAR_MENU", false)
        }catch (e: Exception) {
        }
        // tagFragmentPrimary must be set before getExtras runs. This read sits outside any try, so
        // an unset value throws.
        when(tagFragmentPrimary) {
            "FragmentDetailGolf" -> {
                // In each branch, changeTheme runs only after that branch's extras are read. A
                // failed read skips the theme. Some branches also finish the activity, while this
                // one and the Restaurants and contracts branches only print the error.
                try {
                    // getBoolean falls back to false when the key is absent. An unassigned
                    // HAS_CART key throws here, which skips changeTheme.
                    hasCartGolf  = intent.extras.getBoolean(HAS_CART)
                    changeTheme(v)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "CheckInOkFragment" -> {
                try {
                    // getString returns null for a missing key rather than throwing. finish is
                    // reached only when the extras bundle itself is null or changeTheme throws.
                    noReservacion = intent.extras.getString(CheckInOkFragment.KEY_EXTRA_DATA)
                    changeTheme(v)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("------------->", " El fragmento  debe tener un string con el noReservacion")
                    finish()
                }
            }

            "FragmentRestaurants" -> {
                try {
                    this.cveProyectoDefaultRestaurants = intent.extras.getString(FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT)
                    changeTheme(v)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "FragmentRestaurantsDetails" -> {
                try {
                    restaurant = intent.extras.getSerializable(FragmentRestaurantDetails.KEY_EXTRA_DATA) as ResponseGetRestaurants.ListaRestaurante
                    changeTheme(v)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("--------------->", "El fragmento HotelsDetails debe tener un objeto ResponseGetRestaurant.ListaRestaurante")
                    finish()
                }
            }
            "FragmentRooms" -> {
                try {
                    // This replaces any hotel read from KEY_HOTEL_COLORS above with the one under
                    // KEY_EXTRA_DATA.
                    hotel = intent.extras.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA) as ResponseGetHotels.ListaHotel
                    reserve = intent.extras.getSerializable(FragmentReservationHotelero.KEY_EXTRA_DATA_RESERVE) as FragmentReservationHotelero.Data
                    changeTheme(v)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("------------->", " El fragmento  debe tener un objeto ResponseGetHotels.ListaHotel y un FragmentReservationHotelero.Data")
                    finish()
                }
            }
            "FragmentRoomsWB" -> {
                try {
                    hotel = intent.extras.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA) as ResponseGetHotels.ListaHotel
                    reserve = intent.extras.getSerializable(FragmentReservationHotelero.KEY_EXTRA_DATA_RESERVE) as FragmentReservationHotelero.Data
                    changeTheme(v)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("------------->", " El fragmento  debe tener un objeto ResponseGetHotels.ListaHotel y un FragmentReservationHotelero.Data")
                    finish()
                }
            }
            "FragmentHotelDetails","FragmentReservationHotelero","FragmentReservationPbMember" ->{
                try {
                    hotel = intent.extras.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA) as ResponseGetHotels.ListaHotel
                    changeTheme(v)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("------------->", " El fragmento  debe tener un objeto ResponseGetHotels.ListaHotel")
                    finish()
                }
            }
            "ReservationPointsPbFragment","ReservationFixedOrFloatPbFragment","FragmentSelectRoomByPointsPbMemberNOSEUSA" -> {
                try {
                    this.responseContracts  = intent.extras.getSerializable(ReservationFixedOrFloatPbFragment.KEY_EXTRA_DATA) as ResponseGetContracts
                    numberContractSelected  = intent.extras.getString(ReservationFixedOrFloatPbFragment.KEY_EXTRA_DATA_CONTRACT_SELECTED)
                    changeTheme(v)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> changeTheme(v)
        }
    }

    private lateinit var tagFragmentPrimary: String
    private var isShowBackArrow = true
    /**
     * This starts as an empty Transport, so it is never null. It keeps that value when
     * KEY_EXTRA_TRANSPORT is absent.
     */
    private var transport: ResponseGetTransports.Transport = ResponseGetTransports.Transport()


    /**
     * These lateinit keys must be assigned before getExtras reads them. Otherwise each access
     * throws, the surrounding catch swallows it, and the field keeps its default.
     */
    companion object {
        private lateinit var KEY_SHOW_BACK_ARROW:String
        private lateinit var KEY_SHOW_TOOLBAR_MENU:String
        private lateinit var KEY_SHOW_FOOTER_MENU:String
        private lateinit var KEY_HOTEL_COLORS:String
        private lateinit var HAS_CART:String
        private lateinit var HAS_PUSH_OPENED:String
        private lateinit var KEY_URL_OPEN:String
        private lateinit var LAUNCH_URL:String
    }

}
