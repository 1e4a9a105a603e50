package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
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
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentLanguage
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationHotelero
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu
import javax.inject.Inject

@Suppress("DEPRECATION")
class SecondaryActivity : BaseActivity(),
        FragmentSecondaryMenu.CallBackFragmentMenuSecondary,
        FragmentLanguage.CallBackActivity {


    private var isFinishTransportation = false
    private var fragmentTransaction: FragmentTransaction? = null
    private var fManager: FragmentManager? = null

    //KEYS


    companion object {

        const val KEY_SHOW_PROFILE_TOOLBAR_MENU: String = "KEY_SHOW_PROFILE_TOOLBAR_MENU"
        const val KEY_WHO_HAVE_THE_CONTROL_BACK: String = "KEY_WHO_HAVE_THE_CONTROL_BACK"
        const val KEY_IS_EDIT_PROFILE_DATA = "KEY_IS_EDIT_PROFILE_DATA"

        //TODO
        //REVISAR LOS KEYS A USAR REVISAR QUE VALORES NECESITAN EN CADA FRAGMENT
        private var KEY_SHOW_BACK_ARROW: String = "KEY_SHOW_BACK_ARROW"
        private var KEY_SHOW_TOOLBAR_MENU: String = "KEY_SHOW_TOOLBAR_MENU"
        private var KEY_SHOW_FOOTER_MENU: String = "KEY_SHOW_FOOTER_MENU"
        private var KEY_HOTEL_COLORS: String = "KEY_HOTEL_COLORS"
        private var TAG_FRAGMENT: String = "TAG_FRAGMENT"
        /**
         * The stored key text is "KEY_EXTRA_DATA_RESTAURANT_DETAIL", not the property name.
         */
        private var KEY_EXTRA_DATA: String = "KEY_EXTRA_DATA_RESTAURANT_DETAIL"
        private var HAS_CART: String = "com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity.HAS_CART"
        private var HAS_PUSH_OPENED: String = "com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity.HAS_PUSH_OPENED"
        private var KEY_URL_OPEN: String = "OPEN_NAVEGATION"
        private var LAUNCH_URL: String = "LAUNCH_URL"
        private var IS_PUSH_WALLET: String = "IS_PUSH_WALLET"
        private var KEY_PUSH_WALLET: String = "KEY_PUSH_WALLET"
        private var KEY_ID_USUARIO: String = "KEY_ID_USUARIO"
        private var KEY_TOKEN_ONE_SIGNAL: String = "KEY_TOKEN_ONE_SIGNAL"
        private var KEY_PUSH_ID_ONE_SIGNAL: String = "KEY_PUSH_ID_ONE_SIGNAL"
        private var KEY_PUSH_ID: String = "KEY_PUSH_ID"
        private var KEY_PROMOCION_ID: String = "KEY_PROMOCION_ID"
        private var KEY_CUPON: String = "KEY_CUPON"
        private var KEY_CVE_RESERVACION: String = "KEY_CVE_RESERVACION"
    }

    private var spa: ResponseGetListaSpa.ListaSpa? = null
    private var spaServices: ResponseGetServiceSpa.ListaServicios? = null
    private var restaurant: ResponseGetRestaurants.ListaRestaurante? = null
    private var reserve: FragmentReservationHotelero.Data? = null
    private var hotel: ResponseGetHotels.ListaHotel? = null
    private var reservation: ResponseReservations.ListaReservaciones? = null
    private var noReservacion: String? = null
    private var numberContractSelected: String? = null
    private var launchURL: String? = null
    private var requestSendPushOneSignal: RequestSendPushID? = null
    private var hasCartGolf: Boolean = false
    private var isItemSecondaryVisible: Boolean = false
    private var selectedReservation: String? = null
    private var listNodeConfirmGolfList: ResponseNodeConfirmGolfList? = null
    private var isOneWay: Boolean = false
    private var responseContracts: ResponseGetContracts? = null
    private var cveProyectoDefaultRestaurants: String? = null
    private var dataForTitleS: ResponseModulesHotel.ListaModulos? = null
    private var isShowProfileToolBarMenu: Boolean = false


    /**
     * This is lateinit and filled by injectDependencies. Reading it before component.inject runs
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MainContract.Presenter


    private var isTransportation: Boolean = false
    /**
     * This starts as a non-null empty Transport rather than null.
     */
    private var transport: ResponseGetTransports.Transport? = ResponseGetTransports.Transport()
    private lateinit var tagFragmentPrimary: String

    /**
     * All three flags default to true. The footer container is hidden only when isShowFooterMenu
     * is false at the check in onCreate.
     */
    private var isShowBackArrow: Boolean = true
    private var isShowToolBarMenu: Boolean = true
    private var isShowFooterMenu: Boolean = true

    /**
     * This is the request code for the camera permission in arrayPermission, which holds only
     * android.permission.CAMERA.
     */
    private var MY_PERMISSIONS_REQUEST_CAMERA: Int = 100

    private val arrayPermission: Array<String> = Array(1) { "android.permission.CAMERA" }

    private var tb: Toolbar? = null


    private var category: ResponseGetCategorySpa.ListaCategoria? = null


    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {

        component.inject(this)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    fun setCveProyectoDefaultRestaurants(cveProyectoDefaultRestaurants: String) {
        this.cveProyectoDefaultRestaurants = cveProyectoDefaultRestaurants
    }


    /**
     * This suppression covers deprecated calls such as getSerializable(String) and
     * requestWindowFeature.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

        // Window features must be requested before any content view is set, so this call stays
        // ahead of everything that touches the layout.
        requestWindowFeature(Window.FEATURE_ACTION_BAR)

        val v = View.inflate(this, R.layout.secondary_activity, null)
        try {
            // A missing extras bundle or a missing KEY_URL_OPEN throws here, and the outer catch
            // skips the whole push path. The flag is compared as the string "true", not as a
            // Boolean.
            val url = intent.extras!!.getSerializable(KEY_URL_OPEN) as String
            if (url == "true") {

                try {

                    // If LAUNCH_URL is absent, the cast throws before HAS_PUSH_OPENED is read, so
                    // requestSendPushOneSignal stays null and nothing is sent below.
                    launchURL = intent.extras!!.getSerializable(LAUNCH_URL) as String
                    requestSendPushOneSignal = intent.extras!!.getSerializable(HAS_PUSH_OPENED) as RequestSendPushID


                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {

                    if (requestSendPushOneSignal?.pushIDOneSignal != null) {
                        // isBlank() also covers the empty case, so only an ID with at least one
                        // non-whitespace character is sent.
                        if (requestSendPushOneSignal?.pushIDOneSignal!!.isNotEmpty() && !requestSendPushOneSignal?.pushIDOneSignal!!.isBlank()) {

                            getBasePresenter().sendPushIDOneSignal(requestSendPushOneSignal!!)
                            requestSendPushOneSignal = null
                            // finish() only schedules the close. The rest of onCreate still runs,
                            // including the wallet check, bind and fragment attach.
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


            // getBoolean gives false when the key is missing. Only a null extras bundle reaches
            // the catch below.
            val isWallet = intent.extras!!.getBoolean(IS_PUSH_WALLET)

            if (isWallet) {

                // Marks the wallet push as checked and closes the activity
                try {
                    // Any of these may be null if the sender left the key out. They are passed on
                    // as they are.
                    val id_usuario = intent.extras!!.getString(KEY_ID_USUARIO)
                    val token_one_signal = intent.extras!!.getString(KEY_TOKEN_ONE_SIGNAL)
                    val push_one_signal = intent.extras!!.getString(KEY_PUSH_ID_ONE_SIGNAL)
                    val push_id = intent.extras!!.getString(KEY_PUSH_ID)
                    val push_promocion = intent.extras!!.getString(KEY_PROMOCION_ID)
                    val cupon = intent.extras!!.getString(KEY_CUPON)
                    getBasePresenter().setPushCheckedFull(isOnline(this), id_usuario, token_one_signal, push_one_signal, push_id, push_promocion, cupon)

                    requestSendPushOneSignal = null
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





        // This runs even when finish() was called above, because finish() does not stop onCreate.
        getBasePresenter().bind(this)



        try {
            // With no TAG_FRAGMENT, the !! throws, no fragment is attached and the activity
            // finishes.
            tagFragmentPrimary = intent.extras!!.getString(TAG_FRAGMENT)!!
            getExtras(v)
            if (!isShowFooterMenu) hideContainerSecondaryMenu()
            attachFragmentContainerPrimary(tagFragmentPrimary)
            hideSecondaryContainerMenu()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }


        // Fonts are applied only when all four labels exist in the layout. If any one is missing,
        // none of them are changed.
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


}
