/*
 * Shows the categories of one spa at one hotel as a two-column grid and opens the services screen
 * for the chosen category. A caller creates it through newInstance, which stores the hotel, spa
 * and optional push data in the arguments. onCreateView reads them back and binds the presenter,
 * and onViewCreated sets up the grid and asks the presenter for categories. The presenter answers
 * through loadCategorys, which fills the adapter. When push data names a category, loadCategorys
 * opens that category at once and then drops the push data so it is not replayed. Most other
 * callbacks of the shared spa contract have empty bodies here.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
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
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.CategoryAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_categorys.*
import org.jetbrains.anko.intentFor

class FragmentCategorys : BaseFragment(), FragmentSpasContract.View, CategoryAdapter.onClickListener {

    /**
     * Set by Dagger in injectDependencies, and it must be set before onCreateView calls bind.
     */
    @Inject lateinit var presenter: FragmentSpasContract.Presenter

    /**
     * Filled from the arguments in onCreateView. As lateinit, it throws if read earlier.
     */
    private lateinit var hotel: ResponseGetHotels.ListaHotel
    private lateinit var spa: ResponseGetListaSpa.ListaSpa
    private lateinit var fManager: FragmentManager
    /**
     * Null when no push data was passed, or after loadCategorys has consumed it. Otherwise it is
     * forwarded to the services screen.
     */
    private var dataPush: RequestSendPushID? = null

    companion object {
        /**
         * Used both as the argument key and as the extra name when starting SecondaryActivity.
         */
        val KEY_SPA = "KEY_SPA"
        /**
         * Values travel as Serializable in the Bundle, so the fragment can rebuild them when it is
         * recreated. dataPush may be null.
         */
        fun newInstance(dataPush: RequestSendPushID?, hotel: ResponseGetHotels.ListaHotel, spa: ResponseGetListaSpa.ListaSpa): FragmentCategorys {
            val categorys = FragmentCategorys()
            val bundle = Bundle()
            bundle.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            bundle.putSerializable(FragmentCategorys.KEY_SPA, spa)
            bundle.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            categorys.arguments = bundle
            return categorys
        }
    }

    /**
     * These contract callbacks serve other spa screens and do nothing in this one.
     */
    override fun mostrarListaReservaciones(reservaciones: ResponseReservations) {}

    override fun configurarFechas(response: ResponseObtenerFechas?) {}

    override fun checkReservations(message: String) {}

    override fun launchShoppingCart(responseReserverSpa: ResponseReserverSpa) {}

    override fun loadCart(responseGetShoppingCart: ResponseGetShoppingCart?) {}

    override fun loadHourSpa(responseGetHoursSpa: ResponseGetHoursSpa?) {}

    override fun loadSpaServices(responseGetServiceSpa: ResponseGetServiceSpa?) {}

    override fun loadSpas(responseGetListaSpa: ResponseGetListaSpa?) {}

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    ) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_categorys, container, false)
        fManager = fragmentManager!!
        // Binding must happen before initView triggers getCategorys, since the reply comes back
        // through this view.
        presenter.bind(this)
        hotel = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        spa = arguments!!.getSerializable(KEY_SPA) as ResponseGetListaSpa.ListaSpa
        try {
            // With no push data stored, getSerializable yields null and the cast to a non-null
            // type throws. The catch leaves dataPush null.
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun initView(v: View) {
        // The 2 is the column count of the grid.
        val manager = GridLayoutManager(context, 2)
        recyclerView.layoutManager = manager
        recyclerView.setHasFixedSize(true)
        // The result arrives later through loadCategorys.
        presenter.getCategorys(spa, hotel)
    }

    override fun loadCategorys(responseGetCategorySpa: ResponseGetCategorySpa) {
        // context!! requires the fragment to still be attached when the presenter replies.
        val adapter = CategoryAdapter(responseGetCategorySpa.listaCategoria, context!!)
        adapter.setListener(this)
        recyclerView.adapter = adapter
        // A push promotion pointing at a category opens that category directly
        if(!dataPush?.objPromo?.datosSpa?.categoria_id.isNullOrEmpty()) {
            (activity as BaseActivity).hideProgress()
            // Every entry with a matching id is opened, so two entries sharing the id would start
            // two screens.
            responseGetCategorySpa.listaCategoria.forEach {
                if(it.categoria_id == dataPush?.objPromo?.datosSpa?.categoria_id) {
                    onClickCategory(it)
                }
            }
            // Clearing both the field and the argument keeps the push from reopening the category
            // if loadCategorys runs again or the fragment is rebuilt from its arguments.
            dataPush = null
            arguments?.remove(SecondaryActivity.HAS_PUSH_OPENED)
        }
        (activity as BaseActivity).hideProgress()
    }

    /**
     * Starts a new SecondaryActivity that TAG_FRAGMENT directs to show FragmentSpaServices,
     * passing the hotel, category, spa and current dataPush. Called from loadCategorys, the push
     * data is still set and reaches the next screen. After it is cleared, a user tap passes null.
     */
    override fun onClickCategory(category: ResponseGetCategorySpa.ListaCategoria) {
        (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(  SecondaryActivity.TAG_FRAGMENT to "FragmentSpaServices",
            SecondaryActivity.KEY_HOTEL_COLORS to hotel,
            FragmentSpaServices.KEY_CATEGORY to category,
            SecondaryActivity.HAS_PUSH_OPENED to dataPush,
            KEY_SPA to spa))
    }

    override fun openPromotions() {
        TODO("not implemented")
    }

    override fun openHotel() {
        TODO("not implemented")
    }

    override fun showMessageDialogWithTwoButtons(message: String?, titleButtonCancel: String?,
                                                 isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, titleButtonOk: String?, isShowOk: Boolean?,
                                                 listenerOk: View.OnClickListener?
    ) {
        TODO("not implemented")
    }
}
