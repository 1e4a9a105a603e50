/*
 * Runs a registration screen that collects a postal address, gender and age and sends them, with
 * identity data from PreferenciasPueblo, to the presenter as a RequestRegistroHotelero. onCreate
 * binds the presenter, reads optional intent extras and calls initView, which wires the listeners
 * and spinners and prefills the address when EXTRA_DATA_QR is present. Typing a postal code longer
 * than four characters asks the presenter for geography, and updateUIByCP refills the city and
 * neighbourhood lists behind the spinners. The register button validates before sending, while the
 * later button sends the same request with the address and age fields blank.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner

import com.mindorks.editdrawabletext.EditDrawableText
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.PreferenciasPueblo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroHotelero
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
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogsF3

import javax.inject.Inject

@Suppress("IMPLICIT_CAST_TO_ANY")
class RegistrarmeActivity : BaseActivity(), RegistroContract.View, View.OnClickListener, View.OnKeyListener {

    /**
     * Both list adapters wrap listCiudades and listColonias themselves, so updateUIByCP edits
     * those lists in place and notifies; assigning new lists would leave the spinners showing
     * stale data.
     */
    lateinit var adapterCiudades: ArrayAdapter<String>
    lateinit var adapterColonia: ArrayAdapter<String>
    lateinit var adapterGenero: ArrayAdapter<String>
    lateinit var adapterEdad: ArrayAdapter<String>
    /**
     * Each flag becomes true only when its matching intent extra was read and cast without error.
     */
    var load_data: Boolean = false
    var load_data_qr: Boolean = false

    @Inject
    lateinit var presenter: RegistroContract.Presenter
    private var responseUsuarioRed : ResponseDatosUsuarioRed? = null
    /**
     * Set only when load_data_qr becomes true; reading it while the flag is false throws because
     * the lateinit property was never assigned.
     */
    private lateinit var responseRegistroPropietarioNo : ResponseRegistroPropietarioNo
    var listColonias = ArrayList<String>()
    var listCiudades = ArrayList<String>()
    /**
     * onClick maps spinner position 0 to "M" and any other position to "F", so this order has to
     * stay in step with that mapping.
     */
    val listGenero = listOf("Masculino", "Femenino")
    /**
     * The value at the selected position is sent as the edad field.
     */
    val listEdad = listOf("18", "19")

    companion object {
        const val TAG = "RegistrarmeActivity"
        const val EXTRA_DATA = "EXTRA_DATA"
        const val EXTRA_DATA_QR = "EXTRA_DATA_QR"
    }

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    /**
     * The layout is inflated here but attached in initView; the presenter is bound first because
     * initView may already call getCiudadByCP.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = View.inflate(this, R.layout.activity_registrarme, null)
        presenter.bind(this)
        basePresenter.bind(this)
        // Each extra has its own try, so a missing extras bundle or an extra of another type only
        // leaves that one flag false, and the exception is printed and ignored.
        try {
            responseUsuarioRed = this.intent.extras!!.getSerializable((EXTRA_DATA)) as ResponseDatosUsuarioRed
            load_data = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            responseRegistroPropietarioNo = this.intent.extras!!.getSerializable((EXTRA_DATA_QR)) as ResponseRegistroPropietarioNo
            load_data_qr = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Must run after both extras are read, because initView checks load_data_qr.
        initView(v)
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy so the presenter stops referencing this view as the
        // activity goes away.
        presenter.unbind()
        super.onDestroy()
    }

    override fun initView(v: View) {
        // The content view must be set before any findViewById call below, or the lookups return
        // nothing.
        setContentView(v)
        findViewById<EditDrawableText>(R.id.et_codigo_postal).setOnKeyListener(this)
        findViewById<Button>(R.id.btn_registrar).setOnClickListener(this)
        findViewById<Button>(R.id.btn_mas_tarde).setOnClickListener(this)
        if(load_data_qr){
            Log.e(TAG, responseRegistroPropietarioNo.codigoPostal)
            findViewById<EditDrawableText>(R.id.et_codigo_postal).setText(responseRegistroPropietarioNo.codigoPostal)
            // Uses the same threshold as onKey: a code such as "77500" (length 5) starts a lookup,
            // "7750" does not; the code must not be null here.
            if(responseRegistroPropietarioNo.codigoPostal!!.length > 4){ presenter.getCiudadByCP(isOnline(this), responseRegistroPropietarioNo.codigoPostal!!)}
            findViewById<EditDrawableText>(R.id.et_calle).setText(responseRegistroPropietarioNo.calle)
            findViewById<EditDrawableText>(R.id.et_num_ext).setText(responseRegistroPropietarioNo.numeroExt)
        }
        adapterCiudades = ArrayAdapter(this, R.layout.simple_spinner_dropdown_item, listCiudades)
        adapterColonia = ArrayAdapter(this, R.layout.simple_spinner_dropdown_item, listColonias)
        adapterGenero = ArrayAdapter(this, R.layout.simple_spinner_dropdown_item, listGenero)
        adapterEdad = ArrayAdapter(this, R.layout.simple_spinner_dropdown_item, listEdad)
        findViewById<Spinner>(R.id.spi_ciudad).adapter = adapterCiudades
        findViewById<Spinner>(R.id.spi_colonia).adapter = adapterColonia
        findViewById<Spinner>(R.id.spi_genero).adapter = adapterGenero
        findViewById<Spinner>(R.id.spi_edad).adapter = adapterEdad
        val sesion = PreferenciasPueblo(this)
        val obj = sesion.reg_key_pais
        // The country field is read-only; both requests take the country from the session value
        // reg_key_pais.
        findViewById<EditDrawableText>(R.id.et_pais).isEnabled = false
    }

    override fun onClick(v: View?) {
        // Buttons are matched by comparing the clicked view with the ones looked up by id.
        if (v == findViewById<Button>(R.id.btn_registrar)) {
            if (validarFormatoDatos()){
                val sesion = PreferenciasPueblo(this)
                val genero = if(findViewById<Spinner>(R.id.spi_genero).selectedItemPosition == 0) "M" else "F"
                // Joins street and exterior number with a space, so "Av Sol" and "12" give "Av Sol
                // 12"; both parts are also sent separately as calle and exterior.
                val direccion = "${findViewById<EditDrawableText>(R.id.et_calle).text} ${findViewById<EditDrawableText>(R.id.et_num_ext).text}"
                val cp = findViewById<EditDrawableText>(R.id.et_codigo_postal).text.toString()
                val calle = findViewById<EditDrawableText>(R.id.et_calle).text.toString()
                val exterior = findViewById<EditDrawableText>(R.id.et_num_ext).text.toString()
                // validarFormatoDatos has already required both lists to be non-empty, so the
                // spinners hold a selected position inside these lists.
                val colonia = listColonias[findViewById<Spinner>(R.id.spi_colonia).selectedItemPosition]
                val ciudad = listCiudades[findViewById<Spinner>(R.id.spi_ciudad).selectedItemPosition]
                val edad = listEdad[findViewById<Spinner>(R.id.spi_edad).selectedItemPosition]

                // Arguments are positional; empty strings fill fields the form does not collect,
                // and the order must match the RequestRegistroHotelero constructor.
                val requestData = RequestRegistroHotelero(
                        "",
                        sesion.reg_key_correo,
                        "",
                        sesion.reg_key_nombre,
                        sesion.reg_key_apellido_p,
                        "",
                        "",
                        genero,
                        "",
                        direccion,
                        cp,
                        calle,
                        exterior,
                        "",
                        colonia,
                        ciudad,
                        "",
                        sesion.reg_key_pais,
                        "",
                        edad,
                        sesion.reg_key_id_red_social,
                        sesion.reg_key_usuario_red_social_id,
                        sesion.reg_key_token_red_social)
                presenter.registroHotelero(isOnline(this), requestData)
            }
        }else if (v == findViewById<Button>(R.id.btn_mas_tarde)) {
            // This path skips validation and sends only session identity, gender and country, with
            // every address and age field empty.
            val sesion = PreferenciasPueblo(this)
            val genero = if(findViewById<Spinner>(R.id.spi_genero).selectedItemPosition == 0) "M" else "F"
            val requestData = RequestRegistroHotelero(
                    "",
                    sesion.reg_key_correo,
                    "",
                    sesion.reg_key_nombre,
                    sesion.reg_key_apellido_p,
                    "",
                    "",
                    genero,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    sesion.reg_key_pais,
                    "",
                    "",
                    sesion.reg_key_id_red_social,
                    sesion.reg_key_usuario_red_social_id,
                    sesion.reg_key_token_red_social)
            presenter.registroHotelero(isOnline(this), requestData)
        }
    }

    /**
     * The listener runs before the field handles the key, so cp holds the text as it was before
     * this key event; it also fires for both key down and key up, so the same code can be looked
     * up more than once.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (v == findViewById<EditDrawableText>(R.id.et_codigo_postal)){
            val cp = findViewById<EditDrawableText>(R.id.et_codigo_postal).text.toString()
            // Look up cities and neighbourhoods once the postal code has more than four digits
            if(cp.length > 4){
                presenter.getCiudadByCP(isOnline(this), cp)
            }
            // Returning false lets the field go on to handle the key itself.
            return false
        }
        // Only the postal code field gets this listener in initView, so this branch is not reached
        // through it.
        return true
    }

    override fun mostrarMensajeRegistro(response: ResponseGeneric) {
        // Shows the server message in a dialog with code 0.
        CustomDialogsF3.showDialogConfirmacionRegistro(this, 0, response.mensaje, "")
    }

    override fun updateUIByCP(response: ResponseGeographyByCode) {
        // The lists are replaced only when both cities and neighbourhoods came back; otherwise the
        // previous choices stay and a dialog with code -1 explains that the postal code has no
        // data.
        if(response.ciudades!!.isNotEmpty() && response.colonias!!.isNotEmpty()){
            // Cleared and refilled rather than reassigned, because the adapters hold these exact
            // list instances.
            listColonias.clear()
            listCiudades.clear()
            response.ciudades!!.forEach { listCiudades.add(it) }
            response.colonias!!.forEach { listColonias.add(it) }
            adapterColonia.notifyDataSetChanged()
            adapterCiudades.notifyDataSetChanged()
        }else{
            CustomDialogsF3.showDialogConfirmacionRegistro(this, -1, "Este Código Postal no tiene información", "")
        }
    }

    override fun mostrarInformacionRegistroTCI(response: ResponseRegistroTCI) {
        CustomDialogsF3.showDialogConfirmacionRegistro(this, 0, response.mensaje, "")
        // Saves the returned user id in preferences under reg_key_id_user_new after showing the
        // message.
        PreferenciasPueblo(this).reg_key_id_user_new = response.idUsuario
    }

    override fun mostrarListaHoteles(response: ResponseGetHotels) {
        TODO("not implemented")
    }

    /**
     * Returns true only when a postal code lookup has filled both lists and postal code, street
     * and exterior number are all non-empty; checks run in that order and the first empty field
     * gets the error and stops the check.
     */
    fun validarFormatoDatos() : Boolean{
        val codigo_postal = findViewById<EditDrawableText>(R.id.et_codigo_postal).text.toString()
        val calle = findViewById<EditDrawableText>(R.id.et_calle).text.toString()
        val numero_ext = findViewById<EditDrawableText>(R.id.et_num_ext).text.toString()
        if(listColonias.isNotEmpty() && listCiudades.isNotEmpty()){
            if(codigo_postal.isEmpty()){
                findViewById<EditDrawableText>(R.id.et_codigo_postal).error = getString(R.string.txt_error_inputext)
                return false
            }
            if(calle.isEmpty()){
                findViewById<EditDrawableText>(R.id.et_calle).error = getString(R.string.txt_error_inputext)
                return false
            }
            if(numero_ext.isEmpty()){
                findViewById<EditDrawableText>(R.id.et_num_ext).error = getString(R.string.txt_error_inputext)
                return false
            }
            return true
        } else{
            // With no lookup result yet, the error goes on the postal code field, since entering a
            // valid code is what fills the lists.
            findViewById<EditDrawableText>(R.id.et_codigo_postal).error = getString(R.string.txt_error_inputext)
            return false
        }
    }

    override fun mostrarListaPaises(response: ResponseGetPaises) {
        TODO("not implemented")
    }

    override fun mostrarInformacionSocio(response: ResponseRegisterOwner?) {
        TODO("not implemented")
    }

    override fun mostrarInformacionReservacion(response: ResponseRegistroPropietarioNo) {
    }
}
