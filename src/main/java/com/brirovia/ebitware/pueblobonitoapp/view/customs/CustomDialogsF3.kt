/*
 * Builds and shows modal dialogs for registration confirmation, login, account information,
 * reservation capture and the partner question. Each method inflates its own layout into a new
 * Dialog, wires its buttons and calls show() last. Click handlers send the user on by starting
 * activities through Anko's intentFor, sometimes passing a response object as an extra, and
 * usually dismiss the dialog. The login dialog reads and writes remembered credentials in
 * PreferenciasPueblo and passes what the user typed to the login presenter. Integer codes given by
 * the caller choose which buttons are visible and where each click leads, and codes outside the
 * handled cases start no activity.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.PreferenciasPueblo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseDatosUsuarioRed
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroPropietarioNo
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.IniciarSesionContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.CuentaPropietarioActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.RegistrarmeActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.VerificaInformacionActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.PasswordRecoveryMail

import kotlinx.android.synthetic.main.dialog_confirmacion_simple.view.*
import kotlinx.android.synthetic.main.dialog_eres_socio.view.*
import kotlinx.android.synthetic.main.dialog_informacion_cuenta.view.*
import kotlinx.android.synthetic.main.dialog_login_floating.view.*

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * A singleton with no fields, so each call builds a new, independent dialog.
 */
object CustomDialogsF3 {

    /**
     * tipoLlamado -1 only closes the dialog, and 0 restarts the app at MainActivity marked as
     * invited. The dialog cannot be cancelled, so the Aceptar button is the intended way out.
     */
    fun showDialogConfirmacionRegistro(context: Context, tipoLlamado: Int, message: String = "", title: String = ""){
        val dialog = Dialog(context)
        dialog.setCancelable(false)

        val inflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_confirmacion_simple, null)
        dialog.setContentView(view)

        // The default empty title hides its view instead of leaving a blank line, so calling with
        // only a message shows just the message.
        if(title.length == 0){
            view.tv_title.visibility = View.GONE
        }else{
            view.tv_title.visibility = View.VISIBLE
        }

        if(message.length == 0){
            view.tv_message.visibility = View.GONE
        }else{
            view.tv_message.visibility = View.VISIBLE
        }

        view.tv_title.text = title
        view.tv_message.text = message

        view.btn_aceptar.onClick {
            when(tipoLlamado){
                -1 -> { dialog.dismiss() }
                0 -> {
                    // Start MainActivity on a fresh task, clearing the back stack
                    val intent = context.intentFor<MainActivity>()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // CLEAR_TASK only takes effect together with NEW_TASK, and the pair removes
                    // every activity of the old task, so Back cannot return to the screens that
                    // opened this dialog.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    context.startActivity(intent.putExtra("KEY_IS_INVITED", true))
                    dialog.dismiss()
                }
            }
        }

