/*
 * Screen where the guest completes an address, gender and age and sends them to the presenter. On
 * start it asks for the user's country and the country list. The country list fills sp_pais and
 * preselects the user's country. A postal-code lookup fills the colonia and ciudad spinners
 * through lists that their adapters keep a reference to. Saving checks the fields in isValidData,
 * sends them through actualizarDireccionCliente, and the reply closes the screen once its message
 * is dismissed.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseGeographyByCode
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroPropietarioNo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroTCI
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RegistroContract
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.BaseFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_update_hotel_user_address.*
import kotlinx.android.synthetic.main.fragment_update_hotel_user_address.view.*

/**
 * Paso 1 del perfil: el huésped completa su dirección, género y edad
 * (tracking/updateHotelUserAddress). El código postal llena colonias y ciudades.
 */
class UpdateHotelUserAddresFragment : BaseFragment(), RegistroContract.View {

    // Filled by applicationComponent.inject in injectDependencies.
    @Inject
    lateinit var presenter: RegistroContract.Presenter

    // The colonia and ciudad adapters wrap these same list objects, so updateUIByCP has to change
    // them in place rather than replace them.
    private val listColonias = ArrayList<String>()
    private val listCiudades = ArrayList<String>()
    private val listPaises = ArrayList<ResponseGetPaises.ListaPaises>()
    // mostrarListaPaises reads this only when the country list arrives; a later loadPaisUsuario
    // does not change the selection.
    private var paisUsuario = ""

    companion object {
        fun newInstance(): UpdateHotelUserAddresFragment = UpdateHotelUserAddresFragment()
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_update_hotel_user_address, container, false)
        // Paired with unbind in onDestroyView.
        presenter.bind(this)
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Answers arrive through loadPaisUsuario and mostrarListaPaises.
        presenter.getPaisUsuario()
        presenter.obtenerPaises(isOnline())
    }

    override fun onDestroyView() {
        presenter.unbind()
        super.onDestroyView()
    }

    override fun initView(v: View) {
        // Views are reached through v because initView runs inside onCreateView, before the
        // fragment has a view. The click lambdas use the fragment-level references, which work by
        // the time a click happens.
        v.sp_colonia.adapter = ArrayAdapter(context!!, R.layout.simple_spinner_item, listColonias)
        v.sp_ciudad.adapter = ArrayAdapter(context!!, R.layout.simple_spinner_item, listCiudades)
        // Position 0 is male and 1 is female; btn_guardar turns this into "M" or "F".
        v.sp_genero.adapter = ArrayAdapter(context!!, R.layout.simple_spinner_item,
                arrayOf(getString(R.string.txt_spinner_male), getString(R.string.txt_spinner_female)))
        v.btn_buscar_cp.setOnClickListener {
            if (et_codigo_postal.text.isNotBlank())
                // The lookup result comes back through updateUIByCP.
                presenter.getCiudadByCP(isOnline(), et_codigo_postal.text.toString())
            else
                et_codigo_postal.error = getString(R.string.txt_error_inputext)
        }
        v.btn_guardar.setOnClickListener {
            // If the check fails, nothing is sent; the error stays on the field that failed.
            if (isValidData()) {
                presenter.actualizarDireccionCliente(
                        et_codigo_postal.text.toString(),
                        et_calle.text.toString(),
                        et_numero_ext.text.toString(),
                        et_numero_int.text.toString(),
                        sp_colonia.selectedItem?.toString() ?: "",
                        sp_ciudad.selectedItem?.toString() ?: "",
                        (sp_pais.selectedItem as ResponseGetPaises.ListaPaises?)?.isopais ?: "",
                        if (sp_genero.selectedItemPosition == 0) "M" else "F",
                        et_edad.text.toString())
            }
        }
    }

    /** Código postal, calle, número exterior, colonia y ciudad son obligatorios. */
    private fun isValidData(): Boolean {
        // Stops at the first blank field, so only one error shows at a time: with calle and numero
        // blank, only et_calle is marked.
        listOf(et_codigo_postal, et_calle, et_numero_ext).forEach {
            if (it.text.isBlank()) {
                it.error = getString(R.string.txt_error_inputext)
                return false
            }
        }
        // The spinners are empty until a postal-code lookup fills them, so the error is put on the
        // postal-code field.
        if (sp_colonia.selectedItem == null || sp_ciudad.selectedItem == null) {
            et_codigo_postal.error = getString(R.string.message_no_cp)
            return false
        }
        return true
    }

    override fun loadPaisUsuario(pais: String) {
        paisUsuario = pais
    }

    override fun mostrarListaPaises(response: ResponseGetPaises) {
        listPaises.clear()
        // A null list from the response leaves the spinner empty.
        listPaises.addAll(response.listaPaises ?: emptyList())
        sp_pais.adapter = ArrayAdapter(context!!, R.layout.simple_spinner_item, listPaises)
        // Matches paisUsuario against either the ISO code or the name. If there is no match the
        // result is -1 and the spinner keeps its first item.
        val posicion = listPaises.indexOfFirst { it.isopais == paisUsuario || it.nombrePais == paisUsuario }
        if (posicion >= 0) sp_pais.setSelection(posicion)
    }

    override fun updateUIByCP(response: ResponseGeographyByCode) {
        // Both lists must be non-empty. Otherwise the old colonias and ciudades stay and only the
        // postal code is cleared.
        if (!response.colonias.isNullOrEmpty() && !response.ciudades.isNullOrEmpty()) {
            listColonias.clear()
            listColonias.addAll(response.colonias)
            listCiudades.clear()
            listCiudades.addAll(response.ciudades)
            (sp_colonia.adapter as ArrayAdapter<*>).notifyDataSetChanged()
            (sp_ciudad.adapter as ArrayAdapter<*>).notifyDataSetChanged()
        } else {
            showMessageDialog(getString(R.string.message_no_cp))
            et_codigo_postal.setText("")
        }
    }

    /** Al guardar, el mensaje del servicio y regreso a la cuenta. */
    override fun mostrarMensajeRegistro(response: ResponseGeneric) {
        // finish() only runs after the user dismisses the dialog.
        showMessageDialog(response.mensaje, false, null, true, View.OnClickListener {
            dismissDialogMessage()
            finish()
        })
    }

    // This screen leaves the RegistroContract callbacks it does not use empty.
    override fun mostrarInformacionSocio(response: ResponseRegisterOwner?) {}

    override fun mostrarInformacionReservacion(response: ResponseRegistroPropietarioNo) {}

    override fun mostrarInformacionRegistroTCI(response: ResponseRegistroTCI) {}

    override fun mostrarListaHoteles(response: ResponseGetHotels) {}
}
