/*
 * Walks a member through booking a week on one contract and hands the chosen stay to a presenter
 * that adds it to a cart. The selected contract is found in the fragment arguments. Its
 * tipoContrato decides the path: types 2 and 3 pick a night count and then a week on the calendar,
 * while other types take a fixed 7 and a range from the calendar. Year, month, day and room
 * spinners share selectedYear, selectedMonth, selectedDay and the room fields. Each change clears
 * rangeSelected and the week label, then asks the presenter for days or weeks, and the answers
 * arrive through the set* overrides. A week click or Next opens a confirmation dialog whose OK
 * sends dates, room and guest counts to addCartToPbMember, and goToShoppingCart then restarts
 * MainActivity.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.animation.Animator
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
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import com.darwindeveloper.onecalendar.clases.Day
import com.darwindeveloper.onecalendar.views.OneCalendarView
import com.google.android.material.textfield.TextInputLayout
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
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_reservation_fixed_weeks_pb.*
import kotlinx.android.synthetic.main.fragment_reservation_fixed_weeks_pb.view.*
import org.apache.commons.lang3.StringUtils
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.json.JSONArray
import org.json.JSONObject

/**
 * View side of ReservationFixedWeeksPbContract: the presenter injected below is bound in
 * onCreateView and unbound in onDestroyView, and the override methods further down are the
 * contract's View callbacks that receive its results.
 */
class ReservationFixedOrFloatPbFragment : BaseFragment(), ReservationFixedWeeksPbContract.View {

    /**
     * Full contracts response from the arguments; besides locating the selected contract, its
     * montoTotalAdeudo and descripcionTotalAdeudo feed the debt section of the confirmation
     * dialog.
     */
    private var contracts: ResponseGetContracts? = null
    /**
     * The contract whose noContrato equals numberContractSelected, or null when none matches; a
     * null here makes every tipoContrato check false, so the screen behaves as a non-2/3 contract
     * without exchange.
     */
    private var contratoSeleccionado: ResponseGetContracts.ListaContratos? = null
    /**
     * Room chosen from the exchange spinner; used only when isExchange, where its name is the room
     * type and its size the capacity.
     */
    private var selectedDatosHabitacionExchange: ResponseGetRoomsByContract.RoomDetail? = null
    /**
     * Room chosen from the contract's own room list; the same object is also written into
     * contratoSeleccionado.datosHabitacion on selection.
     */
    private var selectedDatosHabitacionOriginal: ResponseGetContracts.ListaContratos.DatosHabitacion? = null
    /**
     * Night count for the week requests. Types other than 2 and 3 get 7 in onCreateView; for types
     * 2 and 3 it stays null until the days spinner is filled, and the spinner listeners use null
     * to request available days instead of weeks.
     */
    private var selectedDay: Int? = null
    /**
     * One-based month (spinner position + 1), so January at position 0 is sent as 1, while the
     * calendar's setMonthYear is given the zero-based position.
     */
    private var selectedMonth: Int? = null
    /**
     * Year parsed from the years spinner text; it stays null while that spinner is not built,
     * which happens when the contract has no listaAnios.
     */
    private var selectedYear: Int? = null
    /**
     * Hotel from the arguments; its cveproyecto goes with every presenter request and the whole
     * object is passed to the contact screen.
     */
    private var hotel: ResponseGetHotels.ListaHotel? = null

    @Inject
    lateinit var presenter: ReservationFixedWeeksPbContract.Presenter


    /**
     * True only when the contract's exchange equals 1; switches room source, room type name and
     * capacity between the exchange and original room fields.
     */
    private var isExchange: Boolean = false
    private var numberContractSelected: String? = null
    /**
     * Weeks from the last setAvailableWeeks call; dateOnClick looks the clicked day up here by
     * idSemana, so it must be filled before a week can be clicked.
     */
    internal var listaSemanas : ArrayList<ResponseGetAvailableWeeks.ListaSemanas>? = null
    /**
     * Days of the picked range; every spinner-driven refetch sets it back to null so a week from
     * an earlier query cannot be confirmed, and Next for non-2/3 contracts refuses to continue
     * while it is null.
     */
    internal var rangeSelected : ArrayList<Day>? = null

    /**
     * Date format with day first, used by the confirmation dialog for its formatted start and end
     * of rangeSelected.
     */
    val dfDialog = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    /**
     * Start and end dates shown in the confirmation dialog and sent to addCartToPbMember; both
     * start empty, and dateOnClick fills them in yyyy-MM-dd form for types 2 and 3.
     */
    internal var fechaInicioRango = ""
    internal var fechaFinRango = ""

    /**
     * Argument keys written by newInstance and read back in onCreateView; both sides must use the
     * same constants.
     */
    companion object {
        val KEY_EXTRA_DATA = "KEY_EXTRA_DATA_CONTRACTS"
        val KEY_EXTRA_DATA_CONTRACT_SELECTED = "KEY_EXTRA_DATA_CONTRACT_SELECTED"
        val KEY_EXTRA_DATA_HOTEL = "KEY_EXTRA_DATA_HOTEL"

        /**
         * Builds the fragment with contracts, selected contract number and hotel in its arguments.
         * onCreateView reads all three with arguments!!, so a fragment made without these
         * arguments throws there and lands in the catch that shows the generic service error.
         */
        fun newInstance(
            contract: ResponseGetContracts,
            numberContractSelected: String,
            hotel: ResponseGetHotels.ListaHotel?
        ): ReservationFixedOrFloatPbFragment {
            val args = Bundle()
            args.putSerializable(KEY_EXTRA_DATA, contract)
            args.putString(KEY_EXTRA_DATA_CONTRACT_SELECTED, numberContractSelected)
            args.putSerializable(KEY_EXTRA_DATA_HOTEL, hotel)
            val ReservationFixedOrFloatPbFragment = ReservationFixedOrFloatPbFragment()
            ReservationFixedOrFloatPbFragment.arguments = args
            // hotel is kept as a field and also in the arguments bundle, from which
            // onCreateView reads it back.
            ReservationFixedOrFloatPbFragment.hotel = hotel
            return ReservationFixedOrFloatPbFragment
        }

    }

