/*
 * Shared base for the app's fragments that carries out the BaseViewInt view contract with dialogs,
 * toasts and navigation, so presenters can report progress and errors without knowing the concrete
 * screen. onAttach builds the progress dialog first and then hands the application and its
 * component to the subclass's injectDependencies. A single dialogConfirm field holds whichever
 * message dialog is current: each showMessageDialog call dismisses the previous one before
 * building its own, and dismissDialogMessage and onDestroyView close it. The error helpers send
 * their OK button to one of three exits: restarting MainActivity, refreshApp, or finish.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget
import com.onesignal.OSPermissionSubscriptionState
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationOpenedHandler
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationReceivedHandler
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Subclasses supply initView and injectDependencies and inherit the dialog, progress and
 * navigation helpers.
 */
abstract class BaseFragment : Fragment(), BaseViewInt {
    /**
     * recursos returns this field, so reading recursos before injection has set it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var res: Resources
    /**
     * Built on each attach in createProgressDialog and reused by showProgress and hideProgress;
     * being lateinit, both need onAttach to have run first.
     */
    private lateinit var progressDialog: Dialog
    /**
     * The current message dialog, or null before the first one; both showMessageDialog overloads
     * and showDialogInstallWalletPasses overwrite it, and dismissDialogMessage closes whatever it
     * points to.
     */
    var dialogConfirm: Dialog? = null

