/*
 * Shows either the terms-and-conditions page or the promotions-policy page in a WebView, choosing
 * a remote, downloaded or bundled copy by saved language and connectivity. onCreate reads the
 * intent extras and applies a hotel theme, then initView sets the content view, and only after
 * that is the presenter bound. The presenter's isTermsAndCondAccepted flag drives the whole
 * screen: it decides whether the toolbar allows going back, whether push setup runs and the accept
 * button shows, and whether the dialog and toast callbacks go to LoginSplashActivity or just
 * finish. The presenter answers email sending through setErrorEmail and showToast, and it is
 * unbound in onDestroy.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.google.android.material.textfield.TextInputLayout
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.TermsAndConditionsContract
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationOpenedHandler
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationReceivedHandler
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu

import java.io.File
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_tems_and_conditions.*

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Acts as the view for TermsAndConditionsContract and as the callback target of
 * FragmentSecondaryMenu.
 */
class TermsAndConditions : BaseActivity(), FragmentSecondaryMenu.CallBackFragmentMenuSecondary,
        TermsAndConditionsContract.View {
    /**
     * Written only by the FragmentSecondaryMenu callback at the end of the class.
     */
    private var isItemSecondaryVisible : Boolean = false
    /**
     * Assigned each time showDialogSendMail builds the dialog, so setErrorEmail throws
     * UninitializedPropertyAccessException if it is called before any dialog exists.
     */
    lateinit var tilEmail: TextInputLayout

    /**
     * Intent extra keys: HOTEL_TERMS carries a serialized ResponseGetHotels.ListaHotel and
     * IS_PROMOTION a Boolean.
     */
    companion object {
        val HOTEL_TERMS: String = "HOTEL_TERMS"
        val IS_PROMOTION: String = "IS_PROMOTION"
    }
    @Inject
    lateinit var presenter: TermsAndConditionsContract.Presenter
    @Inject
    lateinit var sharedPreferences: SharePreferencesInteractor

    /**
     * Read from the extras in onCreate before initView runs, because initView uses it to choose
     * between the promotions page and the terms page.
     */
    private var isPromotionShow = false

    /**
     * Null until initToolbar runs; changeTheme is called earlier from onCreate, so its tb?. calls
     * only act once tb has been set.
     */
    private var tb: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = View.inflate(this, R.layout.activity_tems_and_conditions, null)

        // Without extras the default theme stays in place and isPromotionShow stays false;
        // getBoolean also returns false when the key is missing.
        if(intent.extras!=null) {
            val listaHotel:Any? = intent.extras!!.getSerializable(HOTEL_TERMS)
            isPromotionShow = intent.extras!!.getBoolean(IS_PROMOTION)
            if (listaHotel != null)
                // The cast throws ClassCastException if HOTEL_TERMS holds any other Serializable
                // type.
                changeTheme(listaHotel as ResponseGetHotels.ListaHotel)
        }
        // The theme is applied before this call because setContentView happens inside initView.
        initView(v)
        createProgressDialog(this)
        presenter.bind(this)
    }

    /**
     * Maps cveproyecto to a style; for example "03" selects AppTheme_NoActionBarRose, while any
     * code that is not listed, such as "08", falls back to AppTheme_NoActionBar. Status bar and
     * toolbar colors then come from MyUtils.
     */
    fun changeTheme(hotel: ResponseGetHotels.ListaHotel){
        var theme: Int? = null
        if(this is TermsAndConditions) {
            when {
                hotel.cveproyecto == "01" -> theme =  R.style.AppTheme_NoActionBarMazatlan
                hotel.cveproyecto == "02" -> theme =  R.style.AppTheme_NoActionBarLosCabos
                hotel.cveproyecto == "03" -> theme =  R.style.AppTheme_NoActionBarRose
                hotel.cveproyecto == "04" -> theme =  R.style.AppTheme_NoActionBarEmeraldB
                hotel.cveproyecto == "05" -> theme =  R.style.AppTheme_NoActionBarSunsetB
                hotel.cveproyecto == "06" -> theme =  R.style.AppTheme_NoActionBarMontecristo
                hotel.cveproyecto == "07" -> theme =  R.style.AppTheme_NoActionBarPacifica
                hotel.cveproyecto == "09" -> theme =  R.style.AppTheme_NoActionBarEmeraldS
                else ->  theme = R.style.AppTheme_NoActionBar
            }
            setTheme(theme)
            window.statusBarColor = MyUtils.fetchPrimaryDColor(this)
            tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
        }else{
            window.statusBarColor = MyUtils.fetchPrimaryDColor(this)
            tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
        }
    }

    /**
     * Unbinds before super.onDestroy so the presenter drops its reference to this view before the
     * activity is torn down.
     */
    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    /**
     * Sets a back arrow that calls the base class's back handling. When terms are not yet
     * accepted, it swaps in an empty, hidden icon with a no-op listener, so the toolbar offers no
     * way out.
     */
    private fun initToolbar(v: View) {

        tb = v.findViewById<Toolbar>(R.id.toolbar)
        tb?.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        tb?.navigationIcon?.setVisible(true, true)
        tb?.title = ""
        val myText = v.findViewById<TextView>(R.id.mytext)
        setTypeFaceCaslon(myText)
        tb?.setNavigationOnClickListener {
            super.onBackPressed()
        }
        setSupportActionBar(tb)
        if(!presenter.isTermsAndCondAccepted) {
            tb?.navigationIcon = resources.getDrawable(R.drawable.navigation_empty_icon)
            tb?.navigationIcon?.setVisible(false, true)
            tb?.setNavigationOnClickListener {}
        }
    }

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    /**
     * The WebViewClient keeps page navigation inside webViewTerms instead of handing links to
     * another app.
     */
    override fun initView(v: View) {
        setContentView(v)

        initToolbar(v)

        webViewTerms.webChromeClient = WebChromeClient()
        webViewTerms.webViewClient = WebViewClient()

        // Uses the language saved under LENGUAGE_CONFIG, or the device locale's language if none
        // is saved; the !! holds because a non-null default is supplied.
        val language: String = PreferenceManager.getDefaultSharedPreferences(context).getString(SharePreferencesInteractor.LENGUAGE_CONFIG, Locale.getDefault().language)!!

        when(language){
            "es" -> {
                // When online, loads from the base URL given by the pb.adminUrl system property,
                // or the built-in default. When offline, it tries a copy downloaded into filesDir
                // and otherwise uses the bundled asset.
                if(isPromotionShow){
                    if(isOnline(this))
                        webViewTerms.loadUrl(System.getProperty("pb.adminUrl", "https://admin.resortapp.example") + "/rest/files/html/Politicas_de_promociones/Politicas_de_promociones_ESP.html")
                    else{
                        getPromotionsPage(language)?.let { webViewTerms.loadUrl(it) }?: webViewTerms.loadUrl("file:///android_asset/html/Politicas_de_promociones_ESP.html")
                    }
                }else{
                    if(isOnline(this))
                        webViewTerms.loadUrl(System.getProperty("pb.adminUrl", "https://admin.resortapp.example") + "/appmovil/Terminosycondiciones_PB.html")
                    else{
                        webViewTerms.loadUrl("file:///android_asset/html/Terminosycondiciones_PB.html")
                    }
                }
            }
            "en" -> {
                if(isPromotionShow){
                    if(isOnline(this))
                        webViewTerms.loadUrl(System.getProperty("pb.adminUrl", "https://admin.resortapp.example") + "/rest/files/html/Politicas_de_promociones/Politicas_de_promociones_ENG.html")
                    else{
                        getPromotionsPage(language)?.let { webViewTerms.loadUrl(it) }?:run{
                            webViewTerms.loadUrl("file:///android_asset/html/Politicas_de_promociones_ENG.html")
                        }
                    }
                }else{
                    if(isOnline(this))
                        webViewTerms.loadUrl(System.getProperty("pb.adminUrl", "https://admin.resortapp.example") + "/appmovil/Terminosycondiciones_PB_ingles.html")
                    else
                        webViewTerms.loadUrl("file:///android_asset/html/Terminosycondiciones_PB_ingles.html")
                }
            }
            else -> {
                if(isPromotionShow) {
                    if(isOnline(this))
                        webViewTerms.loadUrl(System.getProperty("pb.adminUrl", "https://admin.resortapp.example") + "/rest/files/html/Politicas_de_promociones/Politicas_de_promociones_ENG.html")
                    else{
                        getPromotionsPage(language)?.let { webViewTerms.loadUrl(it) }?: webViewTerms.loadUrl("file:///android_asset/html/Politicas_de_promociones_ENG.html")
                    }
                }
                else {
                    if(isOnline(this))
                        webViewTerms.loadUrl(System.getProperty("pb.adminUrl", "https://admin.resortapp.example") + "/appmovil/Terminosycondiciones_PB_ingles.html")
                    else
                        webViewTerms.loadUrl("file:///android_asset/html/Terminosycondiciones_PB_ingles.html")
                }
            }
        }
        // Push setup and the accept button run only while terms are unaccepted.
        if(!presenter.isTermsAndCondAccepted) {
            // Initializes OneSignal and stores the device's push token
            OneSignal.startInit(this)
                    .autoPromptLocation(true)
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                    .setNotificationOpenedHandler(MyNotificationOpenedHandler(application!!))
                    .setNotificationReceivedHandler(MyNotificationReceivedHandler(application!!))
                    .init()
            val status = OneSignal.getPermissionSubscriptionState()
            val userId = status.subscriptionStatus.userId

            // The subscription id can still be null right after init, in which case an empty
            // string is saved.
            basePresenter.saveTokenOneSignal(userId ?: "")

            val handler = Handler()
            var counter = 0
            handler.post(object : Runnable {
                override fun run() {

                    // Re-reads the OneSignal user id on the first five runs, repeating every 3 seconds
                    if (counter++ < 5) {
                        OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
                    }

                    handler.postDelayed(this, 3000)
                }
            })

            // Accepting opens the email dialog; the accepted flag itself is only written from that
            // dialog's cancel button.
            btnAcceptTermsCond.setOnClickListener {
                showDialogSendMail()
            }
        }else{
            // Once terms are accepted, the accept button container is removed from the layout.
            containerBtnAceptTerms.visibility = View.GONE
        }
    }

    /**
     * The error is shown on the inner EditText, not on the TextInputLayout.
     */
    override fun setErrorEmail() {
        tilEmail.editText?.error = resources.getString(R.string.txt_error_mail)
    }

    /**
     * Builds a new Dialog on every call and replaces dialogConfirm and tilEmail with the new
     * instances.
     */
    override fun showDialogSendMail() {
        dialogConfirm = Dialog(this)
        val customLayout = layoutInflater.inflate(R.layout.dialog_send_mail, null)

        tilEmail = customLayout.findViewById<TextInputLayout>(R.id.txtEmailSend)
        val titleTextView = customLayout.findViewById<TextView>(R.id.titleDialogGeneric)
        titleTextView.text = resources.getString(R.string.txt_advertisment)

        val messageTextView = customLayout.findViewById<TextView>(R.id.txtDialogGeneric)
        messageTextView.text = resources.getString(R.string.txt_dialog_send_terms_and_cond)


        val cancelDialog = customLayout.findViewById<TextView>(R.id.cancelDialogButton)
        // Cancelling while terms are unaccepted still marks them accepted and moves on to the
        // login splash; when they are already accepted, it just closes this screen.
        cancelDialog.onClick {
            dialogConfirm?.dismiss()
            if(!presenter.isTermsAndCondAccepted) {
                sharedPreferences.setAceptedTermsAndCond(true)
                goToMainActivity()
            }else{
                finish()
            }
        }

        val okDialog = customLayout.findViewById<TextView>(R.id.okDialogButton)
        okDialog.onClick {
            // Only emptiness is checked here; the connectivity flag and the raw text go to the
            // presenter, which reports back through setErrorEmail or showToast.
            if(tilEmail.editText?.text.toString().isNotEmpty()) {
                presenter.sendMailTermsAndCond(MyUtils.isOnline(this@TermsAndConditions), tilEmail.editText?.text.toString())
            }else{
                setErrorEmail()
            }
        }

        val withDisplay = MyUtils.getWidthDisplay(this)
        println("withDisplay: $withDisplay")
        // Leaves 3/20 of the screen width as margin using integer division: 1080 px gives 1080/20
        // = 54, times 3 = 162, so the minimum width is 918.
        customLayout.minimumWidth = (withDisplay - ((withDisplay / 20) * 3))

        // The !! throws a NullPointerException if the dialog has no window.
        dialogConfirm?.window?.attributes!!.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogConfirm?.window?.attributes!!.height = WindowManager.LayoutParams.MATCH_PARENT

        // With cancellation off, back presses and outside touches do nothing, so the dialog closes
        // only through its buttons.
        dialogConfirm?.setCancelable(false)
        // Must come before setContentView, because Android throws an AndroidRuntimeException if a
        // window feature is requested after content has been added.
        dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm?.setContentView(customLayout)
        dialogConfirm?.show()
    }

    override fun dismissDialogSendMail() {
        dialogConfirm?.dismiss()
    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the current task, so LoginSplashActivity becomes
     * its only activity and back cannot return here.
     */
    override fun goToMainActivity() {
        val intent = intentFor<LoginSplashActivity>()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Used by the presenter to report the result of sending the email. After the toast it
     * navigates the same way as the cancel button, but it does not write the accepted flag itself.
     */
    override fun showToast(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.show()
        if(!presenter.isTermsAndCondAccepted) {
            goToMainActivity()
        }else{
            finish()
        }
    }

    private fun getPromotionsPage(language: String): String?{
        var path = "${File.separator}promotionterms${File.separator}"
        var file: File? = null
        when (language) {
            "es" -> {
                path += "Politicas_de_promociones_ESP.html"
                file = File(filesDir.absolutePath + path)
            }
            "en" -> {
                path += "Politicas_de_promociones_ENG.html"
                file = File(filesDir.absolutePath + path)
            }
        }
        if(file != null){
            if(file.exists()){
                return "file:///${filesDir.absolutePath + path}"
            }
        }
        return null
    }

    /**
     * Stores the visibility flag reported by FragmentSecondaryMenu.
     */
    override fun isItemSecondaryVisible(isItemSecondaryVisible: Boolean) {
        this.isItemSecondaryVisible = isItemSecondaryVisible
    }

}
