package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.Manifest
import android.content.pm.PackageManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.MainContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentLanguage
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class SecondaryActivity : BaseActivity(), FragmentSecondaryMenu.CallBackFragmentMenuSecondary, FragmentLanguage.CallBackActivity {


    private var hotel : ResponseGetHotels.ListaHotel? = null
    private var isShowToolBarMenu: Boolean = true
    private var isShowProfileToolBarMenu: Boolean = false
    private var isItemSecondaryVisible :Boolean = false

    private lateinit var fManager: FragmentManager

    @Inject
    lateinit var presenter: MainContract.Presenter

    /**
     * Methods to show or Hide an animation for the primary container
     */
    private fun hidePrimaryMenuContainer() {
        val mAnimationAux = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        mAnimationAux.duration = 500
        mAnimationAux.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The fade-out only dims the view. The end callback sets GONE, because without it
                // the container would reappear fully opaque once the animation ends.
                findViewById<RelativeLayout>(R.id.mainContainer).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                findViewById<RelativeLayout>(R.id.mainContainer).visibility = View.GONE
            }
        })
        findViewById<RelativeLayout>(R.id.mainContainer).startAnimation(mAnimationAux)

    }

    private fun showPrimaryMenuContainer() {
        val mAnimationAux = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        mAnimationAux.duration = 500
        mAnimationAux.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<RelativeLayout>(R.id.mainContainer).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Visibility is set again at the end so the container stays shown even if GONE was
                // applied between start and end.
                findViewById<RelativeLayout>(R.id.mainContainer).visibility = View.VISIBLE
            }

        })

        findViewById<RelativeLayout>(R.id.mainContainer).startAnimation(mAnimationAux)


    }

    /*
    * Navegacion
    * */
    override fun onBackPressed() {

        // While the secondary menu is showing, back pops the fragment and restores the primary
        // container instead of closing the activity.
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

        // Profile, contact, logout and FAQ entries are shown only with an active session. Login is
        // shown only without one, so exactly one of login or logout is visible.
        if (isShowToolBarMenu) {
            menuInflater.inflate(R.menu.activity_main_drawer, menu)
            //Las opciones del menu dependen de si hay una sesion activa
            menu?.findItem(R.id.action_profile)?.isVisible = presenter.isSessionActive()

            menu?.findItem(R.id.action_contact_us)?.isVisible = presenter.isSessionActive()
            menu?.findItem(R.id.action_logout)?.isVisible = presenter.isSessionActive()
            menu?.findItem(R.id.action_login)?.isVisible = !presenter.isSessionActive()
            menu?.findItem(R.id.action_faqs)?.isVisible = presenter.isSessionActive()

        }

        /*
        * Menu para editar el perfil
        * */
        if (isShowProfileToolBarMenu) {
            // The edit-profile menu appears only for users whose tipo is "H". A null user gets no
            // edit menu.
            if (presenter.getUser()?.tipo == "H") {
                menuInflater.inflate(R.menu.profile_fragment_menu, menu)
                menu?.findItem(R.id.action_edit_profile)?.isVisible = true
            }


        }
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // The home arrow is handled here only when the extra is missing or equals
                // "ACTIVITY". Otherwise returning false lets the hosting fragment receive the
                // selection.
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
                    // The profile screen opens only when the device is online. Otherwise a network
                    // error dialog is shown.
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

                // Unlike the other screens, the FAQ screen is started without the hotel passed
                // along.
                startActivity<SecondaryActivity>(TAG_FRAGMENT to "FragmentFAQs",
                    SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false
                )

            }
            R.id.action_logout -> {
                presenter.logOut(getContext())
            }
            R.id.action_login -> {
                startActivity<LoginSplashActivity>()
            }
            R.id.action_edit_profile -> {
                // This instance is closed and the same fragment is reopened in edit mode.
                // "FRAGMENT" in the extras makes the new instance leave the home arrow to that
                // fragment.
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


        // Every selection, including ids not listed above, is reported as consumed.
        return true
    }

    override fun setLanguage(language: String) {
        presenter.setLanguage(language)
    }


    override fun isItemSecondaryVisible(isItemSecondaryVisible: Boolean) {
        this.isItemSecondaryVisible = isItemSecondaryVisible
        println("isItemSecondaryVisible: $isItemSecondaryVisible")
    }

    /**
     * Request Permissions Camera
     */
    var MY_PERMISSIONS_REQUEST_CAMERA: Int = 100
    val arrayPermission: Array<String> = arrayOf(Manifest.permission.CAMERA)

    fun requestPermissionCamera() {
        ActivityCompat.requestPermissions(this, arrayPermission, MY_PERMISSIONS_REQUEST_CAMERA)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Card scanning starts only when the camera permission is granted. A denial or a cancelled
        // request does nothing.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCardIo()

            }
        }
    }


    /**
     * Reading any of these keys before it is assigned throws UninitializedPropertyAccessException.
     * Only this class can assign them.
     */
    companion object {
        lateinit var KEY_SHOW_BACK_ARROW: String
            private set
        lateinit var KEY_SHOW_TOOLBAR_MENU: String
            private set
        lateinit var KEY_SHOW_FOOTER_MENU: String
            private set
        lateinit var KEY_HOTEL_COLORS: String
            private set
        lateinit var TAG_FRAGMENT: String
            private set
        lateinit var KEY_EXTRA_DATA: String
            private set
        lateinit var HAS_CART: String
            private set
        lateinit var HAS_PUSH_OPENED: String
            private set
        lateinit var KEY_URL_OPEN: String
            private set
        lateinit var LAUNCH_URL: String
            private set
        lateinit var IS_PUSH_WALLET: String
            private set
        lateinit var KEY_PUSH_WALLET: String
            private set
        lateinit var KEY_ID_USUARIO: String
            private set
        lateinit var KEY_TOKEN_ONE_SIGNAL: String
            private set
        lateinit var KEY_PUSH_ID_ONE_SIGNAL: String
            private set
        lateinit var KEY_PUSH_ID: String
            private set
        lateinit var KEY_PROMOCION_ID: String
            private set
        lateinit var KEY_CUPON: String
            private set
        lateinit var KEY_CVE_RESERVACION: String
            private set
    }

}
