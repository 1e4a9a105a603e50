/*
 * Hosts one restaurant's screen, which swaps between a primary fragment area and a secondary menu
 * area, each in its own container, animating one out as the other comes in. onCreate reads the
 * restaurant from the launching intent before the toolbar is built, so the toolbar title can use
 * it. attachFragmentMenuSecondary creates or reuses a fragment by tag, places it in the secondary
 * container and fades the primary container out; attachFragmentContainerPrimary and onBackPressed
 * undo that. The isItemSecondaryVisible flag, set through the secondary menu callback, decides
 * whether a back-stack entry is popped before a new fragment is attached.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentAccount
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentBookNow
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotels
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentShoppingCart

import kotlinx.android.synthetic.main.restaurant_activity.*

import org.jetbrains.anko.startActivity

/**
 * Implements the secondary menu callback so fragments can report whether a secondary item is
 * showing.
 */
class ExampleCoordinatorLayoutRestaurantActivity : BaseActivity(), FragmentSecondaryMenu.CallBackFragmentMenuSecondary {
    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    companion object {
        val TAG_FRAGMENT = "TAG_FRAGMENT"

        val EXTRA_DATA_RESTAURANT = "EXTRA_DATA_RESTAURANT"
    }

    /**
     * Assigned at the start of onCreate; both attach methods and onBackPressed rely on it being
     * set.
     */
    private lateinit var fManager: FragmentManager
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * Changed only by the callback at the end of the class; when true, both attach methods pop the
     * back stack first, so the previous secondary entry is removed before another fragment is
     * placed.
     */
    private var isItemSecondaryVisible = false
    private var tagFragmentPrimary: String? = null
    /**
     * Stays null when the extra is absent or of another type, because that failure is caught in
     * onCreate.
     */
    private var restaurant: ResponseGetRestaurants.ListaRestaurante? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fManager = supportFragmentManager
        val viewActivity = View.inflate(this, R.layout.restaurant_activity, null)
        // extras!! throws if the intent has no extras, and the cast throws on a wrong type; both
        // are caught and printed, leaving restaurant null and the toolbar title empty.
        try {
            restaurant = intent.extras!!.getSerializable(EXTRA_DATA_RESTAURANT)
                    as ResponseGetRestaurants.ListaRestaurante
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after the restaurant is read, because initToolbar builds the title from it.
        initView(viewActivity)
        basePresenter.bind(this)
        // The synthetic view references resolve only after initView has set the content view.
        setTypeFaceAvenir(cartTV)
        setTypeFaceAvenir(accountTV)
        setTypeFaceAvenir(bookTV)
        setTypeFaceAvenir(reservationTV)
    }

