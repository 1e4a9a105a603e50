/*
 * Registration step that shows the user's data for confirmation. The fields are prefilled from an
 * optional ResponseRegistroPropietarioNo extra, and the country spinner starts with only a hint
 * item at position 0. mostrarListaPaises rebuilds the spinner names when the presenter delivers
 * the countries, so spinner position p maps to listaPaises[p - 1]. Tapping btn_siguiente runs
 * validarDatos. Only if it passes are the values written to PreferenciasPueblo and
 * RegistrarmeActivity started with the same data.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.core.utils.PreferenciasPueblo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroPropietarioNo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FASE3.VerificaInformacionContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_verifica_informacion.*

import org.jetbrains.anko.intentFor

/**
 * Confirms name, surname, e-mail, mobile and country (prefilled from the "EXTRA_DATA" reservation,
 * if any), keeps them for the registration and goes on to RegistrarmeActivity.
 */
class VerificaInformacionActivity : BaseActivity(), VerificaInformacionContract.View {

    @Inject
    lateinit var presenter: VerificaInformacionContract.Presenter

    /**
     * Null when the screen opens without "EXTRA_DATA". The prefilled fields then show empty text.
     */
    private var data: ResponseRegistroPropietarioNo? = null
    /**
     * Empty until mostrarListaPaises runs. Until then only the hint can be selected, so validation
     * blocks going on.
     */
    private var listaPaises: List<ResponseGetPaises.ListaPaises> = listOf()
    /**
     * Backing list of adapterPais. Index 0 is the hint and index i + 1 is listaPaises[i].
     */
    private val nombresPaises = ArrayList<String>()
    private lateinit var adapterPais: ArrayAdapter<String>

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A nullable cast, so a missing extra gives null. An extra of another type throws
        // ClassCastException.
        data = intent.extras?.getSerializable("EXTRA_DATA") as ResponseRegistroPropietarioNo?
        initView(View.inflate(this, R.layout.activity_verifica_informacion, null))
        presenter.bind(this)
        basePresenter.bind(this)
    }

    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    override fun initView(v: View) {
        setContentView(v)
        val toolbar = v.findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        toolbar.title = ""
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)

        // Only the first set of fields is shown, validated and saved.
        listOf(et_nombre_2, et_apellido_paterno_2, et_email_2, et_celular_2).forEach { it.visibility = View.GONE }
        et_nombre.setText(data?.nombre)
        et_apellido_paterno.setText(data?.apellidoPaterno)
        et_email.setText(data?.email)
        et_celular.setText(data?.telefono)

        // The hint is added before the adapter exists, so the spinner never shows an empty list.
        nombresPaises.add(getString(R.string.txt_country))
        adapterPais = ArrayAdapter(this, R.layout.simple_spinner_dropdown_item, nombresPaises)
        spi_pais.adapter = adapterPais

        btn_siguiente.setOnClickListener {
            if (validarDatos()) {
                with(PreferenciasPueblo(this)) {
                    reg_key_nombre = et_nombre.text.toString()
                    reg_key_apellido_p = et_apellido_paterno.text.toString()
                    reg_key_correo = et_email.text.toString()
                    reg_key_telefono_mov = et_celular.text.toString()
                    // Shifted by the hint: position 3 reads listaPaises[2]. validarDatos has
                    // already made sure the position is at least 1.
                    reg_key_pais = listaPaises[spi_pais.selectedItemPosition - 1].isopais
                }
                // data is passed on even when it is null.
                startActivity(intentFor<RegistrarmeActivity>(RegistrarmeActivity.EXTRA_DATA_QR to data))
            }
        }
    }

    override fun mostrarListaPaises(response: ResponseGetPaises) {
        listaPaises = response.listaPaises
        // The list is cleared and the hint re-added so the index offset stays exactly one.
        nombresPaises.clear()
        nombresPaises.add(getString(R.string.txt_country))
        listaPaises.forEach { nombresPaises.add(it.nombrePais) }
        adapterPais.notifyDataSetChanged()
    }

    private fun validarDatos(): Boolean {
        // The checks stop at the first failure, so only one field is marked per tap. For example,
        // with an empty name and a bad e-mail, only the name gets an error.
        when {
            et_nombre.text.isEmpty() -> et_nombre.error = getString(R.string.txt_error_inputext)
            et_apellido_paterno.text.isEmpty() -> et_apellido_paterno.error = getString(R.string.txt_error_inputext)
            !MyUtils.isEmail(et_email.text.toString()) -> et_email.error = getString(R.string.txt_error_mail)
            !MyUtils.isOnlyNumbers(et_celular.text.toString()) -> et_celular.error = getString(R.string.txt_error_format_phone)
            // The error goes on the spinner's first child when it is a TextView. The safe cast
            // skips marking it otherwise, and false is still returned.
            spi_pais.selectedItemPosition < 1 -> (spi_pais.getChildAt(0) as? TextView)?.error = getString(R.string.txt_error_inputext)
            else -> return true
        }
        return false
    }
}
