/*
 * Shows an owner's pending maintenance payments as a selectable list and sends the chosen
 * contracts for payment. When the view is created, the fragment binds itself to the injected
 * presenter and asks it for pending payments while the main content is hidden. The presenter
 * answers through loadPagosMantenimiento, which reveals the content and builds the adapter around
 * that response. Taps on rows flip selection flags on the same response object, and the pay button
 * reads the selection back from the adapter to call agregarMantenimiento. When the presenter calls
 * goToCarroCompra, the host activity switches to the shopping cart.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtilsKotlin
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestAgregarMantenimiento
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
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.ItemMantenimientoAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu
import java.util.Date
import javax.inject.Inject

class FragmentPagoMantenimiento : FragmentSecondaryMenu(), FragmentAccountContract.View, ItemMantenimientoAdapter.onClickListener {
    @Inject
    lateinit var presenter: FragmentAccountContract.Presenter

    /**
     * Assigned only in loadPagosMantenimiento when the response has at least one entry; the pay
     * button handler reads it, so it has to be assigned before the button is used.
     */
    lateinit var adapter: ItemMantenimientoAdapter

    /**
     * Kept so onClickElement can change selection on the same object the adapter was built from;
     * assigned under the same non-empty condition as adapter.
     */
    lateinit var responseMantenimiento: ResponseMantenimientoPendiente

    companion object {
        const val TAG = "F_PagoMantenimiento"
        /**
         * Takes no arguments; all data comes from the presenter after the view exists.
         */
        fun newInstance(): FragmentPagoMantenimiento {
            val fragment = FragmentPagoMantenimiento()
            return fragment
        }
    }

    /**
     * Fills presenter through the application component; onCreateView reads presenter straight
     * away, so injection has to happen before then.
     */
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_pago_mantenimiento, container, false)
        // Binding comes before initView because initView immediately asks the presenter for data,
        // which is delivered back to this view.
        presenter.bind(this)
        initView(v)
        return v
    }

    override fun onDestroy() {
        // Pairs with the bind in onCreateView, but runs at fragment destruction rather than view
        // destruction, which is why loadPagosMantenimiento checks for a missing view.
        presenter.unbind()
        super.onDestroy()
    }

    override fun initView(v: View) {
        val layout = v.findViewById<LinearLayout>(R.id.content_main)
        // Stays hidden until loadPagosMantenimiento receives at least one contract entry; an empty
        // answer leaves it hidden.
        layout.visibility = View.GONE
        presenter.getPagosMantenimientos(isOnline(this))

        val button = v.findViewById<Button>(R.id.btn_pagar_ahora)
        button.setOnClickListener {
            val listaContratos = adapter.getElementosSeleccionadosContratos()
            // With nothing selected, a dialog is shown and the presenter is not called.
            if (!listaContratos.isEmpty()) {
                val sMyUtilsKotlin = MyUtilsKotlin()
                val dateToString = sMyUtilsKotlin.formatDateDDMMAAAA(Date())

                // Each selected entry becomes one request Contrato carrying its project key, owner
                // id and its whole contratos list as is; for example, two selected entries give a
                // two-element list, sent together with today's date as formatted by MyUtilsKotlin.
                val lista = ArrayList<RequestAgregarMantenimiento.Contrato>()
                for (item in listaContratos) {
                    lista.add(
                        RequestAgregarMantenimiento.Contrato(
                            item.cveProyecto,
                            item.idDuenio,
                            item.contratos
                        )
                    )
                }

                presenter.agregarMantenimiento(isOnline(this), lista, dateToString)
            }
            else{
                showMessageDialog(resources.getString(R.string.txt_select_contract))
            }
        }
    }

    override fun loadPagosMantenimiento(response: ResponseMantenimientoPendiente) {
        // An answer that arrives after the view is gone has nothing to fill.
        if (view == null) return
        // listaContratos is asserted non-null, so a null list throws here; an empty list keeps the
        // content hidden and leaves adapter and responseMantenimiento unassigned.
        if (!response.listaContratos!!.isEmpty()) {
            this.responseMantenimiento = response
            val layout = requireView().findViewById<LinearLayout>(R.id.content_main)
            layout.visibility = View.VISIBLE
            adapter = ItemMantenimientoAdapter(context!!, response)
            adapter.setListener(this)
            adapter.setMode(1)
            requireView().findViewById<RecyclerView>(R.id.recycler_mantenimiento).layoutManager = LinearLayoutManager(context!!)
            requireView().findViewById<RecyclerView>(R.id.recycler_mantenimiento).adapter = adapter
        }
    }

    override fun onClickElement(category: ItemMantenimientoAdapter.ItemAdapter) {
        Log.e(TAG, "presionado ${category.no_contrato}")
        // The list is read from the stored response, so this relies on loadPagosMantenimiento
        // having assigned it.
        val listaContratos =  this.responseMantenimiento.listaContratos!!
        for (item in listaContratos ) {
            for (contrato in item.contratos){
                // Matching is by contract number across every entry, so a number that appears
                // under two entries flips in both; the plain flip means a second tap on the same
                // row clears the selection.
                if (contrato.contrato == category.no_contrato) {
                    contrato.isSelected = !contrato.isSelected
                }
            }

        }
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

    override fun showProgressBar() {
        // Progress callbacks from the presenter map onto the base fragment's own progress helpers.
        showProgress()
    }

    override fun hideProgressBar() {
        hideProgress()
    }

    override fun loadReservations(response: ResponseReservations?) {
        TODO("not implemented")
    }

    override fun loadHistoryTracking(response: ResponseInfoTracking?) {
        TODO("not implemented")
    }

    override fun loadContracts(response: ResponseGetContracts?) {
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

    override fun loadContracts(response: ResponseContratosByHotel?) {
        TODO("not implemented")
    }

    /**
     * The response argument is not used; the cart is opened by name with no arguments, and the
     * cast requires the host activity to be a SecondaryActivity.
     */
    override fun goToCarroCompra(response: ResponseReserveTransport?) {
        (activity as SecondaryActivity).attachFragmentMenuSecondary(
            "FragmentShoppingCart",
            null
        )
    }
}
