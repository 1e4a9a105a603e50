/*
 * Collects a hotel, a surname and either a room number or a reservation number, then asks the
 * presenter to register the user with them. On creation the presenter is bound and asked for
 * hotels, and its reply arrives in mostrarListaHoteles, which fills the spinner and enables the
 * next button. The radio group switches the mode: it clears typed data, reloads hotels and sets
 * the shared flag esta_hospedado and the field hint. Clicking next runs validarDatos, which copies
 * view values into the dat_ fields, and onClick builds one of two requests from them. Replies
 * return through mostrarMensajeRegistro or mostrarInformacionReservacion.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.mindorks.editdrawabletext.EditDrawableText
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroHabitacion
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroReservacion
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

class RegistroReservacionActivity : BaseActivity(), RegistroContract.View, View.OnClickListener {

    @Inject
    lateinit var presenter: RegistroContract.Presenter

    /**
     * Counts calls to mostrarMensajeRegistro; from the fourth call on (contador 3 or more) the
     * dialog shows fixed no-reservation text instead of the server message.
     */
    var contador:Int = 0;
    /**
     * These four values are written by validarDatos and read by onClick to build the request;
     * clearData resets every one except dat_cve_proyecto.
     */
    var dat_cve_proyecto:String = ""
    var dat_apellido:String = ""
    var dat_numero_reservacion:String = ""
    var dat_numero_habitacion:String = ""
    /**
     * True means room-number mode, so the shared et_numero_contrato text goes into
     * dat_numero_habitacion; false sends it to dat_numero_reservacion.
     */
    var esta_hospedado:Boolean = true

    /**
     * Assigned only in mostrarListaHoteles; the next button stays disabled until then, so
     * validarDatos cannot read it earlier through that button.
     */
    lateinit var response_hoteles:ResponseGetHotels

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated by hand so the same view can go to initView, which sets it as content and finds
        // the toolbar on it.
        val v = View.inflate(this,R.layout.activity_registro_reservacion,null)
        // Binding comes before getHoteles so the presenter has a view to deliver the hotel list
        // to.
        presenter.bind(this)
        basePresenter.bind(this)
        presenter.getHoteles(isOnline(this))


        initView(v)
    }

    override fun onStart() {
        super.onStart()
        // Binding again here reattaches the view each time the screen returns to the foreground.
        presenter.bind(this)
        basePresenter.bind(this)
    }

    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)
        val button = findViewById<Button>(R.id.btn_siguiente_registro)
        button.isEnabled = false

        val rg = findViewById<RadioGroup>(R.id.rg_propiedad)
        // Any mode change drops typed values and reloads hotels; the new adapter puts the spinner
        // back on the empty first entry.
        rg.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            clearData()
            presenter.getHoteles(isOnline(this))
            when(checkedId){
                R.id.rb_si->{
                    esta_hospedado = true
                    findViewById<EditDrawableText>(R.id.et_numero_contrato).setHint(R.string.number_room)
                }
                R.id.rb_no->{
                    esta_hospedado = false
                    findViewById<EditDrawableText>(R.id.et_numero_contrato).setHint(R.string.txt_number_reservation)
                }
            }
        }

        findViewById<Button>(R.id.btn_siguiente_registro).setOnClickListener(this)
    }

    override fun updateUIByCP(response: ResponseGeographyByCode) {
        TODO("not implemented")
    }

    override fun mostrarMensajeRegistro(response: ResponseGeneric) {
        // Calls one to three show the server's message; from the fourth on, titled fixed text is
        // shown and the last flag is true.
        if(contador<3)
            CustomDialogsLogin.dialogIntentoFallidoNoContrato(this,"",response.mensaje,false)
        else
            CustomDialogsLogin.dialogIntentoFallidoNoContrato(this,resources.getString(R.string.title_no_reservacion),resources.getString(R.string.message_no_reservacion), true)
        contador += 1;
    }

    override fun mostrarInformacionReservacion(response: ResponseRegistroPropietarioNo) {
        // A tipoReservacion of "H" passes false for both flags; any other value passes true for
        // both, with the same message text.
        if(response.tipoReservacion.equals("H")){
            CustomDialogsLogin.dialogInformacionReservacion(this,resources.getString(R.string.title_informacion_reservacion),resources.getString(R.string.message_informacion_reservacion,response.nombre,response.email, response.telefono, response.direccion, response.noReservacion),false,false, response)
        }else{
            CustomDialogsLogin.dialogInformacionReservacion(this,resources.getString(R.string.title_informacion_reservacion),resources.getString(R.string.message_informacion_reservacion,response.nombre,response.email, response.telefono, response.direccion, response.noReservacion),true,true, response)
        }
    }

    override fun mostrarInformacionRegistroTCI(response: ResponseRegistroTCI) {
        TODO("not implemented")
    }

    override fun mostrarListaPaises(response: ResponseGetPaises) {
        TODO("not implemented")
    }

    override fun mostrarInformacionSocio(response: ResponseRegisterOwner?) {
        TODO("not implemented")
    }

    override fun mostrarListaHoteles(response: ResponseGetHotels) {
        response_hoteles = response
        val hotelList = ArrayList<String>()
        // The empty entry makes position 0 mean no hotel, so spinner positions are one ahead of
        // listaHotel indexes.
        hotelList.add("")
        for(hotel in response_hoteles.listaHotel){
            hotelList.add(hotel.nombre)
        }
        val arrayAdapter = ArrayAdapter(this,R.layout.simple_spinner_dropdown_item,hotelList)
        findViewById<Spinner>(R.id.spi_hotel).adapter = arrayAdapter
        findViewById<Button>(R.id.btn_siguiente_registro).isEnabled  = true
    }

    override fun onClick(v: View?) {
        if(v == findViewById<Button>(R.id.btn_siguiente_registro)) {
            if(validarDatos()) {
                // The request follows the checked button: rb_no sends the reservation number,
                // anything else sends the room number.
                if (findViewById<RadioGroup>(R.id.rg_propiedad).checkedRadioButtonId == R.id.rb_no) {
                    presenter.registroPorReservacion(isOnline(this),
                            RequestRegistroReservacion(dat_cve_proyecto, dat_apellido, dat_numero_reservacion))
                } else {
                    presenter.registroPorHabitacion(isOnline(this),
                            RequestRegistroHabitacion(dat_cve_proyecto, dat_apellido, dat_numero_habitacion))
                }
            }
        }
    }



    private fun initToolbar(v:View){
        val toolbar = v.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setNavigationIcon(resources.getDrawable(R.drawable.ic_back_arrow))
        toolbar.title = ""
        toolbar.setNavigationOnClickListener {
            Log.e("Contador","ATRAS")
        }
        setSupportActionBar(toolbar)
    }

    fun validarDatos():Boolean{
        // Position 0 yields an empty key; position 2, for example, reads
        // listaHotel[1].cveproyecto.
        dat_cve_proyecto = if(findViewById<Spinner>(R.id.spi_hotel).selectedItemPosition>0) response_hoteles.listaHotel[findViewById<Spinner>(R.id.spi_hotel).selectedItemPosition-1].cveproyecto else ""
        dat_apellido = findViewById<EditDrawableText>(R.id.et_apellido_paterno).text.toString()



        if(dat_cve_proyecto.length==0){
            (findViewById<Spinner>(R.id.spi_hotel).getChildAt(0) as TextView).error = getString(R.string.txt_error_inputext)
            return false
        }

        // Only the field for the current mode is overwritten; the other keeps its value until
        // clearData runs on the next mode change.
        if(esta_hospedado)
            dat_numero_habitacion = findViewById<EditDrawableText>(R.id.et_numero_contrato).text.toString()
        else
            dat_numero_reservacion = findViewById<EditDrawableText>(R.id.et_numero_contrato).text.toString()



        if(dat_cve_proyecto.isNotEmpty()){
            if(dat_apellido.isEmpty()){
                findViewById<EditDrawableText>(R.id.et_apellido_paterno).error = getString(R.string.txt_error_inputext)
                return false
            }
            // Passes when either number is non-empty, so a value left from the other mode also
            // satisfies it.
            if(dat_numero_habitacion.isEmpty() && dat_numero_reservacion.isEmpty()){
                findViewById<EditDrawableText>(R.id.et_numero_contrato).error = getString(R.string.txt_error_inputext)
                return false
            }

            if(dat_cve_proyecto.isEmpty()){
                return false
            }
        }

        return true
    }

    /**
     * The spinner and dat_cve_proyecto are not touched here; the hotel reload that follows in the
     * radio listener resets the spinner.
     */
    fun clearData(){
        findViewById<EditDrawableText>(R.id.et_apellido_paterno).setText("")
        findViewById<EditDrawableText>(R.id.et_numero_contrato).setText("")
        findViewById<EditDrawableText>(R.id.et_numero_contrato).setText("")
        dat_apellido = ""
        dat_numero_habitacion = ""
        dat_numero_reservacion = ""
    }


    
}
