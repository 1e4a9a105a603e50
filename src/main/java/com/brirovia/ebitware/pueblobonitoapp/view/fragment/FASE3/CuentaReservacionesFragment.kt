/*
 * Shows the account holder's name, email and phone, lists the reservations that can get service
 * packages, and sends the user to the packages screen for one of them. Dagger injects the
 * presenter. onCreateView binds the presenter to this view, and initView then asks it for the
 * reservations. The presenter answers through the FragmentAccountContract.View callbacks, mainly
 * loadPaquetesServicios, setName and setMail. With several reservations the user picks one from a
 * list and presses continue, while a single reservation skips the list and opens the packages
 * screen at once.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseContratosByHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseHistoryTracking
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseInfoTracking
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseMantenimientoPendiente
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponsePaquetesServicios
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveTransport
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseWeather
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentAccountContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.ItemPaquetesServiciosAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu

import javax.inject.Inject

import org.jetbrains.anko.intentFor

/**
 * Implements the whole account view contract, though only the profile, progress and packages
 * callbacks do work here.
 */
class CuentaReservacionesFragment : FragmentSecondaryMenu(), FragmentAccountContract.View {

    companion object {
        const val TAG = "CuentaReservacionesFrag"

        /**
         * Builds the fragment with no arguments, since all its data comes later from the
         * presenter.
         */
        fun newInstance():CuentaReservacionesFragment{
            return CuentaReservacionesFragment()
        }

    }

    /* ----------------------- VIEW ----------------------- */
    private lateinit var tv_nombre_ps: TextView
    private lateinit var tv_apellido_ps: TextView
    private lateinit var tv_email_user_ps: TextView
    private lateinit var tv_phone_user_ps: TextView


    /* ----------------------- PRESENTER ---------------------- */
    @Inject lateinit var presenter: FragmentAccountContract.Presenter

    /* ----------------------- ADAPTERS / OBJ LIST -------------------------- */
    private lateinit var adapter_reservaciones: ItemPaquetesServiciosAdapter

