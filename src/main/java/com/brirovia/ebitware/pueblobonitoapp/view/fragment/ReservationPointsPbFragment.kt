/*
 * Builds a reservation paid with a member contract's points, or through an exchange, as a chain of
 * requests to the injected presenter. The arguments give the contract list, the chosen contract
 * number and an optional hotel. One of two room-type lists loads from them. Year, month and room
 * type together ask for the available nights. The nights ask for the weeks, which the calendar
 * draws. The selection fields are shared with ReservePointsClickListener, which reads
 * rangeSelected and the guest counts before opening the confirmation dialog. That dialog sends the
 * cart request, and goToShoppingCart then restarts MainActivity.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.darwindeveloper.onecalendar.clases.Day
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddReservationRoCartPbm
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAvailableDays
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAvailableWeeks
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByContract
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByPoints
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ReservationFixedWeeksPbContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_reservation_points_pb.*
import kotlinx.android.synthetic.main.fragment_reservation_points_pb.view.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reserva con puntos de un contrato de socio: año, mes, noches y un tipo de habitación que los
 * puntos alcanzan; después una semana del calendario y los huéspedes.
 */
class ReservationPointsPbFragment : BaseFragment(), ReservationFixedWeeksPbContract.View {

    private var contracts: ResponseGetContracts? = null
    /**
     * The first contract in contracts whose noContrato equals numberContractSelected. It stays
     * null if none matches or the arguments fail to load, and then every request receives a null
     * contract.
     */
    private var contratoSeleccionado: ResponseGetContracts.ListaContratos? = null
    private var numberContractSelected: String? = null
    private var hotel: ResponseGetHotels.ListaHotel? = null
    /**
     * True only when the contract's exchange field equals 1. It switches the room source, the
     * destination project key and the hotel name shown in the dialog.
     */
    private var isExchange: Boolean = false
    /**
     * Only one of the two room selections is ever filled, because onViewCreated loads only one
     * room list. getTipoHabitacion prefers the exchange room when it is set.
     */
    private var selectedRoomByPoints: ResponseGetRoomsByPoints.ListaTiposHabitaciones? = null
    private var selectedRoomExchange: ResponseGetRoomsByContract.RoomDetail? = null
    /**
     * Number of nights, parsed from the text of the nights spinner.
     */
    private var selectedDay: Int? = null

    /**
     * Written by ReservationPointsPbFragment_MembersInjector through injectDependencies. It must
     * be set before onCreateView calls bind, or the lateinit access throws.
     */
    @Inject
    lateinit var presenter: ReservationFixedWeeksPbContract.Presenter

    /**
     * Kept 1-based (position + 1); setAvailableWeeks subtracts 1 again for the calendar.
     */
    internal var selectedMonth: Int? = null
    internal var selectedYear: Int? = null
    internal var listaSemanas: ArrayList<ResponseGetAvailableWeeks.ListaSemanas>? = null
    internal var weekSelected: ResponseGetAvailableWeeks.ListaSemanas? = null
    /**
     * Stays null until a calendar range is picked, and clearRange resets it. While it is null,
     * ReservePointsClickListener refuses to continue.
     */
    internal var rangeSelected: ArrayList<Day>? = null
    /**
     * Both range dates start empty and are sent unchanged to the confirmation dialog and
     * addCartToPbMember.
     */
    internal var fechaInicioRango = ""
    internal var fechaFinRango = ""