    /**
     * presenter is lateinit, so this injection has to run before onCreateView calls
     * presenter.bind, or that access throws UninitializedPropertyAccessException.
     */
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    /**
     * Reads the arguments, finds the selected contract, then binds the presenter and wires the
     * views. If reading fails the generic error dialog is shown, but binding and initView still
     * run with whatever fields were set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_reservation_fixed_weeks_pb, container, false)
        try {
            hotel = arguments!!.getSerializable(KEY_EXTRA_DATA_HOTEL) as ResponseGetHotels.ListaHotel?
            contracts = arguments!!.getSerializable(KEY_EXTRA_DATA) as ResponseGetContracts
            numberContractSelected = arguments!!.getString(KEY_EXTRA_DATA_CONTRACT_SELECTED)
            contratoSeleccionado = contracts?.listaContratos?.firstOrNull { it.noContrato == numberContractSelected }

            //por si es una semana fija o flotante
            if (contratoSeleccionado?.tipoContrato == 2 ||  contratoSeleccionado?.tipoContrato == 3){
                val view = rootView.findViewById(R.id.layoutSpinnerDays) as TextInputLayout
                view.setVisibility(View.VISIBLE)
            }else{
                selectedDay = 7
            }
            isExchange = contratoSeleccionado?.exchange == 1

        } catch (e: Exception) {
            e.printStackTrace()
            showDialogServiceErrorGeneric(true)
        }

        // Bound here, before onViewCreated sets up the spinners whose listeners call the
        // presenter.
        presenter.bind(this)
        initView(rootView)

        return rootView
    }

    /**
     * Spinners are built here rather than in onCreateView because initSpinnerMonths calls
     * requireView(), which only returns once onCreateView has given back the root view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arrayMonths = resources.getStringArray(R.array.array_months)
        // The years spinner is built only for a non-empty listaAnios; without it selectedYear
        // stays null, and the month listener's checks then keep it from requesting anything.
        contratoSeleccionado?.listaAnios?.let{ if(!it.isEmpty()) initSpinnerYears(it) }
        initSpinnerMonths(arrayMonths)
        // Exchange contracts get their room list from the presenter (answered in
        // setArrayRoomTypesByContract); others use the contract's own listaDatosHabitacion, built
        // only when it has entries.
        if (isExchange) {
            presenter.getRoomsByContract(isOnline(), contratoSeleccionado, 2 ,hotel?.cveproyecto)
        } else {
            if (contratoSeleccionado?.listaDatosHabitacion != null && contratoSeleccionado?.listaDatosHabitacion?.isNotEmpty()!!)
                initSpinnerOriginalRooms(contratoSeleccionado?.listaDatosHabitacion!!)
        }
    }

    /**
     * Wires the contact button, the calendar callbacks, the five guest seek bars and Next; guest
     * counts are read back everywhere from the countIndicator texts these listeners keep in step.
     */
    override fun initView(v: View) {
        v.btnCallUs.onClick { (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "ContactUsFragment", SecondaryActivity.KEY_HOTEL_COLORS to hotel)) }
        v.oneCalendar.setOnCalendarChangeListener(object : OneCalendarView.OnCalendarChangeListener {
            override fun prevMonth() {}

            override fun nextMonth() {}
        })
        v.oneCalendar.setOneCalendarClickListener(object : OneCalendarView.OneCalendarClickListener {

            // Only types 2 and 3 book by clicking a week; for other types the click only shows the
            // 1-to-7-days warning and the range comes from getDayRangeSelected instead.
            override fun dateOnClick(day: Day, position: Int) {

                if(contratoSeleccionado?.tipoContrato == 2 || contratoSeleccionado?.tipoContrato == 3){
                    if (selectedDay != 0) {
                        requireView().findViewById<TextView>(R.id.txtWeekDescription).text = ""

                        // The clicked Day's id must match an idSemana in listaSemanas;
                        // filterList.get(0) throws when no week matches.
                        val filterList = listaSemanas!!.filter{it.idSemana == day.id }
                        val weekSelected = filterList.get(0)
                        val dfAPI = SimpleDateFormat("yyyy-MM-dd")
                        val dfLabel = SimpleDateFormat("MMMM dd", Locale.getDefault())

                        // tempMonth is a fresh empty local on each click, so the first branch runs
                        // and the label becomes the capitalized first word of dfLabel's output,
                        // the month name of fechaInicio in the device locale.
                        var tempMonth:String = ""
                        if (weekSelected.fechaInicio!=null) {
                            val date: Date = dfAPI.parse(weekSelected.fechaInicio)
                            val dateStr = dfLabel.format(date)
                            val month = dateStr.split(" ")
                            if (!month[0].equals(tempMonth)){

                                if (tempMonth.equals("")) {
                                    tempMonth = month[0]
                                    requireView().findViewById<TextView>(R.id.txtWeekDescription).text = month[0].capitalize()
                                } else {
                                    tempMonth = month[0]
                                    requireView().findViewById<TextView>(R.id.txtWeekDescription).text = requireView().findViewById<TextView>(R.id.txtWeekDescription).text.toString()+ " - "+month[0].capitalize()
                                }
                            }
                        }

                        var range : ArrayList<Day> = ArrayList<Day>()

                        // Locked or already assigned weeks cannot be booked
                        if(weekSelected.bloqueada.equals("true") || weekSelected.asignada){
                            // Shows a non-cancelable notice that only its accept button closes,
                            // and leaves rangeSelected and the dates from any earlier pick
                            // untouched.
                            android.app.AlertDialog.Builder(context).setTitle(resources.getString(R.string.res_not_addroom_title_message2)).setMessage(resources.getString(R.string.alert_detail_reservation_lock_week)).setCancelable(false).setPositiveButton(R.string.accept_button){dialog,id-> dialog.dismiss()}.show()
                            dismissDialogMessage()
                        }else{
                            // The range holds only the clicked Day; the start and end dates
                            // below are taken from the selected week in yyyy-MM-dd.
                            range.add(day)
                            rangeSelected = range
                            // Falls back to the clicked Day's own date in yyyy-MM-dd when the week
                            // has no fechaInicio or fechaFin; with a one-element range both
                            // fallbacks use the same day.
                            fechaInicioRango = weekSelected.fechaInicio ?: dfAPI.format(rangeSelected?.get(0)?.getDate())
                            fechaFinRango = weekSelected.fechaFin ?: dfAPI.format(rangeSelected?.get(rangeSelected!!.size - 1)?.getDate())
                            showDialogConfirmReservationPbMember()
                        }
                    }
                }else{
                    showDialogWarning(getString(R.string.alert_detail_reservation_1_7days))
                }
            }

            override fun dateOnLongClick(day: Day, position: Int) {}

            // Other contract types take the week the calendar reports as the range for Next.
            override fun getDayRangeSelected(arrayDays: ArrayList<Day>, fechaInicio: String, fechaFin: String) {
                if (contratoSeleccionado?.tipoContrato != 2 && contratoSeleccionado?.tipoContrato != 3)
                    CalendarClickListener(this@ReservationFixedOrFloatPbFragment).getDayRangeSelected(arrayDays, fechaInicio, fechaFin)
            }
        })
        // Calendar language 0 when the device's ISO3 language is "spa", 1 for any other language.
        v.oneCalendar.setLanguage(if (MyUtils.getLenguageDeviceISO3(context) == "spa") 0 else 1)

