package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brirovia.ebitware.pueblobonitoapp.R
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
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ChangePasswordFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ChatFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckInFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckInOkFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckOutFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ConfirmDataReserveFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ContactUsFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.CuentaReservacionesFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentDetalleSpa
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentMiPerfilPasos
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentMisContratos
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentPagoMantenimiento
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentPaquetesServicios
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservacionesGolfFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservacionesSpaFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservarSpaFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.UpdateHotelUserAddresFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentCategorys
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentConfirmSpa
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentDailyActivitie
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentDetailGolf
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentFAQs
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentGolf
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotelDetails
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotels
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentLanguage
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMealPlan
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMealPlanSelectReservation
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentNotifications
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPromotionPolicies
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPromotions
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationHotelero
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationPbMember
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantDetails
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantSeeMore
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurants
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRooms
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSelectRoomByPointsPbMemberNOSEUSA
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSpaServices
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSpas
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentTransportation
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentTransportationDataFlight
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentWebViewRooms
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ProfileDetailsFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ProfileMoreDetailsFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ReservationFixedOrFloatPbFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ReservationPointsPbFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ShuttleFragment

/**
 * Hosts the secondary screens of the app in a single container. It receives callbacks from the
 * secondary menu and from the language fragment.
 */
class SecondaryActivity : BaseActivity(), FragmentSecondaryMenu.CallBackFragmentMenuSecondary, FragmentLanguage.CallBackActivity {
    companion object {
        /**
         * These hold extra keys that are assigned at runtime. Reading any of them before
         * assignment throws UninitializedPropertyAccessException.
         */
        lateinit var KEY_HOTEL_COLORS: String
        lateinit var HAS_PUSH_OPENED: String
        lateinit var KEY_CVE_RESERVACION: String
    }

    var category: ResponseGetCategorySpa.ListaCategoria? = null
    var cveProyectoDefaultRestaurants: String? = null
    var dataForTitleS: ResponseModulesHotel.ListaModulos? = null
    private lateinit var fManager: FragmentManager
    var hotel: ResponseGetHotels.ListaHotel? = null
    /**
     * While true, attaching a primary fragment pops one back-stack entry first.
     */
    private var isItemSecondaryVisible = false
    var isOneWay: Boolean = false
    /**
     * This is lateinit and is read only by the FragmentDetailGolf branch, so it must be assigned
     * before that tag is attached or the read throws.
     */
    private lateinit var listNodeConfirmGolfList: ResponseNodeConfirmGolfList

    var noReservacion: String? = null
    var reservation: ResponseReservations.ListaReservaciones? = null
    var requestSendPushOneSignal: RequestSendPushID? = null
    var reserve: FragmentReservationHotelero.Data? = null
    var responseContracts: ResponseGetContracts? = null
    var restaurant: ResponseGetRestaurants.ListaRestaurante? = null
    var selectedReservation: String? = null
    var spa: ResponseGetListaSpa.ListaSpa? = null
    var spaServices: ResponseGetServiceSpa.ListaServicios? = null

    private var numberContractSelected: String? = null
    private var hasCartGolf = false
    /**
     * This starts as a default Transport instead of null, so FragmentTransportationDataFlight
     * always receives an instance.
     */
    private var transport: ResponseGetTransports.Transport = ResponseGetTransports.Transport()

