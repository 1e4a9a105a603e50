package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentLanguage
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu
import org.jetbrains.anko.intentFor

class SecondaryActivity : BaseActivity(),
        FragmentSecondaryMenu.CallBackFragmentMenuSecondary,
        FragmentLanguage.CallBackActivity {

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fManager: FragmentManager
    private var isShowBackArrow: Boolean = true
    private var requestSendPushOneSignal: RequestSendPushID? = null

    /**
     * The root view is set as content first because every findViewById on the activity below
     * depends on it.
     */
    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)

        fManager = supportFragmentManager

        val fMain: LinearLayout = findViewById(R.id.menuSecItemMain)
        fMain.setOnClickListener {
            var intent = intentFor<MainActivity>()
            // NEW_TASK with CLEAR_TOP finishes the activities stacked above an existing
            // MainActivity instead of starting a second copy.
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
            // Connectivity is checked before the session, so an offline user sees the network
            // error even when logged out.
            if (isOnline(this)) {
                // Without an active session the user is sent to login instead of the reservations
                // screen.
                if (getPresenter().isSessionActive()) {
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
                if (getPresenter().isSessionActive()) {
                    attachFragmentMenuSecondary("FragmentAccount", null)
                } else {
                    startActivity(intentFor<LoginSplashActivity>())
                }
            } else {
                showDialogNetworkError()
            }
        }

        hideSecondaryContainerMenu()

        val toolbarFragment = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbarFragment)
        // The title is set after the toolbar becomes the action bar so it appears there.
        title = getString(R.string.app_name2)
        MyUtils.changeToolbarFont(toolbarFragment, this)

        // Send the pending OneSignal push ID, if there is a non-blank one, and clear it
        if (requestSendPushOneSignal != null && requestSendPushOneSignal?.pushIDOneSignal != null
                && requestSendPushOneSignal?.pushIDOneSignal?.isNotEmpty()!!
                && requestSendPushOneSignal?.pushIDOneSignal?.isNotBlank()!!) {
            // The pending ID is cleared right after sending so it is sent once per instance.
            basePresenter.sendPushIDOneSignal(requestSendPushOneSignal)
            requestSendPushOneSignal = null
        }
    }

    public fun showMessageRedeemOtherPromotion(message: String?, titleButtonCancel: String?,
                                               isShowCancel: Boolean?,
                                               listenerCancel: View.OnClickListener?,
                                               titleButtonOk: String?,
                                               isShowOk: Boolean?,
                                               listenerOk: View.OnClickListener?) {
        Log.i("OS_TEST", "showMessageDialogWithTwoButtons 1")
        // Any dialog still on screen is dismissed before the reference is replaced, so at most one
        // confirm dialog is shown.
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
        titleDialogGeneric.visibility = View.GONE

        if (listenerOk != null) {
            vDialogConfirmAction.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        } else {
            // Without a caller listener the button only closes the dialog.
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
        vDialogTxtDGeneric.text = (message ?: "")

        val withDisplay = MyUtils.getWidthDisplay(this)
        println("withDisplay: " + withDisplay)
        // Integer division runs before the multiply, so for a 1080 px display this is 1080 - (54 *
        // 3) = 918 px, about 85% of the width.
        vDialogConfirmAction.minimumWidth = withDisplay - (withDisplay / 20 * 3)

        // The window exists once the Dialog is constructed, so the non-null assertion holds here.
        val attributes = dialogConfirm?.window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT

        // Back and outside touches do not close the dialog; only the two buttons can.
        dialogConfirm?.setCancelable(false)
        // Window features must be requested before setContentView, or the dialog throws.
        dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm?.setContentView(vDialogConfirmAction)
        // A failed show, such as when the activity is finishing, is logged and swallowed rather
        // than crashing.
        try {
            dialogConfirm?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideContainerSecondaryMenu() {
        val secondaryMenuContainer: View = findViewById(R.id.containerMenuSecondary)
        secondaryMenuContainer.visibility = View.GONE
    }

    private var tb: Toolbar? = null
    private fun initToolbar(v: View) {
        if (isShowBackArrow) {
            tb = v.findViewById<View>(R.id.toolbar) as Toolbar
            tb?.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
            tb?.setTitle("")
            val myTitle = v.findViewById<View>(R.id.mytext) as TextView
            setTypeFaceCasion(myTitle)

            // The toolbar arrow behaves exactly like the system back button.
            tb?.setNavigationOnClickListener {
                onBackPressed()
            }
            this.setSupportActionBar(tb)
        }
    }

    /**
     * Resets all five secondary menu items to a white background.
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

}
