/*
 * Screen that takes an email address and, depending on an int extra read at creation, asks the
 * presenter either to recover the password or to resend the confirmation mail. onCreate reads the
 * extra before calling initView, because initView picks the header text, the header color and
 * whether the "didn't receive" link is shown from tipoSolicitud. The send button checks the
 * address with MyUtils.isEmail and either calls the presenter or marks the field with an error.
 * The link opens another copy of this activity in the resend variant, and the presenter is bound
 * in onCreate and unbound in onDestroy.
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
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RecoveryPasswordContract
import javax.inject.Inject

class PasswordRecoveryMail: BaseActivity(), View.OnClickListener, RecoveryPasswordContract.View {

    companion object{
        /**
         * Intent extra key for the request type; callers put an Int under it, as the link handler
         * below does with 1.
         */
        val KEY_TIPO_SOLICITUD="KEY_TIPO_SOLICITUD"
    }
    // 0: password recovery, any other value: resend of the confirmation mail
    private var tipoSolicitud = 0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v: View = View.inflate(this, R.layout.activity_recovery_password_mail, null)
        try {
            if(intent.extras!=null){
                // getInt returns 0 when the key is absent, so an intent with extras but without
                // this key opens the recovery variant.
                tipoSolicitud = intent.extras!!.getInt(KEY_TIPO_SOLICITUD)
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
        // Has to run after the extra is read, since initView branches on tipoSolicitud.
        initView(v)
        presenter.bind(this)
        basePresenter.bind(this)
    }

    override fun onResume() {
        super.onResume()
    }

    @Inject lateinit var  presenter: RecoveryPasswordContract.Presenter

    override fun onClick(v: View?) {
        // Compares identity with the button in the current layout; the button and the link are the
        // only views initView registers with this listener.
        if(v == findViewById<Button>(R.id.buttonSendMail)){
            if(tipoSolicitud==0) {
                // In the recovery variant the typed address goes to the presenter with the online
                // flag and a fixed third argument of 1.
                if (MyUtils.isEmail(findViewById<TextInputLayout>(R.id.txtMailRecoveryPassword).editText?.text.toString())) {
                    presenter.recoveryPassword(
                        this.isOnline(this),
                        findViewById<TextInputLayout>(R.id.txtMailRecoveryPassword).editText?.text.toString(),
                        1
                    )
                } else {
                    // With an invalid address nothing is sent; the error text appears on the inner
                    // EditText.
                    findViewById<TextInputLayout>(R.id.txtMailRecoveryPassword).editText?.error =
                        resources.getString(R.string.txt_error_mail)
                }
            }else{
                if (MyUtils.isEmail(findViewById<TextInputLayout>(R.id.txtMailRecoveryPassword).editText?.text.toString())) {
                    // The resend variant does the same validation but calls reenvioCorreo, which
                    // takes no third argument.
                    presenter.reenvioCorreo(
                        this.isOnline(this),
                        findViewById<TextInputLayout>(R.id.txtMailRecoveryPassword).editText?.text.toString()
                    )
                } else {
                    findViewById<TextInputLayout>(R.id.txtMailRecoveryPassword).editText?.error =
                        resources.getString(R.string.txt_error_mail)
                }
            }

        }else if(v == findViewById<LinearLayout>(R.id.linear_no_recibio_contrasenia)){
            // Starts a new copy of this screen with type 1, so the user sees the resend variant
            // while this one stays in the back stack.
            startActivity(Intent(this, PasswordRecoveryMail::class.java).putExtra(KEY_TIPO_SOLICITUD, 1))
        }
    }

    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    override fun initView(v: View) {
        // The header image follows the localized "language" string resource; only the value "en"
        // selects the email drawable.
        if(this.getString(R.string.language)=="en"){
            v.findViewById<ImageView>(R.id.imageView3).setImageDrawable(this.getDrawable(R.drawable.email))
        }else{
            v.findViewById<ImageView>(R.id.imageView3).setImageDrawable(this.getDrawable(R.drawable.correo))
        }
        // The image is set on the detached view first; setContentView must come before the
        // findViewById calls below, which search the activity's content and find nothing before it
        // is set.
        setContentView(v)
        initToolbar(v)
        findViewById<Button>(R.id.buttonSendMail).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linear_no_recibio_contrasenia).setOnClickListener(this)

        // Only type 0 shows the recovery title, the dark header and the link. Any other type hides
        // the link and its separator line, so the resend screen cannot open itself again.
        if(tipoSolicitud==0){
            findViewById<TextView>(R.id.textView4).setText(getString(R.string.txt_recovery_password))
            findViewById<LinearLayout>(R.id.linearLayout).setBackgroundColor(resources.getColor(R.color.colorPrimaryDark))
            findViewById<TextView>(R.id.text_no_recibio_contrasena).visibility=View.VISIBLE
            findViewById<View>(R.id.view_line).visibility=View.VISIBLE

        }else{
            findViewById<TextView>(R.id.textView4).setText(getString(R.string.txt_link_confirmacion))
            findViewById<LinearLayout>(R.id.linearLayout).setBackgroundColor(resources.getColor(R.color.colorHeader))
            findViewById<TextView>(R.id.text_no_recibio_contrasena).visibility=View.GONE
            findViewById<View>(R.id.view_line).visibility=View.GONE
        }

    }

    private fun initToolbar(v: View) {
        val toolbar = v.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setNavigationIcon(resources.getDrawable(R.drawable.ic_back_arrow))
        toolbar.setTitle("")
        val mText = v.findViewById<View>(R.id.mytext) as TextView
        mText.setTypeFaceCaslon()
        // The back arrow calls BaseActivity's onBackPressed through super.
        toolbar.setNavigationOnClickListener{super.onBackPressed()}
        setSupportActionBar(toolbar)

    }

    /**
     * Fills the lateinit presenter, which onCreate uses, so this injection has to happen before
     * onCreate reaches presenter.bind.
     */
    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }




}