        dialog.show()
    }

    /**
     * isOnline, the dialog and its inflated view are passed unchanged to the presenter, so the
     * presenter's login call receives them all.
     */
    fun showDialogLogin(isOnline:Boolean,context: Context, presenter: IniciarSesionContract.Presenter){
        val dialog = Dialog(context)
        dialog.setCancelable(true)

        val inflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_login_floating, null)
        dialog.setContentView(view)
        //Validar cuando el usuario quiere que se recuerde la sesion
        if(PreferenciasPueblo(context).reg_key_recordar_correo.length > 0 && PreferenciasPueblo(context).reg_key_recordar_contrasena.length > 0){
            view.et_email_login.setText(PreferenciasPueblo(context).reg_key_recordar_correo)
            view.et_pass_login.setText(PreferenciasPueblo(context).reg_key_recordar_contrasena)
            view.check_recordarme.isChecked = true
        }else{
            view.et_email_login.setText("")
            view.et_pass_login.setText("")
            view.check_recordarme.isChecked = false
        }

        view.btnLogin.onClick {
            val strEmail = view.et_email_login.text.toString()
            val strPassword = view.et_pass_login.text.toString()

            // The credentials are saved or cleared right after userLogin returns, whatever the
            // result of the login. Unchecking the box erases both stored values.
            presenter.userLogin(isOnline,strEmail,strPassword, context,view,dialog)

            if(view.check_recordarme.isChecked){
                PreferenciasPueblo(context).reg_key_recordar_correo = view.et_email_login.text.toString()
                PreferenciasPueblo(context).reg_key_recordar_contrasena = view.et_pass_login.text.toString()
            }else{
                PreferenciasPueblo(context).reg_key_recordar_correo=""
                PreferenciasPueblo(context).reg_key_recordar_contrasena = ""
            }

        }

        // Opens password recovery and closes the login dialog, so the dialog is not left behind
        // the new screen.
        view.txtForgotPassword.setOnClickListener {
            context.startActivity(context.intentFor<PasswordRecoveryMail>())
            dialog.dismiss()
        }


        dialog.show()

    }

    /**
     * tipo 0 keeps both buttons as the layout defines them, 1 hides cancel, and 2 relabels cancel
     * as "omitir" and ok as "registrarme". The same code then decides what each button does.
     */
    fun showDialogInformacionCuenta(context: Activity, message: String = "", title: String = "", tipo: Int=0, data: ResponseRegistroPropietarioNo){
        val dialog = Dialog(context)
        dialog.setCancelable(true)

        val view = context.layoutInflater.inflate(R.layout.dialog_informacion_cuenta, null)
        dialog.setContentView(view)

        view.tv_title_ic.text = title
        view.tv_message_ic.text = message

        when(tipo){
            1->{
                view.cancelDialogButton_ic.visibility = View.GONE
            }
            2->{
                view.cancelDialogButton_ic.visibility = View.VISIBLE
                view.cancelDialogButton_ic.setText(R.string.txt_btn_omitir)
                view.okDialogButton_ic.visibility = View.VISIBLE
                view.okDialogButton_ic.setText(R.string.txt_registrarme)
            }
        }

        view.okDialogButton_ic.onClick {
            when (tipo) {
                0 -> {
                    // Chains into the confirmation dialog with code 0, so its Aceptar restarts
                    // MainActivity. The empty title hides the title view there.
                    showDialogConfirmacionRegistro(context, 0, "Le fue enviada la confirmación de su usuario a su correo electrónico y por medio de SMS", "")
                }
                1 -> {
                    context.startActivity(context.intentFor<VerificaInformacionActivity>("EXTRA_DATA" to data))
                }
                2 -> {
                    // finish() only schedules the host activity's removal, so startActivity still
                    // runs, and the host is not kept under CuentaPropietarioActivity on the back
                    // stack.
                    context.finish()
                    context.startActivity(context.intentFor<CuentaPropietarioActivity>())

                }
            }
            // This runs after every branch, so the dialog closes even when tipo matches none of
            // them.
            dialog.dismiss()
        }
        view.cancelDialogButton_ic.onClick {
            when(tipo){
                0 ->{
                    dialog.dismiss()
                }
                1 -> {
                    dialog.dismiss()
                }
                // With tipo 2, the "omitir" button still opens verification with the registration
                // data, the same target that ok has for tipo 1.
                2 -> {
                    Log.e("XXX",data.codigoPostal)
                    context.startActivity(context.intentFor<VerificaInformacionActivity>("EXTRA_DATA" to data))
                    dialog.dismiss()
                }
            }
        }

        dialog.show()
    }

    /**
     * Only shows the layout and sets no listeners, so the Back key or a tap outside is the only
     * way to close it.
     */
    fun showDialogCapturarReservacion(context: Context){
        val dialog = Dialog(context)
        dialog.setCancelable(true)

        val inflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_capturar_reservacion, null)
        dialog.setContentView(view)

        dialog.show()

    }

    /**
     * The dialog cannot be cancelled, so it closes only through Sí or No. Each button forwards
     * data only when it is non-null, and Sí always sends the path marker "C".
     */
    fun showDialogEresSocio(context: Activity, tipoLlamado: Int, data: ResponseDatosUsuarioRed?){
        val dialog = Dialog(context)
        dialog.setCancelable(false)

        val view = context.layoutInflater.inflate(R.layout.dialog_eres_socio, null)
        dialog.setContentView(view)

        val btnSi = view.findViewById<Button>(R.id.btn_si)
        val btnNo = view.findViewById<Button>(R.id.btn_no)


        btnSi.setOnClickListener {
            if(data != null) {
                context.startActivity(context.intentFor<CuentaPropietarioActivity>(CuentaPropietarioActivity.EXTRA_DATA to data)
                    .putExtra(CuentaPropietarioActivity.EXTRA_TIPO_CAMINO,"C"))
            }else{
                context.startActivity(context.intentFor<CuentaPropietarioActivity>()
                    .putExtra(CuentaPropietarioActivity.EXTRA_TIPO_CAMINO,"C"))
            }
            dialog.dismiss()
        }
        btnNo.setOnClickListener {
            if(data != null) {
                context.startActivity(context.intentFor<RegistrarmeActivity>("EXTRA_DATA" to data))
            }else{
                context.startActivity(context.intentFor<RegistrarmeActivity>())
            }
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * This variant takes no data. Sí always opens CuentaPropietarioActivity on path "C". No closes
     * the dialog first, then opens RegistrarmeActivity for code 1 or VerificaInformacionActivity
     * for code 2. Any other code just closes it.
     */
    fun showDialogEresSocio(context: Activity, tipoLlamado: Int){
        val dialog = Dialog(context)
        dialog.setCancelable(false)

        val view = context.layoutInflater.inflate(R.layout.dialog_eres_socio, null)
        dialog.setContentView(view)

        view.btn_si.onClick {
            context.startActivity(context.intentFor<CuentaPropietarioActivity>()
                .putExtra(CuentaPropietarioActivity.EXTRA_TIPO_CAMINO,"C"))
            dialog.dismiss()
        }
        view.btn_no.onClick {
            dialog.dismiss()
            when(tipoLlamado){
                1->{
                    context.startActivity(context.intentFor<RegistrarmeActivity>())
                }
                2->{
                    context.startActivity(context.intentFor<VerificaInformacionActivity>())
                }
            }
        }
        dialog.show()

    }
}
