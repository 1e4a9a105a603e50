/*
 * Shared base for the app's activities. On create it builds a non-cancelable progress dialog and
 * runs dependency injection. On every resume it binds the presenter, checks account confirmation
 * and queries a maintenance status endpoint. Subclasses supply injectDependencies, which must fill
 * basePresenter, res and context before onResume uses them. Every message dialog goes through the
 * single dialogConfirm field, so opening one replaces the reference to the previous one; the
 * progress dialog is a separate window toggled by showProgress and hideProgress. The class also
 * launches card scanning and hands the scanned card to the shopping cart fragment, restarts into
 * MainActivity, and loads the two bundled fonts.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget
import com.loopj.android.http.JsonHttpResponseHandler
import com.loopj.android.http.RequestParams
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.core.utils.PreferenciasPueblo
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCreditCard
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationOpenedHandler
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationReceivedHandler
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentShoppingCart

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

import javax.inject.Inject

import cz.msebera.android.httpclient.Header

import okhttp3.OkHttpClient
import okhttp3.Request

import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop
import org.jetbrains.anko.startActivity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements BaseActivityContract.View so the presenter can drive dialogs, progress and
 * navigation; concrete activities extend it and implement injectDependencies and initView.
 */
abstract class BaseActivity : AppCompatActivity(), BaseActivityContract.View {
    /**
     * Bound to this view in every onResume; used for the account-confirmation checks and for
     * saving the push subscription id.
     */
    @Inject
    lateinit var basePresenter: BaseActivityContract.Presenter
    @Inject
    lateinit var res: Resources
    /**
     * Injected context used for system services, for starting activities and for the card scanner
     * intent; it need not be this activity.
     */
    @Inject
    lateinit var context: Context
    /**
     * Holds the most recently built message dialog. Each show helper replaces it, and
     * dismissDialogMessage and the default button listeners act only on this latest one.
     */
    internal var dialogConfirm: Dialog? = null
    /**
     * Created once in onCreate by createProgressDialog; showProgress and hideProgress only toggle
     * it, so it must exist before either is called.
     */
    private lateinit var progressDialog: Dialog
    private var user: Usuario? = null
    private lateinit var fManagerAux: FragmentManager
    /**
     * Set to this in onResume before the maintenance request starts, so the anonymous response
     * handler can reach the activity.
     */
    private lateinit var baseAct: BaseActivity

    /**
     * Exposes the injected Resources through the view contract.
     */
    override val recursos: Resources
        get() = this.res