    /**
     * Shows the fragment registered under tag in R.id.fragmentContainer and switches from the
     * secondary menu to the primary one. Most branches build the fragment from the activity's
     * current fields plus intent extras. Fields such as hotel, spa and category must be set
     * beforehand for the branches that use !! on them.
     */
    fun attachFragmentContainerPrimary(tag: String) {
        // The top back-stack entry is popped before switching, so the previously shown secondary
        // item does not stay underneath the new primary fragment.
        if (isItemSecondaryVisible) {
            fManager.popBackStack()
        }

        // A fragment with this tag is already on screen: only switch the menus back
        fManager.findFragmentByTag(tag)?.takeIf { it.isVisible }?.let { fragment0 ->
            if (findViewById<RelativeLayout>(R.id.secondaryMenuContainer).visibility == View.VISIBLE) {
                hideSecondaryContainerMenu()
                showPrimaryMenuContainer()
            }
            return
        }

        // A fragment with this tag can exist but not be visible. It is then reused as it is, the
        // when block is skipped, and it is put back into the container by the replace below.
        var fragment: Fragment? = fManager.findFragmentByTag(tag)
        val fTransaction = fManager.beginTransaction()

        if (fragment == null) {
        when (tag) {
          "FragmentRestaurantsDetails" -> {
            try {
              // Both a null extras bundle (!!) and an absent extra (a null cast to a non-null
              // type) throw inside this try. They are swallowed, which leaves the field unchanged.
              this.requestSendPushOneSignal = this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
            } catch (e: Exception) {
            }

            this.restaurant?.let {
              // The cast of hotel to a non-null type throws when hotel is null. Only restaurant is
              // checked before this point.
              fragment = FragmentRestaurantDetails.newInstance(this.requestSendPushOneSignal, restaurant!!, this.hotel as ResponseGetHotels.ListaHotel, this.dataForTitleS)
            } ?: run {
              showDialogServiceErrorGeneric(true)
            }
          }

            "ReservarSpaFragment" -> {
                // These reads are outside any try, so the intent must carry all five keys as
                // Strings. A missing key, or no extras at all, throws out of this method.
                val cveReserve =
                        this.intent.extras!!.getSerializable(SecondaryActivity.KEY_CVE_RESERVACION) as String
                val cveSpa =
                        this.intent.extras!!.getSerializable("KEY_CLAVE_SPA") as String
                val fecha =
                        this.intent.extras!!.getSerializable("KEY_FECHA") as String
                val dur =
                        this.intent.extras!!.getSerializable("KEY_DURACION") as String
                val ruta =
                        this.intent.extras!!.getSerializable("KEY_URL_IMAGEN_SUP") as String

                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    fragment = ReservarSpaFragment.newInstance(this.requestSendPushOneSignal, hotel!!, cveReserve, cveSpa, fecha, dur, ruta)
                }
            }

            "FragmentCategorys" -> {
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    // hotel and spa must be non-null here. A null value throws from the finally
                    // block, after the push payload has already been read.
                    fragment = FragmentCategorys.newInstance(this.requestSendPushOneSignal, this.hotel!!, this.spa!!)
                }
            }

            "CheckInFragment" -> {
                fragment = CheckInFragment()
            }

            "CheckOutFragment" -> {
                fragment = CheckOutFragment()
            }

            "ChatFragment" -> {
                try {
                    // This is a three-step fallback. The first step passes both hotel and hotel
                    // name. If reading either one fails, the second step passes only the name. The
                    // last step passes neither, so this branch always ends with a fragment.
                    this.hotel = this.intent.extras!!.getSerializable(ChatFragment.KEY_EXTRA_DATA) as ResponseGetHotels.ListaHotel
                    val hotelname =
                            this.intent.extras!!.getSerializable(ChatFragment.KEY_EXTRA_DATA_HOTEL) as String
                    fragment = ChatFragment.newInstance(this.hotel, hotelname)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        val hotelname =
                                this.intent.extras!!.getSerializable(ChatFragment.KEY_EXTRA_DATA_HOTEL) as String
                        fragment = ChatFragment.newInstance(null, hotelname)
                    } catch (ex: Exception) {
                        fragment = ChatFragment.newInstance(null, null)
                    }
                }
            }

            "ChangePasswordFragment" -> {
                fragment = ChangePasswordFragment()
            }

            "ConfirmDataReserveFragment" -> {
                fragment = ConfirmDataReserveFragment.newInstance()
            }

            "CuentaReservacionesFragment" -> {
                fragment = CuentaReservacionesFragment.newInstance()
            }

            "ContactUsFragment" -> {
                fragment = ContactUsFragment.newInstance(this.hotel)
            }

            "ShuttleFragment" -> {
                fragment = ShuttleFragment.newInstance(this.hotel, this.dataForTitleS)
            }

            "FragmentConfirmSpa" -> {
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                }

