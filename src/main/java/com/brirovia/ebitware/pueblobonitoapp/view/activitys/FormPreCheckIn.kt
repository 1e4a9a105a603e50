/*
 * Runs a two-page pre-check-in form, plus a secondary menu overlay that can temporarily replace
 * it. selectPage and attachFragment put page one or page two into the primary container. The
 * Accept button asks the page's callback to validate, then collects that page's document path
 * array and either advances or hands everything to the presenter. Page, arrays, reservation and
 * the isItemSecondaryVisible flag are shared by the click handlers, the back logic and onResume.
 * The presenter must be injected by the time onCreate calls bind; it is unbound in onDestroy, and
 * its checkInSuccess callback deletes the captured files and opens the confirmation screen.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.PreCheckinContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckInOkFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentAccount
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentBookNow
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotels
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPreCheckInOneNOSEUSA
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPreCheckInTwoNOSEUSA
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentShoppingCart

import io.card.payment.CreditCard

import javax.inject.Inject

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Acts as the presenter's view and as the callback target of the secondary menu fragment.
 */
class FormPreCheckIn : BaseActivity(), PreCheckinContract.View, FragmentSecondaryMenu.CallBackFragmentMenuSecondary {
    /**
     * Stores the flag reported by the secondary menu fragment; attachFragment and
     * attachFragmentMenuSecondary read it to decide whether to pop the back stack before adding
     * another fragment.
     */
    override fun isItemSecondaryVisible(isItemSecondaryVisible: Boolean) {
        this.isItemSecondaryVisible = isItemSecondaryVisible
        println("isItemSecondaryVisible: $isItemSecondaryVisible")
    }


    private var isItemSecondaryVisible = false
    /**
     * Contract the page-one fragment fulfils. validNotNull gates moving to page two,
     * getBitmapsDocs supplies arrayFront, getReservation supplies the reservation whose personas
     * value sizes page two, and setArrayUris restores earlier captures when the page is rebuilt.
     */
    interface CallBackFragmentCheckInOne {
        fun validNotNull(): Boolean
        fun getBitmapsDocs(): Array<String>?
        fun setArrayUris(arrayFront: Array<String>?)
        fun onClickCancel()
        fun getReservation(): Reservation?
    }

    /**
     * Contract the page-two fragment fulfils: validation gates submission, getArrayBitmap supplies
     * arrayBack, and setArrayUris restores earlier captures.
     */
    interface CallBackFragmentTwo {
        fun validNotNull(): Boolean
        fun getArrayBitmap(): Array<String>?
        fun setArrayUris(arrayFront: Array<String>?)
    }

    /**
     * HOTEL_TERMS is the Intent extra key under which a serialized ResponseGetHotels.ListaHotel
     * may be passed in; its setter is private, so other classes can only read it.
     */
    companion object {
        var HOTEL_TERMS = "HOTEL_TERMS"
            private set
    }

    @Inject
    lateinit var presenter : PreCheckinContract.Presenter

    /**
     * Both callbacks are set when their fragment is created in attachFragment and re-pointed to
     * the fragment found by tag in onResume.
     */
    private var callBackFragmentCheckInTwo: CallBackFragmentTwo? = null
    private var callBackFragmentCheckInOne: CallBackFragmentCheckInOne? = null
    /**
     * Only selectPage changes this, and only to 1 or 2; the Accept, Cancel and back handlers
     * branch on it.
     */
    private var currentPage: Int = 1
    private lateinit var fragmentCheckInOneNOSEUSA: FragmentPreCheckInOneNOSEUSA
    private lateinit var fragmentCheckInTwoNOSEUSA: FragmentPreCheckInTwoNOSEUSA
    private var tb : Toolbar? = null

    private lateinit var fManager :FragmentManager
    /**
     * Document paths captured on page one. They are kept so that page one can be refilled after
     * returning from page two, and checkInSuccess deletes the files they name.
     */
    private var arrayFront :Array<String>? = null
    /**
     * Document paths captured on page two; they are sent with arrayFront in confirmPreCheckIn.
     */
    private var arrayBack :Array<String>? = null
    /**
     * Taken from page one when it validates; it sizes page two and supplies the reservation number
     * shown on success.
     */
    private var reservation: Reservation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; initView makes it the content view, so every later
        // findViewById depends on that call running first.
        val view = View.inflate(this, R.layout.pre_check_in_activity, null)