    /**
     * The progress dialog is built before injection because it only needs the activity. Injection
     * must finish here because onResume calls basePresenter straight away. The !! on the
     * application component throws if that component has not been built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createProgressDialog(this)
        injectDependencies(BriroViaApplication.get(this), BriroViaApplication.component!!)

        setTitle(R.string.app_name2)
    }

    /**
     * Every resume repeats the confirmation check and the maintenance request, so each return to
     * the foreground starts fresh network calls. super.onResume runs last, after the presenter is
     * bound and the requests are started.
     */
    override fun onResume() {
        basePresenter.bind(this)

        // An empty stored confirmation URL means nothing is pending, so the presenter checks
        // status directly with the current connectivity. Otherwise someTask first fetches that
        // URL's message and then makes the same check with true.
        if (PreferenciasPueblo(this).reg_key_url_confirmacion.isEmpty() == true) {
            basePresenter.checkStatusConfirmAccount(isOnline())
        } else {
            someTask(this, basePresenter).execute()
        }

        val params = RequestParams()
        baseAct = this
        // Maintenance status check
        WebServiceInteractor.Companion.ExternalUrlAsync().getByUrl(System.getProperty("pb.maintenanceUrl", "https://status-store.example/mantenimiento.json"), params, object : JsonHttpResponseHandler() {
            // A JSON object response is read for codigoRespuesta. The value "0" means normal
            // service, and only the push subscription id is saved. Any other value shows a
            // blocking dialog whose text comes from the response field named by the languageW
            // string resource, so each language reads its own key.
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                super.onSuccess(statusCode, headers, response)

                baseAct.hideProgress()
                // getString throws JSONException when codigoRespuesta is missing, and the !!
                // throws when the body was null.
                val mensaje = response?.getString("codigoRespuesta")!!
                if (mensaje == "0") {
                    val userId: String?
                    val status = OneSignal.getPermissionSubscriptionState()
                    // The OneSignal subscription id is null until the device has registered; an
                    // empty string is sent in that case.
                    userId = status.subscriptionStatus.userId
                    basePresenter.saveTokenOneSignal(userId ?: "")
                }else {
                    // Cancel is hidden and OK shown, and the titled variant makes the dialog
                    // non-cancelable, so OK is the only way out. OK hides progress, closes the
                    // dialog and restarts into MainActivity through refreshApp.
                    baseAct.showMessageDialog(
                            baseAct.resources.getString(R.string.txt_title_dialog_atencion),
                            response!!.getString(this@BaseActivity.context.resources.getString(R.string.languageW)),
                            false, null, true,
                            View.OnClickListener {
                                baseAct.hideProgress()
                                dialogConfirm?.dismiss()
                                refreshApp()
                            }
                    )
                }
            }

            // An array body carries no status code, so it only hides the progress dialog and saves
            // nothing.
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONArray?) {
                super.onSuccess(statusCode, headers, response)
                baseAct.hideProgress()
            }

            // Each failure overload hides progress and saves the subscription id, so an
            // unreachable or failing status endpoint is treated like normal service.
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                super.onFailure(statusCode, headers, responseString, throwable)
                baseAct.hideProgress()
                val userId: String?
                val status = OneSignal.getPermissionSubscriptionState()
                userId = status.subscriptionStatus.userId
                basePresenter.saveTokenOneSignal(userId ?: "")
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, throwable: Throwable?, errorResponse: JSONArray?) {
                super.onFailure(statusCode, headers, throwable, errorResponse)
                baseAct.hideProgress()
                val userId: String?
                val status = OneSignal.getPermissionSubscriptionState()
                userId = status.subscriptionStatus.userId
                basePresenter.saveTokenOneSignal(userId ?: "")
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, throwable: Throwable?, errorResponse: JSONObject?) {
                super.onFailure(statusCode, headers, throwable, errorResponse)
                baseAct.hideProgress()
                val userId: String?
                val status = OneSignal.getPermissionSubscriptionState()
                userId = status.subscriptionStatus.userId
                basePresenter.saveTokenOneSignal(userId ?: "")
            }
        })

        super.onResume()
    }


    /**
     * Re-initialises OneSignal with the app's opened and received handlers, saves the current
     * subscription id, then starts MainActivity with KEY_IS_INVITED true. NEW_TASK together with
     * CLEAR_TASK removes the task's existing activities, so MainActivity becomes the only screen.
     */
    override fun refreshApp() {
        OneSignal.startInit(this)
                .autoPromptLocation(true)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationOpenedHandler(MyNotificationOpenedHandler(application))
                .setNotificationReceivedHandler(MyNotificationReceivedHandler(application))
                .init()

        val userId: String?
        val status = OneSignal.getPermissionSubscriptionState()
        userId = status.subscriptionStatus.userId
        basePresenter.saveTokenOneSignal(userId ?: "")

        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent.putExtra("KEY_IS_INVITED", true))
    }

    /**
     * Looks for a running process whose name equals the package name and whose importance is
     * exactly IMPORTANCE_FOREGROUND. A process that is only visible or in the background does not
     * count.
     */
    override fun isAppOnForeground(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = activityManager.runningAppProcesses
        // runningAppProcesses can be null, which is reported as not in the foreground.
        if (processInfos == null)
            return false
        val packageName = context.packageName
        for (processInfo in processInfos) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (processInfo.processName == packageName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Extension on Context, so inside the activity this is called as isOnline() with the activity
     * as receiver, or as isOnline(ctx) to check through another context.
     */
    fun Context.isOnline(context: Context = this): Boolean  =  MyUtils.isOnline(context)

    protected abstract fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent)
    /**
     * Declared for subclasses; nothing in this class calls it.
     */
    protected abstract fun initView(v: View)

    /**
     * Builds the loading dialog: no title bar, a layout whose image view plays the gifload
     * animation through Glide, a transparent window background so only the layout shows, and a
     * status bar colored by MyUtils.fetchPrimaryDColor.
     */
    protected fun createProgressDialog(context: Context) {
        progressDialog = Dialog(context, R.style.MyDialogTheme)
        // requestWindowFeature must come before setContentView, because Android throws if a
        // feature is requested after content has been added.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutInflater = layoutInflater
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_progress, null)
        val imageProgress = dialogLayout.findViewById<View>(R.id.imgL) as ImageView
        // GlideDrawableImageViewTarget lets an animated GIF play in the ImageView instead of
        // showing a single frame.
        Glide.with(context)
                .load(R.drawable.gifload)
                .into(GlideDrawableImageViewTarget(imageProgress))
        progressDialog.setContentView(dialogLayout)
        val window = progressDialog.window
        window!!.statusBarColor = MyUtils.fetchPrimaryDColor(context)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        // Back press cannot close it; only hideProgress does.
        progressDialog.setCancelable(false)
    }

    /**
     * Dismisses any dialog still showing, then replaces dialogConfirm with a new dialog built from
     * dialog_generic. In this variant a null listener gets an empty click handler, so that button
     * does nothing and the dialog stays open until the caller dismisses it. An empty title hides
     * the title view. isShowOk and isShowCancel must be non-null, because the !! throws on null.
     */
    override fun showMessageDialog(title: String, message: String?, isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        if (dialogConfirm != null && dialogConfirm!!.isShowing) {
            dialogConfirm!!.dismiss()
        }

        this.dialogConfirm = Dialog(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_generic, null)

        if (!isShowOk!!) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.GONE
        }
        if (listenerOk != null) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        } else {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener {  }
        }
        if (!isShowCancel!!) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
        }
        if (listenerCancel != null) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        } else {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener {  }
        }
        if (title.isEmpty()) {
            dialogView.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE
        } else {
            dialogView.findViewById<TextView>(R.id.titleDialogGeneric).text = title
        }
        // A null message shows as empty text.
        dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text = message ?: ""
        val withDisplay = MyUtils.getWidthDisplay(this)
        println("withDisplay: " + withDisplay)
        // The minimum width is the display width less 3/20 of it, using integer division. For 1080
        // px: 1080 / 20 = 54, times 3 is 162, giving 918 px.
        dialogView.minimumWidth = withDisplay - withDisplay / 20 * 3
        val lp = dialogConfirm?.window!!.attributes
        lp.width = WindowManager.LayoutParams.FILL_PARENT
        lp.height = WindowManager.LayoutParams.FILL_PARENT

        // Not cancelable, so back press and outside taps leave it up; it closes only through a
        // button listener or dismissDialogMessage.
        dialogConfirm!!.setCancelable(false)
        dialogConfirm!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm!!.setContentView(dialogView)
        // show can throw when the activity's window is no longer valid, for example after finish;
        // the exception is printed rather than crashing the app.
        try {
            dialogConfirm!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Built like the titled showMessageDialog, with these differences: null listeners dismiss the
     * dialog, the buttons are relabelled with the call and chat strings, the title is set even
     * when empty, and the dialog is cancelable, so back press closes it.
     */
    fun showMessageDialogToContact(title: String,message: String?, isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        if (dialogConfirm != null && dialogConfirm!!.isShowing) {
            dialogConfirm!!.dismiss()
        }

        this.dialogConfirm = Dialog(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_generic, null)

        if (!isShowOk!!) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.GONE
        }
        if (listenerOk != null) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        } else {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }
        if (!isShowCancel!!) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
        }
        if (listenerCancel != null) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        } else {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }
        dialogView.findViewById<TextView>(R.id.titleDialogGeneric).text = title
        dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text = message ?: ""
        val withDisplay = MyUtils.getWidthDisplay(this)
        println("withDisplay: " + withDisplay)
        dialogView.minimumWidth = withDisplay - withDisplay / 20 * 3

        // Labels are set after visibility, so a hidden button gets the text but stays hidden.
        dialogView.findViewById<TextView>(R.id.okDialogButton).text = resources.getString(R.string.txt_call)
        dialogView.findViewById<TextView>(R.id.cancelDialogButton).text = resources.getString(R.string.txt_chat)

        val lp = dialogConfirm?.window!!.attributes
        lp.width = WindowManager.LayoutParams.FILL_PARENT
        lp.height = WindowManager.LayoutParams.FILL_PARENT

        dialogConfirm!!.setCancelable(true)
        dialogConfirm!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm!!.setContentView(dialogView)
        try {
            dialogConfirm!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Untitled variant. The title view always shows the default dialog title resource, and a null
     * listener makes its button dismiss dialogConfirm.
     */
    override fun showMessageDialog(message: String?, isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        if (dialogConfirm != null && dialogConfirm!!.isShowing) {
            dialogConfirm!!.dismiss()
        }

        this.dialogConfirm = Dialog(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_generic, null)

        if (!isShowOk!!) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.GONE
        }
        if (listenerOk != null) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        } else {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }
        if (!isShowCancel!!) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
        }
        if (listenerCancel != null) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        } else {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }
        dialogView.findViewById<TextView>(R.id.titleDialogGeneric).text = resources.getString(R.string.txt_title_dialog_default)
        dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text = message ?: ""
        val withDisplay = MyUtils.getWidthDisplay(this)
        println("withDisplay: " + withDisplay)
        dialogView.minimumWidth = withDisplay - withDisplay / 20 * 3
        val lp = dialogConfirm?.window!!.attributes
        lp.width = WindowManager.LayoutParams.FILL_PARENT
        lp.height = WindowManager.LayoutParams.FILL_PARENT

        dialogConfirm!!.setCancelable(false)
        dialogConfirm!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm!!.setContentView(dialogView)
        try {
            dialogConfirm!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Builds from dialog_two_buttons with the title view hidden, so the default title text set
     * further down is not displayed. Null listeners dismiss the dialog, and it is not cancelable.
     */
    fun showMessageDialogWithTwoButtons(message: String?,titleButtonCancel: String?, isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, titleButtonOk: String?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        if (dialogConfirm != null && dialogConfirm!!.isShowing) {
            dialogConfirm!!.dismiss()
        }

        this.dialogConfirm = Dialog(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_two_buttons, null)

        dialogView.findViewById<TextView>(R.id.titleDialogGeneric).visibility= View.GONE

        if (!isShowOk!!) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.GONE
            if(titleButtonOk !="" ) dialogView.findViewById<TextView>(R.id.okDialogButton).text = titleButtonOk
        }
        if (listenerOk != null) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        } else {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }
        if (!isShowCancel!!) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
            if(titleButtonCancel !="" ) dialogView.findViewById<TextView>(R.id.okDialogButton).text = titleButtonCancel
        }
        if (listenerCancel != null) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        } else {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }

        dialogView.findViewById<TextView>(R.id.titleDialogGeneric).text = resources.getString(R.string.txt_title_dialog_default)
        dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text = message ?: ""
        val withDisplay = MyUtils.getWidthDisplay(this)
        println("withDisplay: " + withDisplay)
        dialogView.minimumWidth = withDisplay - withDisplay / 20 * 3
        val lp = dialogConfirm?.window!!.attributes
        lp.width = WindowManager.LayoutParams.FILL_PARENT
        lp.height = WindowManager.LayoutParams.FILL_PARENT

        dialogConfirm!!.setCancelable(false)
        dialogConfirm!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm!!.setContentView(dialogView)
        try {
            dialogConfirm!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Like the untitled variant, except that a visible OK button is labelled with btn_yes and a
     * visible cancel button with btn_no; hidden buttons keep their layout text.
     */
    fun showMessageDialogYN(message: String?,isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        if (dialogConfirm != null && dialogConfirm!!.isShowing) {
            dialogConfirm!!.dismiss()
        }

        this.dialogConfirm = Dialog(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_generic, null)

        if (!isShowOk!!) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.GONE
        }else{
            dialogView.findViewById<TextView>(R.id.okDialogButton).text = resources.getString(R.string.btn_yes)
        }
        if (listenerOk != null) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        } else {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }
        if (!isShowCancel!!) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
        }else{
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).text = resources.getString(R.string.btn_no)
        }
        if (listenerCancel != null) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        } else {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }

        dialogView.findViewById<TextView>(R.id.titleDialogGeneric).text = resources.getString(R.string.txt_title_dialog_default)
        dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text = message ?: ""
        val withDisplay = MyUtils.getWidthDisplay(this)
        println("withDisplay: " + withDisplay)
        dialogView.minimumWidth = withDisplay - withDisplay / 20 * 3
        val lp = dialogConfirm?.window!!.attributes
        lp.width = WindowManager.LayoutParams.FILL_PARENT
        lp.height = WindowManager.LayoutParams.FILL_PARENT

        dialogConfirm!!.setCancelable(false)
        dialogConfirm!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm!!.setContentView(dialogView)
        try {
            dialogConfirm!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Untitled-style dialog titled with txt_call_us, with the OK button relabelled as call. A null
     * listenerOk makes OK only dismiss.
     */
    fun showMessageDialogCall(message: String?, isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        if (dialogConfirm != null && dialogConfirm!!.isShowing) {
            dialogConfirm!!.dismiss()
        }

        this.dialogConfirm = Dialog(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_generic, null)
        if (!isShowOk!!) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.GONE
        }
        if (listenerOk != null) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        } else {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }
        if (!isShowCancel!!) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
        }
        if (listenerCancel != null) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        } else {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }
        dialogView.findViewById<TextView>(R.id.okDialogButton).text = resources.getString(R.string.txt_call)
        dialogView.findViewById<TextView>(R.id.titleDialogGeneric).text = resources.getString(R.string.txt_call_us)
        dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text = message ?: ""
        val withDisplay = MyUtils.getWidthDisplay(this)
        println("withDisplay: " + withDisplay)
        dialogView.minimumWidth = withDisplay - withDisplay / 20 * 3
        val lp = dialogConfirm?.window!!.attributes
        lp.width = WindowManager.LayoutParams.FILL_PARENT
        lp.height = WindowManager.LayoutParams.FILL_PARENT

        dialogConfirm!!.setCancelable(false)
        dialogConfirm!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm!!.setContentView(dialogView)
        try {
            dialogConfirm!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses the message dialog before the activity is destroyed, since a dialog still showing
     * after onDestroy leaks its window.
     */
    override fun onDestroy() {
        dismissDialogMessage()
        super.onDestroy()
    }

    /**
     * When dialogConfirm is null, the !! on the null isShowing result throws a
     * NullPointerException that the catch logs. Calling this with no dialog therefore only writes
     * a log line. Only the dialog currently referenced by dialogConfirm is closed.
     */
    override fun dismissDialogMessage() {
        try {
            if (dialogConfirm?.isShowing!!) {
                dialogConfirm!!.dismiss()
            }
        } catch (e: Exception) {
            Log.e("Error: ", e.toString())
        }

    }

    /**
     * Exceptions from show, such as on a finishing activity, are logged instead of propagated.
     */
    override fun showProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.show()
            } catch (e: Exception) {
                Log.e("Error: ", e.toString())
            }

        }
    }

    /**
     * Dismisses only while showing, so the repeated calls from several response callbacks do
     * nothing after the first.
     */
    override fun hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing) {
                try {
                    progressDialog.dismiss()
                } catch (e: Exception) {
                    Log.e("Error: ", e.toString())
                }

            }
        }
    }

    /**
     * Shows the network error with only an OK button. OK dismisses it and brings an existing
     * MainActivity to the front, or starts one, through the injected context. NEW_TASK lets that
     * start work even when the context is not an activity.
     */
    override fun showDialogNetworkError() {
        showMessageDialog(
            getString(R.string.txt_title_dialog_atencion),
            getString(R.string.txt_error_network),
            false,
            null,
            true,
            View.OnClickListener {
                dismissDialogMessage()
                val intent = Intent(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        )
    }

    /**
     * Shows the same dialog and OK action as the parameterless overload.
     */
    override fun showDialogNetworkError(isFinishView: Boolean?) {
        showMessageDialog(
            getString(R.string.txt_title_dialog_atencion),
            getString(R.string.txt_error_network),
            false,
            null,
            true,
            View.OnClickListener {
                dismissDialogMessage()
                val intent = Intent(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        )
    }

    /**
     * The toolbar Up arrow is handled as a back press and reported as consumed by returning true.
     */
    override fun onSupportNavigateUp(): Boolean {
        Log.i("OS_TEST", "onSupportNavigateUp")
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * OK dismisses the dialog and finishes this activity, returning to whatever lies below it in
     * the back stack.
     */
    override fun showDialogServiceErrorGeneric(isFinishView: Boolean?) {
        Log.i("OS_TEST", "showDialogServiceErrorGeneric Activity")
        showMessageDialog(
                getString(R.string.txt_title_dialog_atencion),
                getString(R.string.txt_generic_error_service),
                false,
                null,
                true,
                View.OnClickListener {
                    dismissDialogMessage()
                    finish()
                }
        )
    }

    /**
     * With finishView true, OK dismisses the dialog and finishes this activity; with false, no OK
     * listener is supplied to the titled variant.
     */
    override fun showDialogTimeOutPlatform(finishView: Boolean) {
        if (!finishView) {
            showMessageDialog(getString(R.string.txt_title_dialog_atencion), getString(R.string.txt_timeout_platform), false, null, true, null)

        } else {
            showMessageDialog(getString(R.string.txt_title_dialog_atencion), getString(R.string.txt_timeout_platform), false, null, true, View.OnClickListener {
                dismissDialogMessage()
                finish()
            })
        }
    }

    /**
     * Takes styled Spanned text and a custom OK label, and a null title hides the title view. It
     * uses setCanceledOnTouchOutside(false) rather than setCancelable(false), so outside taps are
     * ignored but back press still closes the dialog.
     */
    internal fun showMessageDialog(title: String?, message: Spanned, isShowCancel: Boolean?,
                                   listenerCancel: View.OnClickListener?, isShowOk: Boolean?,
                                   listenerOk: View.OnClickListener?, txtBtnOk: String) {
        this.dialogConfirm = Dialog(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_generic, null)

        if (!isShowOk!!) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.GONE
        }
        if (listenerOk != null) {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        } else {
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }
        if (!isShowCancel!!) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
        }
        if (listenerCancel != null) {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        } else {
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }

        if (title == null) {
            dialogView.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE
        } else {
            dialogView.findViewById<TextView>(R.id.titleDialogGeneric).text = title
        }

        // The OK label is always replaced with txtBtnOk, even when that button is hidden.
        dialogView.findViewById<TextView>(R.id.okDialogButton).text = txtBtnOk
        dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text = message

         val withDisplay = MyUtils.getWidthDisplay(this)
        println("withDisplay: " + withDisplay)
        dialogView.minimumWidth = withDisplay - withDisplay / 20 * 3
        val lp = dialogConfirm?.window!!.attributes
        lp.width = WindowManager.LayoutParams.FILL_PARENT
        lp.height = WindowManager.LayoutParams.FILL_PARENT

        dialogConfirm!!.setCanceledOnTouchOutside(false)
        dialogConfirm!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm!!.setContentView(dialogView)
        try {
            dialogConfirm!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Each call loads the font from assets again; no Typeface is cached, and the same holds for
     * the getters and setTypeFaceAvenir below.
     */
    fun setTypeFaceCaslon(caslonTV: TextView) {
        val typeFaceCaslon = Typeface.createFromAsset(assets, "fonts/Caslon.ttf")
        caslonTV.typeface = typeFaceCaslon
    }

    fun getCaslonTP() = Typeface.createFromAsset(assets, "fonts/Caslon.ttf")

    fun getAvenirTP() = Typeface.createFromAsset(assets, "fonts/Avenir.ttf")
    /**
     * The getter is renamed on the JVM because its default name, getAvenirTP, would clash with the
     * no-argument function above.
     */
    @get:JvmName("avenirTP") val avenirTP: Typeface get() = getAvenirTP()

    /**
     * JvmName is needed because a TextView extension compiles to a method taking a TextView, the
     * same JVM signature as the member function it delegates to.
     */
    @JvmName("setTypeFaceCaslonOf") fun TextView.setTypeFaceCaslon() = setTypeFaceCaslon(this)
    @JvmName("setTypeFaceAvenirOf") fun TextView.setTypeFaceAvenir() = setTypeFaceAvenir(this)

    fun setTypeFaceAvenir(avenirTV: TextView) {
        val typeFaceAvenir = Typeface.createFromAsset(assets, "fonts/Avenir.ttf")
        avenirTV.typeface = typeFaceAvenir
    }

    /**
     * Opens the card.io scanner with its logo hidden, not in PayPal mode, and requiring expiry,
     * CVV and postal code, so a complete scan carries all of them.
     */
    fun launchCardIo() {

        val scanIntent = Intent(context, CardIOActivity::class.java)

        scanIntent.putExtra("io.card.payment.hideLogo", true)
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false)
        scanIntent.putExtra("io.card.payment.requireExpiry", true)
        scanIntent.putExtra("io.card.payment.requireCVV", true)
        scanIntent.putExtra("io.card.payment.requirePostalCode", true)

        // Request code 100 is handled in onActivityResult
        this.startActivityForResult(scanIntent, 100)
    }

    /**
     * Only request code 100 is handled. The cart fragment must be present under the tag
     * FragmentShoppingCart, because the non-null cast throws otherwise, even when the scan was
     * cancelled. With no data or no scan result, nothing is sent to the fragment.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode==100) {

            fManagerAux = supportFragmentManager
            val responseCreditCard = ResponseCreditCard()
            val fragmentCart = fManagerAux.findFragmentByTag("FragmentShoppingCart") as FragmentShoppingCart

            var resultDisplayStr: String=""

            // When a scan result exists, the fragment always receives a ResponseCreditCard. It is
            // filled and marked valid only when the expiry is valid and both CVV and postal code
            // are present; every other branch passes the empty object.
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                val scanResult = data.getParcelableExtra<CreditCard>("io.card.payment.scanResult")

                // Only the redacted number goes into the display text; the full formatted number
                // is stored separately through setCardNumber.
                resultDisplayStr = "Card Number: " + scanResult.redactedCardNumber + "\n"
                if(scanResult.isExpiryValid){
                    resultDisplayStr += "Expiration Date: ${scanResult.expiryMonth}/${scanResult.expiryYear}\n"
                    if(scanResult.cvv != null) {
                        resultDisplayStr += "CVV has ${scanResult.cvv.length} digits.\n"

                        if(scanResult.postalCode!=null) {
                            resultDisplayStr += "Postal Code: ${scanResult.postalCode}\n"
                            responseCreditCard.setValid(true)
                            responseCreditCard.setCvv(scanResult.cvv)
                            responseCreditCard.setPostalCode(scanResult.postalCode)
                            responseCreditCard.setCardNumber(scanResult.formattedCardNumber)
                            responseCreditCard.setFechaVencimiento(resultDisplayStr)
                            responseCreditCard.setTipoTarjeta(scanResult.cardType.getDisplayName(null))

                            // The month is zero-padded to two digits and placed after the last two
                            // digits of the year, giving YYMM. For example, month 7 becomes "07"
                            // and follows the year's final two digits.
                            var month = "${scanResult.expiryMonth}"
                            val year = "${scanResult.expiryYear}"

                            if(month.length==1) month = "0${scanResult.expiryMonth}"

                            responseCreditCard.setFechaEnFormato("${year.substring(2)}$month")

                            fragmentCart.setDataCreditCard(responseCreditCard)
                        }else{
                            fragmentCart.setDataCreditCard(responseCreditCard)
                        }

                    }else{
                        fragmentCart.setDataCreditCard(responseCreditCard)
                    }
                }else{
                    fragmentCart.setDataCreditCard(responseCreditCard)
                }
            }
        }
    }


    /**
     * Uses Anko's startActivity, which starts SearchAccountOwner with an explicit intent and no
     * extras.
     */
    override fun goToSearchAccountOwnerActivity() {
        startActivity<SearchAccountOwner>()
    }

    /**
     * Starts MainActivity as the only activity in a new task, with KEY_OPEN_SHOPPING_CART and
     * KEY_IS_INVITED both true; Anko's newTask, clearTask, clearTop and singleTop add the matching
     * intent flags.
     */
    override fun goToShoppingCart() {
        context.startActivity(context.intentFor<MainActivity>("KEY_OPEN_SHOPPING_CART" to true).newTask()
                .clearTask()
                .clearTop()
                .singleTop().putExtra("KEY_IS_INVITED", true))
    }

    /**
     * Fetches the stored confirmation URL off the main thread. Back on the main thread, it saves
     * the returned mensaje value and clears the URL, then asks the presenter to check confirmation
     * status. An empty result leaves both preferences untouched, so the next resume fetches again.
     */
    class  someTask(val context: Context, val basePresenter: BaseActivityContract.Presenter) : AsyncTask<Void, Void, String>() {
        override fun doInBackground(vararg params: Void?): String {
            val  url_return = PreferenciasPueblo(context).reg_key_url_confirmacion
            if( url_return.length > 0 ){
                try {
                    val okHttpClient = OkHttpClient();
                    val request = Request.Builder()
                            .url(url_return)
                            .get()
                            .build()

                    // execute blocks, which doInBackground allows because it runs on a worker
                    // thread. A null body, a non-JSON reply, a missing mensaje key or a network
                    // error all end in the catch and return an empty string.
                    val response = okHttpClient.newCall(request).execute().body()
                    return JSONObject(response!!.string()).getString("mensaje")
                }catch (e: Exception){
                    return ""
                }
            }else{
                return  ""
            }
        }

        /**
         * doInBackground never returns null, so the !! holds. The presenter check runs with true
         * whatever the outcome.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            if(result!!.length>0){
                PreferenciasPueblo(context).reg_key_confirmacion_sms = result!!
                PreferenciasPueblo(context).reg_key_url_confirmacion = ""
            }
            basePresenter.checkStatusConfirmAccount(true)
        }
    }

    /**
     * Asks whether to add the pass. OK dismisses the dialog and opens the pkpass URL through
     * MyUtils.launchPassWallet when it is non-null; cancel restarts the app through refreshApp.
     */
    override fun addWallet(urlPKPass: String?) {
        showMessageDialog(getString(R.string.add_pkpass),true,View.OnClickListener {refreshApp()},true,View.OnClickListener {
            dismissDialogMessage()
            if(urlPKPass!=null){
                MyUtils.launchPassWallet(context, Uri.parse(urlPKPass), true)
            }
        })
    }

    override fun toastMessage(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.show()
    }
}
