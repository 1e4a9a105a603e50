/*
 * Collects a user's name, paternal surname, email, mobile number and country before registration,
 * prefilling the contact fields from a serialized response passed in the launching intent when one
 * is present. onCreate binds both presenters and asks for the country list, then initView reads
 * the intent extras, picks which of two field sets is visible and wires the next button. The
 * mostrarListaPaises callback fills the country spinner. Before onClick saves anything,
 * validarFormatoDatos must pass, because it is what fills the dat_* fields that onClick copies
 * into PreferenciasPueblo. The owner lookup result comes back through mostrarInformacionSocio,
 * which counts empty results across calls.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.core.utils.PreferenciasPueblo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseDatosUsuarioRed
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseGeographyByCode
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroPropietarioNo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroTCI
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RegistroContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogsLogin

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_verifica_informacion.*
import kotlinx.android.synthetic.main.activity_verifica_informacion.view.*
import org.jetbrains.anko.startActivity

/**
 * Acts as the RegistroContract view and as the click listener for the next button.
 */
class VerificarInformacionRedesActivity : BaseActivity() , RegistroContract.View , View.OnClickListener{
    @Inject
    lateinit var presenter: RegistroContract.Presenter

    /**
     * Set to true only when the EXTRA_DATA_REDES extra was read and shown.
     */
    var is_load_data_redes=false
    /**
     * Set to true when either the EXTRA_DATA_RESERVA or the EXTRA_DATA_QR extra was read and
     * shown.
     */
    var is_load_data_reserva=false
    lateinit var response_redes:ResponseDatosUsuarioRed
    lateinit var response_reserva:ResponseRegistroPropietarioNo
    /**
     * Counts null results in mostrarInformacionSocio. It is never reset while the activity lives.
     */
    var intentos_registro_contrato=0

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root view is inflated by hand so the same instance can be passed to initView, where
        // it becomes the content view and the view-based field lookups run against it.
        val v=View.inflate(this,R.layout.activity_verifica_informacion,null)
        presenter.bind(this)
        basePresenter.bind(this)
        // Requests the countries, passing the current connectivity state.
        presenter.obtenerPaises(isOnline(this))
        initView(v)
    }

    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)

        // Each extra is read in its own try block. A missing bundle (the !! throws), a missing key
        // or a wrong type is swallowed, and the matching flag stays false.
        try {
            response_redes= intent.extras!!.getSerializable(EXTRA_DATA_REDES) as ResponseDatosUsuarioRed
            is_load_data_redes=true
            mostrarInformacionRedes(response_redes)
        }catch (e:Exception){}

        try {
            response_reserva= intent.extras!!.getSerializable(EXTRA_DATA_RESERVA) as ResponseRegistroPropietarioNo
            is_load_data_reserva=true
            Log.e(TAG,response_reserva.nombre.toString())
            mostrarInformacionReserva(response_reserva)
        }catch (e:Exception){}

        // This read comes after the reservation one, so if both extras exist, the QR data
        // overwrites response_reserva and the form shows the QR values.
        try {
            response_reserva= intent.extras!!.getSerializable(EXTRA_DATA_QR) as ResponseRegistroPropietarioNo
            is_load_data_reserva=true
            mostrarInformacionReserva(response_reserva)
        }catch (e:Exception){}

        // The adapter wraps listpaises, which stays empty until mostrarListaPaises fills it and
        // calls notifyDataSetChanged.
        adapterPais = ArrayAdapter(this, R.layout.simple_spinner_dropdown_item, listpaises)
        spi_pais.adapter = adapterPais

        // With no prefilled data, the blank "_2" fields are shown instead of the first set.
        // validarFormatoDatos picks which set to read using this same condition.
        if(!is_load_data_reserva&&!is_load_data_redes){
            v.et_nombre.visibility=View.GONE
            v.et_apellido_paterno.visibility=View.GONE
            v.et_email.visibility=View.GONE
            v.et_celular.visibility=View.GONE

            v.et_nombre_2.visibility=View.VISIBLE
            v.et_apellido_paterno_2.visibility=View.VISIBLE
            v.et_email_2.visibility=View.VISIBLE
            v.et_celular_2.visibility=View.VISIBLE
        }
        else{
            v.et_nombre.visibility=View.VISIBLE
            v.et_apellido_paterno.visibility=View.VISIBLE
            v.et_email.visibility=View.VISIBLE
            v.et_celular.visibility=View.VISIBLE

            v.et_nombre_2.visibility=View.GONE
            v.et_apellido_paterno_2.visibility=View.GONE
            v.et_email_2.visibility=View.GONE
            v.et_celular_2.visibility=View.GONE
        }

        btn_siguiente.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when(v){
            // The reservation branch is tested first, so it wins when both kinds of data were
            // loaded. A failed validation falls through to the later branches, which run it again
            // on the same input and fail the same way.
            btn_siguiente->{
                if(is_load_data_reserva&&validarFormatoDatos()){
                    with(PreferenciasPueblo(this)){
                        // These values come from the validarFormatoDatos call just made in the
                        // condition. The copy is only safe after a successful validation, because
                        // that is what assigns the lateinit fields.
                        reg_key_correo = dat_correo
                        reg_key_nombre = dat_nombre
                        reg_key_telefono_mov = dat_telefono_mov
                        reg_key_apellido_p = dat_apellido_pat
                        reg_key_pais = dat_pais
                    }
                    startActivity<RegistroHoteleroActivity>()
                }
                else if(is_load_data_redes&&validarFormatoDatos()){
                    with(PreferenciasPueblo(this)){
                        reg_key_correo = dat_correo
                        reg_key_nombre = dat_nombre
                        reg_key_telefono_mov = dat_telefono_mov
                        reg_key_apellido_p = dat_apellido_pat
                        reg_key_pais = dat_pais
                    }
                    // The social-network path shows the partner dialog with the received data
                    // instead of opening RegistroHoteleroActivity directly.
                    CustomDialogsLogin.dialogEresSocio(this,response_redes)
                }
                else if(validarFormatoDatos()){
                    with(PreferenciasPueblo(this)){
                        reg_key_correo = dat_correo
                        reg_key_nombre = dat_nombre
                        reg_key_telefono_mov = dat_telefono_mov
                        reg_key_apellido_p = dat_apellido_pat
                        reg_key_pais = dat_pais
                    }
                    startActivity<RegistroHoteleroActivity>()
                }
            }
        }
    }

    override fun updateUIByCP(response: ResponseGeographyByCode) {
        TODO("not implemented")
    }

    /**
     * Index 0 holds the hint text, so entry i of listaPaises appears at spinner position i + 1.
     * The response is kept so validarFormatoDatos can map a position back to a country.
     */
    override fun mostrarListaPaises(response: ResponseGetPaises) {
        listpaises.clear()
        response_paises=response
        listpaises.add(getString(R.string.txt_country))
        for(paises in response.listaPaises){
            listpaises.add(paises.nombrePais)
        }
        adapterPais.notifyDataSetChanged()
    }

    override fun mostrarMensajeRegistro(response: ResponseGeneric) {
        TODO("not implemented")
    }

    override fun mostrarInformacionReservacion(response: ResponseRegistroPropietarioNo) {
        TODO("not implemented")
    }

    override fun mostrarInformacionRegistroTCI(response: ResponseRegistroTCI) {
        TODO("not implemented")
    }

    /**
     * A null response counts as a failed attempt. With the counter at 0, 1 or 2, the untitled
     * message_no_contrato_uno dialog is shown with false. From the fourth null onward, the titled
     * message_no_contrato dialog is shown with true. The counter rises after the dialog.
     */
    override fun mostrarInformacionSocio(response: ResponseRegisterOwner?) {
        if(response==null) {
            if(intentos_registro_contrato<3) {
                CustomDialogsLogin.dialogIntentoFallidoNoContrato(this,
                    "",
                    resources.getString(R.string.message_no_contrato_uno),false)
            }
            else{
                CustomDialogsLogin.dialogIntentoFallidoNoContrato(this,
                    resources.getString(R.string.title_no_contrato),
                    resources.getString(R.string.message_no_contrato),true)
            }
            intentos_registro_contrato++
        }
        else {
            // An empty contract list shows nothing. Otherwise the first contract's name, email,
            // phone, address, number and project fill message_informacion_cuenta. The non-social
            // path passes an extra false argument to the dialog.
            val list_contrato = response.listaContratos
            if (!list_contrato.isEmpty()) {
                if(is_load_data_redes) {
                    val contrato = response.listaContratos[0]
                    CustomDialogsLogin.dialogInformacionCuenta(this,
                        resources.getString(R.string.txt_account_info),
                        resources.getString(
                            R.string.message_informacion_cuenta,
                            contrato.nombre, contrato.email, contrato.telefono, contrato.direccion, contrato.noContrato, contrato.nombreProyecto
                        ), presenter, response)
                }
                else{
                    val contrato = response.listaContratos[0]
                    CustomDialogsLogin.dialogInformacionCuenta(this,
                        resources.getString(R.string.txt_account_info),
                        resources.getString(
                            R.string.message_informacion_cuenta,
                            contrato.nombre, contrato.email, contrato.telefono, contrato.direccion, contrato.noContrato, contrato.nombreProyecto
                        ), presenter, response,false)
                }
            }
        }
    }

    override fun mostrarListaHoteles(response: ResponseGetHotels) {
        TODO("not implemented")
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun loadPaisUsuario(pais: String) {
        super.loadPaisUsuario(pais)
    }

    /**
     * Created in initView, before the button can trigger validation.
     */
    lateinit var adapterPais: ArrayAdapter<String>

    /**
     * Assigned only in mostrarListaPaises. validarFormatoDatos reads it only when the spinner
     * position is above 0, which can happen only after the list has been filled.
     */
    lateinit var response_paises: ResponseGetPaises

    var listpaises:ArrayList<String> = ArrayList()

    /**
     * Assigned by validarFormatoDatos. Reading any of these before a successful validation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dat_correo:String
    lateinit var dat_nombre:String
    lateinit var dat_telefono_mov:String
    lateinit var dat_apellido_pat:String
    lateinit var dat_pais:String

    /**
     * The country is checked first. For example, spinner position 3 yields listaPaises[2].isopais,
     * while position 0 (the hint) yields "" and fails.
     */
    fun validarFormatoDatos(): Boolean {
        // Position 0 is the "country" hint, so the list index is shifted by one
        dat_pais=if(spi_pais.selectedItemPosition>0)
            response_paises.listaPaises[spi_pais.selectedItemPosition-1].isopais else ""
        if(dat_pais.isEmpty()) {
            // The spinner's first child is the view showing the current selection. If it is not a
            // TextView, the safe cast skips the error marker but false is still returned.
            val view = spi_pais.getChildAt(0)
            (view as? TextView)?.error=getString(R.string.txt_error_inputext)
            return false
        }

        // The checks run in a fixed order, and the first failure marks only that field and
        // returns. Empty checks come before format checks, so an empty email gets
        // txt_error_inputext rather than txt_error_mail.
        if(is_load_data_reserva||is_load_data_redes) {
            dat_nombre = et_nombre.text.toString()
            dat_apellido_pat = et_apellido_paterno.text.toString()
            dat_correo = et_email.text.toString()
            dat_telefono_mov = et_celular.text.toString()

            if (dat_nombre.isEmpty()) {
                et_nombre.error = getString(R.string.txt_error_inputext)
                return false
            } else if (dat_apellido_pat.isEmpty()) {
                et_apellido_paterno.error = getString(R.string.txt_error_inputext)
                return false
            } else if (dat_correo.isEmpty()) {
                et_email.error = getString(R.string.txt_error_inputext)
                return false
            } else if (dat_telefono_mov.isEmpty()) {
                et_celular.error = getString(R.string.txt_error_inputext)
                return false
            } else if (!MyUtils.isEmail(dat_correo)) {
                et_email.error = getString(R.string.txt_error_mail)
                return false
            } else if (!MyUtils.isOnlyNumbers(dat_telefono_mov)) {
                et_celular.error = getString(R.string.txt_error_inputext)
                return false
            } else {
                return true
            }
        }else{
            // Same checks, in the same order, applied to the blank field set shown when nothing
            // was prefilled.
            dat_nombre = et_nombre_2.text.toString()
            dat_apellido_pat = et_apellido_paterno_2.text.toString()
            dat_correo = et_email_2.text.toString()
            dat_telefono_mov = et_celular_2.text.toString()

            if (dat_nombre.isEmpty()) {
                et_nombre_2.error = getString(R.string.txt_error_inputext)
                return false
            } else if (dat_apellido_pat.isEmpty()) {
                et_apellido_paterno_2.error = getString(R.string.txt_error_inputext)
                return false
            } else if (dat_correo.isEmpty()) {
                et_email_2.error = getString(R.string.txt_error_inputext)
                return false
            } else if (dat_telefono_mov.isEmpty()) {
                et_celular_2.error = getString(R.string.txt_error_inputext)
                return false
            } else if (!MyUtils.isEmail(dat_correo)) {
                et_email_2.error = getString(R.string.txt_error_mail)
                return false
            } else if (!MyUtils.isOnlyNumbers(dat_telefono_mov)) {
                et_celular_2.error = getString(R.string.txt_error_inputext)
                return false
            } else {
                return true
            }

        }
    }

    /**
     * Fills only the first field set, which is the one made visible when data was loaded.
     */
    fun mostrarInformacionRedes(response: ResponseDatosUsuarioRed) {
        et_nombre.setText(response.nombre)
        et_apellido_paterno.setText(response.apellidoPaterno)
        et_email.setText(response.email)
        et_celular.setText(response.telefono)
    }

    /**
     * Shared by the reservation and QR extras, since both deliver the same response type.
     */
    fun mostrarInformacionReserva(response: ResponseRegistroPropietarioNo) {
        et_nombre.setText(response.nombre)
        et_apellido_paterno.setText(response.apellidoPaterno)
        et_email.setText(response.email)
        et_celular.setText(response.telefono)
    }

    /*-----------------------------------------------------------------------------------------------
INIT TOOLBAR
-----------------------------------------------------------------------------------------------*/
    private fun initToolbar(v: View) {
        val toolbar=v.findViewById<View>(R.id.toolbar) as Toolbar
        // Replaces the title with an empty string so only the back arrow shows.
        toolbar.navigationIcon=resources.getDrawable(R.drawable.ic_back_arrow)
        toolbar.title=""
        toolbar.setNavigationOnClickListener {
            // Inside the lambda this calls the superclass onBackPressed directly.
            super.onBackPressed()
        }

        // Installed as the action bar after it has been configured.
        setSupportActionBar(toolbar)
    }

    companion object {
        /**
         * Callers put a Serializable response under one of these keys. A value of another type is
         * ignored by the casts in initView.
         */
        const val EXTRA_DATA_REDES="EXTRA_DATA_REDES"
        const val EXTRA_DATA_RESERVA="EXTRA_DATA_RESERVA"
        const val EXTRA_DATA_QR="EXTRA_DATA_QR"
        const val TAG="VerInfoRedesAct"
    }


}