    /**
     * Must run before presenter is read, because presenter is a lateinit field that only this
     * injection fills.
     */
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_cuenta_reservaciones, container, false)
        // Binding comes before initView because initView calls start and getPaquetesServicios,
        // whose results come back through this view.
        presenter.bind(this)
        initView(v)
        return v
    }

    override fun initView(v: View) {
        tv_nombre_ps = v.findViewById(R.id.tv_nombre_ps)
        tv_apellido_ps = v.findViewById(R.id.tv_apellido_ps)
        tv_email_user_ps = v.findViewById(R.id.tv_email_user_ps)
        tv_phone_user_ps = v.findViewById(R.id.tv_phone_user_ps)
        // The continue button reads the adapter's current selection and opens SecondaryActivity on
        // the packages fragment. It passes the reservation number as EXTRA_DATA and its
        // cveProyecto as EXTRA_CVE_PROYECTO.
        val btn_continiar_paq = v.findViewById<Button>(R.id.btn_continiar_paq_ser)
        btn_continiar_paq.setOnClickListener({
            try{
                val id_reservacion : ResponsePaquetesServicios.ListaReservaciones? = adapter_reservaciones.getElementoSeleccionado()
                (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentPaquetesServicios",
                        "EXTRA_DATA" to id_reservacion!!.numeroReservacion,
                        "EXTRA_CVE_PROYECTO" to id_reservacion.cveProyecto,
                        SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to true,
                        SecondaryActivity.KEY_SHOW_FOOTER_MENU to true))
            }catch (e: Exception){
                // Reached when the selection cannot be read, for example when nothing is selected
                // and the !! throws, or when the adapter was never created because the
                // single-reservation path ran. Either way the user is asked to pick a reservation.
                Toast.makeText(context!!, context!!.resources.getString(R.string.static_mensaje_seleccion_reservacion), Toast.LENGTH_SHORT).show()
            }
        })

        presenter.start()
        // Passes the result of isOnline(this) to the presenter along with the request for the
        // reservation list.
        presenter.getPaquetesServicios(isOnline(this))
    }

    /**
     * Chooses the path by list size. An empty list does nothing, two or more entries fill the
     * RecyclerView, and exactly one navigates straight away.
     */
    override fun loadPaquetesServicios(response: ResponsePaquetesServicios?) {
        val item_reservaciones : List<ResponsePaquetesServicios.ListaReservaciones>  = response?.listaReservaciones!!
        if( !item_reservaciones.isEmpty() ){
            if(item_reservaciones.size > 1){
                // Only this branch sets adapter_reservaciones, which the continue button relies
                // on.
                adapter_reservaciones = ItemPaquetesServiciosAdapter(context!!,response!!, true )
                view!!.findViewById<RecyclerView>(R.id.recycler_reservaciones_cuenta).layoutManager = LinearLayoutManager(context!!)
                view!!.findViewById<RecyclerView>(R.id.recycler_reservaciones_cuenta).adapter = adapter_reservaciones
            }else{

                try{
                    // With one reservation, its entry at index 0 supplies both extras under the
                    // same keys the continue button uses.
                    val idReservation = response?.listaReservaciones!![0].numeroReservacion
                    val cveProyecto = response?.listaReservaciones!![0].cveProyecto
                    (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentPaquetesServicios",
                            "EXTRA_DATA" to idReservation,
                            "EXTRA_CVE_PROYECTO" to cveProyecto,
                            SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to true,
                            SecondaryActivity.KEY_SHOW_FOOTER_MENU to true))
                    // finish() runs only after the launch of the packages screen has been
                    // requested.
                    finish()
                }catch (e: Exception){
                    // Any exception while building or starting the intent shows the same selection
                    // prompt instead of escaping the callback.
                    Toast.makeText(context!!, context!!.resources.getString(R.string.static_mensaje_seleccion_reservacion), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun loadPagosMantenimiento(response: ResponseMantenimientoPendiente) {
        TODO("not implemented")
    }

    override fun loadTipoUsuario(tipoUsuario: String?) {
        //Not used
    }

    /**
     * setName
     */
    override fun setName(name: String?) {
        // The elvis operator binds tighter than !=, so a null name becomes "" and passes the
        // check. Only the exact text "null null null" is skipped.
        if( name ?: "" != "null null null" ){
            // Expects first and last name separated by "/", so "First/Last" sets "First" and
            // "Last". A null name falls back to " / ", which puts a single space in each view.
            val name: List<String> = (name ?: " / ").split("/")
            tv_nombre_ps.text = name[0]
            tv_apellido_ps.text = name[1]
        }
    }

    /**
     * setMail
     */
    override fun setMail(mail: String?) {
        // Same rule as setName: a null value passes, and only the literal text "null" is skipped.
        if( mail ?: "" != "null" ){
            // Expects email and phone separated by "/", so a value such as "A/B" puts A in the
            // email view and B in the phone view. A null value puts a space in both.
            val mail: List<String> = (mail ?: " / ").split("/")
            tv_email_user_ps.text = mail[0]
            tv_phone_user_ps.text = mail[1]
        }
    }

    /**
     * Both progress callbacks hand off to the base fragment's showProgress and hideProgress
     * helpers.
     */
    override fun showProgressBar() {
        showProgress()
    }

    override fun hideProgressBar() {
        hideProgress()
    }

    /**
     * Unbinding ends the pairing made by bind in onCreateView, and it happens before the base
     * class's own teardown.
     */
    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }


    /* ****************************************** NOT USED ****************************************** */

    override fun loadContracts(response: ResponseGetContracts?) {
        TODO("not implemented")
    }

    override fun loadReservations(response: ResponseReservations?) {
        //Not used
    }

    override fun setImage(image: String?) {
        //Not used
    }

    override fun setDataHotelReservation(hotelDetails: ResponseGetHotels.ListaHotel?) {
        TODO("not implemented")
    }

    override fun loadContracts(response: ResponseContratosByHotel?) {
        //Not used
    }

    override fun loadHistoryTracking(response: ResponseHistoryTracking?) {
        TODO("not implemented")
    }

    override fun setDataWeather(response: ResponseWeather?) {
        TODO("not implemented")
    }

    override fun setDataWeatherSecondary(response: ResponseWeather?) {
        TODO("not implemented")
    }

    override fun hideReservationData() {
        TODO("not implemented")
    }

    override fun showContainerReserve() {
        TODO("not implemented")
    }

    override fun showWeatherSecondary() {
        TODO("not implemented")
    }

    override fun hideContainerReserve() {
        TODO("not implemented")
    }

    override fun loadHistoryTracking(response: ResponseInfoTracking?) {
        TODO("not implemented")
    }

    override fun setReservationData(reservationData: Reservation?) {
        TODO("not implemented")
    }

    override fun loadCarroCompra(response: ResponseGetShoppingCart?) {
        TODO("not implemented")
    }

    override fun goToCarroCompra(response: ResponseReserveTransport?) {
        TODO("not implemented")
    }

}