                // All four fields must be set by earlier selection steps. Any null throws before
                // the fragment exists.
                fragment = FragmentConfirmSpa.newInstance(
                        this.requestSendPushOneSignal,
                        this.hotel!!,
                        this.spa!!,
                        this.category!!,
                        this.spaServices!!
                )
            }

            "FragmentDailyActivitie" -> {
                fragment = FragmentDailyActivitie.newInstance(this.hotel!!, this.dataForTitleS)
            }

            "FragmentDetailGolf" -> {
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                }
                fragment = FragmentDetailGolf.newInstance(
                        this.requestSendPushOneSignal,
                        this.hotel!!,
                        this.listNodeConfirmGolfList,
                        this.dataForTitleS,
                        this.hasCartGolf
                )
            }

            "FragmentDetalleSpa" -> {
                fragment = FragmentDetalleSpa.newInstance()
            }

            "FragmentFAQs" -> {
                fragment = FragmentFAQs.newInstance(this.application)
            }

            "FragmentGolf" -> {
                // This uses the literal key rather than the KEY_CVE_RESERVACION companion
                // property, and it has no try. The intent must carry this extra under exactly this
                // string, or the method throws.
                val cveReserve =
                        this.intent.extras!!.getSerializable("KEY_CVE_RESERVACION") as String

                Log.i("Res_GolfFragment", "- KEY_CVE_RESERVACION $cveReserve")
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    fragment = FragmentGolf.newInstance(this.requestSendPushOneSignal, this.hotel!!, this.dataForTitleS, cveReserve)
                }
            }

            "FragmentHotelDetails" -> {
                this.hotel?.let {
                    try {
                        this.requestSendPushOneSignal =
                                this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                    } catch (e: Exception) {
                    }

                    try {
                        // The reservation is read from the KEY_HOTEL_COLORS extra. The cast
                        // targets a nullable type, so an absent extra gives null without throwing.
                        // If extras is null, the !! throws, the exception is caught, and
                        // reservation keeps its earlier value.
                        reservation =
                                this.intent.extras!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseReservations.ListaReservaciones?
                    } catch (e: Exception) {
                    }
                    fragment = FragmentHotelDetails.newInstance(
                            this.requestSendPushOneSignal,
                            this.hotel!!,
                            reservation
                    )
                } ?: run {
                    showDialogServiceErrorGeneric(true)
                }
            }

            "FragmentHotels" -> {
                Log.i(
                        "OS_TEST",
                        "TAG_FRAGMENT_HOTELS requestSendPushOneSignal $requestSendPushOneSignal"
                )
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                }


                fragment = if (this.requestSendPushOneSignal != null) {
                    // The push payload is forwarded only when fromPromotions is anything other
                    // than false. A payload with fromPromotions false is treated like having no
                    // payload.
                    if (requestSendPushOneSignal!!.fromPromotions == false) {
                        FragmentHotels.newInstance(null)
                    } else {
                        FragmentHotels.newInstance(this.requestSendPushOneSignal)
                    }
                } else {
                    FragmentHotels.newInstance(null)
                }

            }


            "FragmentLanguage" -> {
                fragment = FragmentLanguage()
            }

            "FragmentMealPlan" -> {
                try {
                    this.selectedReservation =
                            this.intent.extras!!.getSerializable("KEY_EXTRA_SELECTED_RESERVATION") as String
                } catch (e: Exception) {
                    // Unlike the push payload, a failed read here clears the field. A reservation
                    // from an earlier call is therefore never reused.
                    this.selectedReservation = null
                }

                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    fragment = FragmentMealPlan.newInstance(
                            this.requestSendPushOneSignal,
                            this.hotel!!,
                            this.selectedReservation,
                            this.dataForTitleS
                    )
                }
            }

            "FragmentMealPlanSelectReservation" -> {
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    fragment = FragmentMealPlanSelectReservation.newInstance(
                            this.hotel!!,
                            this.dataForTitleS,
                            requestSendPushOneSignal
                    )
                }
            }

            "FragmentMiPerfilPasos" -> {
                fragment = FragmentMiPerfilPasos.newInstance()
            }

            "FragmentNotifications" -> {
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    fragment = FragmentNotifications.newInstance(this.requestSendPushOneSignal, this.hotel)
                }
            }

            "FragmentPaquetesServicios" -> try {
                val hotelName =
                        this.intent.extras!!.getSerializable("EXTRA_DATA") as String
                val cveProyect =
                        this.intent.extras!!.getSerializable("EXTRA_CVE_PROYECTO") as String
                fragment = FragmentPaquetesServicios.newInstance(hotelName, cveProyect)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            "FragmentPagoMantenimiento" -> {
                fragment = FragmentPagoMantenimiento.newInstance()
            }

            "FragmentPromotions" -> {
                // An empty string is passed when the notification extra is absent or cannot be
                // read.
                var promotionUrl: String
                try {
                    promotionUrl = this.intent.extras!!.getString(
                            FragmentNotifications.SEND_PROMO_FROM_NOTIFICATION,
                            ""
                    )
                } catch (e: Exception) {
                    promotionUrl = ""
                }

                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    fragment = FragmentPromotions.newInstance(this.requestSendPushOneSignal, this.hotel, promotionUrl)
                }
            }

            "FragmentPromotionsPolicies" -> {
                fragment = FragmentPromotionPolicies.newInstance()
            }

            "FragmentRestaurants" -> {
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                }
                fragment = FragmentRestaurants.newInstance(
                        this.requestSendPushOneSignal,
                        this.cveProyectoDefaultRestaurants,
                        this.hotel as ResponseGetHotels.ListaHotel,
                        this.dataForTitleS
                )
            }

            "FragmentRooms" -> {
              try {
                this.requestSendPushOneSignal = this.intent.extras!!.getSerializable(
                        SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID

              } catch (e: Exception) {
              }

              // When either value is null, only the error dialog is shown. No fragment is built,
              // so the method still ends in the final throw.
              if (hotel != null && reserve != null) {
                fragment = FragmentRooms.newInstance(this.requestSendPushOneSignal, this.hotel!!, this.reserve!!)
              } else {
                showDialogServiceErrorGeneric(true)
              }
            }

            "FragmentRoomsWB" -> {
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                }
                // The web-view variant has the same precondition as FragmentRooms: both hotel and
                // reserve must be present, otherwise only the error dialog is shown.
                if (this.hotel != null && this.reserve != null) {
                    fragment = FragmentWebViewRooms.newInstance(
                            this.requestSendPushOneSignal,
                            this.hotel!!,
                            this.reserve!!
                    )
                } else {
                    showDialogServiceErrorGeneric(true)
                }
            }

            "FragmentRestaurantsSeeMore" -> {
                fragment = FragmentRestaurantSeeMore.newInstance()
            }

            "FragmentReservationPbMember" -> {
                fragment = FragmentReservationPbMember.newInstance(this.hotel!!)
            }

            "FragmentReservationHotelero" -> {
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    // With no hotel, only the error dialog is shown, and the push payload read
                    // above is still stored in the field.
                    if (this.hotel != null) {
                        fragment = FragmentReservationHotelero.newInstance(
                                this.requestSendPushOneSignal,
                                this.hotel!!
                        )
                    } else {
                        showDialogServiceErrorGeneric(true)
                    }
                }
            }

            "FragmentSelectRoomByPointsPbMemberNOSEUSA" -> {
                // Both the contracts response and the selected contract number are required.
                // numberContractSelected is private and is not assigned in this method.
                if (this.responseContracts != null && this.numberContractSelected != null) {
                    fragment = FragmentSelectRoomByPointsPbMemberNOSEUSA.newInstance(
                            this.responseContracts!!,
                            this.numberContractSelected!!
                    )
                } else {
                    showDialogServiceErrorGeneric(true)
                }
            }
            "FragmentShoppingCart" -> {
                clearSelectionSecondaryMenu()
                findViewById<LinearLayout>(R.id.menuSecItemShopCart).background =
                        setSubMenuColorSelector()
                fragment = FragmentShoppingCart.newInstance(this.requestSendPushOneSignal)
                fTransaction.replace(R.id.fragmentContainer, fragment!!, tag).commit()
                fTransaction.addToBackStack(null)
            }

            "FragmentSpaServices" -> {
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    fragment = FragmentSpaServices.newInstance(
                            this.requestSendPushOneSignal,
                            this.hotel!!,
                            this.spa!!,
                            this.category!!
                    )
                }
            }

            "FragmentSpas" -> {
                // Defaults to an empty string when the reservation key is absent or not a String,
                // so FragmentSpas always gets a non-null value.
                var cveReserve = ""

                try {
                    cveReserve =
                            this.intent.extras!!.getSerializable(SecondaryActivity.KEY_CVE_RESERVACION) as String
                } catch (e: Exception) {
                }

                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    fragment = FragmentSpas.newInstance(this.requestSendPushOneSignal, this.hotel!!, cveReserve)
                }
            }

            "FragmentTransportation" -> {

                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    fragment = FragmentTransportation.newInstance(
                            this.requestSendPushOneSignal,
                            this.hotel!!,
                            this.dataForTitleS
                    )
                }
            }

            "FragmentTransportationDataFlight" -> {

                // Falls back to an empty string when the coupon extra is absent or is not a
                // String.
                var transport_coupon: String

                try {
                    transport_coupon =
                            this.intent.extras!!.getSerializable(FragmentTransportation.KEY_EXTRA_IS_TRANSPORTATION_COUPON) as String
                } catch (e: Exception) {
                    transport_coupon = ""
                }

                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    fragment = FragmentTransportationDataFlight.newInstance(
                            transport_coupon,
                            this.requestSendPushOneSignal,
                            this.hotel!!,
                            this.isOneWay,
                            this.transport,
                            this.dataForTitleS
                    )
                }
            }

            "ProfileDetailsFragment" -> {
                // getBoolean falls back to false when the key is absent. The !! still requires
                // that the intent has an extras bundle.
                fragment = ProfileDetailsFragment.newInstance(this.hotel, this.intent.extras!!.getBoolean("KEY_IS_EDIT_PROFILE_DATA", false))
            }

            "ProfileSeeMoreDetailsFragment" -> {
                fragment = ProfileMoreDetailsFragment.newInstance(this.hotel, this.intent.extras!!.getBoolean("KEY_IS_EDIT_PROFILE_DATA", false))
            }

            "ReservacionesSpaFragment" -> {
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    fragment = ReservacionesSpaFragment.newInstance(this.requestSendPushOneSignal, this.hotel!!)
                }
            }

            "ReservacionesGolfFragment" -> {
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    fragment = ReservacionesGolfFragment.newInstance(
                            this.requestSendPushOneSignal,
                            this.hotel!!,
                            this.dataForTitleS
                    )
                }
            }

            "ReservationPointsPbFragment" -> {
                if (this.responseContracts != null && this.numberContractSelected != null) {
                    fragment = ReservationPointsPbFragment.newInstance(
                            this.responseContracts!!,
                            this.numberContractSelected!!,
                            this.hotel!!
                    )
                } else {
                    showDialogServiceErrorGeneric(true)
                }
            }

            "ReservationFixedOrFloatPbFragment" -> {
                if (this.responseContracts != null && this.numberContractSelected != null) {
                    fragment = ReservationFixedOrFloatPbFragment.newInstance(
                            this.responseContracts!!,
                            this.numberContractSelected!!,
                            this.hotel!!
                    )
                } else {
                 showDialogServiceErrorGeneric(true)
                }
            }

            "FragmentMisContratos" -> {
                fragment = FragmentMisContratos.newInstance()
            }

            "CheckInOkFragment" -> {
                // The check-in confirmation needs the reservation number. Without it, only the
                // error dialog is shown.
                if (noReservacion != null) {
                    fragment = CheckInOkFragment.newInstance(noReservacion!!)
                } else {
                    showDialogServiceErrorGeneric(true)
                }
            }

            "UpdateHotelUserAddresFragment" -> {
                fragment = UpdateHotelUserAddresFragment.newInstance()
            }
        }
        }

        if(fragment != null){
            fTransaction.replace(R.id.fragmentContainer, fragment!!, tag).commit()
            // The secondary menu is hidden only while the main container is GONE. The primary menu
            // is shown in both cases.
            if (findViewById<RelativeLayout>(R.id.mainContainer).visibility == View.GONE) {
                hideSecondaryContainerMenu()
            }

            showPrimaryMenuContainer()
        }else{
            // Reaching here with no fragment ends in a NullPointerException. That happens for a
            // tag this method does not know, for a branch that only showed the error dialog, and
            // for a branch whose extras failed to read.
            throw NullPointerException()
        }
    }
}
