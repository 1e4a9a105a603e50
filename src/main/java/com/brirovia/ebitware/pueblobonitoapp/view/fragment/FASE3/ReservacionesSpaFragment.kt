/*
 * Routes the user into the spa booking screen with the right reservation key, or lets them pick
 * one. onCreateView reads the hotel and optional push data from the arguments, binds the presenter
 * and asks it for the shopping cart. loadCart either asks the presenter for reservations or opens
 * SecondaryActivity at once, and mostrarListaReservaciones keeps only reservations whose
 * cveProyecto shares a region with the hotel. If one remains it opens directly, if several remain
 * it lists them for btn_continiar, and otherwise it opens with an empty key. The remaining
 * contract and listener callbacks are empty.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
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
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity.Companion.HAS_PUSH_OPENED
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity.Companion.KEY_CVE_RESERVACION
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity.Companion.KEY_HOTEL_COLORS
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity.Companion.TAG_FRAGMENT
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.ItemHorariosSpaAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.ItemReservacionesAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.ItemSpaAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.SpaAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogsLogin
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.BaseFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotelDetails.Companion.KEY_EXTRA_DATA_MODULE
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurants.Companion.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_reservaciones_spa.*
import kotlinx.android.synthetic.main.fragment_reservaciones_spa.view.*

import org.jetbrains.anko.support.v4.startActivity

/**
 * Acts as the presenter's view for the cart and reservation results and as the click listener for
 * btn_continiar; the other implemented interfaces are required by the contract but unused here.
 */
