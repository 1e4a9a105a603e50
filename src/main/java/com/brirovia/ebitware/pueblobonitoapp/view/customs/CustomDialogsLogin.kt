/*
 * Builds and shows the modal dialogs of the login and registration flow, each in its own stateless
 * function that creates a fresh Dialog from the given Context, inflates a layout, wires its
 * buttons and shows it. The object keeps no fields, so calls are independent and can come in any
 * order, but each must run on the UI thread because it creates and shows views. Button handlers
 * either just dismiss, launch another activity through Anko with optional extras, pass the first
 * contract of a server response to a RegistroContract presenter, or restart MainActivity on a
 * cleared task. Registration details are read from and written to PreferenciasPueblo when a button
 * is clicked, not when the dialog is built.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import com.bumptech.glide.Glide
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.PreferenciasPueblo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroTCI
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseDatosUsuarioRed
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroPropietarioNo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RegistroContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroHoteleroActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroPBMemberActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroReservacionActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.VerificarInformacionRedesActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.QRReadActivity

import kotlinx.android.synthetic.main.dialog_capturar_reservacion.view.btn_qr_code
import kotlinx.android.synthetic.main.dialog_capturar_reservacion.view.btn_reservacion
import kotlinx.android.synthetic.main.dialog_confirmacion_simple.view.btn_aceptar
import kotlinx.android.synthetic.main.dialog_confirmacion_simple.view.tv_message
import kotlinx.android.synthetic.main.dialog_confirmacion_simple.view.tv_title
import kotlinx.android.synthetic.main.dialog_informacion_cuenta.view.cancelDialogButton_ic
import kotlinx.android.synthetic.main.dialog_informacion_cuenta.view.okDialogButton_ic
import kotlinx.android.synthetic.main.dialog_informacion_cuenta.view.tv_message_ic
import kotlinx.android.synthetic.main.dialog_informacion_cuenta.view.tv_title_ic
import kotlinx.android.synthetic.main.dialog_promo_nuevo_usuario.view.btn_redemir_ahora
import kotlinx.android.synthetic.main.dialog_promo_nuevo_usuario.view.img_promo
import kotlinx.android.synthetic.main.dialog_promo_nuevo_usuario.view.tv_message_promo_1
import kotlinx.android.synthetic.main.dialog_promo_nuevo_usuario.view.tv_message_promo_2
import kotlinx.android.synthetic.main.dialog_promo_nuevo_usuario.view.tv_title_promo

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity

object CustomDialogsLogin {
    /**
     * Yes/no dialog whose answer and isDataRedes together pick the next screen: yes always opens
     * RegistroPBMemberActivity, while no opens RegistroHoteleroActivity when isDataRedes is true
     * and VerificarInformacionRedesActivity otherwise. Only when isDataRedes is true is data
     * forwarded, under the key EXTRA_DATA_REDES, so callers passing false can pass null.
     */
    fun dialogEresSocio(context:Activity,
                        data: ResponseDatosUsuarioRed?,
                        isDataRedes:Boolean=true){
        val dialog= Dialog(context)
        val view       = context.layoutInflater.inflate(R.layout.dialog_eres_socio,null)
        // Back closes the dialog without starting any activity, so the caller stays on its current
        // screen.
        dialog.setCancelable(true)
        dialog.setContentView(view)
        view.findViewById<Button>(R.id.btn_si).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (isDataRedes) {
                    context.startActivity<RegistroPBMemberActivity>("EXTRA_DATA_REDES" to data)
                }else {
                    context.startActivity<RegistroPBMemberActivity>()
                }
                // Dismissing after the launch keeps the dialog from still showing over the caller
                // when the user navigates back to it.
                dialog.dismiss()
            }
        })
        view.findViewById<Button>(R.id.btn_no).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isDataRedes) {
                    context.startActivity<RegistroHoteleroActivity>("EXTRA_DATA_REDES" to data)
                }else {
                    context.startActivity<VerificarInformacionRedesActivity>()
                }
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Single-button message whose title visibility and text alignment come from two flags.
     * isCenter is read only when the title is hidden: isVisibleTitle=true centers both texts
     * whatever isCenter is, false with isCenter=true centers them, and false with false aligns
     * them to START.
     */
    fun dialogIntentoFallidoNoContrato(context: Context,title:String,
                                       message:String, isVisibleTitle:Boolean=true,
                                       isCenter:Boolean=false){
        val dialog=Dialog(context)
        dialog.setCancelable(true)
        // Only a Context is available here, not an Activity, so the inflater comes from the system
        // service.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view=inflater.inflate(R.layout.dialog_confirmacion_simple,null)

        dialog.setContentView(view)

        if (isVisibleTitle){
            view.tv_title.visibility=View.VISIBLE
        }
        else{
            view.tv_title.visibility=View.GONE
        }
        view.tv_title.text=title
        view.tv_message.text=message
        view.btn_aceptar.onClick {
           dialog.dismiss()
        }
        // The title and message always share one gravity, CENTER or START, so they line up with
        // each other.
        if (isVisibleTitle){
            view.tv_title.gravity=Gravity.CENTER
            view.tv_message.gravity=Gravity.CENTER
        }
        else{
            if (isCenter) {
                view.tv_title.gravity=Gravity.CENTER
                view.tv_message.gravity=Gravity.CENTER
            }
            else {
                view.tv_title.gravity=Gravity.START
                view.tv_message.gravity=Gravity.START
            }
        }
        dialog.show()
    }

    /**
     * Message dialog whose accept button opens this app's page in the system settings before
     * closing, using a centered title and message.
     */
    fun dialogNotificaciones(context: Context,title: String,message: String){
        val dialog = Dialog(context)
        dialog.setCancelable(true)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_confirmacion_simple, null)

        dialog.setContentView(view)
        view.tv_title.text = title
        view.tv_message.text = message

        view.btn_aceptar.onClick {
            val intent   = Intent()
            // This action string is the platform's application details settings action, and the
            // package:<this app's package name> URI tells the settings screen which app to show.
            intent.action="android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data  =Uri.fromParts("package",context.packageName,null)
            context.startActivity(intent)
            dialog.dismiss()
        }

        view.tv_title.gravity = Gravity.CENTER
        view.tv_message.gravity = Gravity.CENTER

        dialog.show()

    }

    /**
     * Confirmation dialog that acts on the first entry of response.listaContratos when OK is
     * pressed. is_redes_sociales picks between a TCI registration built from that contract plus
     * the social network keys kept in preferences, and an owner confirmation built from the
     * contract alone. If listaContratos is empty, OK does nothing and the dialog stays open until
     * it is cancelled.
     */
    fun dialogInformacionCuenta(context: Activity,title: String,message: String,
                                presenter: RegistroContract.Presenter,
                                response: ResponseRegisterOwner,
                                is_redes_sociales: Boolean=true){
        val dialog= Dialog(context)
        dialog.setCancelable(true)
        val view = context.layoutInflater.inflate(R.layout.dialog_informacion_cuenta,null)
        dialog.setContentView(view)

        view.okDialogButton_ic.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (is_redes_sociales){
                    if (!response.listaContratos.isEmpty()) {
                        val contratos = response.listaContratos[0]
                        // The three reg_key_* values are read at click time, so whatever
                        // PreferenciasPueblo holds at that moment goes into the request.
                        val pueblo    = PreferenciasPueblo(context)

                        val nombre   = contratos.nombre
                        val apellidos= contratos.apellidos
                        val email    = contratos.email

                        val pais=contratos.pais
                        val telefono=contratos.telefono

                        val noContrato= contratos.noContrato
                        val cveProyecto= contratos.cveProyecto
                        val compania       = contratos.compania
                        val idDueno        = contratos.idDueno

                        val reg_key_id_red_social            = pueblo.reg_key_id_red_social
                        val reg_key_usuario_red_social_id    = pueblo.reg_key_usuario_red_social_id
                        val reg_key_token_red_social         = pueblo.reg_key_token_red_social

                        // Arguments are positional and must follow the RequestRegistroTCI
                        // constructor order, with an empty string as the tenth argument, between
                        // idDueno and the social network id.
                        val tci= RequestRegistroTCI( nombre,apellidos,email,pais,telefono,
                            noContrato,cveProyecto,compania, idDueno,"",reg_key_id_red_social,
                            reg_key_usuario_red_social_id, reg_key_token_red_social)
                        presenter.registroUsuarioTCI(true, tci)
                        // Dismissed only after the request has been handed to the presenter, which
                        // produces the result shown afterwards.
                        dialog.dismiss()
                    }

                }else {
                    // This path sends the first contract's email, phone and last name instead of
                    // building a TCI request.
                    val pueblo = PreferenciasPueblo(context)
                    if (!response.listaContratos.isEmpty()){
                        // Passes the first contract both as a whole object and through its email,
                        // telefono and apellidos fields, with an empty string as the last
                        // argument.
                        presenter.confirmInformationOwnerAccount(true,response.listaContratos[0].email,
                                response.listaContratos[0].telefono,response.listaContratos[0],response.listaContratos[0].apellidos,"")
                        dialog.dismiss()
                    }

                }
            }
        })
        // Cancel only closes the dialog and makes no presenter call.
        view.cancelDialogButton_ic.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        view.tv_title_ic.text=title
        view.tv_message_ic.text=message
        dialog.show()

    }


    /**
     * Message-only dialog with the title hidden, whose accept button restarts the app at
     * MainActivity.
     */
    fun dialogRegistroTCI(context: Context,message:String){
        val dialog=Dialog(context)
        dialog.setCancelable(true)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view=inflater.inflate(R.layout.dialog_confirmacion_simple,null)

        dialog.setContentView(view)
        view.tv_title.visibility=View.GONE
        view.tv_message.text=message
        view.btn_aceptar.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // NEW_TASK with CLEAR_TASK removes every activity of the current task and makes
                // MainActivity its only one, so back cannot return to the registration screens.
                // NEW_TASK is also what allows the launch from a plain Context.
                val intent = context.intentFor<MainActivity>().apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                // MainActivity is started with the boolean extra KEY_IS_INVITED set to true.
                context.startActivity(intent.putExtra("KEY_IS_INVITED",true))
                dialog.dismiss()
            }

        })
        dialog.show()
    }


    /**
     * Information dialog that only its accept button can close. Title and message default to empty
     * strings and gravity is left as the layout defines it.
     */
    fun dialogInformacionCP(context: Context,
                            message: String="",
                            title: String="",
                            isVisibleTitle:Boolean){
        val dialog = Dialog(context)
        // Unlike the other dialogs here, back is ignored, so the user must press accept.
        dialog.setCancelable(false)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_confirmacion_simple, null)
        dialog.setContentView(view)
        if (isVisibleTitle){
            view.tv_title.visibility=View.VISIBLE
        }
        else{
            view.tv_title.visibility=View.GONE
        }
        view.tv_title.text   = title
        view.tv_message.text = message

        view.btn_aceptar.onClick {
                dialog.dismiss()

        }
        dialog.show()
    }

    /**
     * Offers two ways to provide a reservation, manual entry in RegistroReservacionActivity or a
     * scan in QRReadActivity, and closes after either choice.
     */
    fun dialogCapturaReservacion(context: Context){
        val dialog = Dialog(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view=inflater.inflate(R.layout.dialog_capturar_reservacion,null)
        dialog.setCancelable(true)
        dialog.setContentView(view)
        view.btn_reservacion.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                context.startActivity<RegistroReservacionActivity>()
                dialog.dismiss()
            }
        })
        view.btn_qr_code.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                context.startActivity<QRReadActivity>()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Reuses the account information layout with its own labels, and is_pbm swaps what the two
     * buttons do. With is_pbm=true, OK opens RegistroPBMemberActivity with no extras and skip
     * opens VerificarInformacionRedesActivity with data under EXTRA_DATA_RESERVA and stores "R" as
     * reg_key_tipo_registro. With is_pbm=false, OK opens that verification screen with data and
     * skip only dismisses.
     */
    fun dialogInformacionReservacion(context: Context,title: String,message: String,
                                     is_visible_omitir: Boolean=true,
                                     is_pbm:Boolean,
                                     data:ResponseRegistroPropietarioNo){
        val dialog = Dialog(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view=inflater.inflate(R.layout.dialog_informacion_cuenta,null)
        dialog.setCancelable(true)
        dialog.setContentView(view)
        view.okDialogButton_ic.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (is_pbm)
                    context.startActivity<RegistroPBMemberActivity>()
                else
                   context.startActivity<VerificarInformacionRedesActivity>("EXTRA_DATA_RESERVA" to data)
                dialog.dismiss()
            }
        })
        view.cancelDialogButton_ic.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (is_pbm) {
                    context.startActivity<VerificarInformacionRedesActivity>("EXTRA_DATA_RESERVA" to data)
                    // startActivity only queues the launch, so this write is done before the new
                    // activity's onCreate runs and reads the preferences.
                    PreferenciasPueblo(context).reg_key_tipo_registro = "R"
                }
                dialog.dismiss()
            }
        })
        // With is_visible_omitir=false only the OK button stays visible, though back can still
        // cancel the dialog.
        view.cancelDialogButton_ic.visibility=if (is_visible_omitir) View.VISIBLE else View.GONE
        // The button labels are set in code, so this dialog reads differently from
        // dialogInformacionCuenta even though both use the same layout.
        view.cancelDialogButton_ic.text      =context.resources.getText(R.string.txt_btn_omitir)
        view.okDialogButton_ic.text          = context.resources.getText(R.string.txt_registrarme)
        view.tv_title_ic.text                = title
        // For is_pbm=true and message "Hola" the text becomes "Hola", a line break, the
        // message_reserva_inferior_pbmember string and a trailing line break. Otherwise message is
        // shown unchanged.
        view.tv_message_ic.text              =if(is_pbm) "$message\n"+context.resources.getString(R.string.message_reserva_inferior_pbmember)+"\n" else message
        dialog.show()
    }

    /**
     * Shows the first promotion of response as a welcome offer. The redeem button turns that
     * promotion into a RequestSendPushID and restarts MainActivity carrying it.
     */
    fun dialogPromoUsuarioNuevo(context: Context,response:ResponseGetPromotionsByUser){
        val dialog = Dialog(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view=inflater.inflate(R.layout.dialog_promo_nuevo_usuario,null)
        dialog.setCancelable(true)
        dialog.setContentView(view)
        // With an empty promotions list the dialog is built but never shown, so the caller sees
        // nothing.
        if (!response.promotions.isEmpty()){
            view.tv_title_promo.text=context.resources.getString(R.string.title_promo_nuevo)
            view.tv_message_promo_1.text=response.promotions[0].nombre
            view.tv_message_promo_2.text=response.promotions[0].descripcion
            view.btn_redemir_ahora.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    val promotion=response.promotions[0]
                    // Type-2 coupons that carry a promotion id open nothing from here
                    if (promotion.tipoCupon!=null && promotion.tipoCupon==2 &&
                            promotion.promocion_ID!=null){
                    }else {
                        // Copies the six submodule data blocks, the coupon code and the project
                        // key from the promotion, and sets aplica_cupon to "1".
                        val id = RequestSendPushID().apply {
                            objPromo =
                                    RequestSendPushID.PromotionsPush().apply {
                                        datosGolf = promotion.submodulos.datosGolf
                                        datosSpa = promotion.submodulos.datosSpa
                                        datosMealPlan = promotion.submodulos.datosMealPlan
                                        datosRestaurante = promotion.submodulos.datosRestaurante
                                        datosTransportacion = promotion.submodulos.datosTransportacion
                                        datosHotelero = promotion.submodulos.datosHotelero
                                    }
                            aplica_cupon = "1"
                            cupon = promotion.codigo_Promocion
                            cveProyecto = promotion.cveProyecto
                            // Both values go through toInt() and then toString(), so the request
                            // carries integer strings.
                            activityToBeOpened =
                                    promotion.activityToBeOpened.toInt().toString()
                            pushID = promotion.promocion_ID.toInt().toString()
                        }


                        // The request travels under the SecondaryActivity.HAS_PUSH_OPENED key
                        // together with a fully qualified IS_FROM_PROMOTION flag set to true. The
                        // four flags clear the current task so MainActivity starts alone.
                        val intent = context.intentFor<MainActivity>(SecondaryActivity.HAS_PUSH_OPENED to id,
                                "com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity.IS_FROM_PROMOTION" to true).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        context.startActivity(intent)
                    }
                }
            })
            // Glide loads the promotion image in the background, ties the request to the given
            // context and shows the no_owner drawable if the load fails.
            Glide.with(context).load(response.promotions[0].url_Image)
                    .error(R.drawable.no_owner).into(view.img_promo)
            // Shown only inside the non-empty branch, after the image load has been started, so
            // the image can appear after the dialog does.
            dialog.show()
        }
    }
}
