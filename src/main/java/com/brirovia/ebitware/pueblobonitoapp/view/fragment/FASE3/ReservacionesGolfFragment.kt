/*
 * Decides where a golf booking should start, based on the shopping cart and the guest's existing
 * reservations. Once the view exists, the presenter (bound to this fragment) fetches the cart and
 * answers through loadCart. A non-zero cart id opens the golf screen at once; otherwise
 * reservations are requested and mostrarListaReservaciones filters them to the hotel's region.
 * With one or no match, the golf screen opens directly, while several matches are listed and the
 * continue button opens the chosen one. The hotel, module and push data come from the arguments
 * bundle and are forwarded in every golf-screen launch.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRondasHorariosGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfCourses
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfHours
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfRounds
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePreImagenesGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveGolf
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.ItemReservacionesAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.GolfAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogsLogin
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.BaseFragment
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotelDetails
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurants

import java.util.Calendar

import javax.inject.Inject

import org.jetbrains.anko.startActivity

/**
 * Of the contract and listener callbacks, only the cart, reservation, dialog and navigation ones
 * do work here; the rest are empty.
 */
class ReservacionesGolfFragment : BaseFragment(), FragmentGolfContract.View, View.OnClickListener, GolfAdapter.onClickListener,
OnSelectDateListener {

    //region Private Properties
    @Inject
    lateinit var presenter: FragmentGolfContract.Presenter
    /**
     * Read unconditionally from the arguments in onCreateView, so newInstance must have been given
     * a hotel; its cveproyecto drives the region filter and is forwarded to the golf screen.
     */
    private lateinit var hotel: ResponseGetHotels.ListaHotel
    /**
     * Put in the arguments bundle by newInstance and read back in onCreateView, so it survives
     * when the system recreates the fragment from its arguments.
     */
    private var dataForTitle: ResponseModulesHotel.ListaModulos? = null
    /**
     * Stays null when the arguments hold no push data, because the cast in onCreateView then
     * throws and is caught.
     */
    private var dataPush     : RequestSendPushID?                = null
    private lateinit var fManager : FragmentManager
    private var idDetalleCarro = ""
    /**
     * Assigned only when more than one reservation survives the region filter, and onClick reads
     * it, so the list must have been shown before continue is pressed.
     */
    private lateinit var adapter_reservaciones: ItemReservacionesAdapter


    /**
     * Passes only the fragment name under TAG_FRAGMENT, without any hotel or push data.
     */
    override fun openPromotions() {

        activity!!.startActivity<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "FragmentPromotions")

    }

    /**
     * Builds a fresh dialog on each call and keeps it in dialogConfirm, which both default button
     * handlers dismiss.
     */
    override fun showMessageDialogWithTwoButtons(message: String?, titleButtonCancel: String?, isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, titleButtonOk: String?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        Log.i("OS_TEST", "showMessageDialogWithTwoButtons 1")

        // Dismisses any dialog still showing before the reference is overwritten, so the old one
        // is not left on screen with nothing able to close it.
        if(dialogConfirm != null){
            if (dialogConfirm!!.isShowing){
                dialogConfirm!!.dismiss()
            }
        }
        dialogConfirm = Dialog(activity)
        val inflaterGeneric = layoutInflater


        val dialogView: View = inflaterGeneric.inflate(R.layout.dialog_two_buttons, null)

        val titleView = dialogView.findViewById<TextView>(R.id.titleDialogGeneric)
        // The title stays hidden even though its text is set further down.
        titleView.visibility = View.GONE

        // isShowOk and isShowCancel are nullable in the signature but must be non-null, since the
        // !! throws otherwise.
        if (!isShowOk!!){
            dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.GONE
        }
        if (!titleButtonOk.isNullOrEmpty()){
            dialogView.findViewById<TextView>(R.id.okDialogButton).text = titleButtonOk
        }

        // A caller-supplied listener replaces the default dismiss, so that listener must close
        // dialogConfirm itself.
        if (listenerOk != null){
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        }else{
            dialogView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener {
                dialogConfirm?.dismiss()
            }
        }

        if (!isShowCancel!!){
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
        }
        if (!titleButtonCancel.isNullOrEmpty()){
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).text = titleButtonCancel
        }

        if (listenerCancel != null){
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        }else{
            dialogView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener {
                dialogConfirm?.dismiss()
            }
        }


        titleView.text = resources.getString(R.string.txt_title_dialog_default)

        dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text = message ?: ""

        val withDisplay = MyUtils.getWidthDisplay(activity)
        println("withDisplay: $withDisplay")
        // Width is kept at roughly 85% of the display using integer math; for example, 1080 gives
        // 1080/20 = 54, times 3 is 162, so 918.
        dialogView.minimumWidth = withDisplay - (withDisplay / 20 * 3)

        val window = dialogConfirm?.window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        // Not cancelable, so back presses and outside touches do nothing and only the buttons can
        // close it.
        dialogConfirm?.setCancelable(false)
        // Android requires window features to be requested before setContentView, so these two
        // calls cannot swap.
        dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm?.setContentView(dialogView)

        // An exception while showing is only printed, and the dialog then does not appear.
        try{
            dialogConfirm?.show()
        }catch(e : Exception){
            e.printStackTrace()
        }

    }
    override fun openHotel() {

        // Stores this hotel's cveproyecto in the application instance before starting the hotels
        // fragment.
        BriroViaApplication.getInstance().cveproyecto = hotel.cveproyecto

        activity!!.startActivity<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "FragmentHotels")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_reservaciones_golf, container, false)

        // Requires the fragment to be attached; the !! throws if fragmentManager is null.
        fManager = fragmentManager!!
        // Binds the presenter before anything can call it.
        rebind()

        // A missing or differently typed hotel argument throws here and stops view creation.
        hotel = this.arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        dataForTitle = this.arguments!!.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE) as ResponseModulesHotel.ListaModulos?
        try{
            // Casting null to the non-null RequestSendPushID throws; the catch swallows that, so a
            // missing push leaves dataPush null instead of failing.
            dataPush = this.arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
            Log.e(TAG, "info de push " + dataPush!!.getCupon())
        }catch(e: Exception){ e.printStackTrace()}

        initView(view)

        return view
    }

    override fun injectDependencies(application: BriroViaApplication,
                                    applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun initView(v: View) {
        v.findViewById<Button>(R.id.btn_continiar).setOnClickListener(this)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rebind()
        // The cart result comes back through loadCart, which chooses the next step.
        presenter.getShoppingCart(isOnline(this))
    }

    override fun loadCart(responseGetShoppingCart: ResponseGetShoppingCart?) {
        Log.e(TAG, "Respuesta carrito " + responseGetShoppingCart?.idCarrito)
        // The response and its idCarrito must be non-null. A value of 0 leads to the reservation
        // lookup, while any other value, such as 12, skips straight to the golf screen.
        if (responseGetShoppingCart?.idCarrito!!.toInt() == 0){



            // Ir a reservaciones
            Log.e("CARRO", "pidiendo reservaciones")
            // The answer arrives in mostrarListaReservaciones.
            presenter.getReservaciones("", "2")
        }else{
            // ir a la reservacion
            Log.i(TAG, " KEY_CVE_RESERVACION ")
            // Content is hidden before launching so the empty list is not seen during the
            // transition.
            view!!.findViewById<LinearLayout>(R.id.content_main).visibility = View.GONE
            (activity as Activity).startActivity<SecondaryActivity>(
                    SecondaryActivity.TAG_FRAGMENT to "FragmentGolf",
                    FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,"KEY_CVE_RESERVACION" to "", SecondaryActivity.KEY_HOTEL_COLORS to hotel, FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to dataForTitle,
                    SecondaryActivity.HAS_PUSH_OPENED to dataPush)

            // The hideProgress call below still runs after this branch.
            finish()
        }
        (activity as BaseActivity).hideProgress()
    }

    /**
     * With a null list, an empty list, or one with no match after region filtering, it opens the
     * golf screen with an empty reservation key. A single match opens it with that reservation's
     * noReservacion. Two or more matches populate the RecyclerView and wait for onClick.
     */
    override fun mostrarListaReservaciones(reservaciones: ResponseReservations) {

        if (reservaciones.listaReservaciones == null){
            Log.i(TAG, "1")
            view!!.findViewById<LinearLayout>(R.id.content_main).visibility = View.GONE
            (activity as Activity).startActivity<SecondaryActivity>(
                    SecondaryActivity.TAG_FRAGMENT to "FragmentGolf",
                    FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                    "KEY_CVE_RESERVACION" to "", SecondaryActivity.KEY_HOTEL_COLORS to hotel, FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to dataForTitle, SecondaryActivity.HAS_PUSH_OPENED to dataPush)

            finish()
        }else{
            // The non-empty check comes before filtering; an empty filter result falls through to
            // the final else below.
            if (reservaciones.listaReservaciones!!.isNotEmpty()){
                Log.i(TAG, "2")
                // Filtramos por region local u otro proyecto
                val responseReservations = filterReservationsByRegion(reservaciones)

                // For example, three reservations of which two share the hotel's region take this
                // branch and show two rows.
                if (responseReservations.listaReservaciones!!.size > 1){
                    Log.i(TAG, "3")
                    view!!.findViewById<LinearLayout>(R.id.content_main).visibility = View.VISIBLE

                    adapter_reservaciones= ItemReservacionesAdapter(context!!, responseReservations)
                    view!!.findViewById<RecyclerView>(R.id.recycler_reservaciones).layoutManager = LinearLayoutManager(context!!)
                    view!!.findViewById<RecyclerView>(R.id.recycler_reservaciones).adapter = adapter_reservaciones
                }else if (responseReservations.listaReservaciones!!.size == 1){
                    Log.i(TAG, "4")

                    view!!.findViewById<LinearLayout>(R.id.content_main).visibility = View.GONE
                    (activity as Activity).startActivity<SecondaryActivity>(
                            SecondaryActivity.TAG_FRAGMENT to "FragmentGolf",
                            FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                            "KEY_CVE_RESERVACION" to responseReservations.listaReservaciones!![0].noReservacion , SecondaryActivity.KEY_HOTEL_COLORS to hotel, FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to dataForTitle, SecondaryActivity.HAS_PUSH_OPENED to dataPush)

                    finish()
                }else if (responseReservations.listaReservaciones!!.size > 1){
                    Log.i(TAG, "3")
                    view!!.findViewById<LinearLayout>(R.id.content_main).visibility = View.VISIBLE

                    adapter_reservaciones= ItemReservacionesAdapter(context!!, responseReservations)
                    view!!.findViewById<RecyclerView>(R.id.recycler_reservaciones).layoutManager = LinearLayoutManager(context!!)
                    view!!.findViewById<RecyclerView>(R.id.recycler_reservaciones).adapter = adapter_reservaciones
                }else{
                    // Reached only when the filter removed every reservation.
                    Log.i(TAG, "6")

                    view!!.findViewById<LinearLayout>(R.id.content_main).visibility = View.GONE
                    (activity as Activity).startActivity<SecondaryActivity>(
                            SecondaryActivity.TAG_FRAGMENT to "FragmentGolf",
                            FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                            "KEY_CVE_RESERVACION" to "" , SecondaryActivity.KEY_HOTEL_COLORS to hotel, FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to dataForTitle, SecondaryActivity.HAS_PUSH_OPENED to dataPush)

                    finish()
                }
            }else{
                Log.i(TAG, "5")
                view!!.findViewById<LinearLayout>(R.id.content_main).visibility = View.GONE
                (activity as Activity).startActivity<SecondaryActivity>(
                        SecondaryActivity.TAG_FRAGMENT to "FragmentGolf",
                        FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                        "KEY_CVE_RESERVACION" to "", SecondaryActivity.KEY_HOTEL_COLORS to hotel, FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to dataForTitle, SecondaryActivity.HAS_PUSH_OPENED to dataPush)

                finish()
            }
        }
    }

    /**
     * Returns a clone of the response whose list holds only reservations whose cveProyecto the
     * application reports as the same region as this hotel's. The input's list must be non-null.
     */
    fun filterReservationsByRegion(reservaciones: ResponseReservations): ResponseReservations {
        val responseReservationsAux: ResponseReservations = reservaciones.clone() as ResponseReservations
        val listaFiltrada = ArrayList<ResponseReservations.ListaReservaciones>()

        // Filter de region
        for (item in reservaciones.listaReservaciones!!){
            if(
                    BriroViaApplication
                            .getInstance()
                            .hotelsAreSameRegion(item.cveProyecto, hotel.cveproyecto)){
                listaFiltrada.add(item)
            }
        }
        // The filtered list goes to the clone, not to the argument's field, so the caller's
        // response keeps its own list reference.
        responseReservationsAux.listaReservaciones = listaFiltrada

        Log.i("OS_TEST", "responseReservationsAux " + responseReservationsAux.listaReservaciones!!.size)

        return responseReservationsAux
    }



    /**
     * Only the continue button is handled; other views are ignored.
     */
    override fun onClick(v: View?) {
        if (v == view!!.findViewById<Button>(R.id.btn_continiar)) {
            // An empty string means no row is selected.
            val cve_reservacion: String = adapter_reservaciones.getElementoSeleccionado()
            Log.i(TAG, "cve_reservacion $cve_reservacion")

            // Unlike the automatic launches, this one does not call finish, so this fragment stays
            // behind the golf screen.
            if (cve_reservacion.isNotEmpty()){
                (activity as Activity).startActivity<SecondaryActivity>(
                        SecondaryActivity.TAG_FRAGMENT to "FragmentGolf",
                        "KEY_CVE_RESERVACION" to cve_reservacion,
                        FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,SecondaryActivity.KEY_HOTEL_COLORS to hotel, FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to dataForTitle, SecondaryActivity.HAS_PUSH_OPENED to dataPush)

            }else{
                // Shows a prompt to select a reservation instead of navigating.
                CustomDialogsLogin.dialogIntentoFallidoNoContrato(context!!,
                        "",
                        getString(R.string.txt_selecciona_reservacion),
                        false,
                        true)
            }
        }
    }


    override fun onSelect(calendar: MutableList<Calendar>?) {}
    override fun onClickNodeGolf(indicatorAdapter: Int, nodePosition:Int, viewNodeGolf: GolfAdapter.GolfViewHolder, cve_campo: String) {}
    override fun loadGolfHours(responseGetGolfHours: ResponseGetGolfHours?) {}
    override fun loadGolfCourses(responseGetGolfCourses: ResponseGetGolfCourses?) {}
    override fun loadGolfRounds(responseGetGolfRounds: ResponseGetGolfRounds?) {}
    override fun loadPreImagenesGolf(response: ResponsePreImagenesGolf?) {}
    override fun loadGolfRoundsHours(response: ResponseRondasHorariosGolf?) {}
    override fun irCarrito(response: ResponseGeneric?) {}
    override fun launchCart(responseReserveGolf: ResponseReserveGolf?) {}
    override fun configurarFechas(response: ResponseObtenerFechas?) {}

    /**
     * Shared by onCreateView and onViewCreated so the presenter is bound to this instance before
     * getShoppingCart runs.
     */
    fun rebind(){
        presenter.bind(this)
    }

    companion object {
        const val TAG = "Res_GolfFragment"

        /**
         * The hotel, push data and dataForTitle travel in the arguments bundle and survive
         * recreation.
         */
        fun newInstance(dataPush: RequestSendPushID?, hotel: ResponseGetHotels.ListaHotel, dataForTitle: ResponseModulesHotel.ListaModulos?)
                : ReservacionesGolfFragment {

            val  fragment: ReservacionesGolfFragment = ReservacionesGolfFragment()
            val bundle : Bundle = Bundle()
            // These keys match the ones read in onCreateView. The hotel is required there; a null
            // dataPush ends up as a null field.
            bundle.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel )
            bundle.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush )
            bundle.putSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE, dataForTitle)
            fragment.arguments= bundle
            return fragment
        }

    }
}
