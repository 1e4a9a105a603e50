/*
 * Shows the confirmation screen for one chosen spa service, where the guest picks a day and an
 * hour and then books it through the presenter. newInstance packs the hotel, spa, category,
 * service and optional push data into the arguments, and onCreateView reads them back after
 * binding the presenter and asking it for the cart. The presenter answers through loadCart,
 * loadHourSpa and launchShoppingCart, which fill the cart state, the hour spinner and the closing
 * dialog. Tapping the date opens a picker bounded by the stay dates, and choosing a day asks for
 * that day's hours. The add button books only when an hour is picked and the guest's reservation
 * or cart stay is in the hotel's location.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.Manifest
import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.core.utils.SingletonAuxValidations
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
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

/**
 * Acts as its own click listener and spinner listener; onClick tells the three clickable views
 * apart by comparing the clicked view with each one looked up again from the root view.
 */
class FragmentConfirmSpa: BaseFragment(), View.OnClickListener, FragmentSpasContract.View, AdapterView.OnItemSelectedListener {

    companion object {
        /**
         * Bundle key for the chosen service; the other four entries use keys from
         * SecondaryActivity, FragmentCategorys and FragmentSpaServices, and onCreateView must read
         * each one back with the same key.
         */
        val KEY_SPA_SERVICE = "KEY_SPA_SERVICE"

        fun newInstance(dataPush: RequestSendPushID?, hotel: ResponseGetHotels.ListaHotel, spa: ResponseGetListaSpa.ListaSpa, category: ResponseGetCategorySpa.ListaCategoria, spaServices: ResponseGetServiceSpa.ListaServicios): FragmentConfirmSpa {
            val fragment = FragmentConfirmSpa()
            val args = Bundle()

            args.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            args.putSerializable(FragmentCategorys.KEY_SPA, spa)
            args.putSerializable(FragmentSpaServices.KEY_CATEGORY, category)
            args.putSerializable(KEY_SPA_SERVICE, spaServices)
            args.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Filled by applicationComponent.inject in injectDependencies, and must be set before
     * onCreateView calls bind on it.
     */
    @Inject
    lateinit var presenter: FragmentSpasContract.Presenter
    override fun injectDependencies(application: BriroViaApplication,
                                    applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    private lateinit var hotel: ResponseGetHotels.ListaHotel
    private lateinit var spa: ResponseGetListaSpa.ListaSpa
    private lateinit var category:  ResponseGetCategorySpa.ListaCategoria
    private lateinit var spaServices: ResponseGetServiceSpa.ListaServicios
    /**
     * Spinner rows: index 0 is the prompt text and the following rows are hour strings from the
     * presenter, so a spinner position is also an index into this list.
     */
    private lateinit var hoursSpa: ArrayList<String>
    private var myCart : ResponseGetShoppingCart? = null
    private var dataPush: RequestSendPushID? = null

    /**
     * Becomes true only when loadCart finds a stay (datosReservacionPBM or datosReservacion) in
     * the cart; a cart without either leaves it false and myCart null.
     */
    private var hasCart = false
    /**
     * dateStart and dateEnd are set again on every datePicker call and are used only for the
     * picker's bounds.
     */
    private lateinit var dateStart: Date
    private lateinit var dateEnd: Date
    private lateinit var fManager: FragmentManager
    /**
     * Empty means no hour is chosen, which blocks booking in onClick.
     */
    private var hourSelect = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_confirm_spa, container, false)
        fManager = fragmentManager!!
        // bind comes before getShoppingCart so the view is attached when the presenter calls back
        // into loadCart.
        presenter.bind(this)
        presenter.getShoppingCart(isOnline())
        arguments!!.let {
            hotel = it.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
            spa = it.getSerializable(FragmentCategorys.KEY_SPA) as ResponseGetListaSpa.ListaSpa
            category = it.getSerializable(FragmentSpaServices.KEY_CATEGORY) as ResponseGetCategorySpa.ListaCategoria
            spaServices = it.getSerializable(KEY_SPA_SERVICE) as ResponseGetServiceSpa.ListaServicios
            // When no push data was passed, getSerializable yields null and the cast to the
            // non-null type throws; the catch keeps dataPush null so the screen still opens.
            try{
                dataPush =
                        it.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
            }catch (exception: Exception){
                exception.printStackTrace()
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)

        Log.e("FragmentConfirmSpa", "onViewCreated")
        (activity as BaseActivity).hideProgress()
    }

    /**
     * Reads the fragment's own view instead of v; it is called from onViewCreated, where both
     * refer to the same inflated layout.
     */
    override fun initView(v: View) {
        view!!.findViewById<TextView>(R.id.textViewSpa).text = spa.nombre_spa
        view!!.findViewById<TextView>(R.id.textViewCategory).text = category.descripcion
        view!!.findViewById<TextView>(R.id.textViewService).text = spaServices.descripcion
        view!!.findViewById<TextView>(R.id.textViewprice).text = spaServices.precio

        view!!.findViewById<Button>(R.id.btnAddServiceSpa).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.btnCancel).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.textViewDate).setOnClickListener(this)
        view!!.findViewById<Spinner>(R.id.spinnerHour).onItemSelectedListener = this

        // A push that carries a non-blank coupon hides the coupon field; the field still exists,
        // so onClick still reads its text.
        if (dataPush != null && dataPush?.cupon != null && dataPush?.cupon!!.isNotEmpty() && !dataPush?.cupon!!.isBlank()) {
            view!!.findViewById<TextInputLayout>(R.id.txtCoupon).visibility = View.GONE
        }

    }