    val dfDialog = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    companion object {
        // Mismas llaves que ReservationFixedOrFloatPbFragment: SecondaryActivity las lee con esas.
        val KEY_EXTRA_DATA = "KEY_EXTRA_DATA_CONTRACTS"
        val KEY_EXTRA_DATA_CONTRACT_SELECTED = "KEY_EXTRA_DATA_CONTRACT_SELECTED"
        val KEY_EXTRA_DATA_HOTEL = "KEY_EXTRA_DATA_HOTEL"

        // The hotel may be null; the exchange paths then send a null destination project key and
        // show an empty hotel name.
        fun newInstance(
            contract: ResponseGetContracts,
            numberContractSelected: String,
            hotel: ResponseGetHotels.ListaHotel?
        ): ReservationPointsPbFragment {
            val args = Bundle()
            args.putSerializable(KEY_EXTRA_DATA, contract)
            args.putString(KEY_EXTRA_DATA_CONTRACT_SELECTED, numberContractSelected)
            args.putSerializable(KEY_EXTRA_DATA_HOTEL, hotel)
            val fragment = ReservationPointsPbFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    /**
     * Argument reading sits in a try block. A missing bundle (the !! throws) or a wrong type shows
     * the generic error dialog, but the view is still bound and built, with null contract data.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_reservation_points_pb, container, false)
        try {
            contracts = arguments!!.getSerializable(KEY_EXTRA_DATA) as ResponseGetContracts
            numberContractSelected = arguments!!.getString(KEY_EXTRA_DATA_CONTRACT_SELECTED)
            hotel = arguments!!.getSerializable(KEY_EXTRA_DATA_HOTEL) as ResponseGetHotels.ListaHotel?
            contratoSeleccionado = contracts?.listaContratos?.firstOrNull { it.noContrato == numberContractSelected }
            isExchange = contratoSeleccionado?.exchange == 1
        } catch (e: Exception) {
            e.printStackTrace()
            showDialogServiceErrorGeneric(true)
        }
        // Binding happens before initView, so presenter callbacks have a view to reach once
        // onViewCreated starts the requests.
        presenter.bind(this)
        initView(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The years spinner is only built when the contract lists at least one year. Without it
        // selectedYear stays null and no nights request is ever sent.
        contratoSeleccionado?.listaAnios?.let { if (it.isNotEmpty()) initSpinnerYears(it) }
        initSpinnerMonths(resources.getStringArray(R.array.array_months))
        // Sin puntos (contrato tipo 3 con adeudo) o en intercambio, los tipos de habitación vienen
        // del contrato en el hotel destino.
        if (isExchange || contratoSeleccionado?.puntos.isNullOrBlank()) {
            // Exchange contracts send 1 and the chosen hotel's project key. A contract with blank
            // points and exchange 0 sends null and its own project key.
            presenter.getRoomsByContract(isOnline(), contratoSeleccionado, if (isExchange) 1 else null, getCveProyectoDestino())
        } else {
            presenter.getRoomsByPoints(isOnline(), contratoSeleccionado)
        }
    }

    override fun onDestroyView() {
        // Unbinding before the view goes away stops later presenter callbacks from reaching this
        // fragment.
        presenter.unbind()
        super.onDestroyView()
    }

    override fun initView(v: View) {
        // Shows an empty points value when no contract was found.
        v.availablePoints.text = String.format(getString(R.string.txt_format_available_points), contratoSeleccionado?.puntos ?: "")
        v.btnCallUs.onClick { (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "ContactUsFragment", SecondaryActivity.KEY_HOTEL_COLORS to hotel)) }
        v.oneCalendar.setOnCalendarChangeListener(CalendarChangeListener())
        v.oneCalendar.setOneCalendarClickListener(DayClickListener(this))
        // Calendar language 0 is used when the device language code is "spa", and 1 for every
        // other language.
        v.oneCalendar.setLanguage(if (MyUtils.getLenguageDeviceISO3(context) == "spa") 0 else 1)

        // Seniors range 0–9 and the other four bars 0–10; each indicator shows the raw progress,
        // which isEnoughPlaces sums.
        v.seekBarSeniors.max = 9
        v.seekBarSeniors.setOnSeekBarChangeListener(SeniorsAdultsSeekBarListener(v.countIndicatorSeniors))
        v.seekBarAdults.max = 10
        v.seekBarAdults.setOnSeekBarChangeListener(SeniorsAdultsSeekBarListener(v.countIndicatorAdults))
        // Set after its listener, so the adult indicator starts at "1" and the default entry
        // passes the senior/adult check in ReservePointsClickListener.
        v.seekBarAdults.progress = 1
        v.seekBarChilds.max = 10
        v.seekBarChilds.setOnSeekBarChangeListener(ChildsSeekBarListener(v))
        v.seekBarJr.max = 10
        v.seekBarJr.setOnSeekBarChangeListener(JrSeekBarListener(v))
        v.seekBarInfants.max = 10
        v.seekBarInfants.setOnSeekBarChangeListener(InfantsSeekBarListener(v))

        v.btnNextPbReservation.setOnClickListener(ReservePointsClickListener(this, v))
    }

    /** Copia el avance de la barra en su indicador. */
    private class SeniorsAdultsSeekBarListener(private val indicator: TextView) : android.widget.SeekBar.OnSeekBarChangeListener {
        /**
         * Writes plain digits, which isEnoughPlaces parses and ReservePointsClickListener compares
         * against "0".
         */
        override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
            indicator.text = progress.toString()
        }

        override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {}
    }

    private fun initSpinnerYears(yearsList: ArrayList<String>) {
        val adapter = YearsSpinnerAdapter(this, yearsList, context!!, R.layout.simple_spinner_item, yearsList)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerYearsPb.adapter = adapter
        spinnerYearsPb.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, l: Long) {
                // The year item text must be numeric; any other string makes parseInt throw.
                selectedYear = Integer.parseInt(spinnerYearsPb.getItemAtPosition(position) as String)
                requestAvailableDays()
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
    }

    private fun initSpinnerMonths(monthsList: Array<String>) {
        val adapter = MonthsSpinnerAdapter(this, monthsList, context!!, R.layout.simple_spinner_item, monthsList)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerMonthsPb.adapter = adapter
        spinnerMonthsPb.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, l: Long) {
                // Position 0 becomes month 1.
                selectedMonth = position + 1
                requestAvailableDays()
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
        // Calendar.MONTH is 0-based like the spinner positions: in March the selection is 2, and
        // the listener then stores selectedMonth 3.
        spinnerMonthsPb.setSelection(Calendar.getInstance().get(Calendar.MONTH))
    }

    private fun initSpinnerDays(daysList: List<String>) {
        val adapter = DaysSpinnerAdapter(this, daysList, context!!, R.layout.simple_spinner_item, daysList)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerDaysPb.adapter = adapter
        spinnerDaysPb.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, l: Long) {
                // Choosing a night count leads straight to the weeks request.
                selectedDay = Integer.parseInt(spinnerDaysPb.getItemAtPosition(position) as String)
                requestAvailableWeeks()
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
    }

    /** Las noches disponibles dependen del año, el mes y el tipo de habitación elegidos. */
    private fun requestAvailableDays() {
        // Whichever of year, month or room type arrives last sends the request. A blank room name
        // means no room is chosen yet.
        if (selectedYear != null && selectedMonth != null && getTipoHabitacion().isNotBlank()) {
            // Any earlier range is dropped, because it may not belong to the new selection.
            clearRange()
            presenter.getAvailableDays(isOnline(), selectedYear!!, selectedMonth!!, contratoSeleccionado, getTipoHabitacion())
        }
    }

    private fun requestAvailableWeeks() {
        // The weeks request needs the nights as well. The room type and destination project are
        // passed even when blank.
        if (selectedYear != null && selectedMonth != null && selectedDay != null) {
            clearRange()
            presenter.getAvailableWeeks(isOnline(), selectedYear!!, selectedMonth!!, selectedDay!!, contratoSeleccionado, getTipoHabitacion(), getCveProyectoDestino())
        }
    }

    private fun clearRange() {
        rangeSelected = null
        weekSelected = null
        // requireView throws if the view has already been destroyed.
        requireView().findViewById<TextView>(R.id.txtWeekDescription).text = ""
    }

    override fun setArrayRoomTypes(array: ArrayList<ResponseGetRoomsByPoints.ListaTiposHabitaciones>) {
        val adapter = SpinnerRoomTypesAdapter(this, array, context!!, R.layout.simple_spinner_item, array)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerRooms.adapter = adapter
        spinnerRooms.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, l: Long) {
                // Each room pick stores the item, shows its name and asks again for the nights,
                // since they depend on the room type.
                selectedRoomByPoints = array[position]
                txtRoomType.text = getTipoHabitacion()
                requestAvailableDays()
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
    }

    override fun setArrayRoomTypesByContract(response: ResponseGetRoomsByContract) {
        // A null room list becomes an empty copy, which leaves the spinner empty without throwing.
        val rooms = ArrayList(response.rooms ?: ArrayList())
        val adapter = SpinnerRoomTypesByContractAdapter(this, response, context!!, R.layout.simple_spinner_item, rooms)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerRooms.adapter = adapter
        spinnerRooms.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, l: Long) {
                selectedRoomExchange = rooms[position]
                txtRoomType.text = getTipoHabitacion()
                requestAvailableDays()
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
    }

    /** Sin lista de noches se ofrece una sola opción de 7. */
    override fun setArrayDays(response: ResponseGetAvailableDays) {
        initSpinnerDays(response.noNoches ?: arrayListOf("7"))
    }

    override fun setAvailableWeeks(response: ResponseGetAvailableWeeks?) {
        listaSemanas = response?.listaSemanas
        // Each week becomes a {START, END} object in the JSON array that the calendar expects.
        val jsonWeeks = JSONArray()
        listaSemanas?.forEach {
            val week = JSONObject()
            week.put("START", it.fechaInicio)
            week.put("END", it.fechaFin)
            jsonWeeks.put(week)
        }
        oneCalendar.setTypeOfContract(contratoSeleccionado?.tipoContrato?.toString())
        // The !! calls hold because weeks are only requested after year and month are set, and
        // neither is ever reset to null. The month is converted back to 0-based here.
        oneCalendar.setMonthYear(selectedMonth!! - 1, selectedYear!!, jsonWeeks, response?.mostrarDias)
        // A null or empty week list still redraws the month, then shows the no-weeks toast.
        if (listaSemanas.isNullOrEmpty()) toastMessage(getString(R.string.txt_weeks_not_available))
    }

    internal fun getCurrentDate(): Date = Date()

    internal fun getTipoHabitacion(): String {
        // The exchange room's name wins when that room is set. A null name gives "" either way,
        // which blocks requestAvailableDays.
        return if (selectedRoomExchange != null) selectedRoomExchange?.name ?: "" else selectedRoomByPoints?.nombre ?: ""
    }

    /** Solo las habitaciones del contrato traen capacidad; sin ella no se limita. */
    internal fun getCapacity(): Int? = selectedRoomExchange?.size

    internal fun isEnoughPlaces(): Boolean {
        // A null capacity means room types loaded by points, and every guest count is accepted.
        val capacity = getCapacity() ?: return true
        val v = requireView()
        // Infants count toward capacity too. For example, 1 senior, 2 adults, 1 child, 0 juniors
        // and 1 infant total 5, which fails against a capacity of 4.
        val total = listOf(R.id.countIndicatorSeniors, R.id.countIndicatorAdults, R.id.countIndicatorChilds, R.id.countIndicatorJr, R.id.countIndicatorInfants)
            .sumBy { Integer.parseInt(v.findViewById<TextView>(it).text.toString()) }
        return total <= capacity
    }

    /**
     * Exchange bookings go to the chosen hotel's project, and all others to the contract's own
     * project.
     */
    private fun getCveProyectoDestino(): String? = if (isExchange) hotel?.cveproyecto else contratoSeleccionado?.cveProyecto

    internal fun showDialogConfirmReservationPbMember() {
        val dialog = Dialog(context!!)
        val dialogView = (context as Activity).layoutInflater.inflate(R.layout.dialog_details_reservation_pb_member_points, null)
        dialogView.findViewById<TextView>(R.id.txtContractDetailsPb).text = contratoSeleccionado?.noContrato ?: ""
        dialogView.findViewById<TextView>(R.id.txtNameHotelDetailsPb).text = if (isExchange) hotel?.nombre ?: "" else contratoSeleccionado?.nombreProyecto ?: ""
        dialogView.findViewById<TextView>(R.id.txtRoomTypeDetailsPb).text = "${getTipoHabitacion()}\n$fechaInicioRango - $fechaFinRango"
        // Shows the chosen room's points when the room came from the by-points list, and otherwise
        // the contract's points.
        dialogView.findViewById<TextView>(R.id.txtPointsPb).text = selectedRoomByPoints?.puntos ?: (contratoSeleccionado?.puntos ?: "")
        // The elvis binds before the comparison, so a null amount counts as 0.0 and the debt
        // section stays hidden.
        if (contracts?.montoTotalAdeudo ?: 0.0 > 0) {
            dialogView.findViewById<LinearLayout>(R.id.containerMaintenaceDebt).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.txtDescriptionMaintenancePb).text = contracts?.descripcionTotalAdeudo
            dialogView.findViewById<TextView>(R.id.txtTotalMaintenanceDebtPb).text = (contracts?.montoTotalAdeudo ?: 0.0).toString()
        }
        dialogView.findViewById<TextView>(R.id.okDialogButton).onClick {
            dialog.dismiss()
            // Guest counts are read from the indicators in the order seniors, adults, children,
            // infants, juniors. The extra-request text is "" when its field is absent.
            presenter.addCartToPbMember(
                isOnline(),
                fechaInicioRango,
                fechaFinRango,
                contratoSeleccionado,
                getCveProyectoDestino(),
                getTipoHabitacion(),
                "",
                "",
                countIndicatorSeniors.text.toString(),
                countIndicatorAdults.text.toString(),
                countIndicatorChilds.text.toString(),
                countIndicatorInfants.text.toString(),
                countIndicatorJr.text.toString(),
                (requireView().findViewById<EditText>(R.id.txtExtraReq)?.text ?: "").toString()
            )
        }
        dialogView.findViewById<TextView>(R.id.cancelDialogButton).onClick { dialog.dismiss() }

        val withDisplay = MyUtils.getWidthDisplay(context)
        // Integer math removes 3/20 of the display width: 1080 gives 1080 / 20 = 54, times 3 =
        // 162, so the width is 918.
        dialogView.minimumWidth = withDisplay - ((withDisplay / 20) * 3)
        dialog.window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Not cancelable, so only the OK and cancel buttons close it.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        dialog.show()
    }

    override fun goToShoppingCart(response: ResponseAddReservationRoCartPbm) {
        dismissDialogMessage()
        val intent = (context as Activity).intentFor<MainActivity>("KEY_OPEN_SHOPPING_CART" to true)
        // The flags clear the current task, so MainActivity opens as the only screen with the cart
        // flag set. Back then does not return to this reservation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        (context as Activity).startActivity(intent.putExtra("KEY_IS_INVITED", true))
    }
}