class ReservacionesSpaFragment : BaseFragment(),
    FragmentSpasContract.View,
    SpaAdapter.onClickListener,
    OnSelectDateListener,
    ItemSpaAdapter.onClickListener,
    ItemHorariosSpaAdapter.onClickListener,
    View.OnClickListener {

    companion object {

        const val TAG = "ReservaSpaFrag"
        // ----------------------------------------------------------CONSTANTES ----------------------------------------------------------
        const val openSpasTitle = "SPA"


        /**
         * Both values go in as Serializable under the same keys that onCreateView reads back;
         * dataPush may be null when the screen was not opened from a push.
         */
        fun newInstance(dataPush: RequestSendPushID?, hotel: ResponseGetHotels.ListaHotel) = ReservacionesSpaFragment()
            .apply { arguments = Bundle().apply {
                putSerializable(KEY_HOTEL_COLORS, hotel)
                putSerializable(HAS_PUSH_OPENED, dataPush)
            }
            }
    }

    // ----------------------------------------------------------CLASS PROPERTIES ----------------------------------------------------------

    private lateinit var hotel : ResponseGetHotels.ListaHotel

    /**
     * Stays null when no push data was passed, and is forwarded as is under HAS_PUSH_OPENED on
     * every launch of SecondaryActivity.
     */
    private var dataPush: RequestSendPushID? = null

    /**
     * Filled by applicationComponent.inject in injectDependencies, and must be set before
     * onCreateView calls bind on it.
     */
    @Inject
    lateinit var presenter: FragmentSpasContract.Presenter
    private lateinit var fManager : FragmentManager


    // -------------------------------------------------------- FRAGMENT LIFE CYCLE METHODS ----------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        val view = inflater.inflate(R.layout.fragment_reservaciones_spa, container, false)

        // The arguments must exist and hold a ListaHotel under KEY_HOTEL_COLORS; otherwise the !!
        // or the cast throws and the fragment fails to build its view.
        hotel = arguments!!.getSerializable(KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel


        try {
            // When the push argument is null, casting it to the non-null type throws, and the
            // catch below leaves dataPush as null so the screen still opens.
            dataPush = arguments!!.getSerializable(HAS_PUSH_OPENED) as RequestSendPushID
            Log.e(TAG, "info de push ${dataPush!!.cupon}")
        }catch (e: Exception){
            e.printStackTrace()
            Log.d(TAG, "#$Unit")

        }


        (activity as BaseActivity).showProgress()

        fManager = fragmentManager!!

        // Binding must come before initView, because initView already calls the presenter, whose
        // results are delivered back to this fragment.
        presenter.bind(this)
        initView(view)
        return view
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun initView(v: View) {


        v.btn_continiar.setOnClickListener(this)
        // Starts the chain: the cart result arrives in loadCart, which may in turn request
        // reservations.
        presenter.getShoppingCart(isOnline(this))
    }

    /**
     * Receives the cart detail id as text when the cart is not empty; for example a
     * detalle_Carrito_ID of 57 becomes "57", and a null anywhere in the chain becomes "null".
     */
    private var idDetalleCarro = ""

    override fun loadCart(responseGetShoppingCart: ResponseGetShoppingCart?) {
        // An idCarrito of 0 counts as an empty cart, so the reservation list is fetched; the
        // response and its idCarrito must be non-null, or the !! throws.
        if (responseGetShoppingCart?.idCarrito!! == 0)
            presenter.getReservaciones("")
        else {
            idDetalleCarro = responseGetShoppingCart?.datosReservacion?.detalle_Carrito_ID.toString()
            // Opens the spa flow with an empty reservation key and then calls finish(), skipping
            // the reservation choice when a cart already exists.
            startActivity<SecondaryActivity>(
                    TAG_FRAGMENT to "FragmentSpas",
                    KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                    KEY_HOTEL_COLORS to hotel,
                    KEY_CVE_RESERVACION to "",
                    KEY_EXTRA_DATA_MODULE to "SPA",
                    HAS_PUSH_OPENED to  dataPush
            )
            finish()
        }


    }

    /**
     * Assigned only when mostrarListaReservaciones shows the list, so btn_continiar depends on
     * that branch having run first.
     */
    private lateinit var adapter_reservaciones : ItemReservacionesAdapter
    override fun onClick(v: View?) {

        when (v) {
            btn_continiar ->{

                // An empty string means no reservation is selected; any other value is passed on
                // as the reservation key.
                var tag  = adapter_reservaciones.getElementoSeleccionado()
                Log.e(TAG, tag)

                if (tag.length > 0){
                    startActivity<SecondaryActivity>(
                            TAG_FRAGMENT to "FragmentSpas",
                            KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                            KEY_HOTEL_COLORS to hotel,
                            KEY_CVE_RESERVACION to tag,
                            KEY_EXTRA_DATA_MODULE to "SPA",
                            HAS_PUSH_OPENED to  dataPush
                    )
                }else{
                    // Shows a dialog with an empty title and the select-a-reservation text, and
                    // leaves the list on screen so the user can choose.
                    CustomDialogsLogin.dialogIntentoFallidoNoContrato(context!!, "", getString(R.string.txt_selecciona_reservacion), false, true)
                }


            }
        }
    }


    override fun mostrarListaReservaciones(reservaciones: ResponseReservations) {

        // A null list from the server is handled like having no reservations: the flow opens with
        // an empty key.
        if (reservaciones.listaReservaciones == null){
            startActivity<SecondaryActivity>(
                    TAG_FRAGMENT to "FragmentSpas",
                    KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                    KEY_HOTEL_COLORS to hotel,
                    KEY_CVE_RESERVACION to "",
                    KEY_EXTRA_DATA_MODULE to "SPA",
                    HAS_PUSH_OPENED to  dataPush
            )
            finish()
        }else{
            // Region filtering runs only when the server list has items; an empty server list goes
            // to the else branch below.
            if (reservaciones.listaReservaciones.isNotEmpty()){

                // The region filter decides every case. For example, 3 reservations with 2 in the
                // same region take the first branch, and only those 2 are listed. A single
                // reservation in another region gives a filtered size of 0, so the last branch
                // opens with an empty key.
                val responseReservationsAux = filterReservationsByRegion(reservaciones)


                    // Logs the size before filtering, so it can differ from the filtered size that
                    // the branches test.
                    Log.i("OS_TEST","reservaciones.listaReservaciones " + reservaciones.listaReservaciones.size)
                    // This compares the filtered size, so the adapter here gets only the
                    // region-filtered copy.
                    if (responseReservationsAux.listaReservaciones.size > 1) {
                        adapter_reservaciones =
                                ItemReservacionesAdapter(this@ReservacionesSpaFragment.context!!, responseReservationsAux)
                        // The layout manager is set before the adapter so the recycler can lay out
                        // the rows as soon as it gets them.
                        recycler_reservaciones.run {
                            layoutManager = LinearLayoutManager(this@ReservacionesSpaFragment.context!!)
                        }
                        recycler_reservaciones.adapter = adapter_reservaciones
                        // The list section becomes visible only in this branch; the other branches
                        // leave the screen without showing it.
                        ll_section_reservaciones.visibility = LinearLayout.VISIBLE

                    }else if (responseReservationsAux.listaReservaciones.size == 1){

                        // Exactly one matching reservation skips the choice, and its noReservacion
                        // is sent directly as the key.
                        startActivity<SecondaryActivity>(
                                TAG_FRAGMENT to "FragmentSpas",
                                KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                                KEY_HOTEL_COLORS to hotel,
                                KEY_CVE_RESERVACION to responseReservationsAux.listaReservaciones[0].noReservacion,
                                KEY_EXTRA_DATA_MODULE to "SPA",
                                HAS_PUSH_OPENED to  dataPush
                        )
                        finish()

                    }else if(responseReservationsAux.listaReservaciones.size > 1){
                            adapter_reservaciones = ItemReservacionesAdapter(this@ReservacionesSpaFragment.context!!, responseReservationsAux)
                            recycler_reservaciones.run {
                                layoutManager = LinearLayoutManager(this@ReservacionesSpaFragment.context!!)
                            }
                            recycler_reservaciones.adapter = adapter_reservaciones
                            ll_section_reservaciones.visibility = LinearLayout.VISIBLE

                    }
                    else {
                        // No reservation shares the hotel's region, so the flow opens with an
                        // empty key just as with no reservations.
                        startActivity<SecondaryActivity>(
                                TAG_FRAGMENT to "FragmentSpas",
                                KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                                KEY_HOTEL_COLORS to hotel,
                                KEY_CVE_RESERVACION to "",
                                KEY_EXTRA_DATA_MODULE to "SPA",
                                HAS_PUSH_OPENED to  dataPush
                        )
                        finish()
                    }



            }else{
                // The server list is present but empty, which leads to the same launch with an
                // empty key.
                startActivity<SecondaryActivity>(
                        TAG_FRAGMENT to "FragmentSpas",
                        KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                        KEY_HOTEL_COLORS to hotel,
                        KEY_CVE_RESERVACION to "",
                        KEY_EXTRA_DATA_MODULE to "SPA",
                        HAS_PUSH_OPENED to  dataPush
                )
                finish()
            }
        }



    }


    /**
     * Builds the result by cloning the argument and setting a new ArrayList on listaReservaciones,
     * so the argument's own list field is not reassigned.
     */
    fun filterReservationsByRegion(reservaciones : ResponseReservations): ResponseReservations{

        val responseReservationsAux = reservaciones.clone() as ResponseReservations

        val lista = ArrayList<ResponseReservations.ListaReservaciones>()

        // Iterates in server order and keeps that order; for example, with A, B and C where only A
        // and C share the hotel's region, the result is [A, C].
        for (item in reservaciones.listaReservaciones) {


            // Each item's cveProyecto is compared with the current hotel's cveproyecto through the
            // application instance's region check.
            if (BriroViaApplication.getInstance().hotelsAreSameRegion(item.cveProyecto, hotel.cveproyecto)) {
                lista.add(item)
            }
        }

        responseReservationsAux.listaReservaciones = lista


        Log.i("OS_TEST","responseReservationsAux " + responseReservationsAux.listaReservaciones.size)


        return responseReservationsAux
    }

    /**
     * The message is ignored; the callback only requests the reservation list again with an empty
     * argument, and the result comes back through mostrarListaReservaciones.
     */
    override fun checkReservations(message: String?) {
        presenter.getReservaciones("")
    }




    /**
     * This override and those that follow exist only to meet the implemented interfaces; this
     * screen relies on the cart and reservation callbacks alone.
     */
    override fun showMessageDialogWithTwoButtons(titleMessage: String?, titleButtonCancel: String?, isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, titleButtonOk: String?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        // do nothing
    }

    override fun configurarFechas(responseObtenerFechas: ResponseObtenerFechas?) {
        // do nothing
    }

    override fun onClickSpa(spa: ResponseGetListaSpa.ListaSpa) {
        // do nothing
    }

    override fun loadSpas (spas: ResponseGetListaSpa?) {
        // do nothing
    }

    override fun loadSpaServices(servicesSpa: ResponseGetServiceSpa?) {
        // do nothing
    }

    override fun loadCategorys(categorys: ResponseGetCategorySpa?) {
        // do nothing
    }

    override fun onSelect(calendar: MutableList<Calendar>?) {
        // do nothing
    }

    override fun onClickCategoriaSpa(category: ItemSpaAdapter.ItemAdapter) {
        // do nothing
    }

    override fun loadHourSpa(horarios: ResponseGetHoursSpa?) {
        // do nothing
    }

    override fun onClickHorarioSpa(horario: String) {
        // do nothing
    }

    override fun openHotel() {
        // do nothing
    }

    override fun openPromotions() {
        // do nothing
    }

    override fun launchShoppingCart(responseReserverSpa: ResponseReserverSpa?) {
        // do nothing
    }

}
