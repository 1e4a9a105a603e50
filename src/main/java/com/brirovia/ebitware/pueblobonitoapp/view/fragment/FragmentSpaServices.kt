/*
 * Shows the services of one spa and category at a hotel in a vertical list, and opens a
 * confirmation screen when a service is tapped. onCreateView reads the hotel, spa, category and an
 * optional push payload from the arguments written by newInstance, and binds the injected
 * presenter. initView then asks the presenter for the services, and the presenter answers through
 * loadSpaServices, which fills the adapter and hides the activity's progress indicator. If the
 * push payload names a service, that service is opened at once and the payload is cleared so it
 * fires only once. The other contract callbacks shown have empty bodies.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCategorySpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHoursSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetListaSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetServiceSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserverSpa
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSpasContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.SpaServiceAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_spa_services.*
import org.jetbrains.anko.support.v4.startActivity

class FragmentSpaServices: BaseFragment(), FragmentSpasContract.View, SpaServiceAdapter.onClickListener {

    /**
     * Optional push payload. It stays null when the screen was not opened from a push, and is set
     * back to null once loadSpaServices has used it.
     */
    private var dataPush: RequestSendPushID? = null

    @Inject
    lateinit var presenter: FragmentSpasContract.Presenter
    private lateinit var fManager: FragmentManager
    private lateinit var spa: ResponseGetListaSpa.ListaSpa
    private lateinit var category: ResponseGetCategorySpa.ListaCategoria
    private lateinit var hotel: ResponseGetHotels.ListaHotel

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    ) {
        // Fills presenter, which must be set before onCreateView calls bind on it.
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_spa_services, container, false)

        fManager = this.fragmentManager!!

        // Binding happens before initView requests data, so the presenter has a view to call back
        // when the result arrives.
        presenter.bind(this)

        // These casts throw if a key is missing, so the arguments must carry the hotel, spa and
        // category, as newInstance stores them.
        hotel = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        spa = arguments!!.getSerializable(FragmentCategorys.KEY_SPA) as ResponseGetListaSpa.ListaSpa
        category = arguments!!.getSerializable(KEY_CATEGORY) as ResponseGetCategorySpa.ListaCategoria
        // newInstance may store a null payload, and casting null to the non-null RequestSendPushID
        // throws. The catch leaves dataPush null in that case.
        try {
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        }catch (e: Exception){
            e.printStackTrace()
        }
        return  view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun initView(v: View) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.hasFixedSize()

        // The request is sent only after the layout manager is set. Its result comes back through
        // loadSpaServices.
        presenter.getSpaServices(spa, hotel, category)
    }

    /**
     * Passes the full screen context on to FragmentConfirmSpa in a new SecondaryActivity,
     * including any push payload not yet consumed.
     */
    override fun onClickSpaService(spaServices: ResponseGetServiceSpa.ListaServicios) {
        startActivity<SecondaryActivity>(
            SecondaryActivity.TAG_FRAGMENT to "FragmentConfirmSpa",
            SecondaryActivity.KEY_HOTEL_COLORS to hotel,
            KEY_CATEGORY to category,
            FragmentCategorys.KEY_SPA to spa,
            FragmentConfirmSpa.KEY_SPA_SERVICE to spaServices,
            SecondaryActivity.HAS_PUSH_OPENED to dataPush
        )
    }

    override fun loadSpaServices(responseGetServiceSpa: ResponseGetServiceSpa?) {
        // Throws if the presenter delivers a null response.
        val lista = responseGetServiceSpa!!.listaServicios
        // If the fragment is detached, it returns before building the adapter, so hideProgress is
        // not reached.
        val ctx = context ?: return
        val adapter = SpaServiceAdapter(lista, ctx, hotel)
        adapter.setListener(this)
        recyclerView.adapter = adapter

        (activity as BaseActivity).hideProgress()

        // Opened from a spa promotion push: jump straight to the promoted service
        val servicioId: String? = dataPush?.objPromo?.datosSpa?.servicio_id
        // For example, if the push carries servicio_id "12", each listed service with id "12" is
        // opened through onClickSpaService. Duplicates would launch more than one screen.
        if(servicioId != null && servicioId.isNotEmpty()) {
            for (servicios in lista) {
                if (servicios.servicio_id == dataPush?.objPromo?.datosSpa?.servicio_id){
                    onClickSpaService(servicios)
                }
            }
            // The payload is cleared even when no service matched, so a reload or re-creation of
            // the fragment does not jump to the promotion again.
            arguments?.remove(SecondaryActivity.HAS_PUSH_OPENED)
            dataPush = null
        }
    }

    /**
     * This screen does not act on this callback or on the empty overrides that follow.
     */
    override fun openPromotions() {
    }

    override fun configurarFechas(response: ResponseObtenerFechas?) {
    }

    override fun launchShoppingCart(responseReserverSpa: ResponseReserverSpa) {
    }

    override fun mostrarListaReservaciones(reservaciones: ResponseReservations) {
    }

    override fun openHotel() {
    }

    override fun checkReservations(message: String) {
    }

    override fun loadCart(responseGetShoppingCart: ResponseGetShoppingCart?) {
    }

    override fun loadSpas(responseGetListaSpa: ResponseGetListaSpa?) {
    }

    override fun loadCategorys(responseGetCategorySpa: ResponseGetCategorySpa?) {
    }

    override fun loadHourSpa(responseGetHoursSpa: ResponseGetHoursSpa?) {
    }

    override fun showMessageDialogWithTwoButtons(
        message: String?,
        titleButtonCancel: String?,
        isShowCancel: Boolean?,
        listenerCancel: View.OnClickListener?,
        titleButtonOk: String?,
        isShowOk: Boolean?,
        listenerOk: View.OnClickListener?
    ) {

    }

    companion object {
        /**
         * The same key is used for the fragment arguments and for the extras passed on in
         * onClickSpaService.
         */
        val KEY_CATEGORY = "KEY_CATEGORY"

        /**
         * Builds the bundle that onCreateView reads. dataPush may be null.
         */
        fun newInstance(dataPush: RequestSendPushID?,hotel: ResponseGetHotels.ListaHotel, spa: ResponseGetListaSpa.ListaSpa, category: ResponseGetCategorySpa.ListaCategoria): FragmentSpaServices{
            val fragment = FragmentSpaServices()
            val bundle = Bundle()
            bundle.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            bundle.putSerializable(FragmentCategorys.KEY_SPA, spa)
            bundle.putSerializable(KEY_CATEGORY, category)
            bundle.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            fragment.arguments = bundle
            return fragment
        }
    }
}