        // Kept as locals so the seek bar listeners can toggle Next and read the other bar's
        // progress without looking them up again.
        val nextView = v.findViewById<Button>(R.id.btnNext)
        val adultView = v.findViewById<SeekBar>(R.id.seekBarAdults)
        val seniorView = v.findViewById<SeekBar>(R.id.seekBarSeniors)

        // Seniors go up to 9 and adults up to 10; these two bars only update their indicator and
        // Next's enabled state, not the other bars' maxima.
        v.seekBarSeniors.max = 9
        v.seekBarSeniors.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                v.countIndicatorSeniors.text = progress.toString()
                // Next is enabled while seniors or adults is at least 1; isValidPerson is
                // symmetric, so argument order here does not matter.
                isValidPerson(nextView, progress, adultView.progress)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
        v.countIndicatorSeniors.text = v.seekBarSeniors.progress.toString()

        v.seekBarAdults.max = 10
        v.seekBarAdults.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                v.countIndicatorAdults.text = progress.toString()
                isValidPerson(nextView, progress, seniorView.progress)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
        v.countIndicatorAdults.text = v.seekBarAdults.progress.toString()

        v.seekBarChilds.max = 10
        v.seekBarChilds.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                v.findViewById<TextView>(R.id.countIndicatorChilds).text = progress.toString()
                // Each of juniors, infants and children gets max = 10 minus the other four counts,
                // so the five together cannot pass 10 through these bars. Example: adults 2,
                // seniors 1, infants 0, children 3 gives juniors a max of 10 - 6 = 4. These maxima
                // are recomputed only when children, juniors or infants move, so a change to
                // adults or seniors takes effect on them at the next such move.
                v.findViewById<SeekBar>(R.id.seekBarJr).max = 10 - (Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorAdults).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorSeniors).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorInfants).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorChilds).text.toString()));
                v.findViewById<SeekBar>(R.id.seekBarInfants).max = 10 - (Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorJr).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorAdults).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorSeniors).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorChilds).text.toString()));
                v.findViewById<SeekBar>(R.id.seekBarChilds).max = 10 - (Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorJr).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorAdults).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorSeniors).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorInfants).text.toString()));

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
        v.countIndicatorChilds.text = v.seekBarChilds.progress.toString()

        // Set after the adults listener is attached so that listener runs, showing 1 in the
        // indicator and enabling Next by default.
        v.seekBarAdults.progress = 1

        v.seekBarJr.max = 10
        v.seekBarJr.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                v.findViewById<TextView>(R.id.countIndicatorJr).text = progress.toString()
                // Same limit rule as the children listener: each of the three bars is capped at 10
                // minus the other four indicator counts.
                v.findViewById<SeekBar>(R.id.seekBarJr).max = 10 - (Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorAdults).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorSeniors).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorInfants).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorChilds).text.toString()));
                v.findViewById<SeekBar>(R.id.seekBarInfants).max = 10 - (Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorJr).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorAdults).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorSeniors).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorChilds).text.toString()));
                v.findViewById<SeekBar>(R.id.seekBarChilds).max = 10 - (Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorJr).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorAdults).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorSeniors).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorInfants).text.toString()));

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
        v.countIndicatorJr.text = v.seekBarJr.progress.toString()

        v.seekBarInfants.max = 10
        v.seekBarInfants.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                v.findViewById<TextView>(R.id.countIndicatorInfants).text = progress.toString()
                // Same limit rule again, recomputed when infants change.
                v.findViewById<SeekBar>(R.id.seekBarJr).max = 10 - (Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorAdults).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorSeniors).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorInfants).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorChilds).text.toString()));
                v.findViewById<SeekBar>(R.id.seekBarInfants).max = 10 - (Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorJr).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorAdults).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorSeniors).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorChilds).text.toString()));
                v.findViewById<SeekBar>(R.id.seekBarChilds).max = 10 - (Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorJr).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorAdults).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorSeniors).text.toString()) + Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorInfants).text.toString()));

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
        v.countIndicatorInfants.text = v.seekBarInfants.progress.toString()

        // Checks in order: at least one adult, a night count for types 2 and 3, and room capacity.
        // Then types 2 and 3 reload the week list, while other types need a calendar range before
        // the confirmation dialog opens.
        v.btnNext.setOnClickListener(View.OnClickListener {
            var preguntarSiCreeRepeticion = true
            // Only adults are tested here, so a stay with seniors alone enables Next but still
            // gets the adults warning on click.
            val adultos = Integer.parseInt(v.findViewById<TextView>(R.id.countIndicatorAdults).text.toString())

            if (contratoSeleccionado?.tipoContrato == 2 || contratoSeleccionado?.tipoContrato == 3)
                // For contract types 2 and 3 the Next flow continues only when selectedDay is set
                // and not 0. Otherwise it falls to the capacity dialog at the end of this branch.
                preguntarSiCreeRepeticion = selectedDay != null && selectedDay != 0

            if (adultos > 0) {

                if (preguntarSiCreeRepeticion) {

                    if (isEnoughPlaces()) {

                        if (contratoSeleccionado?.tipoContrato == 2 || contratoSeleccionado?.tipoContrato == 3) {

                            // Resets the calendar to the spinner's month with an empty week array
                            // before any new request, so old weeks are not shown while waiting.
                            oneCalendar.setTypeOfContract(contratoSeleccionado?.tipoContrato?.toString())
                            oneCalendar.setMonthYear(spinnerMonthsPb.selectedItemPosition, selectedYear!!, JSONArray(), null);

                            // When the indicator is visible this click only hides it and restores
                            // the Next label; otherwise it requests weeks, but only once year,
                            // month and a non-blank room type are known.
                            if (linearIndicator.visibility == View.VISIBLE) {

                                linearIndicator.visibility = View.GONE
                                btnNext.text = resources.getString(R.string.text_next)

                            } else {

                                if(selectedYear != null && selectedMonth != null && StringUtils.isNotBlank(getTipoHabitacion())) {
                                    presenter.getAvailableWeeks(isOnline(),selectedYear!!,selectedMonth!!, selectedDay!!, contratoSeleccionado, getTipoHabitacion(), hotel?.cveproyecto)
                                }

                            }

                        } else if (rangeSelected == null) {

                            showDialogWarning(getString(R.string.txt_select_available_date))

                        } else {

                            showDialogConfirmReservationPbMember()

                        }

                    } else {

                        // isEnoughPlaces returns false only when checkapacity is true, so
                        // getCapacity has a value for this message.
                        showDialogWarning(getString(R.string.dialog_exceeded_capacity_in_reservation_fixed_week, getCapacity()))

                    }

                } else {

                    showDialogWarning(getString(R.string.dialog_exceeded_capacity_in_reservation_fixed_week, getCapacity()))
                    linearIndicator.visibility = View.GONE

                    btnNext.text = resources.getString(R.string.text_next)
                }

            } else{

                showDialogWarning(getString(R.string.alert_detail_reservation_3))
            }

        })

    }

    /**
     * One-button notice; the current selection is kept.
     */
    private fun showDialogWarning(message: String) {
        showMessageDialog(getString(R.string.txt_title_dialog_atencion), message)
    }

    /**
     * Enables the given view when either count is at least 1; with both at 0 it is disabled.
     */
    private fun isValidPerson(view: View, seniors: Int, adults: Int) {
        view.isEnabled = (seniors >= 1 || adults >= 1)
    }


    /**
     * Unbinds before the view goes away, pairing with bind in onCreateView so the presenter holds
     * no dead view.
     */
    override fun onDestroyView() {
        presenter.unbind()
        super.onDestroyView()
    }

    /**
     * Fills the months from the string array and selects the current month. On each selection it
     * stores the one-based month and, for types 2 and 3, requests weeks when year, night count and
     * room type are set, or available days when only the year is set. Other types request weeks
     * only.
     */
    private fun initSpinnerMonths(monthsList: Array<String>) {
        val spinnerArrayAdapter = object : ArrayAdapter<String>(context!!, R.layout.simple_spinner_item, monthsList) {}
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerMonthsPb.adapter = spinnerArrayAdapter
        spinnerMonthsPb.onItemSelectedListener =object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, l: Long) {
                selectedMonth = spinnerMonthsPb.selectedItemPosition + 1
                if(contratoSeleccionado?.tipoContrato == 2 || contratoSeleccionado?.tipoContrato == 3) {
                    if (selectedYear != null  && selectedDay != null  && StringUtils.isNotBlank(getTipoHabitacion())) {
                        requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                        rangeSelected = null;
                        presenter.getAvailableWeeks(isOnline(),selectedYear!!,selectedMonth!!,selectedDay!!,contratoSeleccionado,getTipoHabitacion(),hotel?.cveproyecto)
                    }else{
                        // With a year but no night count yet, this asks for the day options;
                        // setArrayDays then builds the days spinner, whose selection makes the
                        // week request.
                        if (selectedYear != null  && selectedDay == null  ){
                            requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                            rangeSelected = null;
                            presenter.getAvailableDays(isOnline(),selectedYear!!,selectedMonth!!,contratoSeleccionado,null);
                        }
                    }
                }else{
                    if (selectedYear != null  && selectedDay != null  && StringUtils.isNotBlank(getTipoHabitacion())) {
                        requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                        rangeSelected = null;
                        presenter.getAvailableWeeks(isOnline(),selectedYear!!,selectedMonth!!,selectedDay!!,contratoSeleccionado,getTipoHabitacion(),hotel?.cveproyecto)
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }

        // Takes the month part of today's yyyy-MM-dd, e.g. "07" gives 7 - 1 = 6, the zero-based
        // position of the current month.
        val df = SimpleDateFormat("yyyy-MM-dd")
        val todayString = df.format(Date())
        val mes = Integer.parseInt(todayString.split("-")[1]) - 1
        requireView().findViewById<Spinner>(R.id.spinnerMonthsPb).setSelection( mes )
    }

    /**
     * Night counts come as strings from setArrayDays and are parsed to Int. This listener requests
     * weeks as soon as year and month are set, without the room-type check the other listeners
     * make.
     */
    private fun initSpinnerDays(daysList: List<String>) {
        val spinnerArrayAdapter = object : ArrayAdapter<String>(context!!, R.layout.simple_spinner_item, daysList) {}
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerDaysPb.adapter = spinnerArrayAdapter
        spinnerDaysPb.onItemSelectedListener =object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, l: Long) {
                selectedDay = Integer.parseInt(spinnerDaysPb.getItemAtPosition(position) as String)
                if (selectedYear != null  && selectedMonth != null )
                {
                    requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                    rangeSelected = null;
                    presenter.getAvailableWeeks(isOnline(),selectedYear!!,selectedMonth!!,selectedDay!!,contratoSeleccionado,getTipoHabitacion(),hotel?.cveproyecto)

                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
    }

    /**
     * Same request rules as the months listener, with the roles of year and month swapped:
     * selecting a year stores it and requests weeks, or days when no night count exists yet for
     * types 2 and 3.
     */
    private fun initSpinnerYears(yearsList: ArrayList<String>) {
        val spinnerArrayAdapter = object : ArrayAdapter<String>(context!!, R.layout.simple_spinner_item, yearsList) {}
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerYearsPb.adapter = spinnerArrayAdapter
        spinnerYearsPb.onItemSelectedListener =object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, l: Long) {
                selectedYear = Integer.parseInt(spinnerYearsPb.getItemAtPosition(position) as String)
                if(contratoSeleccionado?.tipoContrato == 2 || contratoSeleccionado?.tipoContrato == 3){
                    if (selectedMonth != null && selectedDay != null  && StringUtils.isNotBlank(getTipoHabitacion())) {
                        requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                        rangeSelected = null;
                        presenter.getAvailableWeeks(isOnline(),selectedYear!!,selectedMonth!!,selectedDay!!,contratoSeleccionado,getTipoHabitacion(),hotel?.cveproyecto)
                    } else {
                        if (selectedMonth != null && selectedDay == null ) {
                            requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                            rangeSelected = null;
                            presenter.getAvailableDays(isOnline(),selectedYear!!,selectedMonth!!,contratoSeleccionado,null);
                        }
                    }

                }else {
                    if (selectedMonth != null && selectedDay != null  && StringUtils.isNotBlank(getTipoHabitacion())) {
                        requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                        rangeSelected = null;
                        presenter.getAvailableWeeks(isOnline(),selectedYear!!,selectedMonth!!,selectedDay!!,contratoSeleccionado,getTipoHabitacion(),hotel?.cveproyecto)

                    }
                }

            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
    }

    /**
     * Adapter shows each exchange room by name in both the closed spinner and the drop-down;
     * selection stores the room, shows its name in txtRoomType, and requests weeks with that name
     * as the room type once month and night count are set.
     */
    private fun initSpinnerExchangeRooms(roomsListExchange: ArrayList<ResponseGetRoomsByContract.RoomDetail>) {
        val spinnerArrayAdapter = object : ArrayAdapter<ResponseGetRoomsByContract.RoomDetail>(context!!, R.layout.simple_spinner_item, roomsListExchange) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.text = roomsListExchange[position].name
                return view
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.text = roomsListExchange[position].name
                return view
            }
        }
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerDatosHabitacionPB.adapter = spinnerArrayAdapter
        spinnerDatosHabitacionPB.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, l: Long) {
                selectedDatosHabitacionExchange = spinnerDatosHabitacionPB.getItemAtPosition(position) as ResponseGetRoomsByContract.RoomDetail
                requireView().findViewById<TextView>(R.id.txtRoomType).text =
                    selectedDatosHabitacionExchange?.name ?: ""

                if(contratoSeleccionado?.tipoContrato == 2 || contratoSeleccionado?.tipoContrato == 3){
                    if (selectedMonth != null && selectedDay != null && selectedDatosHabitacionExchange != null) {
                        requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                        rangeSelected = null;
                        presenter.getAvailableWeeks(isOnline(),selectedYear!!,selectedMonth!!,selectedDay!!,contratoSeleccionado,selectedDatosHabitacionExchange?.name,hotel?.cveproyecto)

                    }else{
                        if (selectedMonth != null && selectedDay != null ){
                            requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                            rangeSelected = null;
                            presenter.getAvailableDays(isOnline(),selectedYear!!,selectedMonth!!,contratoSeleccionado,null);
                        }
                    }
                }else{
                    if (selectedMonth != null && selectedDay != null && selectedDatosHabitacionExchange != null) {
                        requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                        rangeSelected = null;
                        presenter.getAvailableWeeks(isOnline(),selectedYear!!,selectedMonth!!,selectedDay!!,contratoSeleccionado,selectedDatosHabitacionExchange?.name,hotel?.cveproyecto)

                    }
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
    }

    /**
     * Adapter shows each contract room by tipoHabitacion; selection stores the room, shows its
     * type and requests weeks with that type under the same month and night-count conditions as
     * the exchange rooms.
     */
    private fun initSpinnerOriginalRooms(roomListOriginal: ArrayList<ResponseGetContracts.ListaContratos.DatosHabitacion>) {
        val spinnerArrayAdapter = object : ArrayAdapter<ResponseGetContracts.ListaContratos.DatosHabitacion>(context!!, R.layout.simple_spinner_item, roomListOriginal) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.text = roomListOriginal[position].tipoHabitacion
                return view
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.text = roomListOriginal[position].tipoHabitacion
                return view
            }
        }
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerDatosHabitacionPB.adapter = spinnerArrayAdapter
        spinnerDatosHabitacionPB.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, l: Long) {

                selectedDatosHabitacionOriginal = spinnerDatosHabitacionPB.getItemAtPosition(position) as ResponseGetContracts.ListaContratos.DatosHabitacion
                requireView().findViewById<TextView>(R.id.txtRoomType).text =
                    selectedDatosHabitacionOriginal?.tipoHabitacion ?: ""

                // getCapacity, checkapacity, getRoomNumber and getWeekUnity read
                // contratoSeleccionado.datosHabitacion, and the contract object itself goes to the
                // presenter, so this assignment makes them all follow the spinner choice.
                contratoSeleccionado?.datosHabitacion = selectedDatosHabitacionOriginal

                if(contratoSeleccionado?.tipoContrato == 2 || contratoSeleccionado?.tipoContrato == 3){

                    if (selectedMonth != null && selectedDay != null && selectedDatosHabitacionOriginal != null) {
                        requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                        rangeSelected = null;
                        presenter.getAvailableWeeks(isOnline(),selectedYear!!,selectedMonth!!,selectedDay!!,contratoSeleccionado,selectedDatosHabitacionOriginal?.tipoHabitacion,hotel?.cveproyecto)

                    }else{
                        if (selectedMonth != null && selectedDay != null ){
                            requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                            rangeSelected = null;
                            presenter.getAvailableDays(isOnline(),selectedYear!!,selectedMonth!!,contratoSeleccionado,null);
                        }
                    }
                }else{
                    if (selectedMonth != null && selectedDay != null && selectedDatosHabitacionOriginal != null) {
                        requireView().findViewById<TextView>(R.id.txtWeekDescription).text = "";
                        rangeSelected = null;
                        presenter.getAvailableWeeks(isOnline(),selectedYear!!,selectedMonth!!,selectedDay!!,contratoSeleccionado,selectedDatosHabitacionOriginal?.tipoHabitacion,hotel?.cveproyecto)

                    }
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
    }

    /**
     * Sums the five guest indicators and compares with the room capacity. Example: 2 adults, 1
     * senior, 1 child, 0 infants, 0 juniors gives 4, which passes with capacity 4 and fails with
     * capacity 3. A parse failure leaves the total at 1, and a room without a known capacity
     * always passes.
     */
    internal fun isEnoughPlaces(): Boolean {
        var totalPlacesToReserve = 1
        try {
            totalPlacesToReserve =
                (Integer.parseInt(this.requireView().findViewById<TextView>(R.id.countIndicatorSeniors).text.toString()) +
                        Integer.parseInt(this.requireView().findViewById<TextView>(R.id.countIndicatorAdults).text.toString()) +
                        Integer.parseInt(this.requireView().findViewById<TextView>(R.id.countIndicatorInfants).text.toString()) +
                        Integer.parseInt(this.requireView().findViewById<TextView>(R.id.countIndicatorChilds).text.toString()) +
                        Integer.parseInt(this.requireView().findViewById<TextView>(R.id.countIndicatorJr).text.toString()))
        } catch (e: Exception) {
        }

        return when {
            checkapacity() -> totalPlacesToReserve <= getCapacity()!!
            else -> true
        }
    }

    /**
     * Builds and shows the confirmation dialog. rangeSelected must be non-null on entry, because
     * the size lookups use !!; dateOnClick sets it just before calling, and Next checks it for
     * other contract types.
     */
    internal fun showDialogConfirmReservationPbMember(){
        val dialog = Dialog(context!!)
        val inflater = (context as Activity).getLayoutInflater()
        val dialogView = inflater.inflate(R.layout.dialog_details_reservation_pb_member, null)
        val dfAPI = SimpleDateFormat("yyyy-MM-dd")

        val iDate = dfDialog.format(rangeSelected?.get(0)?.getDate())
        val fDate = dfDialog.format(rangeSelected?.get(rangeSelected!!.size - 1)?.getDate())
        val iDateAPI = dfAPI.format(rangeSelected?.get(0)?.getDate())
        val fDateAPI = dfAPI.format(rangeSelected?.get(rangeSelected!!.size - 1)?.getDate())

        // OK closes the dialog first, then hands the whole reservation to the presenter; the
        // screen changes only when the presenter answers through goToShoppingCart.
        dialogView.findViewById<TextView>(R.id.okDialogButton).onClick {

            dialog.dismiss()

            // The dates sent are fechaInicioRango and fechaFinRango, set by dateOnClick (types 2 and 3) or by the calendar range.
            // Guest counts go as their indicator strings in the order seniors, adults, children,
            // infants, juniors, followed by the extra-request text or "".
            this@ReservationFixedOrFloatPbFragment.presenter.addCartToPbMember(
                isOnline(),
                fechaInicioRango,
                fechaFinRango,
                contratoSeleccionado,
                hotel?.cveproyecto,
                getTipoHabitacion(),
                getWeekUnity(),
                getRoomNumber(),
                countIndicatorSeniors.text.toString(),
                countIndicatorAdults.text.toString(),
                countIndicatorChilds.text.toString(),
                countIndicatorInfants.text.toString(),
                countIndicatorJr.text.toString(),
                (requireView().findViewById<EditText>(R.id.txtExtraReq)?.text ?: "").toString()
            )

        }

        dialogView.findViewById<TextView>(R.id.cancelDialogButton).onClick {
            dialog.dismiss()
        }

        // The summary shows contract number, hotel name, room type and the two range dates exactly
        // as they will be sent.
        dialogView.findViewById<TextView>(R.id.txtContractDetailsPb).text = contratoSeleccionado?.noContrato ?: ""
        dialogView.findViewById<TextView>(R.id.txtNameHotelDetailsPb).text = contratoSeleccionado?.nombreProyecto ?: ""
        dialogView.findViewById<TextView>(R.id.txtRoomTypeDetailsPb).text = getTipoHabitacion()
        dialogView.findViewById<TextView>(R.id.txtDateOfEntry).text = fechaInicioRango
        dialogView.findViewById<TextView>(R.id.txtDateOfOut).text = fechaFinRango
        dialogView.findViewById<TextView>(R.id.txtAdults).text = requireView().findViewById<TextView>(R.id.countIndicatorAdults).text

        // Each optional guest row is hidden when its indicator reads "0" and otherwise shows that
        // count; adults are always shown.
        if (requireView().findViewById<TextView>(R.id.countIndicatorSeniors).text.toString() == "0")
            dialogView.findViewById<LinearLayout>(R.id.containerSeniorsDialog).visibility = View.GONE
        else
            dialogView.findViewById<TextView>(R.id.txtSeniors).text = requireView().findViewById<TextView>(R.id.countIndicatorSeniors).text.toString()

        if (requireView().findViewById<TextView>(R.id.countIndicatorChilds).text.toString() == "0")
            dialogView.findViewById<LinearLayout>(R.id.containerChildrenDialog).visibility = View.GONE
        else
            dialogView.findViewById<TextView>(R.id.txtChildren).text = requireView().findViewById<TextView>(R.id.countIndicatorChilds).text.toString()

        if (requireView().findViewById<TextView>(R.id.countIndicatorInfants).text.toString() == "0")
            dialogView.findViewById<LinearLayout>(R.id.containerInfantsDialog).visibility = View.GONE
        else
            dialogView.findViewById<TextView>(R.id.txtInfants).text = requireView().findViewById<TextView>(R.id.countIndicatorInfants).text.toString()

        if (requireView().findViewById<TextView>(R.id.countIndicatorJr).text.toString() == "0")
            dialogView.findViewById<LinearLayout>(R.id.containerJrsDialog).visibility = View.GONE
        else
            dialogView.findViewById<TextView>(R.id.txtJuniors).text = requireView().findViewById<TextView>(R.id.countIndicatorJr).text.toString()

        // The requests section appears only for non-blank text in txtExtraReq.
        if (!requireView().findViewById<EditText>(R.id.txtExtraReq).text.isBlank()) {
            dialogView.findViewById<LinearLayout>(R.id.containerDialogRequirements).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.txtRequirementsDialog).text = requireView().findViewById<EditText>(R.id.txtExtraReq).text ?: ""
        }

        // The debt section is shown only when montoTotalAdeudo is above 0; a null amount counts as
        // 0.0 and keeps the section hidden.
        if (contracts?.montoTotalAdeudo ?: 0.0 > 0) {
            dialogView.findViewById<LinearLayout>(R.id.containerMaintenaceDebt).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.txtDescriptionMaintenancePb).text =
                contracts?.descripcionTotalAdeudo  ?: null
            dialogView.findViewById<TextView>(R.id.txtTotalMaintenanceDebtPb).text =
                (contracts?.montoTotalAdeudo ?: 0.0).toString()
        }

        val withDisplay = MyUtils.getWidthDisplay(context)
        println("withDisplay: $withDisplay")
        // Minimum width is the display width minus three twentieths, using integer division: a
        // 1080 px display gives 1080 / 20 = 54, times 3 = 162, so 918 px.
        dialogView.minimumWidth = withDisplay - ((withDisplay / 20) * 3)
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Not cancelable, so only the OK and cancel buttons close it.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        // Any exception from show is printed and the screen stays as it was.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Starts MainActivity in a new, cleared task with KEY_OPEN_SHOPPING_CART and KEY_IS_INVITED
     * both true, so this booking screen leaves the back stack.
     */
    override fun goToShoppingCart(response: ResponseAddReservationRoCartPbm) {
        dismissDialogMessage()
        val intent = (context as Activity).intentFor<MainActivity>("KEY_OPEN_SHOPPING_CART" to true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        (context as Activity).startActivity(
            intent.putExtra(
                "KEY_IS_INVITED",
                true
            )
        )
    }


    /**
     * Stores the weeks and, when present, passes each as an object with START and END dates to the
     * calendar for the spinner's month and year, along with mostrarDias. A null list leaves the
     * calendar as it is but still clears listaSemanas.
     */
    override fun setAvailableWeeks(response: ResponseGetAvailableWeeks?) {
        listaSemanas = response?.listaSemanas
        if(listaSemanas != null){

            var jsonDisableWeeks = JSONArray()

            for(semana in listaSemanas!! ){
                var objectWeekDisable = JSONObject()
                objectWeekDisable.put("START", semana.fechaInicio)
                objectWeekDisable.put("END", semana.fechaFin)
                jsonDisableWeeks.put(objectWeekDisable)
            }

            oneCalendar.setTypeOfContract(contratoSeleccionado?.tipoContrato?.toString());
            oneCalendar.setMonthYear(spinnerMonthsPb.selectedItemPosition, selectedYear!!, jsonDisableWeeks, response?.mostrarDias);
            // Fades the calendar container to full opacity over 500 ms and sets it VISIBLE only in
            // onAnimationEnd; this runs only while the container is GONE.
            if (containerCalendar.visibility == View.GONE) {

                containerCalendar.animate()
                    .alpha(1f)
                    .setDuration(500)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator?) {
                            containerCalendar.visibility = View.VISIBLE
                        }
                        override fun onAnimationCancel(animation: Animator?) {}
                        override fun onAnimationRepeat(animation: Animator?) {}
                        override fun onAnimationStart(animation: Animator?) {}
                    }).start()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        (activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Part of the View contract; this screen takes rooms from the contract or exchange list, so
     * these room types are not used.
     */
    override fun setArrayRoomTypes(array: ArrayList<ResponseGetRoomsByPoints.ListaTiposHabitaciones>) {}

    /**
     * Uses the night counts from the response; when there are none, the spinner gets the single
     * option "7".
     */
    override fun setArrayDays(response: ResponseGetAvailableDays) {
        if (response.noNoches != null){
            initSpinnerDays(response.noNoches)
        }else{
            var  defaultDays = ArrayList<String>()
            defaultDays.add("7")
            this.initSpinnerDays(defaultDays)
        }
    }

    /**
     * An empty or null room list leaves the spinner unset, so getTipoHabitacion stays "" and the
     * week requests guarded by it are not made.
     */
    override fun setArrayRoomTypesByContract(response: ResponseGetRoomsByContract) {
        if (response.rooms != null && !response.rooms.isEmpty())
            initSpinnerExchangeRooms(response.rooms)
    }

    /**
     * Room type for the active source; "" until a room is selected, which the isNotBlank checks in
     * the listeners and on Next rely on.
     */
    internal fun getTipoHabitacion(): String {
        return if (isExchange){
            selectedDatosHabitacionExchange?.name ?: ""
        }else{
            selectedDatosHabitacionOriginal?.tipoHabitacion ?: ""
        }
    }

    /**
     * True when the active room carries a capacity: size for exchange, datosHabitacion.capacidad
     * otherwise.
     */
    private fun checkapacity(): Boolean{
        return if (isExchange){
            selectedDatosHabitacionExchange?.size!=null
        } else{
            contratoSeleccionado?.datosHabitacion?.capacidad!=null
        }
    }

    /**
     * Capacity of the active room, converted with toInt() for contract rooms. Throws
     * NullPointerException when unknown, so callers need checkapacity to be true first, as
     * isEnoughPlaces does.
     */
    internal fun getCapacity(): Int?{
        return if (isExchange){
            (selectedDatosHabitacionExchange?.size) ?: throw NullPointerException()
        } else{
            contratoSeleccionado?.datosHabitacion?.capacidad?.toInt() ?:throw NullPointerException()
        }

    }

    /**
     * Type 3 contracts send "" as the room number; all other types send the selected contract
     * room's noHabitacion, which can be null.
     */
    private fun getRoomNumber(): String?{
        return if (contratoSeleccionado?.tipoContrato == 3){
            ""
        } else{
            contratoSeleccionado?.datosHabitacion?.noHabitacion
        }
    }

    /**
     * The reverse of getRoomNumber: type 3 sends the room's unidadSemana and every other type
     * sends "".
     */
    private fun getWeekUnity(): String?{
        return if (contratoSeleccionado?.tipoContrato == 3){
            contratoSeleccionado?.datosHabitacion?.unidadSemana
        } else{
            ""
        }
    }
}