    override val recursos: Resources
        get() = res

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, because createProgressDialog needs the host activity for its
        // layout inflater.
        createProgressDialog(context)
        // BriroViaApplication.component must already be set; the !! throws NullPointerException
        // otherwise.
        injectDependencies(BriroViaApplication.get(this.context), BriroViaApplication.component!!)
    }

    /**
     * Builds a non-cancelable, untitled dialog with a transparent background whose only content is
     * the animated loading image.
     */
    protected fun createProgressDialog(context: Context) {
        progressDialog = Dialog(context, R.style.MyDialogTheme)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutInflater = activity!!.layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_progress, null)
        val spinner = view.findViewById<ImageView>(R.id.imgL)
        // GlideDrawableImageViewTarget plays the GIF in imgL instead of showing a single still
        // frame.
        Glide.with(context).load(R.drawable.gifload).into(GlideDrawableImageViewTarget(spinner))
        progressDialog.setContentView(view)
        progressDialog.window!!.statusBarColor = MyUtils.fetchPrimaryDColor(context)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        // Back press cannot close it, so only hideProgress dismisses it.
        progressDialog.setCancelable(false)
    }

    override fun showProgress() {
        if (progressDialog != null) {
            // Failures from show, such as a window token that is no longer valid, are logged
            // instead of thrown.
            try {
                progressDialog.show()
            } catch (ex: Exception) {
                Log.e("Error: ", ex.toString())
            }

        }
    }

    override fun hideProgress() {
        if (progressDialog != null) {
            // Dismisses only while visible, so repeated calls, such as the one from onDestroyView,
            // do nothing.
            if (progressDialog.isShowing) {
                try {
                    progressDialog.dismiss()
                } catch (ost: Exception) {
                    Log.e("Error: ", ost.toString())
                }

            }
        }
    }

    /**
     * Extension usable only inside subclasses; by default it checks connectivity through the
     * receiver fragment's activity.
     */
    protected fun Fragment.isOnline(fragment: Fragment = this): Boolean = MyUtils.isOnline(fragment.activity)

    /**
     *
     * @return Return true if the application is currently in foreground.
     */
    override fun isAppOnForeground() : Boolean{
        // Asks the system for running processes and looks for this app's own process marked as
        // foreground.
        val activityManager = context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as background.
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = context!!.packageName
        for (appProcess in runningAppProcesses) {
            // Matches on process name equal to the package name, so only the main process of the
            // app counts.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the generic two-button dialog with a caller-given title; hidden buttons keep their
     * listeners but cannot be tapped.
     */
    override fun showMessageDialog(title: String, message: String?, isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        // Closing the previous dialog first keeps a single message dialog on screen.
        if(dialogConfirm?.isShowing == true)
            dialogConfirm?.dismiss()
        dialogConfirm = Dialog(context)
        val layoutInflater = (context as Activity).layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_generic, null)
        // isShowOk and isShowCancel are unwrapped with !!, so passing null throws
        // NullPointerException.
        if(!isShowOk!!)
            view.findViewById<TextView>(R.id.okDialogButton).visibility = View.GONE
        // A supplied listener replaces the default dismiss, so it must close the dialog itself, as
        // the error helpers below do with dismissDialogMessage.
        if(listenerOk != null)
            view.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        else
            view.findViewById<TextView>(R.id.okDialogButton).setOnClickListener {
                dialogConfirm?.dismiss()
            }
        if(!isShowCancel!!)
            view.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
        if(listenerCancel != null)
            view.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        else
            view.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener {
                dialogConfirm?.dismiss()
            }
        view.findViewById<TextView>(R.id.titleDialogGeneric).text = title
        // A null message shows as empty text.
        view.findViewById<TextView>(R.id.txtDialogGeneric).text = message ?: ""
        val withDisplay = MyUtils.getWidthDisplay(context)
        println("withDisplay: $withDisplay")
        // Minimum width is the display width less three twentieths, using integer division: 1080
        // gives 1080 − 54 × 3 = 918, and 1000 gives 850.
        view.minimumWidth = withDisplay - (withDisplay / 20) * 3
        val attributes = dialogConfirm?.window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        // The dialog closes only through its buttons or dismissDialogMessage.
        dialogConfirm?.setCancelable(false)
        // requestWindowFeature must come before setContentView, or Android throws.
        dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm?.setContentView(view)
        try {
            dialogConfirm?.show()
        }catch (ost: Exception){
            ost.printStackTrace()
        }
    }


    /**
     * Same dialog as the titled overload, but with the default title from resources, and built
     * only while the fragment has an activity; when detached, the old dialog is still dismissed
     * and nothing new appears.
     */
    override fun showMessageDialog(message: String?, isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        if(dialogConfirm?.isShowing == true)
            dialogConfirm?.dismiss()
        if(activity != null){
            dialogConfirm = Dialog(activity)
            val layoutInflater = (activity as Activity).layoutInflater
            val view = layoutInflater.inflate(R.layout.dialog_generic, null)
            if(!isShowOk!!)
                view.findViewById<TextView>(R.id.okDialogButton).visibility = View.GONE
            if(listenerOk != null)
                view.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
            else
                view.findViewById<TextView>(R.id.okDialogButton).setOnClickListener {
                    dialogConfirm?.dismiss()
                }
            if(!isShowCancel!!)
                view.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
            if(listenerCancel != null)
                view.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
            else
                view.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener {
                    dialogConfirm?.dismiss()
                }
            view.findViewById<TextView>(R.id.titleDialogGeneric).text = resources.getString(R.string.txt_title_dialog_default)
            view.findViewById<TextView>(R.id.txtDialogGeneric).text = message ?: ""
            val withDisplay = MyUtils.getWidthDisplay(context)
            println("withDisplay: $withDisplay")
            view.minimumWidth = withDisplay - (withDisplay / 20) * 3
            val attributes = dialogConfirm?.window!!.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            dialogConfirm?.setCancelable(false)
            dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogConfirm?.setContentView(view)
            try {
                dialogConfirm?.show()
            }catch (ost: Exception){
                ost.printStackTrace()
            }
        }

    }


    /** validate Permission WRITE_CALENDAR **/
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected fun isPermissionWriteCalendar() : Boolean{
        // Context.checkSelfPermission exists only from API 23, hence the annotation; context!!
        // throws when detached.
        return context!!.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
    }

    override fun dismissDialogMessage() {
        try{
            // When no dialog was ever created, the !! throws and the catch logs it, so callers can
            // always call this.
            if(dialogConfirm?.isShowing!!)
                dialogConfirm?.dismiss()
        }catch (ost: Exception){
            Log.e("Error: ", ost.toString())
        }
    }

    override fun onDestroyView() {
        // Both dialogs are closed before the view goes, so neither stays on screen after it.
        dismissDialogMessage()
        hideProgress()
        super.onDestroyView()
    }

    /**
     * The Cancel button is hidden; OK closes the dialog and restarts the app at MainActivity.
     */
    override fun showDialogNetworkError() {
        showMessageDialog(getString(R.string.txt_title_dialog_atencion), getString(R.string.txt_error_network),false, null, true, View.OnClickListener {
            dismissDialogMessage()
            val i = Intent(context, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK discards every activity in the task, so
            // MainActivity starts alone.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(i)
        })
    }

    override fun showDialogNetworkError(isFinishView: Boolean?) {
        // Shows the same dialog and restart as the no-argument overload.
        showMessageDialog(getString(R.string.txt_title_dialog_atencion), getString(R.string.txt_error_network),false, null, true, View.OnClickListener {
            dismissDialogMessage()
            val i = Intent(context, MainActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(i)
        })
    }

    /**
     * Ends the host activity; the cast needs the fragment to be attached to an Activity.
     */
    override fun finish() {
        (context as Activity).finish()
    }

    override fun refreshApp() {
        // Re-initialises the push SDK with the app's opened and received handlers before reading
        // its subscription state.
        OneSignal.startInit(activity)
                .autoPromptLocation(true)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationOpenedHandler(MyNotificationOpenedHandler(activity?.application!!))
                .setNotificationReceivedHandler(MyNotificationReceivedHandler(activity?.application!!))
                .init()

        // Read after init so the state comes from the re-initialised SDK; a null user id is sent
        // to the host's presenter as an empty string, and the cast needs the host to be a
        // BaseActivity.
        val status: OSPermissionSubscriptionState = OneSignal.getPermissionSubscriptionState()
        val playerId = status.subscriptionStatus.userId
        (activity as BaseActivity).basePresenter.saveTokenOneSignal(playerId ?: "")

        // CLEAR_TASK, CLEAR_TOP and SINGLE_TOP together with NEW_TASK restart the app at a fresh
        // MainActivity.
        val intent = requireActivity().intentFor<MainActivity>()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun showDialogServiceErrorGeneric(isFinishView: Boolean?) {
        // Only true takes the finish branch: null gives null != false and false gives true !=
        // false, both true, so those refresh the app, while true gives false != false.
        if (isFinishView?.not() != false){
            Log.i("OS_TEST","showDialogServiceErrorGeneric IF")
            showMessageDialog(getString(R.string.txt_title_dialog_atencion), getString(R.string.txt_generic_error_service),false, null, true, View.OnClickListener {
                dismissDialogMessage()
                refreshApp()
            })
        }else{
            Log.i("OS_TEST","showDialogServiceErrorGeneric ELSE")
            showMessageDialog(getString(R.string.txt_title_dialog_atencion), getString(R.string.txt_generic_error_service),false, null, true, View.OnClickListener {
                dismissDialogMessage()
                finish()
            })
        }
    }

    override fun showDialogTimeOutPlatform(finishView: Boolean) {
        // When not finishing, the null OK listener falls back to the default, which only dismisses
        // the dialog.
        if(!finishView)
            showMessageDialog(getString(R.string.txt_title_dialog_atencion), getString(R.string.txt_timeout_platform),false, null, true, null)
        else
            showMessageDialog(getString(R.string.txt_title_dialog_atencion), getString(R.string.txt_timeout_platform),false, null, true, View.OnClickListener {
                dismissDialogMessage()
                finish()
            })
    }

    override fun onBackPressed() {
        // Back handling is delegated to the host activity, which must be attached.
        activity!!.onBackPressed()
    }

    /**
     * Unlike showMessageDialog, this does not dismiss an earlier dialog first and leaves the
     * dialog cancelable.
     */
    protected fun showDialogInstallWalletPasses(){
        dialogConfirm = Dialog(context)
        val layoutInflater = (context as Activity).layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_image_wallet_passes, null)
        // Glide fetches the badge image from the network into imageWallet.
        Glide.with(activity).load("https://www.walletpasses.io/badges/badge_web_generic_en@2x.png").into( view.findViewById<ImageView>(R.id.imageWallet))
        view.findViewById<TextView>(R.id.okDialogButtonWallet).onClick {
            dialogConfirm?.dismiss()
            // Dismisses first, then opens the store listing for the app through
            // MyUtils.intentToPlayStoreApp.
            MyUtils.intentToPlayStoreApp(activity as Activity, "io.walletpasses.android")
        }
        view.findViewById<TextView>(R.id.cancelDialogButtonWallet).onClick {
            dialogConfirm?.dismiss()
        }
        val withDisplay = MyUtils.getWidthDisplay(context)
        println("withDisplay: $withDisplay")
        // Same width rule as the message dialogs: 1080 gives 918.
        view.minimumWidth = withDisplay - (withDisplay / 20) * 3
        val attributes = dialogConfirm?.window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm?.setContentView(view)
        dialogConfirm?.show()
    }

    override fun toastMessage(message: String) {
        // requireActivity throws IllegalStateException when the fragment is detached.
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    protected abstract fun initView(v: View)

    /**
     * Called from onAttach once the progress dialog exists; subclasses use the component to inject
     * their own fields.
     */
    protected abstract fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent)

    fun show() {}
}
