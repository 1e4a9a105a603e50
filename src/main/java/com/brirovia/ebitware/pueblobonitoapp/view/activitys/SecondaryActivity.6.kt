package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentAccount
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentBookNow
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotels
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentLanguage
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMap
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationHotelero
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationPbMember
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentShoppingCart

/**
 * Hosts the secondary menu. Each menu tag maps to one fragment, which is shown in the
 * fragmentMenuSecondary container while the primary menu is hidden.
 */
class SecondaryActivity : BaseActivity(), FragmentSecondaryMenu.CallBackFragmentMenuSecondary, FragmentLanguage.CallBackActivity  {
    private lateinit var fManager: FragmentManager
    private var cveProyectoDefaultRestaurants: String?=null
    private var requestSendPushOneSignal: RequestSendPushID?=null
    private var hotel: ResponseGetHotels.ListaHotel?=null

    private var isItemSecondaryVisible:Boolean = false

    companion object {
         private lateinit var HAS_PUSH_OPENED: String
    }

    fun attachFragmentMenuSecondary(tag:String,dataForTitle:ResponseModulesHotel.ListaModulos?){
        // Nothing to do when the requested fragment is already on screen
        if(fManager.findFragmentByTag(tag)==null || !fManager.findFragmentByTag(tag)!!.isVisible) {
            // The secondary fragment on top is popped before the new one replaces it, so the new
            // entry does not pile onto it.
            if (isItemSecondaryVisible) {
                fManager.popBackStack()
            } else {
                Log.i("OS_TEST", "atach secondary: no hay item secundario")
            }
            // A fragment found by tag is reused as is. That path never calls addToBackStack, so
            // only newly created fragments get a back-stack entry.
            var fragment: Fragment? = fManager.findFragmentByTag(tag)
            val transaction : FragmentTransaction = fManager.beginTransaction()
            if (fragment == null) {
                when (tag) {
                    "FragmentHotels" -> {
                        Log.e("XXX-2","clic hotel")
                        clearSelectionSecondaryMenu()
                        findViewById<LinearLayout>(R.id.menuSecItemMain).background = setSubMenuColorSelector()
                        fragment = FragmentHotels.newInstance(requestSendPushOneSignal)

                        transaction.addToBackStack(tag)
                    }
                    "FragmentReservationPbMember" -> {
                        clearSelectionSecondaryMenu()
                        findViewById<LinearLayout>(R.id.menuSecItemBookNow).background = setSubMenuColorSelector()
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
                        // The cast throws when hotel is null, so the map entry needs a hotel to be
                        // set first.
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
                        FragmentShoppingCart.newInstance(requestSendPushOneSignal)
                        fragment = FragmentShoppingCart.newInstance()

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
                            // If the extra is missing, of another type or the key is unset, the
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

            // The tag must match a branch above or name a fragment already added. Otherwise
            // fragment is still null here and !! throws.
            transaction.replace(R.id.fragmentMenuSecondary, fragment!!, tag).commit()

            // The primary menu is hidden before the secondary container slides in, so the two are
            // not shown together.
            hidePrimaryMenuContainer()
            showSecondaryContainerMenu()
        }
    }

    /**
     * Branches are tested in order from "01" to "09", and the first match on either code wins. For
     * example, a hotel with "05" and a default of "02" gets the los cabos background. Codes "08",
     * any other value, or both null fall to the plain background.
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
        val animation = AnimationUtils.loadAnimation(this, R.anim.slide_up_dialog)
        // The 500 ms set here replaces whatever duration the animation resource declares.
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The container is made visible as the slide starts, because
                // hideSecondaryContainerMenu leaves it GONE.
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
        // Menu highlights are cleared before the fade, so no item stays marked once the container
        // is gone.
        clearSelectionSecondaryMenu()
        val animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The container stays visible while the fade runs. Setting it GONE now would cut
                // the fade off.
                findViewById<RelativeLayout>(R.id.secondaryMenuContainer).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // It becomes GONE only after the fade ends, so it stops taking space and touches.
                findViewById<RelativeLayout>(R.id.secondaryMenuContainer).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        findViewById<RelativeLayout>(R.id.secondaryMenuContainer).startAnimation(animation)
    }
}
