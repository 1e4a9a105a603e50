/*
 * Shows the user's step progress as two lists, one of finished steps and one of pending steps.
 * onCreateView inflates the layout, binds the presenter to this view, and asks it for the user
 * type. Through initView it then requests the tracking history together with the current
 * connectivity flag. The presenter answers through callbacks: loadTipoUsuario stores the type, and
 * loadHistoryTracking fills two count labels and builds one ItemPasosAdapter per RecyclerView,
 * passing that stored type along.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.model.models.TrackingElement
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
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.ItemPasosAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu

import javax.inject.Inject

class FragmentMiPerfilPasos : FragmentSecondaryMenu(), FragmentAccountContract.View {

    /**
     * Must be set by injectDependencies before onCreateView runs, because onCreateView reads it
     * right away and reading an unset lateinit property throws.
     */
    @Inject
    lateinit var presenter: FragmentAccountContract.Presenter
    /**
     * Starts empty and is replaced only by loadTipoUsuario. loadHistoryTracking copies the current
     * value into its adapters, so a type that arrives after the lists are built does not reach
     * them.
     */
    private var tipoUsuario: String = ""

    companion object {
        fun newInstance() = FragmentMiPerfilPasos()
    }

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_mi_perfil_pasos, container, false)
        // The presenter is bound before both requests, and the user type is requested ahead of the
        // history, since loadHistoryTracking passes tipoUsuario into its adapters.
        presenter.bind(this)
        presenter.getTipoUsuario()
        initView(view)
        return view
    }

    override fun initView(v: View) {
        // isOnline(this) is evaluated once here and sent as the connectivity flag for this single
        // request.
        presenter.getHistoryTracking(isOnline(this))
    }

    override fun hideReservationData() {
        TODO("not implemented")
    }

    override fun setReservationData(reservationData: Reservation?) {
        TODO("not implemented")
    }

    override fun setDataHotelReservation(hotelDetails: ResponseGetHotels.ListaHotel?) {
        TODO("not implemented")
    }

    override fun setDataWeather(response: ResponseWeather?) {
        TODO("not implemented")
    }

    override fun setDataWeatherSecondary(response: ResponseWeather?) {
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

    override fun showProgressBar() {
        showProgress()
    }

    override fun hideProgressBar() {
        hideProgress()
    }

    override fun loadReservations(response: ResponseReservations?) {
        TODO("not implemented")
    }

    override fun loadHistoryTracking(response: ResponseHistoryTracking) {
        // The counts come straight from the two lists. For example, 2 pending and 5 finished steps
        // put "2" and "5" into the dinamic_pasos_faltantes and dinamic_pasos_completos format
        // strings.
        val pendingSize = response.pendingTracking.size
        val finishSize = response.finishTracking.size
        // requireView throws if the fragment has no view yet or no longer has one. This method
        // must therefore run after onCreateView has returned and before the view is destroyed.
        requireView().findViewById<TextView>(R.id.tv_pasos_faltantes).text =
            resources.getString(R.string.dinamic_pasos_faltantes, pendingSize.toString())
        requireView().findViewById<TextView>(R.id.tv_pasos_completos).text =
            resources.getString(R.string.dinamic_pasos_completos, finishSize.toString())

        //completo
        val itemCompleto: List<TrackingElement> = response.finishTracking
        // activity!! throws if the fragment is detached. The flag true marks this adapter as the
        // finished list, and the adapter receives whatever tipoUsuario holds at this moment.
        val completoAdapter = ItemPasosAdapter(itemCompleto, activity!!, true, tipoUsuario)
        val findViewById = requireView().findViewById<RecyclerView>(R.id.recycler_completo)
        // Each RecyclerView gets its own new vertical LinearLayoutManager, because one layout
        // manager cannot be shared between two RecyclerViews.
        findViewById.layoutManager = LinearLayoutManager(activity)
        findViewById.adapter = completoAdapter

        //falta
        val itemFalta: List<TrackingElement> = response.pendingTracking
        // Builds the pending list in the same way, with the flag set to false so it is told apart
        // from the finished list.
        val completoFltAdapter = ItemPasosAdapter(itemFalta, activity!!, false, tipoUsuario)
        val recyclerViewfalta = requireView().findViewById<RecyclerView>(R.id.recycler_faltante)
        recyclerViewfalta.layoutManager = LinearLayoutManager(activity)
        recyclerViewfalta.adapter = completoFltAdapter
    }

    override fun loadContracts(response: ResponseGetContracts?) {
        TODO("not implemented")
    }

    override fun loadPagosMantenimiento(response: ResponseMantenimientoPendiente) {
        TODO("not implemented")
    }

    override fun loadTipoUsuario(tipoUsuario: String) {
        this.tipoUsuario = tipoUsuario
    }

    override fun loadPaquetesServicios(response: ResponsePaquetesServicios?) {
        TODO("not implemented")
    }

    override fun loadCarroCompra(response: ResponseGetShoppingCart?) {
        TODO("not implemented")
    }

    override fun goToCarroCompra(response: ResponseReserveTransport?) {
        TODO("not implemented")
    }

    override fun loadContracts(response: ResponseContratosByHotel?) {

    }

    /**
     * Overloads are chosen by argument type. Only a non-null ResponseHistoryTracking reaches the
     * version above that fills the lists; a ResponseInfoTracking argument lands here and changes
     * nothing on screen.
     */
    override fun loadHistoryTracking(response: ResponseInfoTracking?) {

    }

    override fun setImage(image: String?) {

    }

    override fun setMail(mail: String?) {

    }

    override fun setName(name: String?) {

    }


}
