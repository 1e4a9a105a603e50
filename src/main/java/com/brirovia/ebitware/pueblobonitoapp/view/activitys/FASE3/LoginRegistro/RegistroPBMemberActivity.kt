/*
 * Collects a hotel, paternal surname and contract number to look up a member profile, and can also
 * start that lookup on its own from data passed in the launching intent. The activity binds itself
 * to the presenter, asks it for the hotel list and then reads the intent extras. Results come back
 * through the contract's view callbacks, which show dialogs, fill the hotel spinner or store the
 * new user id. The fields below carry state between the validation step, the click handler and
 * those callbacks.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.PreferenciasPueblo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroTCI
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
import kotlinx.android.synthetic.main.activity_registro_pbmember.*
import javax.inject.Inject

class RegistroPBMemberActivity : BaseActivity(), RegistroContract.View, View.OnClickListener {

    @Inject lateinit var presenter: RegistroContract.Presenter
    /**
     * Set only when the matching intent extra is read and cast without an exception; otherwise it
     * stays false.
     */
    var is_load_data_qr = false
    var is_load_data_redes = false
    /**
     * When true, a valid submit calls actualizarDatosContrato instead of getPerfilPBM.
     */
    var is_update_datos: Boolean = false

    /**
     * Assigned only when the social-network extra is present, which is also the only case where
     * btn_mas_tarde is shown, so its click handler can read this field.
     */
    lateinit var response_redes: ResponseDatosUsuarioRed
    lateinit var response_reserva: ResponseRegistroPropietarioNo
    /**
     * Assigned in mostrarListaHoteles; validarDatos indexes into it, so a selection must come
     * after the hotel list has loaded.
     */
    lateinit var response_hoteles: ResponseGetHotels
    /**
     * Counts failed contract lookups, meaning null responses in mostrarInformacionSocio.
     */
    var intentos_registro_contrato: Int= 0

    var dat_hotel: String = "" //cve proyeco
    var dat_apellido: String = ""
    var dat_num_contrato: String = ""

    /**
     * Keys for the intent extras that initView reads.
     */
    companion object {
        const val TAG = "RegistroPBMemberAct"
        const val EXTRA_DATA_QR = "EXTRA_DATA_QR"
        const val EXTRA_DATA_REDES = "EXTRA_DATA_REDES"
        const val EXTRA_UPDATE_DATOS = "EXTRA_UPDATE_DATOS"
    }

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
    component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent here, and initView attaches it with
        // setContentView.
        val v = View.inflate(this, R.layout.activity_registro_pbmember, null)
        // Both presenters are bound before getHoteles, so the result can reach this view through
        // mostrarListaHoteles.
        presenter.bind(this)
        basePresenter.bind(this)
        presenter.getHoteles(isOnline(this))

        initView(v)
    }

    override fun onStart() {
        super.onStart()
        presenter.bind(this)
        basePresenter.bind(this)
    }

    /**
     * Unbinds before super.onDestroy so the presenter does not keep calling this view after it is
     * destroyed.
     */
    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    override fun initView(v: View) {
        // The content view must be set first, because the synthetic view references used below
        // resolve against it.
        setContentView(v)
        initToolbar(v)

        // A missing bundle or an extra of another type throws, and the exception is swallowed, so
        // each of these blocks is optional and independent of the others.
        try {
            response_redes = intent.extras!!.getSerializable(EXTRA_DATA_REDES) as ResponseDatosUsuarioRed
            is_load_data_redes = true
            mostrarInformacionRedes(response_redes)
        } catch (e: Exception) {
        }

        try {
            // cargarDatosPropietario starts a profile lookup at once, so a QR launch does not wait
            // for a button press.
            response_reserva = intent.extras!!.getSerializable(EXTRA_DATA_QR) as ResponseRegistroPropietarioNo
            is_load_data_qr = true
            cargarDatosPropietario(response_reserva)
        } catch (e: Exception) {
        }

        try {
            is_update_datos = intent.extras!!.getSerializable(EXTRA_UPDATE_DATOS) as Boolean
        } catch (e: Exception) {
        }

        // The button that defers registration is offered only on a social-network launch.
        if (is_load_data_redes) btn_mas_tarde.visibility = View.VISIBLE
        else btn_mas_tarde.visibility = View.GONE

        btn_siguiente_registro.setOnClickListener(this)
        btn_mas_tarde.setOnClickListener(this)
    }

    override fun mostrarListaHoteles(response: ResponseGetHotels) {
        response_hoteles = response
        var list: MutableList<String> = ArrayList()
        // The blank first entry makes spinner position 0 mean "no hotel", which is why
        // validarDatos subtracts one from the selected position.
        list.add("")

        for (h in response_hoteles.listaHotel) {
            list.add(h.nombre)
        }

        val adapter = ArrayAdapter<String>(this, R.layout.simple_spinner_dropdown_item, list)
        spi_hotel.adapter = adapter
    }

    override fun mostrarListaPaises(response: ResponseGetPaises) {
        TODO("not implemented")
    }

    override fun updateUIByCP(response: ResponseGeographyByCode) {
        TODO("not implemented")
    }

    override fun mostrarMensajeRegistro(response: ResponseGeneric) {
        CustomDialogsLogin.dialogRegistroTCI(this, response.mensaje)
    }

    override fun mostrarInformacionReservacion(response: ResponseRegistroPropietarioNo) {
        TODO("not implemented")
    }

    override fun mostrarInformacionRegistroTCI(response: ResponseRegistroTCI) {
        CustomDialogsLogin.dialogRegistroTCI(this, response.mensaje)
        PreferenciasPueblo(this).reg_key_id_user_new = response.idUsuario
    }

    override fun mostrarInformacionSocio(response: ResponseRegisterOwner?) {
        // A null response counts as a failed lookup. With the counter at 0, 1 or 2, the short
        // message is shown. On the fourth failure (counter 3), the titled dialog is shown with
        // true, and the form is reset. Any later failure keeps taking that second branch.
        if (response == null) {
            if (intentos_registro_contrato < 3)
                CustomDialogsLogin.dialogIntentoFallidoNoContrato(this, "", resources.getString(R.string.message_no_contrato_uno), false)
            else {
                CustomDialogsLogin.dialogIntentoFallidoNoContrato(this, resources.getString(R.string.title_no_contrato), resources.getString(R.string.message_no_contrato), true)
                clearData()
            }

            intentos_registro_contrato += 1
        } else {
            // An empty contract list shows nothing. Otherwise only the first contract is
            // formatted. The two branches differ only in the trailing false that is passed when
            // the launch was not a social-network one.
            if (response.listaContratos.isNotEmpty()) {
                if (is_load_data_redes) {
                    val contrato = response.listaContratos[0]
                    CustomDialogsLogin.dialogInformacionCuenta(
                        this,
                        resources.getString(R.string.txt_account_info),
                        resources.getString(
                            R.string.message_informacion_cuenta,
                            contrato.nombre, contrato.email,
                            contrato.telefono, contrato.direccion,
                            contrato.noContrato, contrato.nombreProyecto
                        ), presenter, response
                    )
                } else {
                    val contrato = response.listaContratos[0]
                    CustomDialogsLogin.dialogInformacionCuenta(
                        this,
                        resources.getString(R.string.txt_account_info),
                        resources.getString(
                            R.string.message_informacion_cuenta,
                            contrato.nombre, contrato.email,
                            contrato.telefono, contrato.direccion,
                            contrato.noContrato, contrato.nombreProyecto
                        ), presenter, response, false
                    )
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == btn_siguiente_registro) {
            // When is_update_datos is false, validarDatos runs a second time in the else-if, which
            // fills the dat_ fields again before getPerfilPBM uses them.
            if (validarDatos() && is_update_datos)
                presenter.actualizarDatosContrato(dat_hotel, dat_apellido, dat_num_contrato)
            else if (validarDatos())
                presenter.getPerfilPBM(
                    isOnline(this),
                    dat_apellido,
                    dat_hotel,
                    dat_num_contrato
                )
        } else if (v == btn_mas_tarde) {
            val pueblo = PreferenciasPueblo(this)
            // The request is built from the registration values stored in preferences plus the
            // social-network user id. The five middle arguments are sent as empty strings.
            val request = RequestRegistroTCI(
                pueblo.reg_key_nombre,
                pueblo.reg_key_apellido_p,
                pueblo.reg_key_correo,
                pueblo.reg_key_pais,
                pueblo.reg_key_telefono_mov,
                "", "", "", "", "",
                pueblo.reg_key_id_red_social,
                response_redes.idUsuarioRedSocial,
                pueblo.reg_key_token_red_social
            )
            presenter.registroUsuarioTCI(isOnline(this), request)
        }

    }

    fun mostrarInformacionRedes(data: ResponseDatosUsuarioRed) {
        et_apellido_paterno.setText(data.apellidoPaterno)
    }

    /**
     * Each !! throws if the value is null. When this is called from initView, the surrounding try
     * catches it, and no lookup is sent.
     */
    fun cargarDatosPropietario(response: ResponseRegistroPropietarioNo) {
        presenter.getPerfilPBM(
            isOnline(this),
            response.apellidoPaterno!!,
            response.cveProyecto!!,
            response.contrato!!
        )
    }

    /**
     * Reads the form into the dat_ fields and returns true only when a hotel is selected and every
     * value is non-empty. For example, spinner position 2 maps to listaHotel[1]. An empty surname
     * or contract number puts an error on that field and stops at the first one found.
     */
    fun validarDatos(): Boolean {
        if (spi_hotel.selectedItemPosition > 0) {
            val hotel = response_hoteles.listaHotel[spi_hotel.selectedItemPosition - 1]
            dat_hotel = hotel.cveproyecto
            dat_apellido = et_apellido_paterno.text.toString()
            dat_num_contrato = et_numero_contrato.text.toString()

            if (dat_apellido.isEmpty()) {
                et_apellido_paterno.error = getString(R.string.txt_error_inputext)
                return false
            }

            if (dat_num_contrato.isEmpty()) {
                et_numero_contrato.error = getString(R.string.txt_error_inputext)
                return false
            }

            // An empty cveproyecto on the chosen hotel fails validation without any visible error.
            if (dat_hotel.isEmpty()) {
                return false
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Runs after the last allowed contract attempt. Reloading the hotels also replaces the spinner
     * adapter, which clears the hotel selection.
     */
    private fun clearData() {
        et_apellido_paterno.setText("")
        et_numero_contrato.setText("")
        dat_hotel = ""
        dat_apellido = ""
        dat_num_contrato = ""

        presenter.getHoteles(isOnline(this))
    }

    private fun initToolbar(v: View) {
        val toolbar: Toolbar = v.findViewById(R.id.toolbar)
        val res = resources
        val drawable : Drawable = res.getDrawable(R.drawable.ic_back_arrow)
        toolbar.navigationIcon = drawable
        toolbar.title = ""
        // The navigation icon triggers the superclass back handling directly.
        toolbar.setNavigationOnClickListener { super.onBackPressed() }
        setSupportActionBar(toolbar)
    }
}
