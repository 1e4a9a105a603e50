/*
 * Runs the app's main screen, which has two menus. The primary menu (hotels, services, activities,
 * gallery and a slide-in "more" panel) shows its fragments in containerFragments. The secondary
 * menu (home, cart, book now, reservations, account) shows its fragments in
 * containerFragmentSecondary, and only one of the two containers is shown at a time. onCreate
 * reads the intent flags, then initView wires every menu item, loads the more-menu fragment and
 * clicks the hotels item so hotels is the first screen. Both attach methods share fManager and the
 * isItemSecondaryVisible flag, which fragments set through a callback, to decide when to pop the
 * back stack before switching. The presenter reports back through verificarPoliticas, which caches
 * the promotion policies as HTML, and showPromocion.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.core.utils.OnSwipeTouchListener
import com.brirovia.ebitware.pueblobonitoapp.core.utils.PreferenciasPueblo
import com.brirovia.ebitware.pueblobonitoapp.model.database.DBHelper
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponsePoliticasPromociones
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.MainContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogsLogin
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentAccount
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentActivities
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentBookNow
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentGallery
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotels
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMoreMenu
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentServices
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSettings
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentShoppingCart

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.content_base_activity.*
import org.apache.commons.lang3.StringUtils
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity

class MainActivity : BaseActivity(), MainContract.View, FragmentSecondaryMenu.CallBackFragmentMenuSecondary,
        FragmentMoreMenu.CallBackFragmentMoreMenu, FragmentServices.CallBackFragmentServices, FragmentMoreMenu.AnimationMoreMenu.AnimationMoreMenuListener {

    /**
     * Goes through the cart item's own click listener, so the selection highlight and fragment
     * attach match a real tap.
     */
    override fun openShoppingCart() {
        menuSecItemShopCart.performClick()
    }


    /**
     * Filled by component.inject in injectDependencies; every session check and network call in
     * this activity goes through it.
     */
    @Inject
    lateinit var presenter: MainContract.Presenter
    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }


    /**
     * Created in initMoreMenu, so it is only usable after initView has run.
     */
    private lateinit var fragmentMoreMenu: FragmentMoreMenu

    private lateinit var fManager: FragmentManager
    private lateinit var fragmentTransaction: FragmentTransaction
    /**
     * Set by fragments through isItemSecondaryVisible(Boolean); when true, both attach methods pop
     * the top back-stack entry before switching.
     */
    private var isItemSecondaryVisible = false
    /**
     * Passed to FragmentBookNow only when that fragment is first created; later changes do not
     * reach an existing instance.
     */
    var hotelDetails: ResponseGetHotels.ListaHotel? = null
    private var isOpenShoppingCart = false
    private var isFromPromotion = false
    /**
     * Both push fields are read from the same HAS_PUSH_OPENED extra; this one goes to
     * FragmentShoppingCart, and dataPush goes to FragmentHotels.
     */
    private var requestSendPushOneSignal: RequestSendPushID? = null
    private var dataPush: RequestSendPushID? = null
    /**
     * True between onAnimationMoreMenuStart and onAnimationMoreMenuEnd; while true, showMoreMenu
     * and hideMoreMenu do nothing, so taps and swipes during the panel animation are dropped.
     */
    private var isMoreMenuAnimation = false
    /**
     * These two flags must be read before initView, because initView uses them to decide whether
     * to send a user without a session to the login screen.
     */
    private var isInvited = false
    private var isInformativeNotification = false

    companion object {
        const val KEY_OPEN_SHOPPING_CART = "KEY_OPEN_SHOPPING_CART"
        const val KEY_IS_INVITED = "KEY_IS_INVITED"
        const val KEY_IS_INFORMATIVE_NOTIFICATION = "KEY_IS_INFORMATIVE_NOTIFICATION"
        const val KEY_IS_SESSION_ACTIVE = "KEY_IS_SESSION_ACTIVE"
        const val IS_FROM_PROMOTION = "com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity.IS_FROM_PROMOTION"
    }


    /**
     * Does the same steps as the cart item's listener directly, without going through
     * performClick.
     */
    fun openShoppingCartFromPromotion() {
        clearSelectionSecondaryMenu()
        menuSecItemShopCart.background = resources.getDrawable(R.drawable.background_item_secondary_menu)
        attachFragmentMenuSecondary("FragmentShoppingCart")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // If the intent has no extras, getBoolean throws and the catch leaves both flags false; a
        // missing key also gives false.
        try {
            isInvited = intent.extras.getBoolean(KEY_IS_INVITED)
            isInformativeNotification = intent.extras.getBoolean(KEY_IS_INFORMATIVE_NOTIFICATION)
        } catch (e: Exception) {
        }

        // The content view is inflated by hand so that initView can attach the swipe listener to
        // its root.
        var view: View = View.inflate(this, R.layout.content_base_activity, null)

        initView(view)
        presenter.bind(this)
        basePresenter.bind(this)
        supportActionBar?.setTitle("")

        cartTV.setTypeFaceAvenir()
        accountTV.setTypeFaceAvenir()
        bookTV.setTypeFaceAvenir()
        reservationTV.setTypeFaceAvenir()
        // Opens the writable database once at startup; the returned handle is not kept.
        val admin = DBHelper(this)
        admin.writableDatabase


        initTabs()

    }

    fun initTabs() {
        // If no language is stored, the device language is used. Any value
        // other than "en" gets the Spanish labels.
        var sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The stored value is compared as an exact string, so "en" matches but "EN" or "en_US"
        // fall through to Spanish.
        if (sharedPreferences.getString("LENGUAGE_CONFIG", Locale.getDefault().language).equals("en")) {

            mainTV.setText("Home")
            cartTV.setText("Shopping Cart")
            bookTV.setText("Book Now")
            accountTV.setText("My Profile")
            reservationTV.setText("My Reservations")
        } else {
            mainTV.setText("Inicio")
            cartTV.setText("Carrito")
            bookTV.setText("Reserva Ahora")
            accountTV.setText("Mi Perfil")
            reservationTV.setText("Mis Reservaciones")
        }
    }

    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    /**
     * Sets the toolbar image instead of the text title and starts with the secondary container
     * hidden. It then reads the cart, promotion and push extras; each read has its own try so one
     * missing extra does not skip the others.
     */
    override fun startApp() {
        var view = findViewById<Toolbar>(R.id.toolbar)
        findViewById<TextView>(R.id.mytext).visibility = View.GONE
        findViewById<ImageView>(R.id.imageTitleToolbar).visibility = View.VISIBLE
        setSupportActionBar(view)
        hideSecondaryContainerMenu()

        try {
            isOpenShoppingCart = intent.extras.getBoolean(KEY_OPEN_SHOPPING_CART)
        } catch (e: Exception) {
        }

        try {
            isFromPromotion = intent.extras.getBoolean(IS_FROM_PROMOTION)
        } catch (e: Exception) {
        }

        try {
            // A missing extra gives null, and the cast to the non-null RequestSendPushID type then
            // throws, so both push fields stay null and only the exception is logged.
            requestSendPushOneSignal = intent.extras.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
            dataPush = intent.extras.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
            Log.i("OS_TEST", "requestSendPushOneSignal " + requestSendPushOneSignal + " dataPush " + dataPush)
        } catch (e: Exception) {
            Log.i("OS_TEST", e.toString())
        }

        // Opening the cart here runs the same listener as a user tap, which leaves the primary
        // container hidden.
        if (isOpenShoppingCart){
            menuSecItemShopCart.performClick()
        }


        MyUtils.changeToolbarFont(view, this)

    }

    /**
     * The session flag is copied into the fragment's arguments once, at creation, so the panel
     * does not see later logins or logouts. Always returns true.
     */
    private fun initMoreMenu(): Boolean {
        fragmentMoreMenu = FragmentMoreMenu.newInstance()
        val bundle = Bundle()
        bundle.putBoolean(KEY_IS_SESSION_ACTIVE, presenter.isSessionActive())

        fragmentMoreMenu.arguments = bundle

        var fragmentTransaction = fManager.beginTransaction()
        fragmentTransaction.replace(R.id.containerMoreMenu, fragmentMoreMenu, "FragmentMoreMenu").commit()

        return true
    }

    /**
     * Profile and logout are shown only with an active session and login only without one; the
     * items are set each time the menu is built.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_main_drawer, menu)

        menu?.findItem(R.id.action_profile)?.isVisible = presenter.isSessionActive()
        menu?.findItem(R.id.action_logout)?.isVisible = presenter.isSessionActive()
        menu?.findItem(R.id.action_login)?.isVisible = !presenter.isSessionActive()




        return true
    }

    /**
     * Returns true for every item, including ids not listed below. Contact us and profile open
     * only when online; otherwise the network error dialog is shown.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.


        when (item.itemId) {

            R.id.action_faqs -> {
                startActivity<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentFAQs", SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false)

            }
            R.id.action_terms_conditions -> {
                startActivity<TermsAndConditions>()


            }
            R.id.action_contact_us -> {

                if (isOnline(this)) {
                    startActivity<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "ContactUsFragment", SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false)
                } else {
                    showDialogNetworkError()
                }


            }
            R.id.action_lenguage -> {
                startActivity<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentLanguage", SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false)


            }
            R.id.action_login -> {

                startActivity<LoginSplashActivity>()
            }
            R.id.action_logout -> {

                // Logs out through the presenter directly, without the confirmation dialog that
                // logOut(Context) shows.
                presenter.logOut(context)

            }

            R.id.action_profile -> {
                if (isOnline(this)) {
                    startActivity<SecondaryActivity>(
                            SecondaryActivity.TAG_FRAGMENT to "ProfileDetailsFragment",
                            SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false,
                            SecondaryActivity.KEY_SHOW_FOOTER_MENU to false,
                            "KEY_SHOW_PROFILE_TOOLBAR_MENU" to true
                    )


                } else {
                    showDialogNetworkError()
                }


            }
        }
        return true
    }

    override fun hideContainerSecondaryMenu() {
        containerMenuSecondary.visibility = View.GONE
    }


    /**
     * Precondition: the tag must be one of the four below or already registered with fManager, or
     * the fragment!! throws. A tag whose fragment is already visible returns at once. Example:
     * with the cart showing and isItemSecondaryVisible true, tapping book now pops the cart's
     * back-stack entry, creates FragmentBookNow and pushes it under "FragmentBookNow".
     */
    fun attachFragmentMenuSecondary(tag: String) {
        if (fManager.findFragmentByTag(tag) != null && fManager.findFragmentByTag(tag)!!.isVisible) {
            return
        }

        if (this.isItemSecondaryVisible) {
            fManager.popBackStack()
        }


        // An existing fragment found by tag is reused and swapped in without a new back-stack
        // entry; only newly created fragments are pushed.
        var fragment = fManager.findFragmentByTag(tag)
        var fragmentTransaction = fManager.beginTransaction()

        if (fragment == null) {

            when (tag) {
                "FragmentBookNow" -> {
                    fragment = FragmentBookNow.newInstance(null, hotelDetails)
                    fragmentTransaction.addToBackStack(tag)

                }
                "FragmentMyReservations" -> {
                    fragment = FragmentMyReservations.newInstance()
                    fragmentTransaction.addToBackStack(tag)

                }
                "FragmentShoppingCart" -> {
                    fragment = FragmentShoppingCart.newInstance(requestSendPushOneSignal)
                    fragmentTransaction.addToBackStack(tag)
                }
                "FragmentAccount" -> {
                    fragment = FragmentAccount.newInstance()
                    fragmentTransaction.addToBackStack(tag)


                }
            }
        }
        fragmentTransaction.replace(R.id.containerFragmentSecondary, fragment!!, tag).commit()
        // The primary container fades out while the secondary one slides up, so only one menu
        // stays visible.
        hidePrimaryMenuContainer()
        showSecondaryContainerMenu()

    }

    /**
     * If a secondary fragment is showing, its entry is popped and the secondary highlights are
     * cleared first. A visible target fragment only swaps the containers back. Otherwise the
     * fragment is found or created, much like the secondary method, and placed in
     * containerFragments.
     */
    fun attachFragmentMenuPrimary(tag: String) {


        if (isItemSecondaryVisible) {
            fManager.popBackStack()
            clearSelectionSecondaryMenu()
        }

        if (fManager.findFragmentByTag(tag) != null && fManager.findFragmentByTag(tag)!!.isVisible) {
            if (secondaryMenuContainer.visibility == View.VISIBLE) {
                hideSecondaryContainerMenu()
                showPrimaryMenuContainer()
            }
            return
        }


        var fragment = fManager.findFragmentByTag(tag)
        var fragmentTransaction = fManager.beginTransaction()

        if (fragment == null) {

            when (tag) {
                "FragmentHotels" -> {
                    try {
                        // The push data is read again from the intent each time FragmentHotels is
                        // created, so it stays null if the extra is missing.
                        dataPush = intent.extras.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
                    } catch (e: Exception) {
                    }

                    Log.i("OS_TEST", "MainActivity TAG_FRAGMENT_HOTELS " + "requestSendPushOneSignal " + dataPush.toString())
                    fragment = FragmentHotels.newInstance(dataPush)
                    fragmentTransaction.addToBackStack(tag)
                    // Only the hotels case highlights the home item; the other primary tabs leave
                    // the secondary selection as it was.
                    menuSecItemMain.background = resources.getDrawable(R.drawable.background_item_secondary_menu)

                }
                "FragmentActivities" -> {
                    fragment = FragmentActivities.newInstance()
                    fragmentTransaction.addToBackStack(tag)


                }
                "FragmentSettings" -> {
                    fragment = FragmentSettings.newInstance()
                    fragmentTransaction.addToBackStack(tag)


                }
                "FragmentGallery" -> {
                    fragment = FragmentGallery.newInstance()
                    fragmentTransaction.addToBackStack(tag)


                }
                "FragmentServices" -> {
                    fragment = FragmentServices.newInstance()
                    fragmentTransaction.addToBackStack(tag)


                }
            }
        } else {
            System.out.println("Fragment $tag ya existe")
        }
        fragmentTransaction.replace(R.id.containerFragments, fragment!!, tag).commit()
        // mainContainer is GONE only after a secondary fragment has hidden it, so the secondary
        // container is closed just in that case.
        if (mainContainer.visibility == View.GONE) {
            hideSecondaryContainerMenu()
        }

        showPrimaryMenuContainer()

    }

    /**
     * Sets VISIBLE at the start of the slide-up so the container can be seen while it animates.
     */
    private fun showSecondaryContainerMenu() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.slide_up_dialog)
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                secondaryMenuContainer.visibility = View.VISIBLE
            }

            override fun onAnimationStart(p0: Animation?) {
                secondaryMenuContainer.visibility = View.VISIBLE
            }
        })
        secondaryMenuContainer.startAnimation(anim)
    }

    /**
     * The container is kept VISIBLE during the 500 ms fade and set GONE only at its end, so
     * visibility checks during that time still read VISIBLE.
     */
    private fun hideSecondaryContainerMenu() {

        val anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                secondaryMenuContainer.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {
                secondaryMenuContainer.visibility = View.VISIBLE
            }
        })
        secondaryMenuContainer.startAnimation(anim)

    }


    /**
     * Like hideSecondaryContainerMenu, the view is set GONE only when the fade ends.
     */
    private fun hidePrimaryMenuContainer() {
        val anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                mainContainer.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {
                mainContainer.visibility = View.VISIBLE
            }
        })

        mainContainer.startAnimation(anim)

    }


    /**
     * The container is set VISIBLE at both start and end, so it can be seen during the fade-in.
     */
    private fun showPrimaryMenuContainer() {
        val anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                mainContainer.visibility = View.VISIBLE
            }

            override fun onAnimationStart(p0: Animation?) {
                mainContainer.visibility = View.VISIBLE
            }
        })

        mainContainer.startAnimation(anim)

    }

    override fun showMoreMenu() {
        if (!this.isMoreMenuAnimation) {
            fragmentMoreMenu.showMoreMenu(containerMoreMenu, this)
        }
    }

    override fun hideMoreMenu() {
        if (!this.isMoreMenuAnimation) {
            fragmentMoreMenu.hideMoreMenu(containerMoreMenu, this)
        }
    }

    /**
     * Clears all primary-menu labels, since settings has no label of its own.
     */
    override fun onClickItemSettings() {
        hideTextItems()
        attachFragmentMenuPrimary("FragmentSettings")
    }

    override fun onClickItemLogOut() {

        logOut(context)
    }


    /**
     * Checks run in order: open more panel, then visible secondary container, then hotels already
     * visible, then any other primary tab. From hotels the task moves to the background instead of
     * finishing. If FragmentHotels is not registered, the !! throws and the catch restores hotels
     * by clicking its menu item.
     */
    override fun onBackPressed() {

        try {
            if (containerMoreMenu.visibility == View.VISIBLE) {
                hideMoreMenu()
            } else if (secondaryMenuContainer.visibility == View.VISIBLE) {
                fManager.popBackStack()
                hideSecondaryContainerMenu()
                showPrimaryMenuContainer()
            } else if (fManager.findFragmentByTag("FragmentHotels")!!.isVisible && secondaryMenuContainer.visibility == View.GONE) {
                moveTaskToBack(true)
            } else {
                attachFragmentMenuPrimary("FragmentHotels")
                hideTextItems()
                txtMenuHotels.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            menuItemHotels.performClick()
            hideSecondaryContainerMenu()
            showPrimaryMenuContainer()
        }

    }

    /**
     * With a session, asks for confirmation in a dialog and logs out only when the user confirms;
     * without one, opens the login screen.
     */
    override fun logOut(context: Context) {
        if (presenter.isSessionActive()) {
            showMessageDialog(resources.getString(R.string.txt_confirm_log_out), true, null, true, object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    dismissDialogMessage()
                    presenter.logOut(this@MainActivity.context)
                }

            })
        } else {
            startActivity<LoginSplashActivity>()
        }


    }


    /**
     * fManager must be set before initMoreMenu and before the final hotels click, since both use
     * it. The swipe listener is attached to the root view: a left swipe opens the more panel and a
     * right swipe closes it only if it is open.
     */
    override fun initView(v: View) {
        setContentView(v)
        getPermissionNotification()
        getPromotionsAndPolicies()

        v.setOnTouchListener(object : OnSwipeTouchListener(this) {

            override fun onSwipeRight() {
                println("right")
                if (containerMoreMenu.visibility == View.VISIBLE) {
                    hideMoreMenu()
                }

            }

            override fun onSwipeLeft() {
                println("left")
                showMoreMenu()
            }
        })

        fManager = supportFragmentManager

        initMoreMenu()

        menuItemServices.setOnClickListener {
            attachFragmentMenuPrimary("FragmentServices")
            hideTextItems()
            txtMenuServices.visibility = View.VISIBLE


        }
        menuItemHotels.setOnClickListener {
            attachFragmentMenuPrimary("FragmentHotels")
            hideTextItems()
            txtMenuHotels.visibility = View.VISIBLE


        }
        menuItemActivitys.setOnClickListener {
            attachFragmentMenuPrimary("FragmentActivities")
            hideTextItems()
            txtMenuActivitys.visibility = View.VISIBLE


        }
        menuItemGallery.setOnClickListener {
            attachFragmentMenuPrimary("FragmentGallery")
            hideTextItems()
            txtMenuGallery.visibility = View.VISIBLE

        }
        menuItemMore.setOnClickListener {
            showMoreMenu()
        }
        menuSecItemMain.setOnClickListener {
            Log.e("YYY", "clic 001")
            attachFragmentMenuPrimary("FragmentHotels")
            clearSelectionSecondaryMenu()
            menuSecItemMain.background = resources.getDrawable(R.drawable.background_item_secondary_menu)

        }
        // Highlights are reset before one item is marked, so at most one secondary item is
        // highlighted at a time.
        menuSecItemShopCart.setOnClickListener {
            Log.i("OS_TEST", "menuSecItemShopCart")
            clearSelectionSecondaryMenu()
            menuSecItemShopCart.background = resources.getDrawable(R.drawable.background_item_secondary_menu)
            attachFragmentMenuSecondary("FragmentShoppingCart")

        }
        menuSecItemMyReservations.setOnClickListener {
            Log.i("OS_TEST", "menuSecItemMyReservations")
            openReservations()
        }
        // Book now needs a connection but no session; account and reservations need both, and
        // without a session they open the login screen.
        menuSecItemBookNow.setOnClickListener {
            Log.i("OS_TEST", "menuSecItemBookNow")
            if (isOnline(this)) {
                clearSelectionSecondaryMenu()
                menuSecItemBookNow.background = resources.getDrawable(R.drawable.background_item_secondary_menu)
                attachFragmentMenuSecondary("FragmentBookNow")
            } else {
                showDialogNetworkError()
            }
        }
        menuSecItemAccount.setOnClickListener {
            Log.i("OS_TEST", "menuSecItemAccount")
            if (isOnline(this)) {

                if (presenter.isSessionActive()) {
                    clearSelectionSecondaryMenu()
                    menuSecItemAccount.background = resources.getDrawable(R.drawable.background_item_secondary_menu)

                    attachFragmentMenuSecondary("FragmentAccount")

                } else {
                    startActivity<LoginSplashActivity>()
                }
            } else {
                showDialogNetworkError()
            }
        }

        // Promocion usuarios nuevos
        if (presenter.isSessionActive()) {
            // The new-user promotion is checked only with an active session, and the result comes
            // back through showPromocion.
            presenter.promocionUsuarioNuevo(isOnline(this), context)
        }

        // Only a user with no session who did not arrive as invited or from an informative
        // notification is sent to login. NEW_TASK with CLEAR_TASK clears the current task before
        // login starts.
        if (!presenter.isSessionActive() && !isInvited && !isInformativeNotification) {
            var intent: Intent = AnkoInternals.createIntent<LoginSplashActivity>(this ,LoginSplashActivity::class.java , arrayOf())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        // Runs even after a login redirect, and selects hotels as the first primary tab with home
        // highlighted.
        menuItemHotels.performClick()
        menuSecItemMain.background = resources.getDrawable(R.drawable.background_item_secondary_menu)

    }

    /**
     * Needs both a connection and an active session; without a session it opens login instead of
     * the reservations fragment.
     */
    fun openReservations() {
        if (isOnline(this)) {
            if (presenter.isSessionActive()) {
                clearSelectionSecondaryMenu()
                menuSecItemMyReservations.background = resources.getDrawable(R.drawable.background_item_secondary_menu)
                attachFragmentMenuSecondary("FragmentMyReservations")

            } else {
                startActivity<LoginSplashActivity>()
            }
        } else {
            showDialogNetworkError()
        }
    }

    /**
     * Resets all five secondary items to white; callers then highlight the one item they select.
     */
    fun clearSelectionSecondaryMenu() {
        menuSecItemMain.background = resources.getDrawable(android.R.color.white)
        menuSecItemShopCart.background = resources.getDrawable(android.R.color.white)
        menuSecItemAccount.background = resources.getDrawable(android.R.color.white)
        menuSecItemBookNow.background = resources.getDrawable(android.R.color.white)
        menuSecItemMyReservations.background = resources.getDrawable(android.R.color.white)
    }

    /**
     * Callers hide every primary label and then show only the tapped item's label.
     */
    private fun hideTextItems() {
        txtMenuGallery.visibility = View.GONE
        txtMenuActivitys.visibility = View.GONE
        txtMenuHotels.visibility = View.GONE
        txtMenuServices.visibility = View.GONE

    }

    /**
     * CLEAR_TASK with NEW_TASK leaves the terms screen as the only activity in the task, and
     * NO_HISTORY drops it from the stack once the user leaves it.
     */
    override fun goTermsAndConditions() {
        val intent = Intent(this, TermsAndConditions::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
    }


    /**
     * The new Configuration carries only the locale before it is applied to resources; the tab
     * labels set by initTabs are not refreshed here.
     */
    override fun setLanguage(language: Locale?) {
        Log.i("OS_TEST", "SET LANGUAGE " + language)
        Locale.setDefault(language)
        val config = Configuration()
        config.locale = language
        resources.updateConfiguration(config, resources.displayMetrics);
    }

    override fun isItemSecondaryVisible(isItemSecondaryVisible: Boolean) {
        this.isItemSecondaryVisible = isItemSecondaryVisible
        System.out.println("-isItemSecondaryVisible: " + isItemSecondaryVisible)
    }

    override fun onAnimationMoreMenuEnd() {
        isMoreMenuAnimation = false
    }


    override fun onAnimationMoreMenuStart() {
        isMoreMenuAnimation = true
    }

    override fun goToHotels() {
        startActivity<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentHotels")
    }

    override fun showPromocion(response: ResponseGetPromotionsByUser) {
        CustomDialogsLogin.dialogPromoUsuarioNuevo(this, response)
    }


    /**
     * The request code starts at 1 and can be changed through the setter;
     * onRequestPermissionsResult compares against its current value.
     */
    private var MY_PERMISSIONS_REQUEST_CAMERA = 1
    private val arrayPermission = arrayOf(Manifest.permission.CAMERA)
    fun getMY_PERMISSIONS_REQUEST_CAMERA(): Int {
        return MY_PERMISSIONS_REQUEST_CAMERA
    }

    fun setMY_PERMISSIONS_REQUEST_CAMERA(integer: Int) {
        MY_PERMISSIONS_REQUEST_CAMERA = integer
    }

    fun getArrayPermission(): Array<String> {
        return arrayPermission
    }


    fun requestPermissionCamera() {
        ActivityCompat.requestPermissions(this, arrayPermission, MY_PERMISSIONS_REQUEST_CAMERA);
    }

    /**
     * The files are rewritten when the stored version is blank or differs from the response.
     * Example: stored "3", received "4" gives both files written and "4" stored; stored "4",
     * received "4" changes nothing.
     */
    override fun verificarPoliticas(response: ResponsePoliticasPromociones) {

        val context: Context = this
        var reg_key_promotions_and_policies_version = PreferenciasPueblo(context).reg_key_promotions_and_policies_version
        var politicasVersion = response.versionPoliticas

        if (StringUtils.isBlank(reg_key_promotions_and_policies_version) || reg_key_promotions_and_policies_version != politicasVersion) {
            // Both language files go into a promotionterms folder under the app's private files
            // directory, which is created when it is missing.
            val directory: File = File(this.filesDir.absolutePath + File.separator + "promotionterms")
            if (!directory.exists()) {
                directory.mkdirs()
            }

            var files = ""

            var status = true
            try {
                files = "Politicas_de_promociones_ESP.html"
                val outputStream: FileOutputStream
                outputStream = FileOutputStream(File(directory, files))
                outputStream.write(response.politicas.toByteArray())
                outputStream.close()

            } catch (e: IOException) {
                Log.e("MainActivity", "Failed to save ESP HTML: " + e.message)
                status = false
            }

            // Save English HTML
            try {
                // Swapping ESP for ENG in the Spanish name gives
                // "Politicas_de_promociones_ENG.html".
                files = "Politicas_de_promociones_ESP.html".replace("ESP", "ENG")
                val outputStream: FileOutputStream
                outputStream = FileOutputStream(File(directory, files))
                outputStream.write(response.politicasEng.toByteArray())
                outputStream.close()
            } catch (e: IOException) {
                Log.e("MainActivity", "Failed to save ENG HTML: " + e.message)
                status = false
            }

            // The version is saved only if both writes succeeded, so a failed write repeats the
            // download and save on the next check.
            if (status) {
                PreferenciasPueblo(context).reg_key_promotions_and_policies_version = response.versionPoliticas
            }
        }

    }

    /**
     * Reports 1 when notifications are enabled for the app and 0 when they are not, together with
     * the current connectivity.
     */
    fun getPermissionNotification() {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            presenter.addPermissionApp(isOnline(this), 1)
        } else {
            presenter.addPermissionApp(isOnline(this), 0)
        }
    }

    /**
     * Passes the stored policy version and connectivity to the presenter; the reply arrives
     * through verificarPoliticas.
     */
    fun getPromotionsAndPolicies() {
        var reg_key_promotions_and_policies_version = PreferenciasPueblo(this).reg_key_promotions_and_policies_version
        presenter.getPoliticasPromociones(isOnline(this), reg_key_promotions_and_policies_version )
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Hands a fragment's own request back to that fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // launchCardIo runs only for this activity's camera request code and only when the first
        // result is a grant; a denied or empty result does nothing.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCardIo()
            }
        }
    }

}
