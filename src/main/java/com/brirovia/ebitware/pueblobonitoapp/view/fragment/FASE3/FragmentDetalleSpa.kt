/*
 * Shows the spa detail screen. onCreateView inflates the fragment_detalle_spa layout and wires its
 * add button. A click on that button asks the hosting SecondaryActivity to attach the screen
 * registered under "FragmentShoppingCart", passing null as the second argument. The class also
 * implements the spa view contract and the SpaAdapter click callback, but onCreateView sets up no
 * behaviour beyond this one listener, and initView is empty.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCategorySpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHoursSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetListaSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetServiceSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserverSpa
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSpasContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.SpaAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.BaseFragment

import javax.inject.Inject

class FragmentDetalleSpa : BaseFragment(), FragmentSpasContract.View, SpaAdapter.onClickListener {
    @Inject
    lateinit var presenter: FragmentSpasContract.Presenter

    companion object {
        /**
         * Builds the fragment without an arguments Bundle, so the screen takes no input from
         * whoever creates it.
         */
        fun newInstance() = FragmentDetalleSpa()
    }

    override fun openPromotions() {
        TODO("not implemented")
    }

    override fun openHotel() {
        TODO("not implemented")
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
        TODO("not implemented")
    }

    /**
     * Left empty; onCreateView does all the view setup for this screen itself.
     */
    override fun initView(v: View) {

    }

    /**
     * Inflates without attaching (attachToRoot false), because the fragment framework adds the
     * returned view to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_detalle_spa, container, false)
        // The view with id btn_agregar_spa must exist in this layout and be a TextView or a
        // subclass such as Button, otherwise the lookup or the cast fails when the view is
        // created. At click time the fragment must be attached to a SecondaryActivity: with any
        // other host, or with no host, the cast throws.
        view.findViewById<TextView>(R.id.btn_agregar_spa).setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View) {
                (activity as SecondaryActivity).attachFragmentMenuSecondary("FragmentShoppingCart", null)
            }
        })
        // The returned view is the one the click listener was set on, so the listener lives as
        // long as this view.
        return view
    }

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    ) {
        TODO("not implemented")
    }

    override fun loadSpas(responseGetListaSpa: ResponseGetListaSpa?) {
        TODO("not implemented")
    }

    override fun loadCategorys(responseGetCategorySpa: ResponseGetCategorySpa?) {
        TODO("not implemented")
    }

    override fun loadSpaServices(responseGetServiceSpa: ResponseGetServiceSpa?) {
        TODO("not implemented")
    }

    override fun launchShoppingCart(responseReserverSpa: ResponseReserverSpa?) {
        TODO("not implemented")
    }

    override fun loadHourSpa(responseGetHoursSpa: ResponseGetHoursSpa?) {
        TODO("not implemented")
    }

    override fun loadCart(responseGetShoppingCart: ResponseGetShoppingCart?) {
        TODO("not implemented")
    }

    override fun checkReservations(message: String?) {
        TODO("not implemented")
    }

    override fun configurarFechas(response: ResponseObtenerFechas?) {
        TODO("not implemented")
    }

    override fun mostrarListaReservaciones(reservaciones: ResponseReservations?) {
        TODO("not implemented")
    }

    override fun onClickSpa(spa: ResponseGetListaSpa.ListaSpa) {
        TODO("not implemented")
    }
}
