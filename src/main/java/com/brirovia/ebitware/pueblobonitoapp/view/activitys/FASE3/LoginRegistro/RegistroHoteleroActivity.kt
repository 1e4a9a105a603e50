/*
 * Runs a registration screen that collects a postal address and gender, then sends a
 * RequestRegistroHotelero through the injected presenter. onCreate binds the presenter, asks it
 * for countries and builds the form. Leaving the postal code field, or typing in it, asks the
 * presenter to look up that code, and updateUIByCP refills the lists behind the city and colonia
 * spinners. The register button first runs validarFormatoDatos, which also copies the field values
 * into the dat_ fields that onClick reads, so validation must come before the request is built.
 * The later button sends only the data stored in preferences, and replies come back as dialogs.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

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
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogsLogin

import kotlinx.android.synthetic.main.activity_registro_hotelero.*

import javax.inject.Inject

class RegistroHoteleroActivity : BaseActivity(), RegistroContract.View,View.OnClickListener,View.OnKeyListener {

    @Inject lateinit var presenter : RegistroContract.Presenter


    /**
     * Filled by validarFormatoDatos on each register tap and read by onClick right after it; until
     * then they keep the values from the previous tap.
     */
    var dat_cp =""
    var dat_calle = ""
    var dat_num_ext = ""
    var dat_num_int = ""
    var dat_colonia = ""
    var dat_ciudad = ""
    var dat_genero = ""
    var dat_edad = ""

    /**
     * The city and colonia adapters wrap listCiudades and listColonias themselves, so updateUIByCP
     * changes those lists in place and then notifies the adapters; assigning new list objects
     * would leave the spinners showing the old ones.
     */
    lateinit var adapterCiudades: ArrayAdapter<String>
    lateinit var adapterColonia: ArrayAdapter<String>
    lateinit var adapterGenero: ArrayAdapter<String>
    lateinit var adapterEdad: ArrayAdapter<String>

    /**
     * Index 0 always holds a blank entry, so spinner position 0 means nothing is picked and
     * position N reads list[N].
     */
    var listColonias = ArrayList<String>()
    var listCiudades = ArrayList<String>()
    val listEdad = listOf("18","19")

    /**
     * Becomes true only when initView reads the EXTRA_DATA_REDES extra; onClick uses it to choose
     * between the request that carries the social-network values from preferences and the one that
     * sends 0 and blanks.
     */
    var is_load_data_redes = false
    lateinit var response_redes : ResponseDatosUsuarioRed


    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    override fun mostrarListaHoteles(response: ResponseGetHotels) {

    }

    /**
     * Looks for the country whose isopais equals the stored reg_key_pais, then shows its name and
     * locks the field. If none matches, the field stays empty and editable.
     */
    override fun mostrarListaPaises(response: ResponseGetPaises) {
        if(!response.listaPaises.isEmpty()){
            response.listaPaises.forEach {
                if(it.isopais.equals(PreferenciasPueblo(this).reg_key_pais)){
                    et_pais.setText(it.nombrePais)
                    et_pais.isEnabled = false
                }
            }
        }
    }
    override fun mostrarInformacionSocio(response: ResponseRegisterOwner?) {
        TODO("not implemented")
    }
    /**
     * Clearing reg_key_tipo_registro after a successful reply means a later register tap keeps the
     * request's default tipoRegistro, because onClick copies only a non-empty stored value.
     */
    override fun mostrarInformacionRegistroTCI(response: ResponseRegistroTCI) {
        CustomDialogsLogin.dialogRegistroTCI(this, response.mensaje)
        PreferenciasPueblo(this).reg_key_id_user_new = response.idUsuario
        PreferenciasPueblo(this).reg_key_tipo_registro = ""

    }
    override fun mostrarInformacionReservacion(response: ResponseRegistroPropietarioNo) {
        TODO("not implemented")
    }
    override fun mostrarMensajeRegistro(response: ResponseGeneric) {
        CustomDialogsLogin.dialogRegistroTCI(this,response.mensaje)
    }
    /**
     * The `!!` throws if either list is null. Both lists must be non-empty to refill. For example,
     * ciudades ["A"] and colonias ["X","Y"] become ["", "A"] and ["", "X", "Y"]. In any other case
     * a dialog is shown and the postal code is blanked, which leaves the old spinner lists as they
     * were.
     */
    override fun updateUIByCP(response: ResponseGeographyByCode) {
        if(response.ciudades!!.isNotEmpty() &&  response.colonias!!.isNotEmpty()){
            listColonias.clear()
            listCiudades.clear()
            listCiudades.add("")
            response.ciudades.forEach {
                listCiudades.add(it)
            }
            listColonias.add("")
            response.colonias.forEach {
                listColonias.add(it)
            }

            adapterColonia.notifyDataSetChanged()
            adapterCiudades.notifyDataSetChanged()
        } else{
            CustomDialogsLogin.dialogInformacionCP(this, resources.getString(R.string.message_no_cp),"",false)
            et_codigo_postal.setText("")
        }

    }

    /**
     * Delegates to the default body declared in RegistroContract.View.
     */
    override fun loadPaisUsuario(pais: String) {
        super<RegistroContract.View>.loadPaisUsuario(pais)
    }

    override fun onDestroy() {
        // Unbinds before super so the presenter stops calling into this view while it is being
        // destroyed.
        presenter.unbind()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = View.inflate(this,R.layout.activity_registro_hotelero,null)
        // Binding comes before obtenerPaises so the country reply has a view to reach. The
        // inflated view is only attached later, in initView.
        presenter.bind(this)
        basePresenter.bind(this)
        presenter.obtenerPaises(isOnline(this))
        initView(v)
    }

    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)

        try{
            val intent : Intent = intent
            // Both `!!` on missing extras and the cast of an absent value throw. The empty catch
            // then leaves is_load_data_redes false, so the screen opens without the extra.
            response_redes = intent.extras!!.getSerializable(EXTRA_DATA_REDES) as ResponseDatosUsuarioRed
            is_load_data_redes = true
        } catch (e : Exception){

        }
        // Adds the blank placeholder that validarFormatoDatos treats as no selection.
        listCiudades.add("")
        listColonias.add("")
        adapterCiudades = ArrayAdapter<String>(this,R.layout.simple_spinner_dropdown_item, listCiudades)
        adapterColonia = ArrayAdapter<String>(this,R.layout.simple_spinner_dropdown_item, listColonias)
        // Gender comes from a string array. Position 1 is sent as "M", and any later position as
        // "F".
        adapterGenero = ArrayAdapter<String>(this,R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.array_gender))
        adapterEdad = ArrayAdapter<String>(this,R.layout.simple_spinner_dropdown_item, listEdad)

        v.findViewById<Spinner>(R.id.spi_ciudad).adapter = adapterCiudades
        v.findViewById<Spinner>(R.id.spi_colonia).adapter =  adapterColonia
        v.findViewById<Spinner>(R.id.spi_genero).adapter =  adapterGenero
        v.findViewById<Spinner>(R.id.spi_edad).adapter =  adapterEdad
        // Key events on the postal code field go to onKey, which starts the same lookup as losing
        // focus.
        v.findViewById<EditDrawableText>(R.id.et_codigo_postal).setOnKeyListener(this)
        v.findViewById<Button>(R.id.btn_registrar).setOnClickListener(this)
        v.findViewById<Button>(R.id.btn_mas_tarde).setOnClickListener(this)

        // Looks up city and neighbourhoods when the postal code field loses focus
        v.findViewById<EditDrawableText>(R.id.et_codigo_postal).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(!hasFocus){
                    val cp = et_codigo_postal.text.toString()
                    // Only codes longer than four characters are looked up. A four-character entry
                    // is ignored and a five-character one is sent.
                    if(cp.length > 4){
                        presenter.getCiudadByCP(isOnline(this@RegistroHoteleroActivity),cp)
                    }
                }
            }
        })

        // Tapping the background layout hides the soft keyboard, using the window token of the
        // tapped view.
        v.findViewById<LinearLayout>(R.id.dismiss_keyboard).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                v?.let {
                    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }

            }
        })

    }

    override fun onClick(v: View?) {
        if(v == btn_registrar){
            // `&&` short-circuits here. When is_load_data_redes is true but validation fails,
            // control reaches the else-if, which validates again, fails again and sends nothing.
            if(is_load_data_redes && validarFormatoDatos()){
                // Validation has already rejected position 0, so position 1 gives "M" and any
                // other position gives "F".
                var genero = if(spi_genero.selectedItemPosition == 1)  "M" else "F"

                // The address line joins street and exterior number with a space, for example
                // "Juarez" and "12" become "Juarez 12". Colonia and city are read from the lists
                // at the selected spinner positions.
                val request = RequestRegistroHotelero(
                    "",
                    PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_correo,
                    "",
                    PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_nombre,
                    PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_apellido_p,
                    "",
                    "",
                    genero,
                    PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_telefono_mov,
                    dat_calle + " " + dat_num_ext,
                    dat_cp,
                    dat_calle,
                    dat_num_ext,
                    "00",
                    listColonias[spi_colonia.selectedItemPosition],
                    listCiudades[spi_ciudad.selectedItemPosition],
                    "",
                    PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_pais,
                    "",
                    "",
                    PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_id_red_social,
                    PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_usuario_red_social_id,
                    PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_token_red_social
                )
                presenter.registroHotelero(isOnline(this),request)

            } else if(validarFormatoDatos()){
                    // Same request as above, but the three social-network arguments are 0 and
                    // blanks, and gender is taken from dat_genero.
                    var request = RequestRegistroHotelero(
                        "",
                        PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_correo,
                        "",
                        PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_nombre,
                        PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_apellido_p,
                        "",
                        "",
                        dat_genero,
                        PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_telefono_mov,
                        dat_calle + " " + dat_num_ext,
                        dat_cp,
                        dat_calle,
                        dat_num_ext,
                        "00",
                        listColonias[spi_colonia.selectedItemPosition],
                        listCiudades[spi_ciudad.selectedItemPosition],
                        "",
                        PreferenciasPueblo(this@RegistroHoteleroActivity).reg_key_pais,
                        "",
                        "",
                        0,
                        "",
                        ""
                    )
                    // The stored registration type replaces the request's tipoRegistro only when
                    // it is non-empty.
                    if(PreferenciasPueblo(this).reg_key_tipo_registro.length > 0) request.tipoRegistro = PreferenciasPueblo(this).reg_key_tipo_registro
                    presenter.registroHotelero(isOnline(this),request)

            }


        } else if(v == btn_mas_tarde){
            // Skips validation and sends contact data from preferences with blank address, gender
            // and location, keeping the social-network values when the extra was loaded.
            if(is_load_data_redes){
                var mas_tarde = RequestRegistroHotelero(
                    "",
                    PreferenciasPueblo(this).reg_key_correo,
                    "",
                    PreferenciasPueblo(this).reg_key_nombre,
                    PreferenciasPueblo(this).reg_key_apellido_p,
                    "",
                    "",
                    "",
                    PreferenciasPueblo(this).reg_key_telefono_mov,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    PreferenciasPueblo(this).reg_key_pais,
                    "",
                    "",
                    PreferenciasPueblo(this).reg_key_id_red_social,
                    PreferenciasPueblo(this).reg_key_usuario_red_social_id,
                    PreferenciasPueblo(this).reg_key_token_red_social
                )

               presenter.registroHotelero(isOnline(this),mas_tarde)
            } else{
                // Same as the later request above, without social-network values.
                var mas_tarde = RequestRegistroHotelero(
                    "",
                    PreferenciasPueblo(this).reg_key_correo,
                    "",
                    PreferenciasPueblo(this).reg_key_nombre,
                    PreferenciasPueblo(this).reg_key_apellido_p,
                    "",
                    "",
                    "",
                    PreferenciasPueblo(this).reg_key_telefono_mov,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    PreferenciasPueblo(this).reg_key_pais,
                    "",
                    "",
                    0,
                    "",
                    ""
                )

                presenter.registroHotelero(isOnline(this),mas_tarde)
            }

        }
    }

    /**
     * Returning false for the postal code field lets the key event go on to the field, so typing
     * still works. The lookup runs on every key event, so a press and its release can each start
     * one.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if(v == et_codigo_postal){
            val cp = et_codigo_postal.text.toString()
            if(cp.length > 4){
                presenter.getCiudadByCP(isOnline(this@RegistroHoteleroActivity),cp)
            }
            return false
        }
        return true
    }

    /**
     * Copies every field into the dat_ values first, then checks them in a fixed order and returns
     * at the first failure, so only one error is shown at a time.
     */
    fun validarFormatoDatos() : Boolean{
        dat_cp = et_codigo_postal.text.toString()
        dat_calle = et_calle.text.toString()
        dat_num_ext = et_num_ext.text.toString()
        dat_colonia = if(spi_colonia.selectedItemPosition > 0) listColonias[spi_colonia.selectedItemPosition] else ""
        dat_ciudad= if(spi_ciudad.selectedItemPosition > 0) listCiudades[spi_ciudad.selectedItemPosition] else ""
        // Position 0 gives "", position 1 gives "M" and anything later gives "F".
        dat_genero = if(spi_genero.selectedItemPosition > 0) if(spi_genero.selectedItemPosition == 1) "M" else "F" else ""

        if(listColonias.isEmpty() || (listCiudades.isEmpty())){
            et_codigo_postal.setError(getString(R.string.txt_error_inputext))
            return false
        }
        if(dat_cp.length == 0){
            et_codigo_postal.setError(getString(R.string.txt_error_inputext))
            return false
        }
        if(dat_calle.length == 0){
            et_calle.setError(getString(R.string.txt_error_inputext))
            return false
        }
        if(dat_num_ext.length == 0){
            et_num_ext.setError(getString(R.string.txt_error_inputext))
            return false
        }

        // Spinners have no error field of their own, so the error is set on the TextView shown as
        // the spinner's first child.
        if(dat_colonia.length == 0){
            var errorText = spi_colonia.getChildAt(0) as TextView
            errorText.setError(getString(R.string.txt_error_inputext))
            return false
        }

        if(dat_ciudad.length == 0){
            var errorText = spi_ciudad.getChildAt(0) as TextView
            errorText.setError(getString(R.string.txt_error_inputext))
            return false
        }

        if(dat_genero.length == 0){
            var errorText = spi_genero.getChildAt(0) as TextView
            errorText.setError(getString(R.string.txt_error_inputext))
            return false
        }


        return true
    }

    /**
     * Shows a back arrow that calls onBackPressed and clears the title before installing the
     * toolbar as the action bar.
     */
    private fun initToolbar(v : View) {
        val toolbar = v.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setNavigationIcon(resources.getDrawable(R.drawable.ic_back_arrow))
        toolbar.title = ""
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        setSupportActionBar(toolbar)
    }

    fun mostrarInformacionRedes(response: ResponseDatosUsuarioRed) {

    }

    companion object {
        const val TAG = "RegistroHoteleroActivity"
        /**
         * Key that initView reads. Callers must put a Serializable ResponseDatosUsuarioRed under
         * it to enable the social-network request variants.
         */
        const val EXTRA_DATA_REDES = "EXTRA_DATA_REDES"
    }

}