    /**
     * Shows the fragment registered under tag in the primary container and brings the primary area
     * back into view.
     */
    fun attachFragmentContainerPrimary(tag: String) {
        if (isItemSecondaryVisible)
            fManager.popBackStack()
        if (fManager.findFragmentByTag(tag) != null) {
            val item = fManager.findFragmentByTag(tag)
            // A visible fragment is not replaced again; the only work left is swapping containers
            // if the secondary area is still showing.
            if (item!!.isVisible) {
                if (secondaryMenuContainer.visibility == View.VISIBLE) {
                    hideSecondaryContainerMenu()
                    showPrimaryMenuContainer()
                }
                return
            }
        }
        // This method reuses a fragment found by tag and never creates one.
        val fragment = fManager.findFragmentByTag(tag)
        val transaction = fManager.beginTransaction()
        if (fragment == null) {
            println("fragment $tag es null")
        } else {
            println("Fragment $tag ya existe")
        }
        transaction.replace(R.id.primaryFragmentContainer, fragment!!, tag).commit()
        // GONE here means hidePrimaryMenuContainer ran earlier, so the secondary area is faded out
        // before the primary fades in.
        if (mainContainer.visibility == View.GONE) {
            hideSecondaryContainerMenu()
        }
        showPrimaryMenuContainer()
    }

    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)
    }

    /**
     * Every item, handled or not, returns true, so the menu event is always reported as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle presses on the action bar items
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.action_terms_conditions -> {
                startActivity<TermsAndConditions>()
                return true
            }
        }

        return true
    }

    private fun hideContainerSecondaryMenu() {
        containerMenuSecondary.visibility = View.GONE
    }

    private fun initToolbar(v: View) {
        val toolbar = v.findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        // A missing restaurant or name leaves the title empty.
        toolbar.title = restaurant?.nombre?.toString() ?: ""
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
    }

    /**
     * Resets all five items to white so that, after one is highlighted, only that one stands out.
     */
    fun clearSelectionSecondaryMenu() {
        menuSecItemMain.background = resources.getDrawable(android.R.color.white)
        menuSecItemShopCart.background = resources.getDrawable(android.R.color.white)
        menuSecItemAccount.background = resources.getDrawable(android.R.color.white)
        menuSecItemBookNow.background = resources.getDrawable(android.R.color.white)
        menuSecItemMyReservations.background = resources.getDrawable(android.R.color.white)
    }

    /**
     * Tapping an item whose fragment is already visible does nothing because of the early return
     * below.
     */
    fun attachFragmentMenuSecondary(tag: String) {
        if (fManager.findFragmentByTag(tag) != null) {
            val item = fManager.findFragmentByTag(tag)
            if (item!!.isVisible) {
                return
            }
        }
        if (isItemSecondaryVisible) {
            fManager.popBackStack()
            println("atach secondary: si hay item secundario")
        } else {
            println("atach secondary: no hay item secundario")
        }
        var fragment = fManager.findFragmentByTag(tag)
        val transaction = fManager.beginTransaction()
        if (fragment == null) {
            println("fragment $tag es null")
            // Example: "FragmentAccount" with no existing fragment clears the highlights,
            // highlights the account item, makes a new instance and adds a back-stack entry named
            // "FragmentAccount"; the replace then fills the secondary container and the primary
            // fades out. "FragmentHotels" changes no highlight.
            when (tag) {
                "FragmentHotels" -> {
                    fragment = FragmentHotels.newInstance(
                            null)
                    // The back-stack entry is what a later popBackStack, in onBackPressed or the
                    // next attach, undoes.
                    transaction.addToBackStack(tag)
                }

                "FragmentAccount" -> {
                    clearSelectionSecondaryMenu()
                    menuSecItemAccount.background = resources.getDrawable(
                            R.drawable.background_item_secondary_menu)
                    fragment = FragmentAccount.newInstance()
                    transaction.addToBackStack(tag)
                }

                "FragmentMyReservations" -> {
                    clearSelectionSecondaryMenu()
                    menuSecItemMyReservations.background = resources.getDrawable(
                            R.drawable.background_item_secondary_menu)
                    fragment = FragmentMyReservations.newInstance()
                    transaction.addToBackStack(tag)
                }

                "FragmentBookNow" -> {
                    clearSelectionSecondaryMenu()
                    menuSecItemBookNow.background = resources.getDrawable(
                            R.drawable.background_item_secondary_menu)
                    fragment = FragmentBookNow.newInstance(null, null)
                    transaction.addToBackStack(tag)
                }

                "FragmentShoppingCart" -> {
                    clearSelectionSecondaryMenu()
                    menuSecItemShopCart.background = resources.getDrawable(
                            R.drawable.background_item_secondary_menu)
                    fragment = FragmentShoppingCart.newInstance()
                    transaction.addToBackStack(tag)
                }
            }
        } else {
            println("Fragment $tag ya existe")
        }
        transaction.replace(R.id.secondaryFragmentContainer, fragment!!, tag).commit()
        // Hides the primary area first, then slides the secondary one in, so both animations start
        // together.
        hidePrimaryMenuContainer()
        showSecondaryContainerMenu()
    }

    /**
     * Sets VISIBLE at both start and end so the container shows while sliding; the 500 ms duration
     * overrides the one in the animation resource.
     */
    private fun showSecondaryContainerMenu() {
        val slideUpIn = AnimationUtils.loadAnimation(this, R.anim.slide_up_dialog)
        slideUpIn.duration = 500
        slideUpIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                secondaryMenuContainer.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                secondaryMenuContainer.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        secondaryMenuContainer.startAnimation(slideUpIn)
    }

    /**
     * The container stays VISIBLE during the 500 ms fade and turns GONE only when it ends, so a
     * visibility check during that time still sees VISIBLE.
     */
    private fun hideSecondaryContainerMenu() {
        clearSelectionSecondaryMenu()
        val zoomOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        zoomOut.duration = 500
        zoomOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                secondaryMenuContainer.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                secondaryMenuContainer.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        secondaryMenuContainer.startAnimation(zoomOut)
    }

    /**
     * Ending in GONE is the state that attachFragmentContainerPrimary checks to know the secondary
     * area must be hidden.
     */
    private fun hidePrimaryMenuContainer() {
        val zoomOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        zoomOut.duration = 500
        zoomOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mainContainer.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                mainContainer.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        mainContainer.startAnimation(zoomOut)
    }

    /**
     * Fades the primary area in; it is VISIBLE from the start, so it never flashes as GONE.
     */
    private fun showPrimaryMenuContainer() {
        val zoomIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        zoomIn.duration = 500
        zoomIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mainContainer.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                mainContainer.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        mainContainer.startAnimation(zoomIn)
    }

    /**
     * While the secondary area is visible, back pops its entry and swaps the containers instead of
     * leaving the activity.
     */
    override fun onBackPressed() {
        if (secondaryMenuContainer.visibility == View.VISIBLE) {
            fManager.popBackStack()
            hideSecondaryContainerMenu()
            showPrimaryMenuContainer()
        } else {
            try {
                // Any exception from the default back handling ends the activity with finish.
                super.onBackPressed()
            } catch (e: Exception) {
                finish()
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates the menu whose action_terms_conditions item is handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.activity_main_drawer, menu)
        return true
    }

    /**
     * Called by the secondary menu fragment; the stored value is read by both attach methods.
     */
    override fun isItemSecondaryVisible(isItemSecondaryVisible: Boolean) {
        this.isItemSecondaryVisible = isItemSecondaryVisible
        println("isItemSecondaryVisible: $isItemSecondaryVisible")
    }
}