        initView(view)

        // The hotel extra is optional. Without it, or when it is null, the activity keeps its
        // default theme.
        if (intent.extras != null){
            val hotelSelected = this.intent.extras!!.getSerializable(HOTEL_TERMS) as ResponseGetHotels.ListaHotel?

            if (hotelSelected != null){
                changeTheme(hotelSelected)
            }
        }

        // Bound only after initView, so the presenter's first calls find the views already set up.
        presenter.bind(this)

        // Starts with the secondary overlay faded out and every menu item unhighlighted.
        hideSecondaryContainerMenu()
    }

    /**
     * Picks a style from the hotel's cveproyecto code, for example "09" selects
     * AppTheme_NoActionBarEmeraldS. Any code not listed, including "08", falls back to
     * AppTheme_NoActionBar.
     */
    fun changeTheme(hotel: ResponseGetHotels.ListaHotel){

        if(this is FormPreCheckIn){
            if ("01" == hotel.cveproyecto) setTheme(R.style.AppTheme_NoActionBarMazatlan)
            else
                if ("02" == hotel.cveproyecto) setTheme(R.style.AppTheme_NoActionBarLosCabos)
                else
                    if ("03" == hotel.cveproyecto) setTheme(R.style.AppTheme_NoActionBarRose)
                    else
                        if ("04" == hotel.cveproyecto) setTheme(R.style.AppTheme_NoActionBarEmeraldB)
                        else
                            if ("05" == hotel.cveproyecto) setTheme(R.style.AppTheme_NoActionBarSunsetB)
                            else
                                if ("06" == hotel.cveproyecto) setTheme(R.style.AppTheme_NoActionBarMontecristo)
                                else
                                    if ("07" == hotel.cveproyecto) setTheme(R.style.AppTheme_NoActionBarPacifica)
                                    else
                                        if ("09" == hotel.cveproyecto) setTheme(R.style.AppTheme_NoActionBarEmeraldS)
                                        else
                                            setTheme(R.style.AppTheme_NoActionBar)

            // After setTheme, the status bar and toolbar colours are read again through MyUtils,
            // so they follow the chosen style.
            window.statusBarColor = MyUtils.fetchPrimaryDColor(this)
            tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
        }

    }

    /**
     * Fades mainContainer in with a view Animation and layoutButtons to full alpha with a property
     * animator. The buttons only become VISIBLE when the alpha animation ends.
     */
    private fun showPrimaryMenuContainer() {
        val animation = AnimationUtils.loadAnimation(this@FormPreCheckIn, android.R.anim.fade_in)
        animation.duration = 500

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<RelativeLayout>(R.id.mainContainer).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<RelativeLayout>(R.id.mainContainer).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        findViewById<RelativeLayout>(R.id.mainContainer).startAnimation(animation)

        findViewById<View>(R.id.layoutButtons).animate().alpha(1f).setListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                findViewById<View>(R.id.layoutButtons).visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}
        }).setDuration(500).start()

    }

    /**
     * Counterpart of showPrimaryMenuContainer. mainContainer stays visible during the 500 ms fade
     * and becomes GONE at the end, and attachFragment checks for that GONE state to detect the
     * overlay.
     */
    private fun hidePrimaryMenuContainer() {
        val animation = AnimationUtils.loadAnimation(this@FormPreCheckIn, android.R.anim.fade_out)
        animation.duration = 500

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<RelativeLayout>(R.id.mainContainer).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<RelativeLayout>(R.id.mainContainer).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        findViewById<RelativeLayout>(R.id.mainContainer).startAnimation(animation)

        // Buttons fade to alpha 0 and become GONE only once the animation ends, so they stay laid
        // out while fading.
        findViewById<View>(R.id.layoutButtons).animate().alpha(0f).setListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                findViewById<View>(R.id.layoutButtons).visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}
        }).setDuration(500).start()
    }

    /**
     * Shows one of the five secondary screens in fragmentSecondaryMenuContainer. The tag must be
     * one of the names in the when block below: a tag with no existing fragment and no matching
     * branch leaves fragment null, and the !! on the replace call throws.
     */
    fun attachFragmentMenuSecondary(tag: String) {
        // If the requested screen is already visible, nothing is changed.
        if (fManager.findFragmentByTag(tag) != null)
            if (fManager.findFragmentByTag(tag)!!.isVisible)
                return

        // When another secondary item is showing, its back stack entry is popped first, so
        // switching items does not pile up entries.
        if (isItemSecondaryVisible) {
            fManager.popBackStack()
            println("atach secondary: si hay item secundario")
        } else
            println("atach secondary: no hay item secundario")

        // An existing fragment with this tag is reused as is. Only a missing one is created and
        // highlighted.
        var fragment = fManager.findFragmentByTag(tag)

        val transaction = fManager.beginTransaction()

        if (fragment == null) {
            println("fragment " + tag + " es null")
            when (tag) {
                "FragmentHotels" -> {
                    clearSelectionSecondaryMenu()
                    this.findViewById<LinearLayout>(R.id.menuSecItemMain).setBackground(getResources().getDrawable(R.drawable.background_item_secondary_menu))
                    fragment = FragmentHotels.newInstance(null)

                    // The entry is named with the tag, so a back press pops exactly this screen.
                    transaction.addToBackStack(tag)
                }
                "FragmentShoppingCart" -> {
                    clearSelectionSecondaryMenu()
                    this.findViewById<LinearLayout>(R.id.menuSecItemShopCart).setBackground(getResources().getDrawable(R.drawable.background_item_secondary_menu))
                    fragment = FragmentShoppingCart.newInstance()

                    transaction.addToBackStack(tag)
                }
                "FragmentAccount" -> {
                    clearSelectionSecondaryMenu()
                    this.findViewById<LinearLayout>(R.id.menuSecItemAccount).setBackground(getResources().getDrawable(R.drawable.background_item_secondary_menu))
                    fragment = FragmentAccount.newInstance()

                    transaction.addToBackStack(tag)
                }
                "FragmentBookNow" -> {
                    clearSelectionSecondaryMenu()
                    this.findViewById<LinearLayout>(R.id.menuSecItemBookNow).setBackground(getResources().getDrawable(R.drawable.background_item_secondary_menu))
                    fragment = FragmentBookNow.newInstance(null, null)

                    transaction.addToBackStack(tag)
                }
                "FragmentMyReservations" -> {
                    clearSelectionSecondaryMenu()
                    this.findViewById<LinearLayout>(R.id.menuSecItemMyReservations).setBackground(getResources().getDrawable(R.drawable.background_item_secondary_menu))
                    fragment = FragmentMyReservations.newInstance()

                    transaction.addToBackStack(tag)
                }
               
            }
        } else
            println("Fragment " + tag + " ya existe")


        // The secondary fragment replaces whatever the container holds, then the form fades out
        // and the overlay slides up.
        transaction.replace(R.id.fragmentSecondaryMenuContainer, fragment!!, tag).commit()
        hidePrimaryMenuContainer()
        showSecondaryContainerMenu()

    }

    /**
     * Slides the overlay in with slide_up_dialog over 500 ms and keeps it VISIBLE both at the
     * start and at the end.
     */
    private fun showSecondaryContainerMenu() {
        val animation = AnimationUtils.loadAnimation(this@FormPreCheckIn, R.anim.slide_up_dialog)
        animation.duration = 500

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<RelativeLayout>(R.id.secondaryMenuContainer).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<RelativeLayout>(R.id.secondaryMenuContainer).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        findViewById<RelativeLayout>(R.id.secondaryMenuContainer).startAnimation(animation)

    }

    /**
     * Resets all five secondary menu items to a white background before one of them is
     * highlighted.
     */
    fun clearSelectionSecondaryMenu() {
        this.findViewById<LinearLayout>(R.id.menuSecItemMain).setBackground(getResources().getDrawable(android.R.color.white))
        this.findViewById<LinearLayout>(R.id.menuSecItemShopCart).setBackground(getResources().getDrawable(android.R.color.white))
        this.findViewById<LinearLayout>(R.id.menuSecItemAccount).setBackground(getResources().getDrawable(android.R.color.white))
        this.findViewById<LinearLayout>(R.id.menuSecItemBookNow).setBackground(getResources().getDrawable(android.R.color.white))
        this.findViewById<LinearLayout>(R.id.menuSecItemMyReservations).setBackground(getResources().getDrawable(android.R.color.white))
    }

    /**
     * Clears the highlight, then fades the overlay out. It becomes GONE only when the animation
     * ends, so onBackPressed and attachFragment see it as VISIBLE during the fade.
     */
    private fun hideSecondaryContainerMenu() {
        clearSelectionSecondaryMenu()
        val animation = AnimationUtils.loadAnimation(this@FormPreCheckIn, android.R.anim.fade_out)
        animation.duration = 500

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<RelativeLayout>(R.id.secondaryMenuContainer).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<RelativeLayout>(R.id.secondaryMenuContainer).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        findViewById<RelativeLayout>(R.id.secondaryMenuContainer).startAnimation(animation)

    }

    /**
     * Unbinds before super.onDestroy so the presenter stops calling into this view as it is torn
     * down.
     */
    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }


    override fun initView(v: View) {
        setContentView(v)

        initToolbar(v)

        // Assigned before selectPage(1) below, because attachFragment uses fManager.
        fManager = supportFragmentManager

        // The Main item highlights itself and then opens the hotels list;
        // attachFragmentMenuSecondary applies the same highlight when it creates the fragment.
        findViewById<LinearLayout>(R.id.menuSecItemMain).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clearSelectionSecondaryMenu()
                findViewById<LinearLayout>(R.id.menuSecItemMain).setBackground(getResources().getDrawable(R.drawable.background_item_secondary_menu))
                attachFragmentMenuSecondary("FragmentHotels")
            }

        })

        findViewById<LinearLayout>(R.id.menuSecItemShopCart).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                attachFragmentMenuSecondary("FragmentShoppingCart")
            }

        })

        findViewById<LinearLayout>(R.id.menuSecItemMyReservations).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // My Reservations and Book Now open only when online; otherwise a network error
                // dialog is shown.
                if (isOnline(this@FormPreCheckIn))
                    attachFragmentMenuSecondary("FragmentMyReservations")
                else
                    showDialogNetworkError()
            }
        })

        findViewById<LinearLayout>(R.id.menuSecItemBookNow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isOnline(this@FormPreCheckIn))
                    attachFragmentMenuSecondary("FragmentBookNow")
                else
                    showDialogNetworkError()
            }
        })

        findViewById<LinearLayout>(R.id.menuSecItemAccount).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isOnline(this@FormPreCheckIn))
                    // Account also needs an active session; without one the login splash activity
                    // is started instead of the fragment.
                    if (presenter.isSessionActive())
                        attachFragmentMenuSecondary("FragmentAccount")
                    else
                        startActivity<LoginSplashActivity>()
                else
                    showDialogNetworkError()
            }
        })

        // Page one is always the first page shown, which also sets currentPage to 1.
        selectPage(1)

        // Accept validates the current page through its callback. A missing callback counts as
        // invalid via ?: false. Page one stores its paths and reservation and moves to page two;
        // page two stores its paths and submits.
        findViewById<Button>(R.id.btnAccept).onClick {
            if (currentPage == 1) {

                if (callBackFragmentCheckInOne?.validNotNull() ?: false) {
                    // The !! throws if the fragment reports valid but returns a null array.
                    arrayFront = callBackFragmentCheckInOne?.getBitmapsDocs()!!
                    reservation = callBackFragmentCheckInOne?.getReservation()
                    selectPage(2)
                } else
                    showMessageDialog(getString(R.string.txt_faltan_documentos_por_capturar))
            } else if (currentPage == 2) {
                if (callBackFragmentCheckInTwo?.validNotNull() ?: false) {
                    arrayBack = callBackFragmentCheckInTwo?.getArrayBitmap()!!
                    confirmPreCheckIn()
                } else
                     showMessageDialog(getString(R.string.txt_faltan_documentos_por_capturar))
            }

        }

        // On page one, Cancel is handed to the fragment. On page two it returns to page one, where
        // the kept arrayFront is restored.
        findViewById<Button>(R.id.btnCancel).onClick {
            if (currentPage == 1)
                callBackFragmentCheckInOne?.onClickCancel()
            if (currentPage == 2)
               selectPage(1)
        }

    }

    /**
     * Deletes the files pairwise. Index i removes arrayBack[i] and arrayFront[i], for every index
     * of arrayFront. Any exception stops the loop and is only printed, so the success screen still
     * opens.
     */
    override fun checkInSuccess(){
        try {
            for (i in arrayFront!!.indices) {
                MyUtils.deleteFile(arrayBack!![i])
                MyUtils.deleteFile(arrayFront!![i])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Opens CheckInOkFragment inside SecondaryActivity with the reservation number, or an
        // empty string when there is no reservation, and with the back arrow hidden. finish() then
        // removes the form from the task.
        startActivity<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "CheckInOkFragment")
                        ,Pair(CheckInOkFragment.KEY_EXTRA_DATA, reservation?.noReservacion ?: "")
                        ,Pair(SecondaryActivity.KEY_SHOW_BACK_ARROW, false))
        finish()
    }


    /**
     * Passes the current connectivity state along with both path arrays and the reservation; what
     * happens when offline is left to the presenter.
     */
    fun confirmPreCheckIn(){
        presenter.createRequestPrechekIn(isOnline(this), arrayFront, arrayBack, reservation)
    }

    /**
     * The navigation icon calls onBackPressed, so the toolbar arrow follows the same overlay and
     * page rules as the system back key.
     */
    private fun initToolbar(v: View) {
        tb = v.findViewById<Toolbar>(R.id.toolbar)

        tb?.setNavigationIcon(resources.getDrawable(R.drawable.ic_back_arrow))
        tb?.setNavigationOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                this@FormPreCheckIn.onBackPressed()
            }
        })
        setSupportActionBar(tb)
    }

    /**
     * Only 1 and 2 switch pages. Any other value leaves currentPage and the screen unchanged.
     */
    fun selectPage(pag: Int) {

        when (pag) {
            1 -> {
                currentPage = pag
                attachFragment("FragmentPreCheckInOneNOSEUSA")
            }
            2 -> {
                currentPage = pag
                attachFragment("FragmentPreCheckInTwoNOSEUSA")
            }
        }
        println("------>CurrentPage: $pag")

    }

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }


    /**
     * Shows a form page in the primary container, leaving the secondary overlay if it is up.
     */
    fun attachFragment(tag: String) {
        if (isItemSecondaryVisible)
            fManager.popBackStack()

        // If the page is already on screen, it is kept. The only change is hiding the overlay and
        // fading the form back in when the overlay is visible.
        if (fManager.findFragmentByTag(tag) != null)
            if (fManager.findFragmentByTag(tag)!!.isVisible) {
                if (findViewById<RelativeLayout>(R.id.secondaryMenuContainer).getVisibility() == View.VISIBLE) {
                    hideSecondaryContainerMenu()
                    showPrimaryMenuContainer()
                }
                return
            }

        var fragment = fManager.findFragmentByTag(tag)

        val transaction = fManager.beginTransaction()


        // A new page fragment is created only when none is found by tag; the page's callback field
        // is then pointed at it.
        if (fragment == null) {
            println("fragment " + tag + " es null")
            when (tag) {

                "FragmentPreCheckInOneNOSEUSA" -> {
                    fragmentCheckInOneNOSEUSA = FragmentPreCheckInOneNOSEUSA()
                    callBackFragmentCheckInOne = fragmentCheckInOneNOSEUSA
                    // Earlier captures are handed back to a freshly created page, so returning to
                    // a page keeps its documents.
                    if (isArrayFilled(arrayFront))
                        callBackFragmentCheckInOne?.setArrayUris(arrayFront)
                    fragment = fragmentCheckInOneNOSEUSA
                    transaction.addToBackStack("FragmentPreCheckInOneNOSEUSA")
                }
                "FragmentPreCheckInTwoNOSEUSA" -> {
                    // Page two is sized by the reservation's personas string. A null reservation
                    // or personas gives "0", so for example "3" gives newInstance(3), and a
                    // non-numeric value makes parseInt throw NumberFormatException.
                    fragmentCheckInTwoNOSEUSA = FragmentPreCheckInTwoNOSEUSA.newInstance(
                            Integer.parseInt(reservation?.personas ?: "0"))
                    callBackFragmentCheckInTwo = fragmentCheckInTwoNOSEUSA
                    if (isArrayFilled(arrayBack))
                        callBackFragmentCheckInTwo?.setArrayUris(arrayBack)
                    fragment = fragmentCheckInTwoNOSEUSA
                    transaction.addToBackStack("FragmentPreCheckInTwoNOSEUSA")
                }
                
            }
        } else
            println("Fragment $tag ya existe")


        // The same fade is used for entering, exiting and both pop directions.
        transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out, R.anim.abc_fade_in, R.anim.abc_fade_out)
        transaction.replace(2131296916, fragment!!, tag).commit()

        // A GONE mainContainer means the secondary overlay replaced the form, so the overlay is
        // hidden before the form is shown again.
        if (findViewById<RelativeLayout>(R.id.mainContainer).getVisibility() == View.GONE)
            hideSecondaryContainerMenu()

        showPrimaryMenuContainer()

    }


    /**
     * Walks the back stack and re-points each page callback at the fragment currently registered
     * under its tag. The as cast throws if an entry's fragment cannot be found by tag.
     */
    override fun onResume() {
        super.onResume()
        println("-----------------COUNT-BACKSTACK--->" + fManager.backStackEntryCount)

        for (i in 0 until fManager.backStackEntryCount) {
            println("-------------FRAGMENT-IN BACKSTACK--------------->" + fManager.getBackStackEntryAt(i))
            when (fManager.getBackStackEntryAt(i).name) {
                "FragmentPreCheckInOneNOSEUSA" -> {
                    println("----------------------------------------> es One")
                    callBackFragmentCheckInOne = fManager.findFragmentByTag("FragmentPreCheckInOneNOSEUSA") as FragmentPreCheckInOneNOSEUSA
                }
                "FragmentPreCheckInTwoNOSEUSA" -> {
                    println("----------------------------------------> es Two")
                    callBackFragmentCheckInTwo = fManager.findFragmentByTag("FragmentPreCheckInTwoNOSEUSA") as FragmentPreCheckInTwoNOSEUSA
                }

            }
        }


    }

    // True when the array exists and contains no null entries
    fun isArrayFilled(array: kotlin.Array<String>?): Boolean {
        if (arrayFront != null) {
            if (array == null || !array.filter { it == null }.isEmpty()) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * With the overlay visible, back pops the secondary screen and returns to the form. Otherwise
     * page one closes the activity, page two returns to page one, and any exception closes the
     * activity.
     */
    override fun onBackPressed() {
         if (findViewById<RelativeLayout>(R.id.secondaryMenuContainer).getVisibility() == View.VISIBLE) {
              fManager.popBackStack()
              hideSecondaryContainerMenu()
              showPrimaryMenuContainer()

         } else {
              try {
                  when(currentPage) {
                      1 -> finish()
                      else -> selectPage(1)
                  }
              } catch (e: Exception) {
                  finish()
              }
         }

    }

    /**
     * For request code 1, reads the card.io CreditCard extra and builds a text summary from the
     * redacted number, a valid expiry, the CVV length and the postal code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                val scanResult = data.getParcelableExtra<CreditCard>("io.card.payment.scanResult")

                // Never log a raw card number. Avoid displaying it, but if necessary use getFormattedCardNumber()
                var resultStr = "Card Number: " + scanResult.redactedCardNumber + "\n"

                // The expiry is added only when the scan reports it as valid.
                if (scanResult.isExpiryValid) {
                    resultStr += "Expiration Date: " + scanResult.expiryMonth + "/" + scanResult.expiryYear + "\n"
                }

                if (scanResult.cvv != null) {
                    // Never log or display a CVV
                    resultStr += "CVV has " + scanResult.cvv.length + " digits.\n"
                }

                if (scanResult.postalCode != null) {
                    resultStr += "Postal Code: " + scanResult.postalCode + "\n"
                }

            }

        }
    }

}
