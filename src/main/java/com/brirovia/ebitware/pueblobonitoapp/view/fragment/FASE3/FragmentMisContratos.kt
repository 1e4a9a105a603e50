/*
 * Shows the signed-in user's contracts in a vertical list. The fragment inflates its layout and
 * binds itself to the injected presenter. It then asks the presenter for contracts, passing the
 * online flag. The presenter answers through the loadContracts callbacks, which hide the progress
 * indicator and, for per-hotel results, fill the RecyclerView with an ItemContratosAdapter. The
 * presenter is bound only between onCreateView and onDestroyView, so callbacks are expected only
 * while a view exists. Most other view-contract methods are never used by this screen.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.ItemContratosAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu
import javax.inject.Inject

class FragmentMisContratos : FragmentSecondaryMenu(), FragmentAccountContract.View {


    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    /**
     * Filled by applicationComponent.inject in injectDependencies, which must run before
     * onCreateView; reading this lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: FragmentAccountContract.Presenter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_fragment_mis_contratos, container, false)
        // Binding comes before initView because initView starts the contracts request, and its
        // results come back through this bound view.
        presenter.bind(this)
        initView(v)
        return v
    }
    override fun onDestroyView() {
        // Unbinding happens in onDestroyView, matching the bind in onCreateView, so the presenter
        // is bound only while the view exists.
        presenter.unbind()
        super.onDestroyView()
    }


    companion object {
        /**
         * Identifies this fragment, for example as a fragment transaction tag or a log tag.
         */
        const val TAG: String = "FragmentMisContratos"
        fun newInstance() = FragmentMisContratos()
    }
    override fun initView(v: View){
        // The online flag from the base class goes to the presenter with the request; this
        // fragment does no connectivity handling of its own.
        presenter.getContracts(isOnline(this))
    }

    override fun setImage(image: String?) {
        TODO("not implemented")
    }

    override fun setName(name: String?) {
        TODO("not implemented")
    }

    override fun setMail(mail: String?) {
        TODO("not implemented")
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

    /**
     * Delegates to the progress helper of the FragmentSecondaryMenu base class; hideProgressBar
     * below mirrors it.
     */
    override fun showProgressBar() {
        this.showProgress()
    }

    override fun hideProgressBar() {
        this.hideProgress()
    }

    override fun loadReservations(response: ResponseReservations?) {
        TODO("not implemented")
    }

    override fun loadHistoryTracking(response: ResponseInfoTracking?) {
        TODO("not implemented")
    }

    override fun loadPagosMantenimiento(response: ResponseMantenimientoPendiente) {
        TODO("not implemented")
    }

    override fun loadTipoUsuario(tipoUsuario: String?) {
        TODO("not implemented")
    }

    override fun loadPaquetesServicios(response: ResponsePaquetesServicios?) {
        TODO("not implemented")
    }

    override fun loadHistoryTracking(response: ResponseHistoryTracking?) {
        TODO("not implemented")
    }

    override fun loadCarroCompra(response: ResponseGetShoppingCart?) {
        TODO("not implemented")
    }

    override fun goToCarroCompra(response: ResponseReserveTransport?) {
        TODO("not implemented")
    }

    /**
     * This overload only clears the loading indicator, so the contract list stays as it was when
     * this response type arrives.
     */
    override fun loadContracts(response: ResponseGetContracts?) {
        this.hideProgress()
    }

    /**
     * Kotlin picks this overload by the argument's static type; per-hotel results arrive here and
     * are the only ones that fill the list.
     */
    override fun loadContracts(response: ResponseContratosByHotel?) {
        this.hideProgress()
        // An answer that arrives after the view is gone has nothing to fill.
        if (view == null) return
        // An empty list leaves the RecyclerView untouched, so the list is still blank or keeps
        // whatever an earlier response put there.
        if(!response?.listaContratosByHotel!!.isEmpty()) {
            val context: Context = this.context!!
            val adapter = ItemContratosAdapter(context, response!!)
            adapter.setMode(1)
            // LinearLayoutManager with only a context lays items out vertically, one contract per
            // row.
            view!!.findViewById<RecyclerView>(R.id.recycler_contratos).layoutManager =
                LinearLayoutManager(this.context!!)
            // Each response builds and attaches a new adapter, replacing the previous one rather
            // than appending to it.
            view!!.findViewById<RecyclerView>(R.id.recycler_contratos).adapter = adapter
        }
    }
}
