/*
 * Shows an email form that serves one of two requests, chosen by an Int extra: 0 asks the
 * presenter to recover a password, and any other value asks it to resend the confirmation email.
 * onCreate reads the extra first, then binds the injected presenter and the base presenter, then
 * calls initView, which attaches the layout, wires the click listeners and adapts the header text
 * and colour to the mode. A tap on send validates the typed address with MyUtils.isEmail before
 * calling the presenter, otherwise it marks the field with an error. The presenter is unbound in
 * onDestroy.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmarCuentaContract

import javax.inject.Inject

class AccountConfirmActivity : BaseActivity(), View.OnClickListener, ConfirmarCuentaContract.View {

    @Inject
    lateinit var presenter: ConfirmarCuentaContract.Presenter

    /**
     * Request mode. It stays 1, which is resend mode, when the intent has no extras. If extras
     * exist but lack the key, Bundle.getInt returns 0 and the screen switches to recovery mode.
     */
    private var tipoSolicitud: Int = 1

    companion object {
        /**
         * Key under which callers put the Int that onCreate reads into tipoSolicitud.
         */
        val KEY_TIPO_SOLICITUD = "KEY_TIPO_SOLICITUD"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated here but only attached in initView, after tipoSolicitud is known,
        // because initView branches on it.
        val view = View.inflate(this, R.layout.activity_new_confirm_pass, null)
        try {
           if (intent.extras!=null){
               tipoSolicitud = intent.extras!!.getInt(KEY_TIPO_SOLICITUD)
           }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
        // presenter is lateinit, so injection must already have run by this point or access throws
        // UninitializedPropertyAccessException.
        presenter.bind(this)
        basePresenter.bind(this)
        initView(view)
    }

    override fun onClick(v: View?) {
        // Tells the sources apart by comparing identity with the views looked up by id, since
        // initView registers this activity as listener on both.
        if (v == findViewById<Button>(R.id.buttonSendMail)) {
            if (tipoSolicitud == 0){
                if (MyUtils.isEmail(findViewById<TextInputLayout>(R.id.txtMailRecoveryPassword).editText?.text.toString())) {
                    // Passes the connectivity state, the typed address and the constant 1.
                    presenter.recoveryPassword(
                        isOnline(this),
                        findViewById<TextInputLayout>(R.id.txtMailRecoveryPassword).editText?.text.toString(),
                        1
                    )
                } else {
                    // The error is set on the inner EditText, not on the TextInputLayout, so it
                    // appears as the edit text's own error indicator.
                    findViewById<TextInputLayout>(R.id.txtMailRecoveryPassword).editText?.error =
                        resources.getString(R.string.txt_error_mail)
                }
            }else{
                if (MyUtils.isEmail(findViewById<TextInputLayout>(R.id.txtMailRecoveryPassword).editText?.text.toString())) {
                    presenter.reenvioCorreo(
                        isOnline(this),
                        findViewById<TextInputLayout>(R.id.txtMailRecoveryPassword).editText?.text.toString()
                    )
                } else {
                    findViewById<TextInputLayout>(R.id.txtMailRecoveryPassword).editText?.error =
                        resources.getString(R.string.txt_error_mail)
                }
            }

        } else if (v == findViewById<LinearLayout>(R.id.linear_no_recibio_contrasenia)) {
            // Starts this same activity with no extras, so the new instance keeps tipoSolicitud =
            // 1 and opens in resend mode.
            startActivity(Intent(this, AccountConfirmActivity::class.java))
        }
    }


    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    override fun initView(v: View) {
        // The "language" string resource picks the localized artwork: "en" selects email, and any
        // other value selects correo.
        if (getString(R.string.language) == "en") {
            v.findViewById<ImageView>(R.id.imageView3)
                .setImageDrawable(getDrawable(R.drawable.email))
        } else {
            v.findViewById<ImageView>(R.id.imageView3)
                .setImageDrawable(getDrawable(R.drawable.correo))
        }
        // Must come before the findViewById calls below, which search the activity's content view
        // rather than v.
        setContentView(v)
        initToolbar(v)
        findViewById<Button>(R.id.buttonSendMail).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linear_no_recibio_contrasenia).setOnClickListener(this)
        if (tipoSolicitud == 0){
            findViewById<TextView>(R.id.textView4).text = getString(R.string.txt_recovery_password)
            findViewById<LinearLayout>(R.id.linearLayout).setBackgroundColor(
                resources.getColor(
                    R.color.colorPrimaryDark
                )
            )
        }else{
            findViewById<TextView>(R.id.textView4).text = getString(R.string.txt_link_confirmacion)
            findViewById<LinearLayout>(R.id.linearLayout).setBackgroundColor(
                resources.getColor(
                    R.color.colorHeader
                )
            )
            // In resend mode the "didn't receive" link and its separator are hidden, so onClick
            // can only reach that branch in recovery mode.
            findViewById<LinearLayout>(R.id.linear_no_recibio_contrasenia).visibility = View.GONE
            findViewById<View>(R.id.view_line).visibility = View.GONE
        }
    }



    private fun initToolbar(v: View) {
        val toolbar = v.findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        toolbar.title = ""
        setTypeFaceCaslon(v.findViewById<TextView>(R.id.mytext))
        // The navigation arrow calls the base onBackPressed directly.
        toolbar.setNavigationOnClickListener { super@AccountConfirmActivity.onBackPressed() }
        setSupportActionBar(toolbar)
    }

    override fun injectDependencies(
        application: BriroViaApplication,
        component: ApplicationComponent
    ) {
        component.inject(this)
    }
}
