/*
 * Shows a right-side menu with a dimming surface, a log in/out item and a settings item, and
 * slides it in and out of a container that the host activity supplies. The host activity must
 * implement CallBackFragmentMoreMenu. Item taps only act while isShowMenu is true, and they report
 * back through hideMoreMenu plus the matching item callback. showMoreMenu and hideMoreMenu set
 * isShowMenu and start slide animations whose AnimationMoreMenu listener switches the container's
 * visibility. When a slide ends with the menu still shown, the listener fades the surface in;
 * hiding fades the surface out first.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor

import javax.inject.Inject

import org.jetbrains.anko.sdk25.coroutines.onClick

class FragmentMoreMenu : BaseFragment() {

    /**
     * The host activity implements this. onAttach casts the context to it, so attaching to an
     * activity without it throws ClassCastException.
     */
    interface CallBackFragmentMoreMenu {
        fun hideMoreMenu()
        fun onClickItemLogOut()
        fun onClickItemSettings()
        fun showMoreMenu()
    }

    private lateinit var callBack: FragmentMoreMenu.CallBackFragmentMoreMenu

    companion object {
        fun newInstance(): FragmentMoreMenu {
            return FragmentMoreMenu()
        }
    }

    @Inject lateinit var interactorPreferences: SharePreferencesInteractor

    /**
     * Gates every item click. showMoreMenu sets it to true before the slide starts, and
     * hideMoreMenu sets it to false. AnimationMoreMenu reads it when a slide ends to decide
     * whether to fade in the surface.
     */
    var isShowMenu = false

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater!!.inflate(R.layout.right_side_menu, container, false)

        // Tapping the surface outside the menu asks the host to close it. The tap is ignored while
        // the menu counts as hidden.
        view.findViewById<SurfaceView>(R.id.surfaceMoreMenu).onClick {

            if (isShowMenu) callBack.hideMoreMenu()
        }

        view.findViewById<LinearLayout>(R.id.itemLogOutMoreMenu).onClick {
            if (isShowMenu) {
                // hideMoreMenu is called before the item action, so the host starts closing the
                // menu before it handles logout.
                callBack.hideMoreMenu()
                callBack.onClickItemLogOut()
            }
        }

        view.findViewById<ImageView>(R.id.itemCloseMoreMenu).onClick {
            if (isShowMenu) callBack.hideMoreMenu()
        }

        view.findViewById<LinearLayout>(R.id.itemSettingsMoreMenu).onClick {
            if (isShowMenu) {
                callBack.hideMoreMenu()
                callBack.onClickItemSettings()
            }
        }

        // Consumes clicks on the menu body so they don't reach the surface behind it
        view.findViewById<LinearLayout>(R.id.layoutMenu).onClick { }

        // Sets the first item to log in or log out from the stored session. If the preference read
        // or a view lookup throws, the error is printed and the item keeps its layout defaults.
        try {
            if (!interactorPreferences.isSessionActive()) {
                view.findViewById<TextView>(R.id.txtLogin).text = getString(R.string.btn_login)
                view.findViewById<ImageView>(R.id.imageLogin).setImageResource(R.drawable.sq_gray_user)
            } else {
                view.findViewById<TextView>(R.id.txtLogin).text = getString(R.string.menu_item_log_out)
                view.findViewById<ImageView>(R.id.imageLogin).setImageResource(R.drawable.gray_mistake)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return view
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // Stored for the click handlers. The property is lateinit, so a callback used before
        // attach would throw.
        callBack = activity as FragmentMoreMenu.CallBackFragmentMoreMenu
    }


    /**
     * Fades the surface in over 300 ms, and the listener keeps it VISIBLE at both start and end.
     * It needs the fragment's view; view!! throws after the view is destroyed.
     */
    fun showSurface() {
        val animationShow = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)
        animationShow.duration = 300

        animationShow.setAnimationListener(FragmentMoreMenu.AnimationListenerSurfaceMoreMenu(View.VISIBLE, View.VISIBLE, view!!.findViewById<SurfaceView>(R.id.surfaceMoreMenu)))
        view!!.findViewById<SurfaceView>(R.id.surfaceMoreMenu).startAnimation(animationShow)
    }

    /**
     * Runs a 50 ms fade-out. The surface stays VISIBLE during the fade and turns INVISIBLE, not
     * GONE, at the end, so it keeps its layout space.
     */
    fun hideSurface() {
        val animationHide = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out)
        animationHide.duration = 50

        animationHide.setAnimationListener(FragmentMoreMenu.AnimationListenerSurfaceMoreMenu(View.VISIBLE, View.INVISIBLE, view!!.findViewById<SurfaceView>(R.id.surfaceMoreMenu)))
        view!!.findViewById<SurfaceView>(R.id.surfaceMoreMenu).startAnimation(animationHide)
    }

    /**
     * Fades the surface out and clears isShowMenu before the container slides out, so the end
     * check in AnimationMoreMenu does not bring the surface back. With a null container, only the
     * surface fades and the flag resets.
     */
    fun hideMoreMenu(containerMoreMenu: FrameLayout?, listener: FragmentMoreMenu.AnimationMoreMenu.AnimationMoreMenuListener) {
        hideSurface()
        isShowMenu = false
        containerMoreMenu?.let {
            // Stops any slide still running on the container before the new one starts.
            containerMoreMenu.clearAnimation()
            val animationHide = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right)
            animationHide.duration = 400
            animationHide.setAnimationListener(FragmentMoreMenu.AnimationMoreMenu(View.VISIBLE, View.GONE, containerMoreMenu, listener, this))
            containerMoreMenu.startAnimation(animationHide)
        }
    }

    /**
     * Sets isShowMenu first so that when the slide-in ends, the listener fades the surface in. The
     * login item is refreshed only when a container is given, and unlike onCreateView this path
     * has no try/catch.
     */
    fun showMoreMenu(containerMoreMenu: FrameLayout?, listener: FragmentMoreMenu.AnimationMoreMenu.AnimationMoreMenuListener) {
        isShowMenu = true
        containerMoreMenu?.let {
            containerMoreMenu.clearAnimation()
            val animationShow = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right)
            animationShow.duration = 300
            animationShow.setAnimationListener(FragmentMoreMenu.AnimationMoreMenu(View.VISIBLE, View.VISIBLE, containerMoreMenu, listener, this))
            containerMoreMenu.startAnimation(animationShow)

            if (!interactorPreferences.isSessionActive()) {
                view!!.findViewById<TextView>(R.id.txtLogin).text = getString(R.string.btn_login)
                view!!.findViewById<ImageView>(R.id.imageLogin).setImageResource(R.drawable.sq_gray_user)
            } else {
                view!!.findViewById<TextView>(R.id.txtLogin).text = getString(R.string.menu_item_log_out)
                view!!.findViewById<ImageView>(R.id.imageLogin).setImageResource(R.drawable.gray_mistake)
            }
        }
    }

    /**
     * Applies startVisibility when an animation starts and endVisibility when it ends. Any
     * exception while setting visibility is printed and swallowed.
     */
    class AnimationListenerSurfaceMoreMenu(private val startVisibility: Int, private val endVisibility: Int, private val surfaceView: SurfaceView) : Animation.AnimationListener {
        override fun onAnimationStart(animation: android.view.animation.Animation) {
            try {
                surfaceView.visibility = startVisibility
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAnimationEnd(animation: android.view.animation.Animation) {
            try {
                surfaceView.visibility = endVisibility
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAnimationRepeat(animation: Animation) {

        }
    }

    override fun initView(v: View) {

    }

    /**
     * Slide listener for the menu container. It sets the container's visibility and forwards start
     * and end to the host listener, and it keeps the fragment so it can read isShowMenu when the
     * slide ends.
     */
    class AnimationMoreMenu(private val startVisibility: Int, private val endVisibility: Int, private val frameMoreMenu: FrameLayout, private val listener: FragmentMoreMenu.AnimationMoreMenu.AnimationMoreMenuListener, private val fragmentMoreMenu: FragmentMoreMenu) : Animation.AnimationListener {

        interface AnimationMoreMenuListener {
            fun onAnimationMoreMenuStart()
            fun onAnimationMoreMenuEnd()
        }

        override fun onAnimationStart(animation: Animation) {

            try {
                frameMoreMenu.visibility = startVisibility
                listener.onAnimationMoreMenuStart()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        override fun onAnimationEnd(animation: Animation) {
            try {
                frameMoreMenu.visibility = endVisibility
                listener.onAnimationMoreMenuEnd()
                // isShowMenu is still true here only after a show slide, because a hide slide ends
                // with it false. For example, a show slides in for 300 ms, this check sees true,
                // and showSurface then fades the surface in over another 300 ms.
                if (fragmentMoreMenu.isShowMenu) {
                    fragmentMoreMenu.showSurface()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        override fun onAnimationRepeat(animation: Animation) {

        }
    }
}