    override fun onClick(v: View?) {
        v?.let { view ->
            when(view){
                requireView().findViewById<Button>(R.id.btnAddServiceSpa) -> {
                    // hourSelect stays empty until a row other than the prompt is picked, so with
                    // no hours loaded or the prompt selected the error dialog appears instead of a
                    // booking.
                    if(hourSelect != ""){

                        // Location code is "2" only when ubicacion equals "Los Cabos" exactly and
                        // "1" for every other hotel; these are the codes compared with idClima,
                        // ubicacionId and knowLocation.
                        val locationHotel = if(hotel.ubicacion == "Los Cabos") "2" else "1"

                        // A cart stay matches when its ubicacionId equals the code or its
                        // cveProyecto maps to it; PBM is checked first. Example: for a Los Cabos
                        // hotel the code is "2", and a cart stay with ubicacionId "1" but
                        // cveProyecto "03" still matches, because knowLocation("03") is "2".
                        val hasReservationLocation = if(hasCart && myCart?.datosReservacionPBM != null && ((myCart?.datosReservacionPBM?.ubicacionId == locationHotel) || ((locationHotel == knowLocation(myCart?.datosReservacionPBM?.cveProyecto!!)))))
                            true
                        else if(hasCart && myCart?.datosReservacion != null && ((myCart?.datosReservacion?.ubicacionId == locationHotel) || ((locationHotel == knowLocation(myCart?.datosReservacion?.cveProyecto!!)))))
                            true
                        else
                            false




                        // The first path needs an empty cart, a loaded reservation whose idClima
                        // equals the hotel's code, and an active session.
                        if((!hasCart && presenter.reservation != null && presenter.reservation?.idClima!! == locationHotel) && presenter.isSessionActive()){
                        // Se da cita cuando :
                        //SI NO TIENE NADA EN EL CARRITO

                            presenter.reservateSpa(
                                    dataPush,
                                    spaServices,
                                    hotel,
                                    spa,
                                    requireView().findViewById<TextView>(R.id.textViewDate).text.toString(),
                                    hourSelect,
                                    category,
                                    requireView().findViewById<TextInputLayout>(R.id.txtCoupon).editText?.text?.toString()

                            )
                        // O SI TIENE UNA RESERVA EN EL MISMO HOTEL, SE LOGEE Y TIENE UNA RESERVACION HECHA
                        } else if ((hasReservationLocation) && presenter.isSessionActive()) {

                            // Same request as the path above; here only the cart stay's location
                            // is checked, and presenter.reservation is not consulted.
                            presenter.reservateSpa(
                                    dataPush,
                                    spaServices,
                                    hotel,
                                    spa,
                                    requireView().findViewById<TextView>(R.id.textViewDate).text.toString(),
                                    hourSelect,
                                    category,
                                    requireView().findViewById<TextInputLayout>(R.id.txtCoupon).editText?.text?.toString()
                            )
                        }else{
                            (activity as BaseActivity).showMessageDialog(activity!!.resources.getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel), false, null, true, View.OnClickListener {
                                (activity as BaseActivity).dialogConfirm?.dismiss()
                            })
                        }

                    }else{
                        // Reached when no hour was picked.
                        showMessageDialog(context!!.getString(R.string.txt_error_date),false,null,true, View.OnClickListener {
                            dismissDialogMessage()
                        })
                    }
                }
                requireView().findViewById<Button>(R.id.btnCancel) -> {
                    finish()
                }
                requireView().findViewById<TextView>(R.id.textViewDate) -> {
                    datePicker()
                }
            }
        }
    }

    /**
     * Maps a project key to a location code. "02", "03", "05", "06" and "07" give "2", while "01",
     * "04" and any other key give "1".
     */
    fun knowLocation(cveProyecto: String): String{
        return when (cveProyecto) {
            "01" -> "1"
            "02" -> "2"
            "03" -> "2"
            "04" -> "1"
            "05" -> "2"
            "06" -> "2"
            "07" -> "2"
            else -> "1"
        }
    }

    override fun openPromotions() {
        // Starts SecondaryActivity with the tag that selects its promotions fragment.
        activity!!.startActivity(activity!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentPromotions"))
    }

    override fun openHotel() {
        // Puts this hotel's project key on the application instance before starting
        // SecondaryActivity with the hotels fragment.
        BriroViaApplication.getInstance().cveproyecto = hotel.cveproyecto
        activity!!.startActivity(activity!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentHotels"))
    }

    /**
     * These contract callbacks do nothing on this screen; spa, category and service come from the
     * arguments.
     */
    override fun configurarFechas(response: ResponseObtenerFechas?) {
    }

    override fun loadSpas(responseGetListaSpa: ResponseGetListaSpa?) {
    }

    override fun loadCategorys(responseGetCategorySpa: ResponseGetCategorySpa?) {
    }

    override fun loadSpaServices(responseGetServiceSpa: ResponseGetServiceSpa?) {
    }

    /**
     * Both kinds of stay set the same two fields. A null response, or a cart without a stay,
     * leaves hasCart and myCart as they were, and the progress indicator is hidden in every case.
     */
    override fun loadCart(responseGetShoppingCart: ResponseGetShoppingCart?) {
        Log.e("FragmentConfirmSpa", "loadCart")
        if(responseGetShoppingCart?.datosReservacionPBM != null) {
            hasCart = true
            myCart = responseGetShoppingCart
        } else if (responseGetShoppingCart?.datosReservacion != null) {
            hasCart = true
            myCart = responseGetShoppingCart
        }
        (activity as BaseActivity).hideProgress()
    }

    /**
     * Shows the message only when the loaded reservation's location code differs from the hotel's;
     * closing that dialog finishes the whole activity.
     */
    override fun checkReservations(message: String) {
        val locationHotel = if(hotel.ubicacion == "Los Cabos") "2" else "1"
        if (presenter.reservation!!.idClima != locationHotel) {
            (activity as BaseActivity).showMessageDialog(message, false, null, true,  View.OnClickListener {
                (activity as BaseActivity).dismissDialogMessage()
                (activity as BaseActivity).finish()
            })
        }
    }

    /**
     * The picker opens on today's date. It gives zero-based months, so 1 is added to the month,
     * and neither month nor day is padded, so the fifth day of the first month is written as
     * year-1-5.
     */
    private fun datePicker(){
        // Get Current Date
        val c = Calendar.getInstance()
        val mYear = c.get(Calendar.YEAR)
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)


        val datePickerDialog = DatePickerDialog(context ,DatePickerDialog.OnDateSetListener{ _, year, monthOfYear, dayOfMonth ->

            val dateServices  = year.toString()+"-"+ (monthOfYear+1) +"-"+dayOfMonth.toString()
            // Hours are requested only when the picked day differs from the text already shown, so
            // picking the same day again sends no request and keeps the current spinner.
            if(dateServices != view!!.findViewById<TextView>(R.id.textViewDate).text){
                view!!.findViewById<TextView>(R.id.textViewDate).text = dateServices
                presenter.getHoursSpa(hotel, spa, dateServices, spaServices)
            }
        }, mYear, mMonth, mDay)


        // Chooses the range from the first case that applies. With no cart id and no reservations,
        // or with nothing at all, the range is open-ended; with no cart id it is the reservation's
        // stay, and otherwise the cart's stay or the reservation. Date.year counts from 1900, so
        // adding 2000 pushes the end about two thousand years ahead.
        if(SingletonAuxValidations.getInstance().idCarrito.isEmpty() && presenter.isNotReservations()){
            dateStart = Date()
            dateEnd = Date()
            dateEnd.year = dateEnd.year+2000
        } else if(SingletonAuxValidations.getInstance().idCarrito.isEmpty()){
            // Each date string has "sep-" replaced by "sept-" before MyUtils.getDate parses it;
            // the same replacement is repeated in every branch.
            dateStart = MyUtils.getDate(presenter.reservation!!.fechaInicio!!.replace("sep-","sept-"))
            dateEnd = MyUtils.getDate(presenter.reservation!!.fechaFin!!.replace("sep-","sept-"))
        }else if(SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacion != null){
            try {
                dateStart = MyUtils.getDate(myCart?.datosReservacion?.fechaInicio?.replace("sep-","sept-"))
                dateEnd = MyUtils.getDate(myCart?.datosReservacion?.fechaFin?.replace("sep-","sept-"))
            }catch (e: Exception){
                // If reading the cart's dates throws, the range falls back to the reservation's
                // stay.
                dateStart = MyUtils.getDate(presenter.reservation!!.fechaInicio!!.replace("sep-","sept-"))
                dateEnd = MyUtils.getDate(presenter.reservation!!.fechaFin!!.replace("sep-","sept-"))
            }
        }else if(SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacionPBM != null){
            dateStart = MyUtils.getDate(myCart?.datosReservacionPBM?.fechaInicio?.replace("sep-","sept-"))
            dateEnd = MyUtils.getDate(myCart?.datosReservacionPBM?.fechaFin?.replace("sep-","sept-"))
        }else if(presenter.reservation != null){
            // A cart without a stay in it (only services) takes the range of the guest's stay.
            dateStart = MyUtils.getDate(presenter.reservation!!.fechaInicio!!.replace("sep-","sept-"))
            dateEnd = MyUtils.getDate(presenter.reservation!!.fechaFin!!.replace("sep-","sept-"))
        }else{
            dateStart = Date()
            dateEnd = Date()
            dateEnd.year = dateEnd.year+2000
        }

        // After the chain above, a stay found by loadCart overrides the range, with
        // datosReservacion taking precedence over datosReservacionPBM.
        if(hasCart && myCart?.datosReservacion != null){
            dateStart = MyUtils.getDate(myCart?.datosReservacion?.fechaInicio?.replace("sep-","sept-"))
            dateEnd = MyUtils.getDate(myCart?.datosReservacion?.fechaFin?.replace("sep-","sept-"))
        }else if(hasCart &&  myCart?.datosReservacionPBM != null){
            dateStart = MyUtils.getDate(myCart?.datosReservacionPBM?.fechaInicio?.replace("sep-","sept-"))
            dateEnd = MyUtils.getDate(myCart?.datosReservacionPBM?.fechaFin?.replace("sep-","sept-"))
        }

        // minDate is the later of now and the stay's start, so past days can never be picked;
        // maxDate is the stay's end.
        datePickerDialog.datePicker.minDate =  if(dateStart.after(Date())) dateStart.time else Date().time
        datePickerDialog.datePicker.maxDate = dateEnd.time

        datePickerDialog.show()
    }

    /**
     * After the booking, the presenter's message is shown; confirming it restarts MainActivity in
     * a new, cleared task with extras asking it to open the shopping cart.
     */
    override fun launchShoppingCart(responseReserverSpa: ResponseReserverSpa) {
        (activity as BaseActivity).showMessageDialog(responseReserverSpa.mensaje, false, null, true, View.OnClickListener {
            (activity as BaseActivity).startActivity(
                    (activity as BaseActivity).intentFor<MainActivity>("KEY_OPEN_SHOPPING_CART" to true)
                            .newTask()
                            .clearTask()
                            .clearTop()
                            .singleTop()
            .putExtra("KEY_IS_INVITED", true)
            )
        })
    }

    /**
     * Position 0 is the prompt row added in loadHourSpa and clears the selection; any other
     * position takes the hour string at the same index.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if(position != 0)
            hourSelect = hoursSpa[position]
        else
            hourSelect = ""
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Forwards to the one-dialog helper; both button titles are dropped.
     */
    override fun showMessageDialogWithTwoButtons(
            message: String?,
            titleButtonCancel: String?,
            isShowCancel: Boolean?,
            listenerCancel: View.OnClickListener?,
            titleButtonOk: String?,
            isShowOk: Boolean?,
            listenerOk: View.OnClickListener?) {
        showMessageDialog(message, isShowCancel, listenerCancel, isShowOk, listenerOk)
    }

    override fun mostrarListaReservaciones(reservaciones: ResponseReservations) {
    }

    /**
     * Parses the date text as yyyy-MM-dd; SimpleDateFormat accepts one-digit months and days when
     * parsing, so the unpadded text from datePicker still parses. Text that does not match throws
     * ParseException to the caller.
     */
    @Throws(ParseException::class)
    fun saveInCalendar() {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = sdf.parse("" + view!!.findViewById<TextView>(R.id.textViewDate).text)

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above the event is written only if WRITE_CALENDAR is already granted;
            // otherwise the permission is requested with FragmentRestaurantReservations' request
            // code and nothing is saved on this call.
            if (isPermissionWriteCalendar()) {
                MyUtils.saveEventInCalendar(
                        context,
                        date,
                        view!!.findViewById<Spinner>(R.id.spinnerHour).selectedItem as String,
                        String.format(getString(R.string.txt_format_you_have_reservation_spa), spa.nombre_spa, hotel.nombre),
                        getString(R.string.reservation_in_spa)
                )
            } else {
                requestPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR), FragmentRestaurantReservations.REQUEST_PERMISSION_CALENDAR)
            }
        } else {
            // Below API 23 there are no runtime permissions, so the event is written directly.
            MyUtils.saveEventInCalendar(
                    context,
                    date,
                    view!!.findViewById<Spinner>(R.id.spinnerHour).selectedItem as String,
                    String.format(getString(R.string.txt_format_you_have_reservation_spa), spa.nombre_spa, hotel.nombre),
                    getString(R.string.reservation_in_spa)
            )
        }
    }

    /**
     * Rebuilds the list from scratch with the prompt first, so spinner positions line up with
     * onItemSelected; a null listaHorarios leaves only the prompt row.
     */
    override fun loadHourSpa(responseGetHoursSpa: ResponseGetHoursSpa) {
        hoursSpa = ArrayList<String>()
        hoursSpa.add("" + context!!.getString(R.string.txt_select_some_one))
        responseGetHoursSpa.listaHorarios?.let {
            for(horario in it)
                hoursSpa.add(horario)
        }
        val dataAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, hoursSpa)
        view!!.findViewById<Spinner>(R.id.spinnerHour).adapter = dataAdapter
    }
}
