/*
 * Sign-in and sign-up screen. onCreate reads the mode extras before building the views, then binds
 * both presenters. The Facebook and Twitter buttons open a dialog whose typed token goes to
 * presenter.obtenerDatosUsuarioRed. The presenter answers through the View callbacks:
 * presentarDialogo sends an unregistered network account to registration, and goMainActivity
 * either returns a result to a reserving caller or starts OneSignal and hands its id to the
 * presenter. Leaving for MainActivity happens only in the separate goMainActivityLaterOneSignal
 * callback.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.PreferenciasPueblo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseDatosUsuarioRed
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.IniciarSesionContract
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationOpenedHandler
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationReceivedHandler
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.Login
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.TermsAndConditions
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.VerificarInformacionRedesActivity
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogsF3
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogsLogin
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations

import javax.inject.Inject

import org.jetbrains.anko.intentFor

/**
 * Sign-in and sign-up entry of the login splash. EXTRA_IS_REGISTRO false opens the e-mail login
 * dialog from btn_correo; true asks whether the user is a member and goes on to the registration
 * screens. Both modes sign in through a social network with its access token.
 */
class IniciarSesionActivity : BaseActivity(), IniciarSesionContract.View, View.OnClickListener {

    /**
     * Set by component.inject in injectDependencies. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: IniciarSesionContract.Presenter

    /**
     * Chooses the title text and what btn_correo does. It is false when the extra is absent.
     */
    private var isRegistro = false
    /**
     * When true, goMainActivity returns CODE_RESULT_LOGIN_OK to the caller and skips OneSignal and
     * MainActivity.
     */
    private var isOpenReserve = false

    companion object {
        const val EXTRA_IS_REGISTRO = "EXTRA_IS_REGISTRO"
        // redSocial sent to usuario/redSocial
        const val RED_FACEBOOK = 1
        /**
         * Each button passes its constant through showDialogTokenRed to the presenter unchanged as
         * tipoRed.
         */
        const val RED_TWITTER = 2
    }

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = View.inflate(this, R.layout.activity_iniciar_sesion, null)
        // Read before initView because initView picks the title from isRegistro. Reading it later
        // would always show the login title.
        isRegistro = intent.getBooleanExtra(EXTRA_IS_REGISTRO, false)
        isOpenReserve = intent.getBooleanExtra(Login.KEY_GO_TO_RESERVE, false)
        initView(v)
        // Binding after initView means any presenter callback finds the layout already set.
        presenter.bind(this)
        basePresenter.bind(this)
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy so the presenter stops calling back into a finishing
        // view.
        presenter.unbind()
        super.onDestroy()
    }

    override fun initView(v: View) {
        setContentView(v)
        val toolbar = v.findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        toolbar.title = ""
        setTypeFaceCaslon(v.findViewById(R.id.mytext))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)

        // For example, isRegistro true shows txt_sign_up and false shows btn_login.
        v.findViewById<TextView>(R.id.tv_titulo_sesion).setText(if (isRegistro) R.string.txt_sign_up else R.string.btn_login)
        v.findViewById<Button>(R.id.btn_correo).setOnClickListener(this)
        initFacebook()
        initTwitter()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_correo) {
            if (isRegistro) {
                CustomDialogsLogin.dialogEresSocio(this, null, false)
            } else {
                // isOnline() is evaluated on each click, so connectivity is checked when the
                // dialog opens.
                CustomDialogsF3.showDialogLogin(isOnline(), this, presenter)
            }
        }
    }

    override fun initFacebook() {
        findViewById<Button>(R.id.btn_facebook).setOnClickListener { showDialogTokenRed(RED_FACEBOOK) }
    }

    override fun initTwitter() {
        findViewById<Button>(R.id.btn_twitter).setOnClickListener { showDialogTokenRed(RED_TWITTER) }
    }

    /**
     * Stand-in of the network's own sign-in: the access token it would return is typed here.
     */
    private fun showDialogTokenRed(tipoRed: Int) {
        // Each tap builds a new Dialog and inflates a new layout.
        val dialog = Dialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_token_red_social, null)
        view.findViewById<Button>(R.id.btn_aceptar_token).setOnClickListener {
            dialog.dismiss()
            // The token is sent as typed, untrimmed and possibly empty, because no check is made
            // here. Dismissing first does not lose it, since the inflated view still holds the
            // text.
            presenter.obtenerDatosUsuarioRed(isOnline(), tipoRed, view.findViewById<EditText>(R.id.et_token_red).text.toString(), this)
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * The network account has no user yet: its data go to the registration screens, which send
     * the network id and token kept here.
     */
    override fun presentarDialogo(response: ResponseDatosUsuarioRed, tokenAcceso: String) {
        // Stored in preferences for the later registration screens. A null network id is saved as
        // an empty string.
        val prefs = PreferenciasPueblo(this)
        prefs.reg_key_token_red_social = tokenAcceso
        prefs.reg_key_usuario_red_social_id = response.idUsuarioRedSocial ?: ""
        showMessageDialog(getString(R.string.txt_title_no_registrado), getString(R.string.txt_message_no_registrado), true, null, true, View.OnClickListener {
            dismissDialogMessage()
            // This activity is not finished, so going back from registration returns here.
            startActivity(intentFor<VerificarInformacionRedesActivity>(VerificarInformacionRedesActivity.EXTRA_DATA_REDES to response))
        })
    }

    override fun goMainActivity() {
        // Set before the branch, so both the reserve path and the normal path mark IS_FIRST.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(FragmentMyReservations.IS_FIRST, true).apply()
        // Reserve path: the caller gets the result and this screen closes, so no OneSignal setup
        // runs.
        if (isOpenReserve) {
            setResult(Login.CODE_RESULT_LOGIN_OK)
            finish()
            return
        }
        OneSignal.startInit(this)
                .autoPromptLocation(true)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationOpenedHandler(MyNotificationOpenedHandler(application))
                .setNotificationReceivedHandler(MyNotificationReceivedHandler(application))
                .init()
        // userId can be null before the subscription exists. In that case an empty string is sent.
        presenter.saveTokenOneSignal(OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId ?: "")
    }

    override fun goMainActivityLaterOneSignal() {
        // NEW_TASK together with CLEAR_TASK drops the existing task, so Back from MainActivity
        // does not return to the login screens.
        val intent = intentFor<MainActivity>()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun goTermsAndConditions() {
        val intent = Intent(this, TermsAndConditions::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // NO_HISTORY removes the terms screen from the stack once the user leaves it, and
        // CLEAR_TASK has already wiped this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
    }
}
