/*
 * Collects the owner's contract, room or reservation number and sends it to the registration
 * presenter. onCreate reads the path type and optional social-network user data from the intent
 * extras, then initView shows either a yes/no ownership question (path "D") or the data form
 * directly. Button clicks build request objects from the form fields or from registration data
 * stored in PreferenciasPueblo and pass them to the presenter. The presenter's results come back
 * through the mostrar* callbacks, which show dialogs.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.widget.Toolbar

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.PreferenciasPueblo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroHabitacion
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroReservacion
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
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogsF3

import kotlinx.android.synthetic.main.activity_cuenta_propietario.*

import javax.inject.Inject

class CuentaPropietarioActivity : BaseActivity(), RegistroContract.View, View.OnClickListener {

    /**
     * Filled by component.inject in injectDependencies; it has to be set before onCreate calls
     * bind, because reading an unset lateinit throws.
     */
    @Inject
    lateinit var presenter: RegistroContract.Presenter

    /**
     * Becomes true only when EXTRA_DATA was read successfully, and it guards initView's read of
     * responseUsuarioRed.
     */
    var load_data_red = false

    private lateinit var responseUsuarioRed: ResponseDatosUsuarioRed

    /**
     * Path selector from EXTRA_TIPO_CAMINO. "D" shows the ownership question and "C" sends a TCI
     * registration. Any other value, including empty, leaves the form visible, but the next button
     * then sends nothing.
     */
    var tipo_camino: String = ""

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated by hand so the same view can be handed to initView, which sets it
        // as the content view.
        val view = View.inflate(this, R.layout.activity_cuenta_propietario, null)

        presenter.bind(this)
        basePresenter.bind(this)

        // Read only when extras exist; without extras tipo_camino stays empty.
        if (intent.extras != null) {
            tipo_camino = intent.extras!!.getString(EXTRA_TIPO_CAMINO) as String
        }
        // If the extras or EXTRA_DATA are missing, or the value is not a ResponseDatosUsuarioRed,
        // this throws. The catch leaves load_data_red false so the screen still opens without
        // prefilled data.
        try {
            val extras = intent.extras
            responseUsuarioRed = extras!!.getSerializable(EXTRA_DATA) as ResponseDatosUsuarioRed
            load_data_red = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Must run after both extras are read, since initView branches on tipo_camino and
        // load_data_red.
        initView(view)
    }

    override fun onDestroy() {
        // Releases the presenter binding made in onCreate.
        presenter.unbind()
        super.onDestroy()
    }

    override fun initView(v: View) {
        // Has to come before the synthetic view properties below are used, since they resolve
        // views from the content view.
        setContentView(v)

        btn_siguiente_cuenta_prop.setOnClickListener(this)

        btn_mas_tarde.setOnClickListener(this)

        if (load_data_red) {
            et_apellido_paterno.setText(responseUsuarioRed.apellidoPaterno)
        }

        // Any choice reveals the form and next button that path "D" starts with hidden. The chosen
        // button only changes the number field's hint: rb_si asks for a room number and rb_no for
        // a reservation number.
        rg_propiedad.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {

            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                ll_datos.visibility = View.VISIBLE
                btn_siguiente_cuenta_prop.visibility = View.VISIBLE

                when (checkedId) {
                    R.id.rb_si -> {
                        et_numero_contrato.setHint(R.string.number_room)
                    }
                    R.id.rb_no -> {
                        et_numero_contrato.setHint(R.string.txt_number_reservation)
                    }
                }
            }
        })

        // Path "D" starts with only the question visible and relies on the radio listener above to
        // show the form. Every other value skips the question.
        if (tipo_camino == "D") {
            linear_pregunta.visibility = View.VISIBLE
            btn_siguiente_cuenta_prop.visibility = View.GONE
            btn_mas_tarde.visibility = View.GONE
            ll_datos.visibility = View.GONE
        } else {
            linear_pregunta.visibility = View.GONE
            btn_siguiente_cuenta_prop.visibility = View.VISIBLE
            btn_mas_tarde.visibility = View.VISIBLE
            ll_datos.visibility = View.VISIBLE
        }
    }

    /**
     * The dialog variant depends on tipoReservacion. "H" passes mode 1 with the plain details,
     * while "D" passes mode 2 and adds a question about registering as a partner. Any other value
     * shows nothing.
     */
    override fun mostrarInformacionReservacion(response: ResponseRegistroPropietarioNo) {
        if (response.tipoReservacion.equals("H")) {
            CustomDialogsF3.showDialogInformacionCuenta(this, "Nombre: ${response.nombre}\nE-mail: ${response.email}\nMovil:${response.telefono}\nDirección: ${response.direccion}\nReservación: ${response.noReservacion}\n", "Información de la Reservación!!!", 1, response)
        }
        else if (response.tipoReservacion.equals("D")) {
            CustomDialogsF3.showDialogInformacionCuenta(this, "Nombre: ${response.nombre}\nE-mail: ${response.email}\nMovil:${response.telefono}\nDirección: ${response.direccion}\nReservación: ${response.noReservacion}\n\n La reservación pertenece a un socio ¿Desea registrarse como socio?", "Información de la Reservación!!!", 2, response)
        }
    }

    override fun onClick(v: View?) {
        when {
            v == btn_siguiente_cuenta_prop -> {

                // On path "D" the radio choice picks the request: rb_no sends the surname and
                // number as a reservation, rb_si as a room. If neither is checked, no request is
                // sent.
                if (tipo_camino == "D" && rg_propiedad.checkedRadioButtonId == R.id.rb_no) {
                    presenter.registroPorReservacion(
                        isOnline(this),
                        RequestRegistroReservacion("05", et_apellido_paterno.text.toString(), et_numero_contrato.text.toString()))
                    return
                }
                if (tipo_camino == "D" && rg_propiedad.checkedRadioButtonId == R.id.rb_si) {
                    presenter.registroPorHabitacion(
                        isOnline(this),
                        RequestRegistroHabitacion("05", et_apellido_paterno.text.toString(), et_numero_contrato.text.toString()))
                    return
                }
                // Path "C" builds the TCI request from the registration data saved in preferences
                // plus the typed contract number and "05".
                if (tipo_camino == "C") {
                    val prefs = PreferenciasPueblo(this)
                    val requestRegistroTCI = RequestRegistroTCI(prefs.reg_key_nombre, prefs.reg_key_apellido_p,
                        prefs.reg_key_correo, prefs.reg_key_pais, prefs.reg_key_telefono_mov,
                        et_numero_contrato.text.toString(), "05", "",
                        "", "", prefs.reg_key_id_red_social, prefs.reg_key_usuario_red_social_id,
                        prefs.reg_key_token_red_social)

                    presenter.registroUsuarioTCI(isOnline(this), requestRegistroTCI)
                    Log.e("CAM", "se va lleno")
                }

            }
            v == btn_mas_tarde -> {
                // Builds the same request as the next button, but the contract number and "05"
                // positions are left empty.
                if (tipo_camino == "C") {
                    val prefs = PreferenciasPueblo(this)
                    val requestRegistroTCI = RequestRegistroTCI(prefs.reg_key_nombre, prefs.reg_key_apellido_p,
                        prefs.reg_key_correo, prefs.reg_key_pais, prefs.reg_key_telefono_mov,
                        "", "", "", "", "", prefs.reg_key_id_red_social,
                        prefs.reg_key_usuario_red_social_id, prefs.reg_key_token_red_social)

                    presenter.registroUsuarioTCI(isOnline(this), requestRegistroTCI)
                    Log.e("CAM", "se va vacio")
                }
            }
        }
    }

    override fun mostrarListaHoteles(response: ResponseGetHotels) {
        TODO("not implemented")
    }

    override fun mostrarListaPaises(response: ResponseGetPaises) {
        TODO("not implemented")
    }

    /**
     * Shows the server's message in a confirmation dialog once the TCI registration returns.
     */
    override fun mostrarInformacionRegistroTCI(response: ResponseRegistroTCI) {
        CustomDialogsF3.showDialogConfirmacionRegistro(this, 0, response.mensaje, "")
    }

    override fun mostrarInformacionSocio(response: ResponseRegisterOwner?) {
        TODO("not implemented")
    }

    /**
     * Replaces the toolbar title with an empty string and sets a back-arrow icon before installing
     * it as the action bar.
     */
    private fun initToolbar(v: View) {
        val toolbar = v.findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        toolbar.title = ""

        toolbar.setNavigationOnClickListener {
            // The labeled super call is needed because a bare super inside the lambda would not
            // refer to the activity.
            super@CuentaPropietarioActivity.onBackPressed()
        }

        setSupportActionBar(toolbar)
    }

    override fun loadPaisUsuario(pais: String) {
        super.loadPaisUsuario(pais)
    }

    override fun mostrarMensajeRegistro(response: ResponseGeneric) {
    }

    override fun updateUIByCP(response: ResponseGeographyByCode) {
    }

    /**
     * Extra keys that callers put into the starting intent; the value under EXTRA_DATA must be a
     * ResponseDatosUsuarioRed.
     */
    companion object {

        val TAG = "CuentaPropietarioAct"

        val EXTRA_TIPO_CAMINO = "EXTRA_TIPO_CAMINO"

        val EXTRA_DATA = "EXTRA_DATA"
    }
}
