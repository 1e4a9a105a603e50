/*
 * Shows the entry screen with sign-in, registration, guest browsing and a reservation lookup
 * dialog, and sends each tap to its destination. onCreate sets the layout and click listeners
 * through initView, then binds the injected presenter and the base presenter; onDestroy unbinds
 * the injected presenter. Only sign-in is started for a result, so a successful login can close
 * this screen and hand the result to its caller.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FASE3.LoginSplashContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.IniciarSesionActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.Login
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.TermsAndConditions
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogsLogin
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations

import javax.inject.Inject

import org.jetbrains.anko.intentFor

class LoginSplashActivity : BaseActivity(), LoginSplashContract.View, View.OnClickListener {

    /**
     * Set only by component.inject in injectDependencies, so that call must run before onCreate
     * reaches bind, or reading this lateinit field throws.
     */
    @Inject
    lateinit var presenter: LoginSplashContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(this, R.layout.activity_login_splash, null)
        initView(view)
        presenter.bind(this)
        basePresenter.bind(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbind()
    }

    override fun onClick(v: View?) {
        // Every click on any of the four views stores IS_FIRST as true, before the branch is
        // picked.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(FragmentMyReservations.IS_FIRST, true).apply()
        if (v == findViewById<Button>(R.id.btn_iniciar_sesion)) {
            // KEY_GO_TO_RESERVE is copied from the intent that opened this screen and is false
            // when absent; onActivityResult does not check request code 0.
            startActivityForResult(intentFor<IniciarSesionActivity>()
                    .putExtra(IniciarSesionActivity.EXTRA_IS_REGISTRO, false)
                    .putExtra(Login.KEY_GO_TO_RESERVE, intent.getBooleanExtra(Login.KEY_GO_TO_RESERVE, false)), 0)

        } else if (v == findViewById<Button>(R.id.btn_registrarse)) {
            // Started without a result, so a finished registration never reaches onActivityResult
            // here.
            startActivity(intentFor<IniciarSesionActivity>()
                    .putExtra(IniciarSesionActivity.EXTRA_IS_REGISTRO, true))
        } else if (v == findViewById<TextView>(R.id.tv_explorar)) {
            // Guest entry: NEW_TASK with CLEAR_TASK drops every activity in the task, this one
            // included, so MainActivity becomes the root with KEY_IS_INVITED true.
            val intent = intentFor<MainActivity>()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent.putExtra("KEY_IS_INVITED", true))

        } else if(v == findViewById<TextView>(R.id.tv_consultar_reserva)){
            CustomDialogsLogin.dialogCapturaReservacion(this)
        }
    }

    // A login asked for by a reservation screen (KEY_GO_TO_RESERVE) hands its result back to it.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, including a cancelled login, leaves this screen open for another
        // choice.
        if (resultCode == Login.CODE_RESULT_LOGIN_OK) {
            setResult(resultCode)
            finish()
        }
    }

    override fun initView(v: View) {
        setContentView(v)
        findViewById<Button>(R.id.btn_iniciar_sesion).setOnClickListener(this)
        findViewById<Button>(R.id.btn_registrarse).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_explorar).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_consultar_reserva).setOnClickListener(this)
    }

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    /**
     * NEW_TASK with CLEAR_TASK empties the task first, and NO_HISTORY keeps the terms screen out
     * of the back stack once the user leaves it.
     */
    override fun goTermsAndConditions() {
        val intent = Intent(this, TermsAndConditions::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
    }

    /**
     * Unlike the guest route, no CLEAR_TASK is set, so only activities above an existing
     * MainActivity are cleared; KEY_IS_INVITED is false here.
     */
    override fun goToMainActivity() {
        val intent = intentFor<MainActivity>()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent.putExtra("KEY_IS_INVITED", false))
    }

}
