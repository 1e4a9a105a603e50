/*
 * Hosts one screen fragment, picked by the TAG_FRAGMENT extra, inside a themed activity whose
 * footer menu can slide a second fragment over it. onCreate first handles launches from push
 * notifications, reporting them through basePresenter and sometimes finishing. It then reads the
 * extras into fields in getExtras, whose per-tag branch calls changeTheme, which sets a style and
 * calls initView to set the content view, toolbar, fragment manager and footer listeners.
 * attachFragmentContainerPrimary then builds the fragment for the tag from those fields and
 * commits it to R.id.fragmentContainer, while attachFragmentMenuSecondary and onBackPressed swap
 * the overlay in R.id.fragmentMenuSecondary through the back stack. Fragments call back through
 * the two interfaces, setting the language and the isItemSecondaryVisible flag that makes both
 * attach methods pop the overlay first; any exception during setup reaches onCreate's catch, which
 * finishes the activity.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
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
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.MainContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity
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
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentAccount
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentBookNow
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentCategorys
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentConfirmSpa
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentDailyActivitie
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentDetailGolf
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentFAQs
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentGolf
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotelDetails
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotels
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentLanguage
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMap
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMealPlan
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMealPlanSelectReservation
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations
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
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

@Suppress("DEPRECATION")
class SecondaryActivity : BaseActivity(),
        FragmentSecondaryMenu.CallBackFragmentMenuSecondary,
        FragmentLanguage.CallBackActivity {


    private var isFinishTransportation = false
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * Assigned to supportFragmentManager only inside initView, which runs only from a changeTheme
     * branch; both attach methods and onBackPressed read it, so calling them before changeTheme
     * has run throws on the uninitialized lateinit property.
     */
    private lateinit var fManager: FragmentManager

    //KEYS


    companion object {

        /**
         * Intent extra keys. Most values are read with getSerializable and a hard cast, so the
         * sender must put exactly the cast type (String, Boolean, RequestSendPushID or a model
         * class); a missing or other-typed value makes the cast throw, and the surrounding catch
         * leaves the field at its current value.
         */
        const val KEY_SHOW_PROFILE_TOOLBAR_MENU: String = "KEY_SHOW_PROFILE_TOOLBAR_MENU"
        /**
         * Read in onOptionsItemSelected through the same literal string: absent or "ACTIVITY" lets
         * the activity handle the home button, while any other value, such as "FRAGMENT" sent by
         * the edit-profile relaunch, makes the handler return false.
         */
        const val KEY_WHO_HAVE_THE_CONTROL_BACK: String = "KEY_WHO_HAVE_THE_CONTROL_BACK"
        /**
         * Read by its literal string in the two profile branches of attachFragmentContainerPrimary
         * with a default of false, so a launch without it opens the profile in view mode.
         */
        const val KEY_IS_EDIT_PROFILE_DATA = "KEY_IS_EDIT_PROFILE_DATA"

        //TODO
        //REVISAR LOS KEYS A USAR REVISAR QUE VALORES NECESITAN EN CADA FRAGMENT
        const val KEY_SHOW_BACK_ARROW: String = "KEY_SHOW_BACK_ARROW"
        /**
         * Read with getBoolean and a default of true, so the toolbar menu and the footer are shown
         * unless the launcher passes false explicitly.
         */
        const val KEY_SHOW_TOOLBAR_MENU: String = "KEY_SHOW_TOOLBAR_MENU"
        const val KEY_SHOW_FOOTER_MENU: String = "KEY_SHOW_FOOTER_MENU"
        /**
         * Carries the hotel used for theming; getExtras prefers it over
         * FragmentHotelDetails.KEY_EXTRA_DATA when both are present.
         */
        const val KEY_HOTEL_COLORS: String = "KEY_HOTEL_COLORS"
        /**
         * Names the primary fragment; onCreate finishes the activity when this extra is missing,
         * because the !! on its value throws.
         */
        const val TAG_FRAGMENT: String = "TAG_FRAGMENT"
        const val KEY_EXTRA_DATA: String = "KEY_EXTRA_DATA_RESTAURANT_DETAIL"
        const val HAS_CART: String = "com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity.HAS_CART"
        /**
         * Carries a RequestSendPushID describing an opened push; onCreate removes it once the id
         * has been sent so later reads in getExtras and the attach methods find nothing.
         */
        const val HAS_PUSH_OPENED: String = "com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity.HAS_PUSH_OPENED"
        /**
         * Compared as a String with "true"; passing a Boolean true makes the String cast throw, so
         * the URL/push block in onCreate and getExtras is skipped.
         */
        const val KEY_URL_OPEN: String = "OPEN_NAVEGATION"
        const val LAUNCH_URL: String = "LAUNCH_URL"
        /**
         * Read with getBoolean, so an absent key counts as false; when true, onCreate reports the
         * wallet push and finishes.
         */
        const val IS_PUSH_WALLET: String = "IS_PUSH_WALLET"
        const val KEY_PUSH_WALLET: String = "KEY_PUSH_WALLET"
        /**
         * The six wallet keys below are read with getString, so each can be null and is passed to
         * setPushCheckedFull as it is.
         */
        const val KEY_ID_USUARIO: String = "KEY_ID_USUARIO"
        const val KEY_TOKEN_ONE_SIGNAL: String = "KEY_TOKEN_ONE_SIGNAL"
        const val KEY_PUSH_ID_ONE_SIGNAL: String = "KEY_PUSH_ID_ONE_SIGNAL"
        const val KEY_PUSH_ID: String = "KEY_PUSH_ID"
        const val KEY_PROMOCION_ID: String = "KEY_PROMOCION_ID"
        const val KEY_CUPON: String = "KEY_CUPON"
        /**
         * Required as a String by the ReservarSpaFragment branch, where no catch surrounds the
         * read, and optional for FragmentSpas, which falls back to an empty string.
         */
        const val KEY_CVE_RESERVACION: String = "KEY_CVE_RESERVACION"
    }

    /**
     * Model objects taken from the extras in getExtras. Each stays null when its extra is missing
     * or of another type; branches in attachFragmentContainerPrimary that apply !! to them then
     * throw, and onCreate's catch finishes the activity.
     */
    private var spa: ResponseGetListaSpa.ListaSpa? = null
    private var spaServices: ResponseGetServiceSpa.ListaServicios? = null
    private var restaurant: ResponseGetRestaurants.ListaRestaurante? = null
    private var reserve: FragmentReservationHotelero.Data? = null
    private var hotel: ResponseGetHotels.ListaHotel? = null
    private var reservation: ResponseReservations.ListaReservaciones? = null
    /**
     * Set only for the CheckInOkFragment tag; getString returns null for a missing key, and the
     * CheckInOkFragment branch then shows the generic error dialog.
     */
    private var noReservacion: String? = null
    /**
     * Needed together with responseContracts by the three contract tags; either being null leads
     * to the generic error dialog instead of a fragment.
     */
    private var numberContractSelected: String? = null
    private var launchURL: String? = null
    /**
     * Pending report of an opened push. It is sent through basePresenter.sendPushIDOneSignal only
     * when pushIDOneSignal is non-blank and then set to null, and it is also handed to many
     * fragments, so most attach branches re-read it from the extras first.
     */
    private var requestSendPushOneSignal: RequestSendPushID? = null
    /**
     * Defaults to false; read from HAS_CART only for the FragmentDetailGolf tag and passed to that
     * fragment.
     */
    private var hasCartGolf: Boolean = false
    /**
     * Written only through the isItemSecondaryVisible callback; when true, both attach methods pop
     * the back stack before showing a new fragment.
     */
    private var isItemSecondaryVisible: Boolean = false
    private var selectedReservation: String? = null
    /**
     * Required by the FragmentDetailGolf branch, which applies !! to it.
     */
    private var listNodeConfirmGolfList: ResponseNodeConfirmGolfList? = null
    private var isOneWay: Boolean = false
    private var responseContracts: ResponseGetContracts? = null
    /**
     * Second source of the project code beside hotel?.cveproyecto; changeTheme and
     * setSubMenuColorSelector test both, so it can choose the theme when no hotel was passed.
     */
    private var cveProyectoDefaultRestaurants: String? = null
    /**
     * Passed unchanged to several fragments and to FragmentMap through the secondary menu; null
     * when its extra is missing.
     */
    private var dataForTitleS: ResponseModulesHotel.ListaModulos? = null
    /**
     * Read from the literal "KEY_SHOW_PROFILE_TOOLBAR_MENU" with a default of false; enables the
     * profile-edit menu in onCreateOptionsMenu.
     */
    private var isShowProfileToolBarMenu: Boolean = false


    /**
     * Filled by component.inject in injectDependencies; the session checks in the footer listeners
     * and the options menu go through it.
     */
    @Inject
    lateinit var presenter: MainContract.Presenter


    private var isTransportation: Boolean = false
    /**
     * Starts as an empty Transport, so FragmentTransportationDataFlight always receives a non-null
     * object even without the extra.
     */
    private var transport: ResponseGetTransports.Transport = ResponseGetTransports.Transport()
    /**
     * Set in onCreate before getExtras, whose when on this value picks the extras to read; reading
     * it earlier throws.
     */
    private lateinit var tagFragmentPrimary: String

    /**
     * The three display flags default to true and are only lowered by explicit false extras in
     * getExtras.
     */
    private var isShowBackArrow: Boolean = true
    private var isShowToolBarMenu: Boolean = true
    private var isShowFooterMenu: Boolean = true

    /**
     * Request code passed with the camera permission request and matched in
     * onRequestPermissionsResult.
     */
    var MY_PERMISSIONS_REQUEST_CAMERA: Int = 100

    /**
     * One-element array holding only the camera permission string.
     */
    val arrayPermission: Array<String> = Array(1) { "android.permission.CAMERA" }

    /**
     * Set only by initToolbar when the back arrow is shown; otherwise it stays null and the
     * toolbar colouring in changeTheme is skipped through the safe call.
     */
    private var tb: Toolbar? = null


    private var category: ResponseGetCategorySpa.ListaCategoria? = null


    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {

        // Injects the @Inject fields of this activity, presenter included, from the application
        // component.
        component.inject(this)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only stores the code; the theme and footer highlight already applied are not redone, and the
     * new value affects later calls to setSubMenuColorSelector and changeTheme.
     */
    fun setCveProyectoDefaultRestaurants(cveProyectoDefaultRestaurants: String) {
        this.cveProyectoDefaultRestaurants = cveProyectoDefaultRestaurants
    }


    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

        // Must come before setContentView, which only happens later in initView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR)

        // Inflated once with no parent and passed through getExtras and changeTheme to initView,
        // which makes it the content view and looks up the toolbar in it.
        val v = View.inflate(this, R.layout.secondary_activity, null)
        try {
            // A missing KEY_URL_OPEN makes the cast of null to String throw, so the whole push
            // block is skipped through the outer catch.
            val url = intent.extras!!.getSerializable(KEY_URL_OPEN) as String
            if (url == "true") {

                try {

                    // Both reads share one try, so a missing LAUNCH_URL also skips reading
                    // HAS_PUSH_OPENED.
                    launchURL = intent.extras!!.getSerializable(LAUNCH_URL) as String
                    requestSendPushOneSignal = intent.extras!!.getSerializable(HAS_PUSH_OPENED) as RequestSendPushID


                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {

                    if (requestSendPushOneSignal?.pushIDOneSignal != null) {
                        // isBlank already covers the empty case; for example " " is rejected and
                        // nothing is sent.
                        if (requestSendPushOneSignal?.pushIDOneSignal!!.isNotEmpty() && !requestSendPushOneSignal?.pushIDOneSignal!!.isBlank()) {

                            basePresenter.sendPushIDOneSignal(requestSendPushOneSignal!!)
                            // Removing the extra and nulling the field keeps getExtras and the
                            // attach branches from finding the same request again after it was
                            // sent.
                            intent.removeExtra(HAS_PUSH_OPENED)
                            requestSendPushOneSignal = null
                            // finish() only schedules the end of the activity; onCreate keeps
                            // running through the code below.
                            finish()

                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }





        try {


            // getBoolean gives false for a missing key; only null extras throw here, which lands
            // in the catch that logs the unrecognized wallet push.
            val isWallet = intent.extras!!.getBoolean(IS_PUSH_WALLET)

            if (isWallet) {

                // Marks the wallet push as checked and closes the activity
                try {
                    val id_usuario = intent.extras!!.getString(KEY_ID_USUARIO)
                    val token_one_signal = intent.extras!!.getString(KEY_TOKEN_ONE_SIGNAL)
                    val push_one_signal = intent.extras!!.getString(KEY_PUSH_ID_ONE_SIGNAL)
                    val push_id = intent.extras!!.getString(KEY_PUSH_ID)
                    val push_promocion = intent.extras!!.getString(KEY_PROMOCION_ID)
                    val cupon = intent.extras!!.getString(KEY_CUPON)
                    // isOnline is evaluated at this moment and passed along; any of the six string
                    // values may be null.
                    basePresenter.setPushCheckedFull(isOnline(this), id_usuario, token_one_signal, push_one_signal, push_id, push_promocion, cupon)

                    requestSendPushOneSignal = null
                    // As above, finish() does not stop onCreate, so binding and fragment setup
                    // still run.
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()

                }


            } else {

                Log.e("DEVX::31/01/19", "NO ES WALLET")
            }


        } catch (e: Exception) {
            Log.e("DEVX::31/01/19", "NO RE RECONOCIO WALLET")
            e.printStackTrace()
        }





        // Binds the activity before the extras are parsed, so the sends made from getExtras and
        // initView go through a bound presenter.
        basePresenter.bind(this)



        try {
            // A missing TAG_FRAGMENT makes the !! throw, and the catch below finishes the
            // activity.
            tagFragmentPrimary = intent.extras!!.getString(TAG_FRAGMENT)!!
            // getExtras reaches initView through changeTheme, so the content view and fManager
            // exist only after this call; the next three calls depend on that.
            getExtras(v)
            // Hides the whole footer container, which is a different view from the overlay
            // secondaryMenuContainer.
            if (!isShowFooterMenu) hideContainerSecondaryMenu()
            // Throws when no fragment can be built for the tag, which ends in finish() below.
            attachFragmentContainerPrimary(tagFragmentPrimary)
            // attachFragmentContainerPrimary shows the primary container; this makes sure the
            // overlay starts hidden and no footer item is highlighted.
            hideSecondaryContainerMenu()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }


        // Applies the font only when all four footer labels are found; if any one is missing, none
        // is changed.
        if (findViewById<TextView>(R.id.cartTV) != null &&
                findViewById<TextView>(R.id.accountTV) != null &&
                findViewById<TextView>(R.id.bookTV) != null &&
                findViewById<TextView>(R.id.reservationTV) != null) {

            val cartTV = findViewById<TextView>(R.id.cartTV)
            setTypeFaceAvenir(cartTV)
            val accountTV = findViewById<TextView>(R.id.accountTV)
            setTypeFaceAvenir(accountTV)
            val bookTV = findViewById<TextView>(R.id.bookTV)
            setTypeFaceAvenir(bookTV)
            val reservationTV = findViewById<TextView>(R.id.reservationTV)
            setTypeFaceAvenir(reservationTV)
        }




    }



    // Reads the launch extras, sends a pending OneSignal push id and loads the data
    // the primary fragment needs before applying the theme.
    private fun getExtras(v: View) {
        try {
            // The safe call and the nullable cast let a missing extra give null instead of
            // throwing.
            dataForTitleS = (intent.extras?.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE) as ResponseModulesHotel.ListaModulos?)
        } catch (e: Exception) {
        }
        try {
            // intent.extras is a platform type here; null extras throw inside the try, and the
            // field keeps its default of true.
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
            // The Elvis operator tries KEY_HOTEL_COLORS first and then
            // FragmentHotelDetails.KEY_EXTRA_DATA; if both are absent the cast of null to the
            // non-null type throws and hotel stays null.
            this.hotel = (intent.extras.getSerializable(KEY_HOTEL_COLORS) ?: intent.extras.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA)) as ResponseGetHotels.ListaHotel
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
            // On failure transport keeps its initial empty instance.
            this.transport = intent.extras.getSerializable(FragmentTransportation.KEY_EXTRA_TRANSPORT) as ResponseGetTransports.Transport
        }catch (e: Exception) {
        }
        try{
            this.reservation = intent.extras.getSerializable(FragmentTransportation.KEY_EXTRA_RESERVATION) as ResponseReservations.ListaReservaciones
        }catch (e: Exception) {
        }
        try{
            // Both Boolean extras are read with a hard cast, so a missing key throws and the field
            // stays false.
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
            // Read by its literal key; any failure resets the field to null.
            this.selectedReservation = intent.extras.getSerializable("KEY_EXTRA_SELECTED_RESERVATION") as String
        }catch (e: Exception) {
            selectedReservation = null
        }
        // onCreate removes HAS_PUSH_OPENED after sending it, so on that path this read finds
        // nothing, the cast throws and the field stays null, which avoids a second send.
        try{
            // A missing extra leaves no pending push request.
            requestSendPushOneSignal = intent.extras.getSerializable(HAS_PUSH_OPENED) as RequestSendPushID
        }catch (e: Exception) {
        }
        try{
            // A missing or non-String LAUNCH_URL leaves launchURL as an empty string.
            val _url = intent.extras.getSerializable(LAUNCH_URL) as String
            launchURL = _url
        }catch (e: Exception) {
            launchURL = ""
        }
        try
        {
            // Sends only for URL launches whose push id is non-empty and non-blank; a missing
            // KEY_URL_OPEN throws into the catch, which does not stop the block below from
            // running.
            if ((intent.extras.getSerializable(KEY_URL_OPEN) as String).equals("true") && requestSendPushOneSignal != null && requestSendPushOneSignal?.pushIDOneSignal != null && requestSendPushOneSignal?.pushIDOneSignal?.length!! > 0 && !requestSendPushOneSignal?.pushIDOneSignal.isNullOrBlank()) {
                basePresenter.sendPushIDOneSignal(requestSendPushOneSignal)
                requestSendPushOneSignal = null
            }
        }catch (e: Exception) {
            e.printStackTrace()
            Log.e("DEV::14/01/19",Unit.toString())

        }
        try
        {
            // For other launches the request is sent here only when fromPromotions is false;
            // otherwise it stays in the field and is tested again by the check at the end of
            // initView.
            if (requestSendPushOneSignal != null && requestSendPushOneSignal?.pushIDOneSignal != null && requestSendPushOneSignal?.pushIDOneSignal?.length!! > 0 && !requestSendPushOneSignal?.pushIDOneSignal.isNullOrBlank() && requestSendPushOneSignal!!.fromPromotions == false) {
                basePresenter.sendPushIDOneSignal(requestSendPushOneSignal)
                requestSendPushOneSignal = null
            }
        }catch (e: Exception) {
            e.printStackTrace()
            Log.e("OS_TEST",Unit.toString())


        }
        try{
            // Read before changeTheme so the flag is set before the options menu is built.
            isShowProfileToolBarMenu  = intent.extras.getBoolean("KEY_SHOW_PROFILE_TOOLBAR_MENU", false)
        }catch (e: Exception) {
        }
        // Each branch reads what its fragment needs and then calls changeTheme. If a branch throws
        // before changeTheme, initView never runs and fManager stays unset, so the attach call in
        // onCreate throws and the activity finishes.
        when(tagFragmentPrimary) {
            "FragmentDetailGolf" -> {
                try {
                    // getBoolean falls back to false when the key is absent.
                    hasCartGolf  = intent.extras.getBoolean(HAS_CART)
                    changeTheme(v)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "CheckInOkFragment" -> {
                try {
                    // getString does not throw for a missing key, so noReservacion can be null
                    // here; the CheckInOkFragment branch later shows the error dialog in that
                    // case.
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
                    // May be null; changeTheme then relies on hotel alone.
                    this.cveProyectoDefaultRestaurants = intent.extras.getString(FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT)
                    changeTheme(v)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "FragmentRestaurantsDetails" -> {
                try {
                    // The hard cast throws when the restaurant is missing, and this branch
                    // finishes the activity at once.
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
                    // Both the hotel and the reservation data are required; without either the
                    // cast throws and the activity finishes.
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
                    // Same requirements as FragmentRooms; the two tags differ only in the fragment
                    // built later.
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
                    // These three tags require the hotel under
                    // FragmentHotelDetails.KEY_EXTRA_DATA; a hotel passed only under
                    // KEY_HOTEL_COLORS is not enough, since this cast then throws and the activity
                    // finishes.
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
                    // The contracts are required through the cast, while the selected number comes
                    // from getString and may be null, which later leads to the error dialog.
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

    // Picks the theme and header drawables from the project code of the hotel
    fun changeTheme(v: View) {

        var imagetitle: Drawable
        var imagetitle_txt: Drawable

        // OPCIONES DE TEMAS
        if (this is SecondaryActivity) {

            // Codes are tested in order, each against both hotel?.cveproyecto and
            // cveProyectoDefaultRestaurants, so the first listed code that either holds wins; for
            // example hotel "05" with default "02" takes the "02" branch.
            if ("01" == hotel?.cveproyecto || "01" == cveProyectoDefaultRestaurants) {

                // Every branch follows the same order: setTheme before initView calls
                // setContentView, then the toolbar colour is read once the style is applied and tb
                // has been set by initToolbar.
                setTheme(R.style.AppTheme_NoActionBarMazatlan)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.mazatlan)
                imagetitle_txt = context.resources.getDrawable(R.drawable.mazatlan_txt)

            } else if ("02" == hotel?.cveproyecto || "02" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarLosCabos)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.loscabos)
                imagetitle_txt = context.resources.getDrawable(R.drawable.loscabos_txt)

            } else if ("03" == hotel?.cveproyecto || "03" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarRose)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.rose)
                imagetitle_txt = context.resources.getDrawable(R.drawable.rose_txt)

            } else if ("04" == hotel?.cveproyecto || "04" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarEmeraldB)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.emeraldbay)
                imagetitle_txt = context.resources.getDrawable(R.drawable.emeraldbay_txt)

            } else if ("05" == hotel?.cveproyecto || "05" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarSunsetB)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.sunsetbeach)
                imagetitle_txt = context.resources.getDrawable(R.drawable.sunsetbeach_txt)

            } else if ("06" == hotel?.cveproyecto || "06" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarMontecristo)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.montecristo)
                imagetitle_txt = context.resources.getDrawable(R.drawable.montecristo_states_txt)
            } else if ("07" == hotel?.cveproyecto || "07" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarPacifica)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.pacifica)
                imagetitle_txt = context.resources.getDrawable(R.drawable.pacofica_txt)
            }
            else if ("09" == hotel?.cveproyecto || "09" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarEmeraldS)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.emeraldestates)
                imagetitle_txt = context.resources.getDrawable(R.drawable.emeraldstates_txt)
            }else {

                // Any code not listed, including no hotel and no default, gets the base style but
                // the same header drawables as the "09" branch.
                setTheme(R.style.AppTheme_NoActionBar)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.emeraldestates)
                imagetitle_txt = context.resources.getDrawable(R.drawable.emeraldstates_txt)
            }


            // Stores the drawables on the hotel object that fragments later receive; with no hotel
            // nothing is stored.
            hotel?.imageTitle = imagetitle
            hotel?.imageTitle_txt = imagetitle_txt


        }
    }


    /**
     * Builds the fragment named by tag from the fields filled in getExtras and commits it to
     * R.id.fragmentContainer. When no branch produces a fragment it throws NullPointerException,
     * which onCreate's catch turns into finish().
     */
    fun attachFragmentContainerPrimary(tag: String) {
        // Removes the overlay fragment a fragment reported as visible before the primary one is
        // swapped.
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

        // A fragment that exists under this tag but is not visible is reused as it is, and the
        // when below is skipped.
        var fragment: Fragment? = fManager.findFragmentByTag(tag)
        // Begun before the when so a branch, such as FragmentShoppingCart, can add the transaction
        // to the back stack.
        val fTransaction = fManager.beginTransaction()

        if (fragment == null) {
        when (tag) {
          "FragmentRestaurantsDetails" -> {
            try {
              // Many branches re-read HAS_PUSH_OPENED; when it is missing or another type, the
              // catch keeps the value already in the field.
              this.requestSendPushOneSignal = this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
            } catch (e: Exception) {
            }

            // Without a restaurant the error dialog is shown and fragment stays null, so the check
            // at the end of this method throws.
            this.restaurant?.let {
              fragment = FragmentRestaurantDetails.newInstance(this.requestSendPushOneSignal, restaurant!!, this.hotel as ResponseGetHotels.ListaHotel, this.dataForTitleS)
            } ?: run {
              showDialogServiceErrorGeneric(true)
            }
          }

            "ReservarSpaFragment" -> {
                // These five String extras are read without a catch; any missing one throws out of
                // this method into onCreate's catch, which finishes the activity.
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
                    // The finally block builds the fragment whether or not the push read failed;
                    // hotel must not be null.
                    fragment = ReservarSpaFragment.newInstance(this.requestSendPushOneSignal, hotel!!, cveReserve, cveSpa, fecha, dur, ruta)
                }
            }

            "FragmentCategorys" -> {
                try {
                    this.requestSendPushOneSignal =
                            this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                } catch (e: Exception) {
                } finally {
                    // Requires both hotel and spa; a null one throws through the !!.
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
                    // Tries the hotel with its name first, then the name alone, then neither, so a
                    // chat fragment is always built.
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
                // The hotel may be null here and is passed as it is.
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

                // Needs all four objects from getExtras; any missing one throws through the !!.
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
                        this.listNodeConfirmGolfList!!,
                        this.dataForTitleS,
                        this.hasCartGolf
                )
            }

            "FragmentDetalleSpa" -> {
                fragment = FragmentDetalleSpa.newInstance()
            }

            "FragmentFAQs" -> {
                // Receives the Application object rather than this activity.
                fragment = FragmentFAQs.newInstance(this.application)
            }

            "FragmentGolf" -> {
                // Read by a literal key equal to KEY_CVE_RESERVACION; a missing value throws out
                // of the method.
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
                // Without a hotel this branch shows the error dialog and leaves fragment null.
                this.hotel?.let {
                    try {
                        this.requestSendPushOneSignal =
                                this.intent.extras!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                    } catch (e: Exception) {
                    }

                    try {
                        // Reads KEY_HOTEL_COLORS again as a reservation; when the stored value has
                        // another type the cast throws and reservation keeps what getExtras set.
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


                // The fragment gets the push request only when fromPromotions is not false; for
                // example a request with fromPromotions false yields newInstance(null), the same
                // as having no request.
                fragment = if (this.requestSendPushOneSignal != null) {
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
                // Both Strings are required; on failure the exception is only printed, fragment
                // stays null and the method then throws.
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
                var promotionUrl: String
                try {
                    // getString falls back to "" for a missing key; only null extras reach the
                    // catch, which also uses "".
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
                // All four arguments may be null here, so this branch does not fail on missing
                // extras.
                fragment = FragmentRestaurants.newInstance(
                        this.requestSendPushOneSignal,
                        this.cveProyectoDefaultRestaurants,
                        this.hotel,
                        this.dataForTitleS
                )
            }

            "FragmentRooms" -> {
              try {
                this.requestSendPushOneSignal = this.intent.extras!!.getSerializable(
                        SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID

              } catch (e: Exception) {
              }

              // Both objects are checked so the !! below cannot throw; otherwise the error dialog
              // is shown and the method throws at its end.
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
                // Highlights the cart footer item and adds this primary transaction to the back
                // stack without a name.
                clearSelectionSecondaryMenu()
                findViewById<LinearLayout>(R.id.menuSecItemShopCart).background =
                        setSubMenuColorSelector()
                fragment = FragmentShoppingCart.newInstance(this.requestSendPushOneSignal)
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
                // Optional reservation key; an empty string is passed when it is missing.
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

                // Optional coupon; an empty string is passed when it is missing.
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
                    // transport is never null thanks to its initial value, while hotel must be
                    // present.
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
                // Edit mode comes from the literal key with a default of false; null extras would
                // throw here.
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
                // The contract branches share one rule: both contract fields must be set, and
                // hotel must not be null.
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
                // Set only from the CheckInOkFragment extra; null leads to the error dialog.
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

        // commit() schedules the replace, so the fragment is attached later rather than during
        // this call.
        if(fragment != null){
            fTransaction.replace(R.id.fragmentContainer, fragment!!, tag).commit()
            // When the primary container was faded out to GONE by a secondary item, the overlay is
            // hidden before the primary is shown again.
            if (findViewById<RelativeLayout>(R.id.mainContainer).visibility == View.GONE) {
                hideSecondaryContainerMenu()
            }

            showPrimaryMenuContainer()
        }else{
            // Reached when no branch matched the tag or a branch only showed the error dialog.
            throw NullPointerException()
        }
    }

    /**
     * Called from every branch of changeTheme, so it runs after setTheme; it must run before any
     * fragment transaction.
     */
    override fun initView(v: View) {
        setContentView(v)
        // initToolbar sets the support action bar only when the back arrow is shown; the call
        // below sets it again to the same toolbar id in every case.
        initToolbar(v)

        // The only place fManager is assigned.
        fManager = supportFragmentManager

        val fMain: LinearLayout = findViewById(R.id.menuSecItemMain)
        fMain.setOnClickListener {
            // CLEAR_TOP with NEW_TASK brings an existing MainActivity forward and closes the
            // activities above it.
            var intent = intentFor<MainActivity>()
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        val fShopCart: LinearLayout = findViewById(R.id.menuSecItemShopCart)
        fShopCart.setOnClickListener {
            attachFragmentMenuSecondary("FragmentShoppingCart", null)
        }

        val fMyBookings: LinearLayout = findViewById(R.id.menuSecItemMyReservations)
        fMyBookings.setOnClickListener {
            // Connectivity is checked first, then the session; with no session the login screen
            // opens instead of the bookings.
            if (isOnline(this)) {
                if (presenter.isSessionActive()) {
                    attachFragmentMenuSecondary("FragmentMyReservations", null)
                } else {
                    startActivity(intentFor<LoginSplashActivity>())
                }
            } else {
                showDialogNetworkError()
            }
        }

        val fBookNow: LinearLayout = findViewById(R.id.menuSecItemBookNow)
        fBookNow.setOnClickListener {
            Log.i("OS_TEST", " menuSecItemBookNow PRESSED ")
            if (isOnline(this)) {
                attachFragmentMenuSecondary("FragmentBookNow", null)
            } else {
                showDialogNetworkError()
            }
        }

        val fProfile: LinearLayout = findViewById(R.id.menuSecItemAccount)
        fProfile.setOnClickListener {
            if (isOnline(this)) {
                if (presenter.isSessionActive()) {
                    attachFragmentMenuSecondary("FragmentAccount", null)
                } else {
                    startActivity(intentFor<LoginSplashActivity>())
                }
            } else {
                showDialogNetworkError()
            }
        }

        // Each initView starts with the overlay hidden and the footer highlights cleared.
        hideSecondaryContainerMenu()

        val toolbarFragment = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbarFragment)
        // The title is set after setSupportActionBar so it goes to the toolbar that is now the
        // action bar.
        title = getString(R.string.app_name2)
        MyUtils.changeToolbarFont(toolbarFragment, this)

        // Send the pending OneSignal push ID, if there is a non-blank one, and clear it
        if (requestSendPushOneSignal != null && requestSendPushOneSignal?.pushIDOneSignal != null
                && requestSendPushOneSignal?.pushIDOneSignal?.isNotEmpty()!!
                && requestSendPushOneSignal?.pushIDOneSignal?.isNotBlank()!!) {
            basePresenter.sendPushIDOneSignal(requestSendPushOneSignal)
            requestSendPushOneSignal = null
        }
    }

    /**
     * Shows a two-button dialog in the shared dialogConfirm field with fixed OK and Cancel labels;
     * a null listener makes that button only dismiss the dialog.
     */
    public fun showMessageRedeemOtherPromotion(message: String?, titleButtonCancel: String?,
                                               isShowCancel: Boolean?,
                                               listenerCancel: View.OnClickListener?,
                                               titleButtonOk: String?,
                                               isShowOk: Boolean?,
                                               listenerOk: View.OnClickListener?) {
        Log.i("OS_TEST", "showMessageDialogWithTwoButtons 1")
        // A dialog still showing is dismissed first, so only one is on screen.
        if (dialogConfirm != null && dialogConfirm?.isShowing == true) {
            dialogConfirm?.dismiss()
        }
        dialogConfirm = Dialog(this)
        val inflater = layoutInflater
        val vDialogConfirmAction = inflater.inflate(R.layout.dialog_two_buttons, null)
        val okDialogButton = vDialogConfirmAction.findViewById<TextView>(R.id.okDialogButton)
        okDialogButton.setText(getString(R.string.btn_ok))
        val cancelButtonText = this.getString(R.string.btn_cancel)
        val cancelDialogButton = vDialogConfirmAction.findViewById<TextView>(R.id.cancelDialogButton)
        cancelDialogButton.setText(cancelButtonText)

        val titleDialogGeneric = vDialogConfirmAction.findViewById<TextView>(R.id.titleDialogGeneric)
        // The title stays hidden; setting its text below does not change its visibility.
        titleDialogGeneric.visibility = View.GONE

        if (listenerOk != null) {
            vDialogConfirmAction.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        } else {
            vDialogConfirmAction.findViewById<TextView>(R.id.okDialogButton).setOnClickListener {
                dialogConfirm?.dismiss()
            }
        }
        if (listenerCancel != null) {
            vDialogConfirmAction.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        } else {
            vDialogConfirmAction.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener {
                dialogConfirm?.dismiss()
            }
        }
        val titleDiloagGener = vDialogConfirmAction.findViewById<TextView>(R.id.titleDialogGeneric)
        titleDiloagGener.text = getResources().getString(R.string.txt_title_dialog_default)

        val vDialogTxtDGeneric = vDialogConfirmAction.findViewById<TextView>(R.id.txtDialogGeneric)
        // A null message shows as empty text.
        vDialogTxtDGeneric.text = (message ?: "")

        val withDisplay = MyUtils.getWidthDisplay(this)
        println("withDisplay: " + withDisplay)
        // Integer division: for a 1080 px display, 1080 / 20 = 54, times 3 = 162, so the minimum
        // width is 918 px.
        vDialogConfirmAction.minimumWidth = withDisplay - (withDisplay / 20 * 3)

        // The !! throws if the dialog has no window.
        val attributes = dialogConfirm?.window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT

        // Not cancelable, so back and outside taps do not close it; only the buttons do.
        dialogConfirm?.setCancelable(false)
        // Must be requested before setContentView on the dialog.
        dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm?.setContentView(vDialogConfirmAction)
        // A failure while showing is printed and not rethrown.
        try {
            dialogConfirm?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the footer container itself, not the overlay that holds secondary fragments.
     */
    private fun hideContainerSecondaryMenu() {
        val secondaryMenuContainer: View = findViewById(R.id.containerMenuSecondary)
        secondaryMenuContainer.visibility = View.GONE
    }

    /**
     * With the back arrow off, tb stays null and the toolbar keeps no navigation icon.
     */
    private fun initToolbar(v: View) {
        if (isShowBackArrow) {
            tb = v.findViewById<View>(R.id.toolbar) as Toolbar
            tb?.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
            tb?.setTitle("")
            val myTitle = v.findViewById<View>(R.id.mytext) as TextView
            setTypeFaceCaslon(myTitle)

            tb?.setNavigationOnClickListener {
                // The arrow goes through the same path as the hardware back button.
                onBackPressed()
            }
            this.setSupportActionBar(tb)
        }
    }

    /**
     * Resets all five footer items to white; callers then highlight the one selected.
     */
    fun clearSelectionSecondaryMenu() {
        val fMain: LinearLayout = findViewById(R.id.menuSecItemMain)
        fMain.background = this.getResources().getDrawable(android.R.color.white)

        val fShopCart: LinearLayout = findViewById(R.id.menuSecItemShopCart)
        fShopCart.background = this.getResources().getDrawable(android.R.color.white)

        val fProfile: LinearLayout = findViewById(R.id.menuSecItemAccount)
        fProfile.background = this.getResources().getDrawable(android.R.color.white)

        val fBookNow: LinearLayout = findViewById(R.id.menuSecItemBookNow)
        fBookNow.background = this.getResources().getDrawable(android.R.color.white)

        val fMyBookings: LinearLayout = findViewById(R.id.menuSecItemMyReservations)
        fMyBookings.background = this.getResources().getDrawable(android.R.color.white)
    }


    /**
     * Shows the footer item named by tag in the R.id.fragmentMenuSecondary overlay, adding each
     * new fragment to the back stack under its tag so onBackPressed can pop it.
     */
    fun attachFragmentMenuSecondary(tag:String,dataForTitle:ResponseModulesHotel.ListaModulos?){
        // Nothing to do when the requested fragment is already on screen
        if(fManager.findFragmentByTag(tag)==null || !fManager.findFragmentByTag(tag)!!.isVisible) {
            // Pops the previous overlay entry before the new one is added, so only one secondary
            // item stays stacked.
            if (isItemSecondaryVisible) {
                fManager.popBackStack()
            } else {
                Log.i("OS_TEST", "atach secondary: no hay item secundario")
            }
            // An existing fragment with this tag is reused without changing the highlight or the
            // back stack.
            var fragment: Fragment? = fManager.findFragmentByTag(tag)
            val transaction : FragmentTransaction = fManager.beginTransaction()
            if (fragment == null) {
                when (tag) {
                    "FragmentHotels" -> {
                        Log.e("XXX-2","clic hotel")
                        clearSelectionSecondaryMenu()
                        findViewById<LinearLayout>(R.id.menuSecItemMain).background = setSubMenuColorSelector()
                        // The hotels item highlights the main footer item, not a dedicated one.
                        fragment = FragmentHotels.newInstance(requestSendPushOneSignal)

                        transaction.addToBackStack(tag)
                    }
                    "FragmentReservationPbMember" -> {
                        clearSelectionSecondaryMenu()
                        findViewById<LinearLayout>(R.id.menuSecItemBookNow).background = setSubMenuColorSelector()
                        // hotel may be null here and is passed as it is.
                        fragment = FragmentReservationPbMember.newInstance(hotel)

                        transaction.addToBackStack(tag)
                    }
                    "FragmentBookNow" -> {
                        clearSelectionSecondaryMenu()
                        findViewById<LinearLayout>(R.id.menuSecItemBookNow).background = setSubMenuColorSelector()
                        fragment = FragmentBookNow.newInstance(requestSendPushOneSignal,hotel)

                        transaction.addToBackStack(tag)
                    }
                    "FragmentMap" -> {
                        clearSelectionSecondaryMenu()
                        // No footer item is highlighted for the map; the cast throws when hotel is
                        // null.
                        fragment = FragmentMap.newInstance(hotel as ResponseGetHotels.ListaHotel, dataForTitle)

                        transaction.addToBackStack(tag)
                    }
                    "FragmentAccount" -> {
                        clearSelectionSecondaryMenu()
                        findViewById<LinearLayout>(R.id.menuSecItemAccount).background = setSubMenuColorSelector()

                        fragment = FragmentAccount.newInstance()

                        transaction.addToBackStack(tag)
                    }
                    "FragmentShoppingCart" -> {
                        clearSelectionSecondaryMenu()
                        findViewById<LinearLayout>(R.id.menuSecItemShopCart).background = setSubMenuColorSelector()
                        fragment = FragmentShoppingCart.newInstance(requestSendPushOneSignal)

                        transaction.addToBackStack(tag)
                    }
                    "FragmentMyReservations" -> {
                        clearSelectionSecondaryMenu()
                        findViewById<LinearLayout>(R.id.menuSecItemMyReservations).background = setSubMenuColorSelector()
                        fragment = FragmentMyReservations.newInstance()

                        transaction.addToBackStack(tag)
                    }
                    "FragmentReservationHotelero" -> {
                        clearSelectionSecondaryMenu()
                        findViewById<LinearLayout>(R.id.menuSecItemBookNow).background = setSubMenuColorSelector()
                        try {
                            // If the extra is missing or of another type, the
                            // catch keeps the requestSendPushOneSignal already held.
                            requestSendPushOneSignal = intent.extras.getSerializable(HAS_PUSH_OPENED) as RequestSendPushID
                        }catch (e : Exception) { }
                        fragment = FragmentReservationHotelero.newInstance(requestSendPushOneSignal,hotel)

                        transaction.addToBackStack(tag)
                    }
                }
            } else {
                println("Fragment $tag ya existe")
            }

            // A tag not listed above, with no existing fragment, leaves fragment null and the !!
            // throws.
            transaction.replace(R.id.fragmentMenuSecondary, fragment!!, tag).commit()

            // The primary content fades out to GONE while the overlay slides up.
            hidePrimaryMenuContainer()
            showSecondaryContainerMenu()
        }
    }

    /**
     * Uses the same code order as changeTheme, so the highlight matches the applied theme; for
     * example hotel "03" with no default returns the "03" background, and no code at all returns
     * the base background.
     */
    fun setSubMenuColorSelector(): Drawable {
        return when {
            "01" == hotel?.cveproyecto || "01" == cveProyectoDefaultRestaurants -> {
                resources.getDrawable(R.drawable.background_item_secondary_menu_mazatlan)
            }
            "02" == hotel?.cveproyecto || "02" == cveProyectoDefaultRestaurants -> {
                resources.getDrawable(R.drawable.background_item_secondary_menu_loscabos)
            }
            "03" == hotel?.cveproyecto || "03" == cveProyectoDefaultRestaurants -> {
                resources.getDrawable(R.drawable.background_item_secondary_menu_rose)
            }
            "04" == hotel?.cveproyecto || "04" == cveProyectoDefaultRestaurants -> {
                resources.getDrawable(R.drawable.background_item_secondary_menu_emeraldb)
            }
            "05" == hotel?.cveproyecto || "05" == cveProyectoDefaultRestaurants -> {
                resources.getDrawable(R.drawable.background_item_secondary_menu_sunsetb)
            }
            "06" == hotel?.cveproyecto || "06" == cveProyectoDefaultRestaurants -> {
                resources.getDrawable(R.drawable.background_item_secondary_menu_montecristo)
            }
            "07" == hotel?.cveproyecto || "07" == cveProyectoDefaultRestaurants -> {
                resources.getDrawable(R.drawable.background_item_secondary_menu_pacifica)
            }
            "09" == hotel?.cveproyecto ?: null || "09" == cveProyectoDefaultRestaurants -> {
                resources.getDrawable(R.drawable.background_item_secondary_menu_emeralds)
            }
            else -> resources.getDrawable(R.drawable.background_item_secondary_menu)
        }
    }

    private fun showSecondaryContainerMenu(){
        // The overlay is made VISIBLE both at the start and at the end of the 500 ms slide.
        val animation = AnimationUtils.loadAnimation(this, R.anim.slide_up_dialog)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<RelativeLayout>(R.id.secondaryMenuContainer).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<RelativeLayout>(R.id.secondaryMenuContainer).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        findViewById<RelativeLayout>(R.id.secondaryMenuContainer).startAnimation(animation)
    }

    private fun hideSecondaryContainerMenu(){
        // Clears the footer highlight before the fade, since no secondary item will be showing.
        clearSelectionSecondaryMenu()
        val animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<RelativeLayout>(R.id.secondaryMenuContainer).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // The overlay stays VISIBLE during the 500 ms fade and only turns GONE at its end,
                // so visibility checks made during the fade still see VISIBLE.
                findViewById<RelativeLayout>(R.id.secondaryMenuContainer).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        findViewById<RelativeLayout>(R.id.secondaryMenuContainer).startAnimation(animation)
    }

    /**
     * Methods to show or Hide an animation for the primary container
     */
    private fun hidePrimaryMenuContainer() {
        val mAnimationAux = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        mAnimationAux.duration = 500
        mAnimationAux.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<RelativeLayout>(R.id.mainContainer).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Turning GONE at the end is what attachFragmentContainerPrimary checks to decide
                // whether the overlay must be hidden.
                findViewById<RelativeLayout>(R.id.mainContainer).visibility = View.GONE
            }
        })
        findViewById<RelativeLayout>(R.id.mainContainer).startAnimation(mAnimationAux)

    }

    /**
     * Fades the primary container back in and leaves it VISIBLE.
     */
    private fun showPrimaryMenuContainer() {
        val mAnimationAux = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        mAnimationAux.duration = 500
        mAnimationAux.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<RelativeLayout>(R.id.mainContainer).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                findViewById<RelativeLayout>(R.id.mainContainer).visibility = View.VISIBLE
            }

        })

        findViewById<RelativeLayout>(R.id.mainContainer).startAnimation(mAnimationAux)


    }

    /*
    * Navegacion
    * */
    override fun onBackPressed() {

        // With the overlay showing, back pops its back-stack entry and returns to the primary
        // content; otherwise the activity finishes without popping the back stack.
        if (findViewById<RelativeLayout>(R.id.secondaryMenuContainer).visibility == View.VISIBLE) {
            fManager.popBackStack()

            hideSecondaryContainerMenu()
            showPrimaryMenuContainer()
        } else {
            try {
                finish()
            } catch (e: Exception) {
                finish()
            }
        }

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        // The main menu and the profile menu are inflated independently, so both can appear
        // together.
        if (isShowToolBarMenu) {
            menuInflater.inflate(R.menu.activity_main_drawer, menu)
            //Las opciones del menu dependen de si hay una sesion activa
            menu?.findItem(R.id.action_profile)?.isVisible = presenter.isSessionActive()

            // Profile, contact, logout and FAQs appear only with an active session; login appears
            // only without one.
            menu?.findItem(R.id.action_contact_us)?.isVisible = presenter.isSessionActive()
            menu?.findItem(R.id.action_logout)?.isVisible = presenter.isSessionActive()
            menu?.findItem(R.id.action_login)?.isVisible = !presenter.isSessionActive()
            menu?.findItem(R.id.action_faqs)?.isVisible = presenter.isSessionActive()

        }

        /*
        * Menu para editar el perfil
        * */
        if (isShowProfileToolBarMenu) {
            // The profile-edit menu appears only when presenter.getUser()?.tipo equals "H"; a null
            // user shows nothing.
            if (presenter.getUser()?.tipo == "H") {
                menuInflater.inflate(R.menu.profile_fragment_menu, menu)
                menu?.findItem(R.id.action_edit_profile)?.isVisible = true
            }


        }
        // Returning true always shows whatever was inflated, even an empty menu.
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // The back action runs only when KEY_WHO_HAVE_THE_CONTROL_BACK is absent or
                // "ACTIVITY"; any other value returns false so the event is not consumed here.
                if ((intent.extras?.getString("KEY_WHO_HAVE_THE_CONTROL_BACK",
                        "ACTIVITY") ?: "ACTIVITY") == "ACTIVITY"
                ) {
                    onBackPressed()
                } else {
                    return false
                }
            }
            R.id.action_profile -> {
                if (isOnline(this)) {
                    // Opens the profile in a new SecondaryActivity with the toolbar menu, no
                    // footer, and the current hotel for theming.
                    startActivity(intentFor<SecondaryActivity>(TAG_FRAGMENT to "ProfileDetailsFragment",
                            SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to true,
                        SecondaryActivity.KEY_SHOW_FOOTER_MENU to false,
                            SecondaryActivity.KEY_HOTEL_COLORS to hotel
                    ))
                } else {
                    showDialogNetworkError()
                }
            }

            R.id.action_terms_conditions -> {
                // Passes the current hotel, which may be null, to the terms screen.
                startActivity<TermsAndConditions>(TermsAndConditions.HOTEL_TERMS to hotel)

            }
            R.id.action_contact_us -> {
                if (isOnline(this)) {
                    startActivity<SecondaryActivity>(TAG_FRAGMENT to "ContactUsFragment",
                        SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false,
                            SecondaryActivity.KEY_HOTEL_COLORS to hotel
                    )

                } else {
                    showDialogNetworkError()
                }

            }
            R.id.action_lenguage -> {
                startActivity<SecondaryActivity>(TAG_FRAGMENT to "FragmentLanguage",
                    SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false,
                        SecondaryActivity.KEY_HOTEL_COLORS to hotel
                )

            }
            R.id.action_faqs -> {

                startActivity<SecondaryActivity>(TAG_FRAGMENT to "FragmentFAQs",
                    SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false
                )

            }
            R.id.action_logout -> {
                presenter.logOut(context)
            }
            R.id.action_login -> {
                startActivity<LoginSplashActivity>()
            }
            R.id.action_edit_profile -> {
                // finish() does not stop this handler, so the same primary tag is relaunched in
                // edit mode with back control handed to the fragment.
                finish()
                startActivity<SecondaryActivity>(TAG_FRAGMENT to this.intent?.extras?.getString(TAG_FRAGMENT),
                    SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false,
                    SecondaryActivity.KEY_SHOW_FOOTER_MENU to false,
                    SecondaryActivity.KEY_HOTEL_COLORS to hotel,
                    "KEY_SHOW_PROFILE_TOOLBAR_MENU" to false,
                    "KEY_IS_EDIT_PROFILE_DATA" to true,
                    "KEY_WHO_HAVE_THE_CONTROL_BACK" to "FRAGMENT"
                )

            }
        }


        // Every other selection, including ids not listed, is reported as handled.
        return true
    }

    /**
     * Called by FragmentLanguage; the chosen language is passed straight to the presenter.
     */
    override fun setLanguage(language: String) {
        presenter.setLanguage(language)
    }


    /**
     * Called by FragmentSecondaryMenu; the flag decides whether the next attach call pops the
     * overlay first.
     */
    override fun isItemSecondaryVisible(isItemSecondaryVisible: Boolean) {
        this.isItemSecondaryVisible = isItemSecondaryVisible
        println("isItemSecondaryVisible: $isItemSecondaryVisible")
    }

    /**
     * Request Permissions Camera
     */

    fun requestPermissionCamera() {
        // The result arrives in onRequestPermissionsResult with MY_PERMISSIONS_REQUEST_CAMERA.
        ActivityCompat.requestPermissions(this, arrayPermission, MY_PERMISSIONS_REQUEST_CAMERA)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Hands a fragment's own request back to that fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this activity's camera request is handled: launchCardIo runs when the first result
        // is granted, and a denied or cancelled request does nothing.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCardIo()

            }
        }
    }

}
