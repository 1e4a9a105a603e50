/*
 * Drives a golf tee-time booking screen. It picks a date from a server-supplied list of days,
 * loads the courses and the tee times of three rounds for that date, lets the user place up to
 * four players on tee times and sends the chosen slots as a reservation. Control runs in a chain
 * through the presenter: onViewCreated asks for the shopping cart, loadCart requests the dates, a
 * date selection calls getGolfCourses, loadGolfCourses calls getGolfRoundsHours and
 * loadGolfRoundsHours fills five lists. The tee times live in arrayListNodeGolf, which the hour
 * adapter and all four player adapters are built on. positionPlayer1 to positionPlayer4 index into
 * it, and per-player flags on each tee time are set to "D", "O" or "T" by taps, promotions and
 * clearGolfView. When the screen opens from a push promotion, the promoted round, hour and player
 * count are applied without user taps.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.applandeo.materialcalendarview.DatePicker
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.models.HorarioGolf
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRondasHorariosGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfCourses
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfRounds
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseNodeConfirmGolfList
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.GolfSliderAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.GolfAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.PicassoImageLoadingService
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import ss.com.bannerslider.Slider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import kotlinx.android.synthetic.main.fragment_golf.*
import android.graphics.Color
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.utils.DateUtils
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfHours
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePreImagenesGolf
import kotlinx.android.synthetic.main.fragment_golf.view.*
import android.widget.Button
import com.brirovia.ebitware.pueblobonitoapp.model.models.Jugador_R
import android.app.DatePickerDialog
import java.util.Locale
import android.content.Intent
import android.widget.EditText
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtilsKotlin
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveGolf
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import java.util.ArrayList
import com.brirovia.ebitware.pueblobonitoapp.model.models.Fecha
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations

/**
 * Serves as the presenter's view, as the click listener for the round buttons and the continue
 * button, as the receiver of tee-time taps from every GolfAdapter and as the date listener of the
 * one-day picker built in openOneDayPicker. The presenter is bound through rebind before requests
 * are made, and its answers come back through the load, configure and launch callbacks below.
 */
class FragmentGolf : BaseFragment(), FragmentGolfContract.View, View.OnClickListener, GolfAdapter.onClickListener, OnSelectDateListener {
    /**
     * Opens the promotions screen by starting SecondaryActivity with the fragment named as a
     * string under SecondaryActivity.TAG_FRAGMENT; activity is force-unwrapped, so calling this
     * while detached throws.
     */
    override fun openPromotions() {
        activity!!.startActivity(activity!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentPromotions"))
    }

    override fun openHotel() {
        Log.i("OS_TEST", "FragmentGolfPresenter ${BriroViaApplication.getInstance().requestReserveGolf?.toString()}")
        // hotel must already have been read from the arguments in onCreateView; its project key is
        // stored on the application object before the hotel screen is started.
        BriroViaApplication.getInstance().cveproyecto = hotel.cveproyecto
        activity!!.startActivity(activity!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentHotels"))
    }

    /**
     * Filled by applicationComponent.inject in injectDependencies; because it is lateinit, any
     * presenter call made before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: FragmentGolfContract.Presenter
    /**
     * Read from the fragment arguments in onCreateView and used as the project source for every
     * presenter request made here.
     */
    lateinit var hotel: ResponseGetHotels.ListaHotel
    private lateinit var fManager: FragmentManager
    /**
     * Push payload holding promotion data (round, hour, player count, coupon). It stays null when
     * the argument is missing, because the cast in onCreateView then throws and is caught.
     */
    private var dataPush: RequestSendPushID? = null
    /**
     * Guards loadGolfRoundsHours so that the round named in the push promotion is clicked only on
     * the first load.
     */
    private var isRondaSeleccionada = false
    private lateinit var itemsGolfRounds: ArrayList<ResponseGetGolfRounds.RoundGolf>
    private lateinit var itemsGolfCourses: ArrayList<ResponseGetGolfCourses.GolfCourse>
    private var roungGolf = ResponseGetGolfRounds.RoundGolf()
    /**
     * Course whose cveCampo is sent with the reservation; loadGolfCourses replaces it with the
     * first listed course, or with an empty GolfCourse when the list is empty.
     */
    private var fieldGolf = ResponseGetGolfCourses.GolfCourse()
    private lateinit var adapterPlay1: GolfAdapter
    private lateinit var adapterPlay2: GolfAdapter
    private lateinit var adapterPlay3: GolfAdapter
    private lateinit var adapterPlay4: GolfAdapter
    private lateinit var adapterHour: GolfAdapter
    /**
     * Only ever set to true, in loadCart, when the cart carries either kind of reservation data.
     * It then moves loadCart to the arrow-based date mode, limits continue to allowed projects and
     * narrows the picker ranges.
     */
    private var hasCart = false
    private var dataForTitle: ResponseModulesHotel.ListaModulos? = null
    /**
     * Set by loadGolfHours: false when the hours list is null or empty, true otherwise.
     */
    private var canSelectHours: Boolean? = false
    private var listNodeConfirmGolf: ArrayList<ResponseNodeConfirmGolfList> = ArrayList()
    private var fecha_formato_descripcion_seleccionada = ""
    /**
     * Selected date in the list's fecha form, year-month-day as produced by formatDateAAAAMMDD. It
     * is sent to getGolfCourses, getGolfRoundsHours and reservarGolf, and an empty value means no
     * date has been chosen yet.
     */
    private var fecha_seleccionada = ""
    /**
     * Indices into responseObtenerFechas.listaFechas. The two neighbour indices point at the
     * nearest earlier and later entries whose disponible is "D", and they drive the previous and
     * next buttons.
     */
    private var index_fecha_seleccion = 0
    private var index_fecha_ant_habil = 0
    private var index_fecha_sig_habil = 0
    private var rondaGolfSeleccionada = ""
    private var campoGolfSeleccionado = ""
    /**
     * Reservation key from the arguments. In loadCart, an empty key without a cart gives the
     * simple date field, "0" requests the dates with an empty key and any other value is passed on
     * to getFechas.
     */
    var cve_reservacion: String = ""
    /**
     * Cart received in loadCart; it is kept only when it holds datosReservacion or
     * datosReservacionPBM.
     */
    private var myCart: ResponseGetShoppingCart? = null
    /**
     * Last rounds-and-hours answer. loadGolfRoundsHours stores it and notificarCambio filters it
     * again, so notificarCambio must not run before the first load.
     */
    private lateinit var responseRondasHorariosGolf: ResponseRondasHorariosGolf
    /**
     * One flag per round key "1", "2" and "3", in that order, also handed to every GolfAdapter.
     * All start true so every round's hours show; tapping a round button leaves exactly one true.
     */
    private var status_rondas: ArrayList<Boolean> = arrayListOf(true, true, true)
    /**
     * The same list object is given to GolfSliderAdapter in onCreateView, which is why
     * loadPreImagenesGolf clears and refills it instead of assigning a new list.
     */
    var images_banner: ArrayList<String> = ArrayList()
    private var dateEnd: Date? = null
    /**
     * Reservation window set in datePicker from the presenter's reservation or from the cart, then
     * used as the platform picker's minimum and maximum.
     */
    private var dateStart: Date? = null
    private var golfCourseNames: ArrayList<String>? = null
    private lateinit var golfRoundNames: ArrayList<String>
    private var oneDayBuilder: DatePickerBuilder? = null
    private lateinit var oneDayPicker: DatePicker
    private var responseNodeConfirmGolfList: ResponseNodeConfirmGolfList? = null
    /**
     * Date list from configurarFechas. It is lateinit, so the date field, the arrows and the
     * picker can only use it after the first getFechas answer.
     */
    private lateinit var responseObtenerFechas: ResponseObtenerFechas
    /**
     * Tee times currently shown. The hour adapter and the four player adapters are built on this
     * list, and positionPlayer1 to positionPlayer4 are indices into it. For that reason, replacing
     * it (loadGolfRoundsHours, notificarCambio) goes together with clearGolfView and new adapter
     * data.
     */
    private var arrayListNodeGolf = ArrayList<HorarioGolf>()
    /**
     * -1 means player 1 has no tee time; otherwise it is the index in arrayListNodeGolf whose
     * jugador1 flag is "T". The other three follow the same rule for their own player flag.
     */
    private var positionPlayer1 = -1
    private var positionPlayer2 = -1
    private var positionPlayer3 = -1
    private var positionPlayer4 = -1
    /**
     * False until the picker changes month; after that, configurarFechas reopens the picker
     * instead of selecting a date directly.
     */
    var refreshCalendar = false
    val DATE_FORMAT = "yyyy-MM-dd"
    var dateFormatter: DateFormat = SimpleDateFormat(DATE_FORMAT)
    var listCalendar: List<Calendar> = ArrayList()
    /**
     * Taken once when the fragment object is created and never updated here, so myOnSelect selects
     * the date of that moment, not the current one.
     */
    val calendar = Calendar.getInstance()
    /**
     * The first call of simulateClickReserveGolf only flips this to true and returns; the
     * promotion is applied from the second call on.
     */
    private var alreadySimulateClickReserveGolf: Boolean? = false

    companion object {
        const val KEY_CVE_RESERVACION = "KEY_CVE_RESERVACION"
        const val openGolfTitle = "GOLF"
        const val TAG = "FragmentGolf"

        /**
         * Builds the fragment with hotel, push data and reservation key stored in a Bundle through
         * putSerializable. dataForTitle is assigned straight to the new instance's field and is
         * not in the Bundle.
         */
        fun newInstance(
            dataPush: RequestSendPushID?,
            hotel: ResponseGetHotels.ListaHotel,
            dataForTitle: ResponseModulesHotel.ListaModulos?,
            cve_reservacion: String
        ): FragmentGolf {

            val fragment = FragmentGolf()
            val args = Bundle()

            args.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            args.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            // The literal equals KEY_CVE_RESERVACION, the key that onCreateView reads back.
            args.putSerializable("KEY_CVE_RESERVACION", cve_reservacion)
            fragment.arguments = args
            fragment.dataForTitle = dataForTitle
            Log.i("Res_GolfFragment","- - KEY_CVE_RESERVACION "+cve_reservacion)
            return fragment

        }
    }

    /**
     * Shows a two-button dialog in dialogConfirm and first dismisses one that is already showing,
     * so at most one is open from here. A null listener makes that button just dismiss the dialog.
     * isShowOk and isShowCancel are force-unwrapped, so null for either throws.
     */
    override fun showMessageDialogWithTwoButtons(message: String?, titleButtonCancel: String?, isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, titleButtonOk: String?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        Log.i("OS_TEST", "showMessageDialogWithTwoButtons 3")
        if (dialogConfirm?.isShowing == true)
            dialogConfirm?.dismiss()
        dialogConfirm = Dialog(activity)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_two_buttons, null)
        dialogLayout.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE

        // When a button is hidden, a non-empty title is still written to it; visible buttons keep
        // the layout's own text.
        if (!isShowOk!!) {
            dialogLayout.findViewById<TextView>(R.id.okDialogButton).visibility = View.GONE
            if (titleButtonOk != "") {
                dialogLayout.findViewById<TextView>(R.id.okDialogButton).text = titleButtonOk
            }

        }
        if (listenerOk !== null) {
            dialogLayout.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        } else {
            dialogLayout.findViewById<TextView>(R.id.okDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }

        if (!isShowCancel!!) {
            dialogLayout.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
            if (titleButtonCancel != "")
                dialogLayout.findViewById<TextView>(R.id.cancelDialogButton).text = titleButtonCancel
        }
        if (listenerCancel !== null) {
            dialogLayout.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        } else {
            dialogLayout.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }

        // The title view was set to GONE above, so this text does not appear.
        dialogLayout.findViewById<TextView>(R.id.titleDialogGeneric).setText(resources.getString(R.string.txt_title_dialog_default))
        dialogLayout.findViewById<TextView>(R.id.txtDialogGeneric).setText(message ?: "")
        val withDisplay = MyUtils.getWidthDisplay(activity)
        println("withDisplay: $withDisplay")
        // Integer arithmetic gives the width minus three twentieths: for 1080 pixels, 1080 / 20 =
        // 54, and 54 times 3 is 162, so the minimum width is 918.
        dialogLayout.setMinimumWidth(withDisplay - withDisplay / 20 * 3)
        // window is force-unwrapped; its attributes object is changed in place so the window fills
        // the screen in both directions.
        val window = dialogConfirm?.window!!
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialogConfirm?.setCancelable(false)
        // requestWindowFeature has to run before setContentView, or the platform throws.
        dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm?.setContentView(dialogLayout)
        try {
            // A failure while showing is printed instead of propagating.
            dialogConfirm?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    /**
     * Inflates the layout, binds the presenter and reads the arguments written by newInstance. The
     * dataPush cast is wrapped because casting a missing (null) value to the non-null type throws;
     * dataPush then stays null. Slider.init failures are only logged.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_golf, container, false)
        // fragmentManager is force-unwrapped and kept in fManager.
        fManager = fragmentManager!!
        // Binds the presenter before anything else, so injection must already have happened.
        rebind()
        hotel = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        // newInstance always stores a non-null String here; a missing key would make this cast
        // throw.
        cve_reservacion = arguments!!.getSerializable(KEY_CVE_RESERVACION) as String
        try {
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            Slider.init(PicassoImageLoadingService(context!!))
        } catch (e: Exception) {
            Log.e(TAG, e.message)
        }



        // The banner rotates every 5000 milliseconds. images_banner is still empty here and is
        // filled later by loadPreImagenesGolf.
        view.findViewById<Slider>(R.id.banner_slider_golf).setInterval(5000)
        view.findViewById<Slider>(R.id.banner_slider_golf).setAdapter(GolfSliderAdapter(images_banner))

        return view
    }

    /**
     * Runs after onCreateView, so the synthetic views used by initView exist. It then binds again
     * and starts three requests; the shopping-cart answer arrives in loadCart, which decides how
     * the date is chosen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        rebind()
        // The cart request comes first in the chain: loadCart decides whether getFechas is called
        // at all.
        presenter.getShoppingCart(isOnline(this))
        presenter.registerModule(hotel)
        presenter.consultarPreImagenesGolf(isOnline(this))
        (activity as BaseActivity).hideProgress()
    }

    /**
     * The round buttons and both arrows start disabled. loadGolfRoundsHours enables the rounds
     * that have hours, and date selection enables the arrows. ll_date stays hidden until loadCart
     * or configurarFechas shows it.
     */
    override fun initView(v: View) {
        btnContinue.setOnClickListener(this)
        ll_prime.setOnClickListener(this)
        ll_mid.setOnClickListener(this)
        ll_twilight.setOnClickListener(this)
        ll_date.visibility = View.GONE
        ll_prime.isEnabled = false
        ll_mid.isEnabled = false
        ll_twilight.isEnabled = false
        btn_date_next.isEnabled = false
        btn_date_previous.isEnabled = false

        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews.
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewHour.layoutManager = manager
        recyclerViewHour.hasFixedSize()

        val manager2 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewPlayer1.layoutManager = manager2
        recyclerViewPlayer1.hasFixedSize()

        val manager3 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewPlayer2.layoutManager = manager3
        recyclerViewPlayer2.hasFixedSize()

        val manager4 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewPlayer3.layoutManager = manager4
        recyclerViewPlayer3.hasFixedSize()

        val manager5 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewPlayer4.layoutManager = manager5
        recyclerViewPlayer4.hasFixedSize()

        nameMealPlan.text = resources.getText(R.string.txt_nuevo_reservar)

        et_fecha.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The picker opens only when the date list has entries; reading listaFechas
                // requires responseObtenerFechas to be set.
                if (responseObtenerFechas.listaFechas.isNotEmpty()) {
                    openOneDayPicker()
                }
            }
        })
        // Moves the selection to the previous available date and refreshes the neighbouring labels
        btn_date_previous.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Acts only when a date is shown and the previous label has text; an empty label
                // means no earlier available date was found.
                if (et_fecha.text.toString().length > 0) {
                    if (tv_date_previous.text.toString().isNotEmpty()) {
                        val fecha_ant_habil = index_fecha_ant_habil
                        val fecha_actual = index_fecha_seleccion
                        val fecha_sig_habil = index_fecha_sig_habil

                        if (fecha_ant_habil >= 0) {
                            // Example: with disponible D, O, D, D, the selection at index 3 and
                            // the previous index at 2, a tap selects 2; the loop skips 1 and finds
                            // 0, so the previous index becomes 0 and the next becomes 3. A second
                            // tap selects 0, the loop range is empty, found stays false and the
                            // next index becomes 2.
                            index_fecha_seleccion = fecha_ant_habil
                            fecha_formato_descripcion_seleccionada =
                                responseObtenerFechas.listaFechas.get(
                                    index_fecha_seleccion
                                ).fechaFormato1
                            fecha_seleccionada =
                                responseObtenerFechas.listaFechas.get(index_fecha_seleccion).fecha
                            et_fecha.setText(
                                responseObtenerFechas.listaFechas.get(
                                    index_fecha_seleccion
                                ).fechaFormato1
                            )

                            // Scans downward from just below the new selection. Only an exact
                            // uppercase "D" counts here, unlike getEnableGreenDays, which also
                            // accepts "d".
                            var found = false
                            val range: IntProgression =
                                (fecha_ant_habil - 1) downTo 0
                            for (i in range) {
                                if (responseObtenerFechas.listaFechas.get(
                                        i
                                    ).disponible.equals("D")
                                ) {
                                    index_fecha_ant_habil = i
                                    index_fecha_sig_habil = fecha_actual
                                    tv_date_previous.text =
                                        responseObtenerFechas.listaFechas.get(i).fechaFormato2
                                    tv_date_next.text =
                                        responseObtenerFechas.listaFechas.get(
                                            fecha_actual
                                        ).fechaFormato2
                                    found = true
                                    break
                                }
                            }

                            // If nothing was found, the previous index still equals the new
                            // selection. The next neighbour becomes the date just left, which is
                            // the nearest later available date.
                            if (index_fecha_ant_habil == index_fecha_seleccion) {
                                index_fecha_sig_habil = fecha_actual
                                tv_date_next.text =
                                    responseObtenerFechas.listaFechas.get(
                                        fecha_actual
                                    ).fechaFormato2
                            }

                            // No earlier available date left
                            if (!found) {
                                tv_date_previous.text = ""
                            }

                            // Each move reloads the courses for the new date, which continues into
                            // loadGolfCourses and then getGolfRoundsHours.
                            presenter.getGolfCourses(hotel, fecha_seleccionada)
                        }
                    }
                }
            }
        })
        // Moves the selection to the next available date and refreshes the neighbouring labels
        btn_date_next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Moves only when a date is shown. The guard below stops at the last list entry;
                // otherwise the selection jumps to the stored next index. That index equals the
                // current one when no later available date exists, so the date stays the same and
                // the courses are still reloaded.
                if (et_fecha.text.toString().length > 0) {
                    val fecha_ant_habil = index_fecha_ant_habil
                    val fecha_actual = index_fecha_seleccion
                    val fecha_sig_habil = index_fecha_sig_habil

                    if ((index_fecha_seleccion + 1) != responseObtenerFechas.listaFechas.size) {
                        Log.i("FragmentGolf", "indexfechaSelection " + index_fecha_seleccion)
                        index_fecha_seleccion = fecha_sig_habil
                        fecha_formato_descripcion_seleccionada =
                            responseObtenerFechas.listaFechas.get(
                                index_fecha_seleccion
                            ).fechaFormato1
                        fecha_seleccionada =
                            responseObtenerFechas.listaFechas.get(index_fecha_seleccion).fecha
                        et_fecha.setText(
                            responseObtenerFechas.listaFechas.get(
                                index_fecha_seleccion
                            ).fechaFormato1
                        )

                        // When a move happened and the new selection is not the last entry, the
                        // previous neighbour becomes the date just left and a later "D" is
                        // searched for. If none is found, the next label stays empty and the next
                        // index stays on the selection.
                        if ((fecha_sig_habil + 1) != responseObtenerFechas.listaFechas.size) {
                            if (fecha_sig_habil != fecha_actual) {
                                index_fecha_ant_habil = fecha_actual
                                index_fecha_sig_habil = fecha_sig_habil
                                tv_date_previous.text =
                                    responseObtenerFechas.listaFechas.get(fecha_actual).fechaFormato2
                                tv_date_next.text = ""
                            }
                            // First "D" after the new selection becomes the next neighbour and the
                            // date just left becomes the previous one.
                            for (i in fecha_sig_habil + 1 until responseObtenerFechas.listaFechas.size) {
                                if (responseObtenerFechas.listaFechas.get(i).disponible.equals(
                                        "D"
                                    )
                                ) {
                                    index_fecha_ant_habil = fecha_actual
                                    index_fecha_sig_habil = i
                                    tv_date_previous.text =
                                        responseObtenerFechas.listaFechas.get(
                                            fecha_actual
                                        ).fechaFormato2
                                    tv_date_next.text =
                                        responseObtenerFechas.listaFechas.get(i).fechaFormato2
                                    break
                                }
                            }
                        } else {
                            // The new selection is the last entry, so the previous index is set to
                            // the entry just before it without checking disponible. With D, D, O,
                            // D and a move from 1 to 3, the previous index becomes 2 and that
                            // entry's fechaFormato2 is shown.
                            index_fecha_ant_habil = index_fecha_seleccion - 1
                            tv_date_next.text = ""
                            tv_date_previous.text =
                                responseObtenerFechas.listaFechas.get(index_fecha_ant_habil).fechaFormato2
                            btn_date_previous.isEnabled = true
                        }

                        Log.i(
                            "FragmentGolf",
                            "indexfechaSelection - " + index_fecha_seleccion + " <> index_fecha_sig_habil - " + index_fecha_sig_habil
                        )

                        if (index_fecha_seleccion == index_fecha_sig_habil) {
                            et_fecha.setText(
                                responseObtenerFechas.listaFechas.get(
                                    index_fecha_seleccion
                                ).fechaFormato1
                            )
                        }
                    }

                    // Runs whenever a date is shown, even when the guard above prevented a move.
                    presenter.getGolfCourses(hotel, fecha_seleccionada)
                }
            }
        })

        // Tapping et_pre_fecha goes through openDatePicker to GolfDateClickListener.
        val dateClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                openDatePicker()
            }
        }

        et_pre_fecha.setOnClickListener(dateClickListener)

    }
    /**
     * Returns the current moment moved back by daysAgo days through DAY_OF_YEAR, keeping the time
     * of day; 3 gives three days earlier, and a negative count moves forward.
     */
    fun getDaysAgo(daysAgo: Int): Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo)
        return calendar.getTime()
    }

    /**
     * Builds and shows the applandeo one-day picker over responseObtenerFechas. The header uses
     * the theme's colorPrimary, each "D" or "d" date gets a green event marker, "O" and "o" dates
     * are disabled, and the picker opens on the second listed date. A selection comes back through
     * onSelect, because this fragment is the builder's listener.
     */
    private fun openOneDayPicker() {

        val typedValue = TypedValue()
        val theme = context!!.theme
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)

        @ColorInt
        val color = typedValue.data

        // <editor-fold desc="Disallow all dates before today">
        val minDate = Calendar.getInstance()
        // Yesterday as the minimum, so today remains selectable.
        minDate.add(Calendar.DAY_OF_YEAR, -1)

        val l_calendars: MutableList<EventDay> = mutableListOf()
        for (dt in getEnableGreenDays(responseObtenerFechas))
        {
            // One event per available date, all in the same marker color and without a drawable.
            l_calendars.add(EventDay(dt, null, Color.parseColor("#FF4CAF50")))
        }
// </editor-fold>

        oneDayBuilder = DatePickerBuilder(context, this)
            .setPickerType(CalendarView.ONE_DAY_PICKER)
            .setDate(getSecondDay(responseObtenerFechas))
            .setHeaderColor(color)
            .setHeaderLabelColor(R.color.white)
            .setSelectionColor(R.color.daysLabelColor)
            .setTodayLabelColor(R.color.colorAccent)
            .setSelectionLabelColor(R.color.white)
            .setDialogButtonsColor(R.color.brown)
            .setDisabledDaysLabelsColor(R.color.red_calendar)
            .setPreviousButtonSrc(R.drawable.ic_left_white)
            .setForwardButtonSrc(R.drawable.ic_right_white)
            .setMinimumDate(minDate)
            .setEvents(l_calendars)
            .setDisabledDays(getDisabledDays(responseObtenerFechas))
        // build() creates the picker from the settings made so far; the range and page listeners
        // below are set on the builder after build() and show().
        oneDayPicker = oneDayBuilder!!.build()


        oneDayPicker.show()
        // With a reservation key or a cart, the range is narrowed to run from the first listed
        // date (or today, once that date has passed) to the last listed date.
        if(cve_reservacion.length > 0 || hasCart)
        {
            oneDayBuilder!!.setMinimumDate(getMinDay(responseObtenerFechas))
            Log.i("FECHA INICIO",getMinDay(responseObtenerFechas).toString()+"//////////////////////////")
            oneDayBuilder!!.setMaximumDate(getMaxDay(responseObtenerFechas))
        }
        // Changing the month dismisses the picker and asks for dates anchored at the first listed
        // date (forward uses the last). With refreshCalendar set, configurarFechas then reopens
        // the picker on the new list. listaFechas must be non-empty for these lookups.
        oneDayBuilder?.setPreviousPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                oneDayPicker.dissmisA()
                refreshCalendar = true
                presenter.getFechas(isOnline(this@FragmentGolf), hotel.cveproyecto, cve_reservacion,
                    responseObtenerFechas.listaFechas.get(0).fecha,"")
            }
        })

        oneDayBuilder?.setForwardPageChangeListener(object : OnCalendarPageChangeListener{
            override fun onChange() {
                oneDayPicker.dissmisA()
                refreshCalendar = true
                presenter.getFechas(isOnline(this@FragmentGolf), hotel.cveproyecto, cve_reservacion,
                    responseObtenerFechas.listaFechas.get(responseObtenerFechas.listaFechas.size-1).fecha,"")
            }
        })
    }

    /**
     * Turns each available entry, "D" or "d", into a Calendar. fecha is split on "-" into year,
     * month and day, and one is taken from the month because Calendar months start at zero: a
     * month part of 03 sets MONTH to 2. A part that is not a number throws NumberFormatException,
     * and fewer than three parts throws an index error.
     */
    fun getEnableGreenDays(listDays : ResponseObtenerFechas):ArrayList<Calendar>
    {
        val enableList = ArrayList<Calendar>()
        for (f in listDays.listaFechas)
        {
            if (f.disponible=="D" || f.disponible=="d")
            {
                val nowCal = DateUtils.getCalendar()
                val nowDate = f.fecha.split("-")
                // Only year, month and day are set; the other fields keep what
                // DateUtils.getCalendar() returned.
                nowCal.set(nowDate.get(0).toInt(),nowDate.get(1).toInt()-1,nowDate.get(2).toInt())
                enableList.add(nowCal)
            }
        }

        return enableList
    }

    /**
     * Last listed date as a Calendar, or the DateUtils calendar unchanged when the list is empty.
     */
    fun getMaxDay(listDays :  ResponseObtenerFechas):Calendar
    {
        var nextMonth = DateUtils.getCalendar()
        if (listDays.listaFechas.size > 0)
        {
            val lastDayLIst = listDays.listaFechas.last().fecha.split("-")
            nextMonth.set(lastDayLIst.get(0).toInt(),lastDayLIst.get(1).toInt()-1,lastDayLIst.get(2).toInt())
        }
        return nextMonth
    }

    /**
     * first() throws NoSuchElementException on an empty list, so callers need at least one date.
     */
    fun getMinDay(listDays : ResponseObtenerFechas):Calendar
    {
        var actualDay = DateUtils.getCalendar()
        val firstDayLIst = listDays.listaFechas.first().fecha.split("-")
        // The first listed date while it is still ahead; today once it has passed.
        if (actualDay.before(DateUtils.getCalendar().apply { set(firstDayLIst.get(0).toInt(),firstDayLIst.get(1).toInt()-1,firstDayLIst.get(2).toInt()) }))
        {
            actualDay.set(firstDayLIst.get(0).toInt(),firstDayLIst.get(1).toInt()-1,firstDayLIst.get(2).toInt())
        }
        return actualDay
    }

    /**
     * Gives the date the picker shows first. first() throws on an empty list.
     */
    fun getSecondDay(listDays : ResponseObtenerFechas):Calendar
    {
        var actualDay = DateUtils.getCalendar()
        // Index 1 is read when present, otherwise index 0.
        val firstDayLIst = (listDays.listaFechas.getOrNull(1) ?: listDays.listaFechas.first()).fecha.split("-")
        actualDay.set(firstDayLIst.get(0).toInt(),firstDayLIst.get(1).toInt()-1,firstDayLIst.get(2).toInt())
        return actualDay
    }

    /**
     * Mirror of getEnableGreenDays for "O" or "o" entries, which the picker shows as disabled
     * days.
     */
    fun getDisabledDays(listDays : ResponseObtenerFechas):ArrayList<Calendar>
    {
        val disabledList = ArrayList<Calendar>()
        for (f in listDays.listaFechas)
        {
            if (f.disponible=="O" || f.disponible=="o")
            {
                val nowCal = DateUtils.getCalendar()
                val nowDate = f.fecha.split("-")
                nowCal.set(nowDate.get(0).toInt(),nowDate.get(1).toInt()-1,nowDate.get(2).toInt())
                disabledList.add(nowCal)
            }
        }
        return disabledList
    }

    /**
     * Hands this fragment to the presenter again; it is called from onCreateView, onViewCreated,
     * updateHoursGolf and the platform date dialog's callback.
     */
    fun rebind() {
        presenter.bind(this)
    }

    /**
     * Uses the text of textViewSelectDate as the date, together with the current fieldGolf and
     * roungGolf. The player choices are cleared right after the request is sent, before its answer
     * arrives.
     */
    fun updateHoursGolf()
    {
        rebind()
        presenter.getGolfHours(hotel,requireView().findViewById<TextView>(R.id.textViewSelectDate).text.toString(),fieldGolf,roungGolf)
        clearGolfView()
    }

    /**
     * A cart counts only when it holds datosReservacionPBM or datosReservacion; a null cart or one
     * with neither leaves hasCart as it was. After that, one of three date modes is chosen.
     */
    override fun loadCart(cart: ResponseGetShoppingCart?) {
        (activity as BaseActivity).hideProgress()
        cart?.let {
            if(it.datosReservacionPBM != null)
            {
                hasCart=true
                myCart=it
            }
            else if(it.datosReservacion != null)
            {
                hasCart=true
                myCart=it
            }
        }

        Log.i("Res_GolfFragment","HASCART $hasCart")
        // With no reservation key and no cart, only the simple date field is shown and no date
        // list is requested.
        if(cve_reservacion.length==0 && !hasCart)
        {
            requireView().findViewById<LinearLayout>(R.id.ll_content_fecha_simple).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_content_fecha_flechas).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_date).visibility = View.VISIBLE
        }
        else if(cve_reservacion.equals("0"))
        {
            requireView().findViewById<LinearLayout>(R.id.ll_content_fecha_simple).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_content_fecha_flechas).visibility = View.VISIBLE
            // Key "0": the dates are requested with an empty key.
            presenter.getFechas(isOnline(this@FragmentGolf), hotel.cveproyecto, "","","")
        }
        else
        {
            requireView().findViewById<LinearLayout>(R.id.ll_content_fecha_simple).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_content_fecha_flechas).visibility = View.VISIBLE
            // Reached with any other non-empty key, or with an empty key and a cart; in the second
            // case an empty key is sent, the same as in the "0" branch.
            presenter.getFechas(isOnline(this@FragmentGolf), hotel.cveproyecto, cve_reservacion,"","")
        }

    }

    /**
     * Keeps the course list for the round buttons and asks for rounds and hours with the first
     * course, so only that course's tee times are shown.
     */
    override fun loadGolfCourses(responseGetGolfCourses: ResponseGetGolfCourses) {

        if(responseGetGolfCourses.listaGolf.isNotEmpty())
        {
            fieldGolf = responseGetGolfCourses.listaGolf[0]
        }
        else
        {
            fieldGolf = ResponseGetGolfCourses.GolfCourse()
        }
        itemsGolfCourses = responseGetGolfCourses.listaGolf
        for(golf in itemsGolfCourses){
            Log.e("FragmentGolf","itemsGolfCourses ${golf.cveCampo}")
        }
        // Uses fieldGolf, which falls back to an empty course when the list is empty.
        // fecha_seleccionada is sent as it stands and may still be empty.
        presenter.getGolfRoundsHours(hotel.cveproyecto, fecha_seleccionada,fieldGolf.cveCampo ?: "","","")
    }

    /**
     * Fills the rounds spinner with a prompt at position 0 followed by each round's descripcion,
     * so round i sits at spinner position i + 1. Nothing changes when the list is empty.
     */
    override fun loadGolfRounds(responseGetGolfRounds: ResponseGetGolfRounds) {

        itemsGolfRounds = responseGetGolfRounds.listaRondas
        if (itemsGolfRounds.size > 0) {

            clearGolfView()
            golfRoundNames = java.util.ArrayList()
            golfRoundNames.add(context!!.getString(R.string.txt_select_some_one))
            for (i in itemsGolfRounds) {
                golfRoundNames.add(i.descripcion)
            }

            //Setting the ArrayAdapter data on the Spinner
            val aa = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, golfRoundNames)
            requireView().findViewById<Spinner>(R.id.spinnerRounds).adapter = aa

            // A golf promotion from a push preselects its round and locks the spinner
            if (dataPush?.objPromo?.datosGolf != null && dataPush?.objPromo?.datosGolf?.cveRonda != null && dataPush?.objPromo?.datosGolf?.cveRonda?.isNotEmpty()!!) {
                (activity as BaseActivity).hideProgress()
                for (round in itemsGolfRounds) {
                    if (round.cveRonda == dataPush?.objPromo?.datosGolf?.cveRonda) {
                        requireView().findViewById<Spinner>(R.id.spinnerRounds).setSelection(itemsGolfRounds.indexOf(round)+1,false)
                        requireView().findViewById<Spinner>(R.id.spinnerRounds).isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Forgets all four player choices and sets every flag of every tee time in the current
     * arrayListNodeGolf to "D", including those that were "O". Callers that replace the list call
     * this before assigning the new one, so only the old list is rewritten.
     */
    private fun clearGolfView()
    {
        Log.i("OS_TEST", "clearGolfView")
        positionPlayer1 = -1
        positionPlayer2 = -1
        positionPlayer3 = -1
        positionPlayer4 = -1
        for (golf in arrayListNodeGolf) {
            golf.listaJugadores.jugador1 = "D"
            golf.listaJugadores.jugador2 = "D"
            golf.listaJugadores.jugador3 = "D"
            golf.listaJugadores.jugador4 = "D"
        }

    }

    /**
     * Null or empty hours show a message and stop. Otherwise the fields layout is shown and, only
     * for a push promotion with both a player count and an hour, every hour's flags are rewritten.
     */
    override fun loadGolfHours(responseGetGolfHours: ResponseGetGolfHours)
    {
        if(responseGetGolfHours.listaHorarios==null || responseGetGolfHours.listaHorarios.size<=0){
            canSelectHours = false
            showMessageDialog(context!!.getString(R.string.txt_not_fields_a), false, null, true, object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    dismissDialogMessage()
                }
            })
            return
        }

        canSelectHours = true

        requireView().findViewById<LinearLayout>(R.id.linearLayoutFields).visibility = View.VISIBLE
        // Leaves unless the push names both noJugadores and hora as non-empty strings.
        if (dataPush?.objPromo?.datosGolf == null || dataPush?.objPromo?.datosGolf?.noJugadores?.isEmpty() != false || dataPush?.objPromo?.datosGolf?.hora?.isEmpty() != false )
            return

        (activity as BaseActivity).hideProgress()
        // A noJugadores that is not numeric counts as 0 and marks no player.
        val numbPlayers:Int = dataPush?.objPromo?.datosGolf?.noJugadores!!.toIntOrNull() ?: 0
        val timeString:String = dataPush?.objPromo?.datosGolf?.hora!!

        // Only the promoted hour keeps free slots ("D") for the promoted number of players
        for (hours in responseGetGolfHours.listaHorarios)
        {
            // Example: noJugadores "2" and hora equal to this horario gives D, D, O, O, so only
            // players 1 and 2 can pick it, and every other hour becomes all "O". A count outside 1
            // to 4 matches no branch, so the promoted hour keeps its flags.
            var index = responseGetGolfHours.listaHorarios.indexOf(hours)
            if(hours.horario == timeString){
                when (numbPlayers)
                {
                    1->{
                        hours.listaJugadores.jugador1 = "D"
                        hours.listaJugadores.jugador2 = "O"
                        hours.listaJugadores.jugador3 = "O"
                        hours.listaJugadores.jugador4 = "O"
                    }
                    2->{
                        hours.listaJugadores.jugador1 = "D"
                        hours.listaJugadores.jugador2 = "D"
                        hours.listaJugadores.jugador3 = "O"
                        hours.listaJugadores.jugador4 = "O"
                    }
                    3->{
                        hours.listaJugadores.jugador1 = "D"
                        hours.listaJugadores.jugador2 = "D"
                        hours.listaJugadores.jugador3 = "D"
                        hours.listaJugadores.jugador4 = "O"
                    }
                    4->{
                        hours.listaJugadores.jugador1 = "D"
                        hours.listaJugadores.jugador2 = "D"
                        hours.listaJugadores.jugador3 = "D"
                        hours.listaJugadores.jugador4 = "D"
                    }
                }
            }
            else {
                hours.listaJugadores.jugador1 = "O"
                hours.listaJugadores.jugador2 = "O"
                hours.listaJugadores.jugador3 = "O"
                hours.listaJugadores.jugador4 = "O"
            }
            responseGetGolfHours.listaHorarios.set(index, hours)
        }
    }

    /**
     * Shows the fields and the continue button, enables each round button whose list at index 0, 1
     * or 2 has hours (brown) and disables the others (gray), then recolors the buttons from
     * status_rondas.
     */
    override fun loadGolfRoundsHours(response: ResponseRondasHorariosGolf) {
        linearLayoutFields.visibility = View.VISIBLE
        btnContinue.visibility = View.VISIBLE

        if (response.listaHorarios.size > 0 && response.listaHorarios.get(0).horarios.isNotEmpty()) {
            ll_prime.isEnabled = true
            ll_prime.setBackgroundColor(resources.getColor(R.color.brown))

        } else {
            ll_prime.isEnabled = false
            ll_prime.setBackgroundColor(resources.getColor(R.color.grayTransparent))
        }

        if (response.listaHorarios.size > 1 && response.listaHorarios.get(1).horarios.isNotEmpty()) {
            ll_mid.isEnabled = true
            ll_mid.setBackgroundColor(resources.getColor(R.color.brown))

        } else {
            ll_mid.isEnabled = false
            ll_mid.setBackgroundColor(resources.getColor(R.color.grayTransparent))
        }


        if (response.listaHorarios.size > 2 && response.listaHorarios.get(2).horarios.isNotEmpty()) {
            ll_twilight.isEnabled = true
            ll_twilight.setBackgroundColor(resources.getColor(R.color.brown))

        } else {
            ll_twilight.isEnabled = false
            ll_twilight.setBackgroundColor(resources.getColor(R.color.grayTransparent))
        }



        when {
            // All flags true (the start state) paints every button brown, including disabled ones.
            // Exactly one true paints that button colorPrimary and the others brown. Any other mix
            // keeps the colors set above.
            status_rondas.get(0) && status_rondas.get(1) && status_rondas.get(2) -> {
                ll_prime.setBackgroundColor(resources.getColor(R.color.brown))
                ll_mid.setBackgroundColor(resources.getColor(R.color.brown))
                ll_twilight.setBackgroundColor(resources.getColor(R.color.brown))

            }
            status_rondas.get(0) && !status_rondas.get(1) && !status_rondas.get(2) -> {
                ll_prime.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                ll_mid.setBackgroundColor(resources.getColor(R.color.brown))
                ll_twilight.setBackgroundColor(resources.getColor(R.color.brown))

            }

            !status_rondas.get(0) && status_rondas.get(1) && !status_rondas.get(2) -> {
                ll_prime.setBackgroundColor(resources.getColor(R.color.brown))
                ll_mid.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                ll_twilight.setBackgroundColor(resources.getColor(R.color.brown))

            }
            !status_rondas.get(0) && !status_rondas.get(1) && status_rondas.get(2) -> {
                ll_prime.setBackgroundColor(resources.getColor(R.color.brown))
                ll_mid.setBackgroundColor(resources.getColor(R.color.brown))
                ll_twilight.setBackgroundColor(resources.getColor(R.color.colorPrimary))

            }
        }

        //Filtrar los horarios de las rondas activas, marcando cada horario con su ronda

        this.responseRondasHorariosGolf = response
        // Collects the hours of enabled rounds and tags each HorarioGolf with its round key in
        // cve_golf, which onClick later sends in each Jugador_R. Round keys other than "1", "2"
        // and "3" are dropped.
        val tempArraylist: ArrayList<HorarioGolf> = arrayListOf()



        response.listaHorarios.forEach { listaHorarios ->
            listaHorarios.horarios.forEach {
                when (listaHorarios.cveRonda) {
                    "1" -> {
                        if (status_rondas[0]) {
                            it.cve_golf = listaHorarios.cveRonda
                            tempArraylist.add(it)
                        }
                    }
                    "2" -> {
                        if (status_rondas[1]) {
                            it.cve_golf = listaHorarios.cveRonda
                            tempArraylist.add(it)
                        }
                    }
                    "3" -> {
                        if (status_rondas[2]) {
                            it.cve_golf = listaHorarios.cveRonda
                            tempArraylist.add(it)
                        }
                    }
                }
            }
        }

        // Clears the old list before the new one replaces it, then rebuilds all five adapters over
        // the new list.
        clearGolfView()
        arrayListNodeGolf = tempArraylist

        loadHours()
        loadPlayer1()
        loadPlayer2()
        loadPlayer3()
        loadPlayer4()

        // Selecciona una sola vez la ronda indicada en la promocion push
        if(!isRondaSeleccionada && dataPush?.objPromo?.datosGolf?.cveRonda?.isNotEmpty() == true){
            when (dataPush?.objPromo?.datosGolf?.cveRonda?.let{ dataPush?.objPromo?.datosGolf?.cveRonda }){
                "1" -> ll_prime.callOnClick()
                "2" -> ll_mid.callOnClick()
                "3" -> ll_twilight.callOnClick()
            }
            isRondaSeleccionada = true
        }
        // Trace for a push promotion: the first load clicks the round button, which sends
        // getGolfRoundsHours again, while simulateClickReserveGolf only arms itself. The second
        // load skips the block above, and simulateClickReserveGolf marks the promoted hour.
        if(dataPush!=null) {
            simulateClickReserveGolf()
        }
    }

    override fun loadPreImagenesGolf(response: ResponsePreImagenesGolf) {
        // Replaces the URLs already loaded with the ones in this response.
        images_banner.clear()
        // Replaces the URLs already loaded with the ones in this response.
        response.imagenesGolf.forEach {
            images_banner.add(it.url_imagen)
        }

        // view is force-unwrapped, so the view must exist; the notification lets the slider read
        // the refilled list.
        view!!.banner_slider_golf.adapter.notifyDataSetChanged()
    }

    /**
     * Each loader builds a new GolfAdapter over arrayListNodeGolf with its mode constant and
     * status_rondas, and registers this fragment so that taps reach onClickNodeGolf.
     */
    fun loadHours() {
        adapterHour = GolfAdapter(
            arrayListNodeGolf,
            context!!,
            GolfAdapter.ADAPTER_HOURS,
            status_rondas)
        adapterHour.setListener(this)
        recyclerViewHour.adapter = adapterHour
    }



    fun loadPlayer1() {
        adapterPlay1 = GolfAdapter(arrayListNodeGolf,
            context!!, GolfAdapter.ADAPTER_PLAYER1, status_rondas)

        adapterPlay1.setListener(this)
        recyclerViewPlayer1.adapter = adapterPlay1
    }

    fun loadPlayer2() {
        adapterPlay2 = GolfAdapter(arrayListNodeGolf,
            context!!, GolfAdapter.ADAPTER_PLAYER2, status_rondas)
        adapterPlay2.setListener(this)
        recyclerViewPlayer2.adapter = adapterPlay2
    }

    fun loadPlayer3(){
        adapterPlay3 = GolfAdapter(arrayListNodeGolf, context!!, GolfAdapter.ADAPTER_PLAYER3, status_rondas)
        adapterPlay3.setListener(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayer3).adapter = adapterPlay3
    }

    fun loadPlayer4(){
        adapterPlay4 = GolfAdapter(arrayListNodeGolf, context!!, GolfAdapter.ADAPTER_PLAYER4, status_rondas)
        adapterPlay4.setListener(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayer4).adapter = adapterPlay4
    }

    /**
     * Identifies the clicked view by looking up each candidate id in turn.
     */
    override fun onClick(v: View?) {
        if(v == requireView().findViewById<TextView>(R.id.textViewSelectDate)){
            datePicker()
        }
        else if(v == requireView().findViewById<LinearLayout>(R.id.ll_prime)){
            // The flags are set before the hours request so they already hold the chosen round
            // when the result arrives. The request always uses the first course, or none when
            // itemsGolfCourses is empty.
            status_rondas[0] = true
            status_rondas[1] = false
            status_rondas[2] = false
            presenter.getGolfRoundsHours(hotel.cveproyecto, fecha_seleccionada,
                itemsGolfCourses.firstOrNull()?.cveCampo ?: "", "", "")
        }
        else if(v == requireView().findViewById<LinearLayout>(R.id.ll_mid)){
            status_rondas[0] = false
            status_rondas[1] = true
            status_rondas[2] = false
            presenter.getGolfRoundsHours(hotel.cveproyecto, fecha_seleccionada,
                itemsGolfCourses.firstOrNull()?.cveCampo ?: "", "", "")
        }
        else if(v == requireView().findViewById<LinearLayout>(R.id.ll_twilight)){
            status_rondas[0] = false
            status_rondas[1] = false
            status_rondas[2] = true
            presenter.getGolfRoundsHours(hotel.cveproyecto, fecha_seleccionada,
                itemsGolfCourses.firstOrNull()?.cveCampo ?: "", "", "")
        }
        else if(v == requireView().findViewById<Button>(R.id.btnContinue)){
            // With a cart, continue is refused when the cart reservation's project is not one that
            // canReserveGolf allows. The return inside context!!.run leaves onClick itself,
            // because run is inline.
            if(hasCart){
                if(myCart?.datosReservacion != null){
                    val cveProyecto = myCart?.datosReservacion?.cveProyecto

                    if(!canReserveGolf(cveProyecto)){
                        context!!.run {
                            showMessageDialog(getString(R.string.txt_cannot_reserve),false, null, true, View.OnClickListener {
                                dismissDialogMessage()
                            })
                            return
                        }
                    }
                }
                if(myCart?.datosReservacionPBM != null){
                    val cveProyecto = myCart?.datosReservacionPBM?.cveProyecto

                    if(!canReserveGolf(cveProyecto)){
                        context!!.run {
                            showMessageDialog(getString(R.string.txt_cannot_reserve),false, null, true, View.OnClickListener {
                                dismissDialogMessage()
                            })
                            return
                        }
                    }
                }
            }

            // Builds one Jugador_R per chosen player from the tee time's horario, the player
            // number as text and the round key stored in cve_golf. Example: players 1 and 3 both
            // on index 4 give two entries with the same horario and numbers "1" and "3".
            var jugadoresGolf: ArrayList<Jugador_R> = ArrayList()
            Log.i("OS_TEST", "positionPlayer1 --> "+positionPlayer1)
            Log.i("OS_TEST", "positionPlayer2 --> "+positionPlayer2)
            Log.i("OS_TEST", "positionPlayer3 --> "+positionPlayer3)
            Log.i("OS_TEST", "positionPlayer4 --> "+positionPlayer4)

            // When no player was chosen, a message is shown and the list stays empty, so
            // reservarGolf is not called below.
            if(positionPlayer1 == -1 && positionPlayer2 == -1 && positionPlayer3 == -1 && positionPlayer4 == -1){
                context!!.run {
                    showMessageDialog(getString(R.string.txt_not_hours),false, null, true, View.OnClickListener {
                        dismissDialogMessage()
                    })
                }
            }
            else{
                if(positionPlayer1 != -1) {
                    Log.e("FragmentGolf", "Jugador 1 " + arrayListNodeGolf[positionPlayer1].horario + " "+arrayListNodeGolf[positionPlayer1].cve_golf)
                    jugadoresGolf.add(Jugador_R(arrayListNodeGolf[positionPlayer1].horario, "1", arrayListNodeGolf[positionPlayer1].cve_golf))
                }
                if(positionPlayer2 != -1) {
                    Log.e("FragmentGolf", "Jugador 2 " + arrayListNodeGolf[positionPlayer2].horario + " "+arrayListNodeGolf[positionPlayer2].cve_golf)
                    jugadoresGolf.add(Jugador_R(arrayListNodeGolf[positionPlayer2].horario, "2", arrayListNodeGolf[positionPlayer2].cve_golf))
                }
                if(positionPlayer3 != -1) {
                    Log.e("FragmentGolf", "Jugador 3 " + arrayListNodeGolf[positionPlayer3].horario + " "+arrayListNodeGolf[positionPlayer3].cve_golf)
                    jugadoresGolf.add(Jugador_R(arrayListNodeGolf[positionPlayer3].horario, "3", arrayListNodeGolf[positionPlayer3].cve_golf))
                }
                if(positionPlayer4 != -1) {
                    Log.e("FragmentGolf", "Jugador 4 " + arrayListNodeGolf[positionPlayer4].horario + " "+arrayListNodeGolf[positionPlayer4].cve_golf)
                    jugadoresGolf.add(Jugador_R(arrayListNodeGolf[positionPlayer4].horario, "4", arrayListNodeGolf[positionPlayer4].cve_golf))
                }
            }

            // The course comes from fieldGolf, horarioRondas and patrocinador are always empty,
            // and the coupon is the push one or empty.
            val cveProyecto = hotel.cveproyecto
            val fechaReservacion = fecha_seleccionada
            val cveCampo = fieldGolf.cveCampo
            val horarioRondas = ""
            val patrocinador = ""
            val cupon = dataPush?.cupon ?: ""

            Log.i("OS_TEST", "RESERVAR GOLF "+cve_reservacion)

            if(jugadoresGolf.isNotEmpty())
                presenter.reservarGolf(jugadoresGolf, cveProyecto,fechaReservacion,cveCampo,horarioRondas,patrocinador,
                    hasCart, cve_reservacion,cupon)
        }
    }

    // Applies the golf promotion received by push: marks the promoted tee time for each player
    private fun simulateClickReserveGolf() {
        Log.i("OS_TEST", "simulateClickReserveGolf")

        // Called after every loadGolfRoundsHours while dataPush is set; the first call only arms
        // the flag.
        if (alreadySimulateClickReserveGolf == false) {
            alreadySimulateClickReserveGolf = true
            return
        }

        if (dataPush?.objPromo?.datosGolf != null) {
            var arrayListJugadoresGolf = ArrayList<HorarioGolf>()
            var cvePush = dataPush!!.objPromo.datosGolf.cveRonda
            var horarioCvePush = dataPush!!.objPromo.datosGolf.hora
            // size works as the not-found value: with no tee time matching the promoted hour, the
            // function returns before anything is marked.
            var positionHour = arrayListNodeGolf.size
            // SACAR LA POSICION
            for (i in 0 until arrayListNodeGolf.size) {
                if (arrayListNodeGolf[i].horario == horarioCvePush) {
                    positionHour = i
                    break
                }
            }
            if (arrayListNodeGolf.size <= positionHour) return
            var HOURGOLFAUX = arrayListNodeGolf[positionHour]

            Log.i("OS_TEST", "HOURGOLFAUX $HOURGOLFAUX")

            Log.i("OS_TEST", "positionPlayer1 $positionPlayer1")
            Log.i("OS_TEST", "positionPlayer2 $positionPlayer2")
            Log.i("OS_TEST", "positionPlayer3 $positionPlayer3")
            Log.i("OS_TEST", "positionPlayer4 $positionPlayer4")

            // Marks players 1 to noJugadores on the promoted tee time with the same toggle rule as
            // onClickNodeGolf, skipping players whose flag there is "O". A count of "2" marks
            // players 1 and 2, counts above 4 stop at player 4 because higher i values match no
            // branch, and a non-numeric count marks nobody.
            for (i in 0 until (dataPush!!.objPromo.datosGolf.noJugadores.toIntOrNull() ?: 0)) {


                when (i) {
                    0 -> {
                        Log.i("OS_TEST", "entra en 0")
                        if (HOURGOLFAUX.listaJugadores.jugador1 != "O") {
                            if (positionHour == positionPlayer1) {
                                positionPlayer1 = -1
                                HOURGOLFAUX.listaJugadores.jugador1 = "D"
                                HOURGOLFAUX.cve_golf = cvePush
                            } else {
                                if (positionPlayer1 != -1) arrayListNodeGolf[positionPlayer1].listaJugadores.jugador1 =
                                    "D"
                                positionPlayer1 = positionHour
                                HOURGOLFAUX.listaJugadores.jugador1 = "T"
                                HOURGOLFAUX.cve_golf = cvePush
                            }
                            arrayListNodeGolf[positionHour] = HOURGOLFAUX
                            adapterPlay1.notifyDataSetChanged()
                        }
                    }
                    1 -> {
                        Log.i("OS_TEST", "entra en 1")
                        if (HOURGOLFAUX.listaJugadores.jugador2 != "O") {
                            if (positionHour == positionPlayer2) {
                                positionPlayer2 = -1
                                HOURGOLFAUX.listaJugadores.jugador2 = "D"
                                HOURGOLFAUX.cve_golf = cvePush
                            } else {
                                if (positionPlayer2 != -1) arrayListNodeGolf[positionPlayer2].listaJugadores.jugador2 =
                                    "D"
                                positionPlayer2 = positionHour
                                HOURGOLFAUX.listaJugadores.jugador2 = "T"
                                HOURGOLFAUX.cve_golf = cvePush
                            }
                            arrayListNodeGolf[positionHour] = HOURGOLFAUX
                            adapterPlay2.notifyDataSetChanged()
                        }

                    }
                    2 -> {
                        Log.i("OS_TEST", "entra en 2")
                        if (HOURGOLFAUX.listaJugadores.jugador3 != "O") {
                            if (positionHour == positionPlayer3) {
                                positionPlayer3 = -1
                                HOURGOLFAUX.listaJugadores.jugador3 = "D"
                                HOURGOLFAUX.cve_golf = cvePush
                            } else {
                                if (positionPlayer3 != -1) arrayListNodeGolf[positionPlayer3].listaJugadores.jugador3 =
                                    "D"
                                positionPlayer3 = positionHour
                                HOURGOLFAUX.listaJugadores.jugador3 = "T"
                                HOURGOLFAUX.cve_golf = cvePush
                            }
                            arrayListNodeGolf[positionHour] = HOURGOLFAUX
                            adapterPlay3.notifyDataSetChanged()
                        }
                    }
                    3 -> {
                        Log.i("OS_TEST", "entra en 3")
                        if (HOURGOLFAUX.listaJugadores.jugador4 != "O") {
                            if (positionHour == positionPlayer4) {
                                positionPlayer4 = -1
                                HOURGOLFAUX.listaJugadores.jugador4 = "D"
                                HOURGOLFAUX.cve_golf = cvePush
                            } else {
                                if (positionPlayer4 != -1) arrayListNodeGolf[positionPlayer4].listaJugadores.jugador4 =
                                    "D"
                                positionPlayer4 = positionHour
                                HOURGOLFAUX.listaJugadores.jugador4 = "T"
                                HOURGOLFAUX.cve_golf = cvePush
                            }
                            arrayListNodeGolf[positionHour] = HOURGOLFAUX
                            adapterPlay4.notifyDataSetChanged()
                        }

                    }
                }

                Log.i("OS_TEST", "positionPlayer1 *$positionPlayer1")
                Log.i("OS_TEST", "positionPlayer2 *$positionPlayer2")
                Log.i("OS_TEST", "positionPlayer3 *$positionPlayer3")
                Log.i("OS_TEST", "positionPlayer4 *$positionPlayer4")
            }

            val cveProyecto = hotel.cveproyecto
            val fecha = fecha_seleccionada
            val cveCampo = fieldGolf.cveCampo
            val cvePromocion = dataPush?.cupon
            // Set again after applying, so later loads keep going through this branch.
            alreadySimulateClickReserveGolf = true

        }

    }

    /**
     * Platform date dialog for textViewSelectDate, opening on today.
     */
    private fun datePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireContext(),
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    // Pads month and day to two digits, using month + 1 because the dialog gives
                    // zero-based months: month 2 and day 5 become "03" and "05".
                    var monthString = "${month + 1}"
                    if (monthString.length == 1)
                        monthString = "0${monthString}"

                    var dayOfMonthString = "${dayOfMonth}"
                    if (dayOfMonthString.length == 1)
                        dayOfMonthString = "0${dayOfMonthString}"

                    val yearString = "${year}"
                    val dt_date = "${yearString}-${monthString}-${dayOfMonthString}"
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dt_date)

                    if (presenter.isReservationActive()) {
                        for (reservation in presenter.getReservations()) {
                            val dateStart = MyUtils.getDate(reservation.getFechaInicio().replace("sep-", "sept-"))
                            val dateEnd = MyUtils.getDate(reservation.getFechaFin().replace("sep-", "sept-"))
                            Log.i("FECHA INICIO", dateStart.toString())

                            if (reservation.getVigente() == "1") {
                                if (date >= dateStart && date <= dateEnd) {
                                    break
                                }
                            }
                        }
                    }

                    // Only a changed date is written; the presenter is then rebound and the player
                    // choices are cleared.
                    if (dt_date != requireView().findViewById<TextView>(R.id.textViewSelectDate).text) {
                        requireView().findViewById<TextView>(R.id.textViewSelectDate).text = dt_date
                        rebind()
                        clearGolfView()
                    }
                }
            }, year, month, day
        )

        // With a reservation in the same project, the range runs from the later of its start and
        // now to its end; otherwise only past dates are blocked. "sep-" becomes "sept-" before
        // parsing with MyUtils.getDate.
        if (!presenter.isNotReservations() && presenter.getReservation().cveProyecto == hotel.cveproyecto) {
            dateStart = MyUtils.getDate(presenter.getReservation()
                .getFechaInicio().replace("sep-", "sept-"))
            dateEnd = MyUtils.getDate(presenter.getReservation()
                .getFechaFin().replace("sep-", "sept-"))

            Log.i("FECHA INICIO", dateStart.toString())

            datePickerDialog.datePicker.minDate = if (dateStart!! > Date()) dateStart!!.time else Date().time
            datePickerDialog.datePicker.maxDate = dateEnd!!.time
        } else {
            datePickerDialog.datePicker.minDate = Date().time
        }

        if (hotel.ubicacion.equals("Los Cabos")) {

        }

        // Runs last, so an allowed cart reservation's dates override the range set above.
        if (hasCart) {
            if (myCart?.datosReservacion != null && canReserveGolf(myCart?.datosReservacion?.cveProyecto)) {
                dateStart = MyUtils.getDate(myCart?.datosReservacion?.fechaInicio?.replace("sep-", "sept-"))
                dateEnd = MyUtils.getDate(myCart?.datosReservacion?.fechaFin?.replace("sep-", "sept-"))
                datePickerDialog.datePicker.minDate = if (dateStart!! > Date()) dateStart!!.time else Date().time
                datePickerDialog.datePicker.maxDate = dateEnd!!.time
            } else if (myCart?.datosReservacionPBM != null && canReserveGolf(myCart?.datosReservacionPBM?.cveProyecto)) {
                dateStart = MyUtils.getDate(myCart?.datosReservacionPBM?.fechaInicio?.replace("sep-", "sept-"))
                dateEnd = MyUtils.getDate(myCart?.datosReservacionPBM?.fechaFin?.replace("sep-", "sept-"))
                datePickerDialog.datePicker.minDate = if (dateStart!! > Date()) dateStart!!.time else Date().time
                datePickerDialog.datePicker.maxDate = dateEnd!!.time
            }
        }

        datePickerDialog.show()
    }

    /**
     * True only for five fixed project keys; a null key throws because of the force-unwrap.
     */
    fun canReserveGolf(cveProyecto: String?): Boolean {
        return cveProyecto!!.equals("02") || cveProyecto!!.equals("03") || cveProyecto!!.equals("05") ||
                cveProyecto!!.equals("06") || cveProyecto!!.equals("07")
    }

    /**
     * Handles a tap in a player column. A tee time flagged "O" for that player is ignored, and
     * tapping the player's own tee time again sets it back to "D" and the position to -1. Tapping
     * another tee time sets the old one to "D", the new one to "T" and records its index and round
     * key. Example: player 1 on index 2 taps 5, so index 2 becomes "D", index 5 becomes "T" and
     * positionPlayer1 becomes 5. Taps from the hour adapter match no branch.
     */
    override fun onClickNodeGolf(indicatorAdapter: Int, nodePosition: Int, viewNodeGolf: GolfAdapter.GolfViewHolder, cve_ronda: String) {
        Log.i("OS_TEST", "")
        var hourGolfAux = arrayListNodeGolf[nodePosition]

        Log.i("OS_TEST", "hourGolfAux $hourGolfAux")

        when (indicatorAdapter) {
            GolfAdapter.ADAPTER_PLAYER1 -> {
                if (!hourGolfAux.listaJugadores.jugador1.equals("O"))
                {
                        if (nodePosition == positionPlayer1) {
                            positionPlayer1 = -1
                            hourGolfAux.listaJugadores.jugador1 = "D"
                            hourGolfAux.cve_golf = cve_ronda
                        } else {
                            if (positionPlayer1 != -1) {
                                var itemAux = arrayListNodeGolf[positionPlayer1]
                                itemAux.listaJugadores.jugador1 = "D"
                            }

                            positionPlayer1 = nodePosition
                            hourGolfAux.listaJugadores.jugador1 = "T"
                            hourGolfAux.cve_golf = cve_ronda
                        }

                        arrayListNodeGolf[nodePosition] = hourGolfAux
                        // Only the tapped player's adapter is notified; the other adapters share
                        // the list but draw other flags.
                        adapterPlay1.notifyDataSetChanged()
                }
            }

            GolfAdapter.ADAPTER_PLAYER2 -> {
                if (!hourGolfAux.listaJugadores.jugador2.equals("O")) {

                        if (nodePosition == positionPlayer2) {
                            positionPlayer2 = -1
                            hourGolfAux.listaJugadores.jugador2 = "D"
                            hourGolfAux.cve_golf = cve_ronda
                        } else {
                            if (positionPlayer2 != -1) {
                                var itemAux = arrayListNodeGolf[positionPlayer2]
                                itemAux.listaJugadores.jugador2 = "D"
                            }

                            positionPlayer2 = nodePosition
                            hourGolfAux.listaJugadores.jugador2 = "T"
                            hourGolfAux.cve_golf = cve_ronda
                        }

                        arrayListNodeGolf[nodePosition] = hourGolfAux
                        adapterPlay2.notifyDataSetChanged()
                }
            }

            GolfAdapter.ADAPTER_PLAYER3 -> {
                if (!hourGolfAux.listaJugadores.jugador3.equals("O")) {
                        if (nodePosition == positionPlayer3) {
                            positionPlayer3 = -1
                            hourGolfAux.listaJugadores.jugador3 = "D"
                            hourGolfAux.cve_golf = cve_ronda
                        } else {
                            if (positionPlayer3 != -1) {
                                var itemAux = arrayListNodeGolf[positionPlayer3]
                                itemAux.listaJugadores.jugador3 = "D"
                            }

                            positionPlayer3 = nodePosition
                            hourGolfAux.listaJugadores.jugador3 = "T"
                            hourGolfAux.cve_golf = cve_ronda
                        }

                        arrayListNodeGolf[nodePosition] = hourGolfAux
                        adapterPlay3.notifyDataSetChanged()
                }
            }

            GolfAdapter.ADAPTER_PLAYER4 -> {
                if (!hourGolfAux.listaJugadores.jugador4.equals("O")) {
                        if (nodePosition == positionPlayer4) {
                            positionPlayer4 = -1
                            hourGolfAux.listaJugadores.jugador4 = "D"
                            hourGolfAux.cve_golf = cve_ronda
                        } else {
                            if (positionPlayer4 != -1) {
                                var itemAux = arrayListNodeGolf[positionPlayer4]
                                itemAux.listaJugadores.jugador4 = "D"
                            }

                            positionPlayer4 = nodePosition
                            hourGolfAux.listaJugadores.jugador4 = "T"
                            hourGolfAux.cve_golf = cve_ronda
                        }

                        arrayListNodeGolf[nodePosition] = hourGolfAux
                        adapterPlay4.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * A null response throws on the force-unwrap. Shows the arrow date layout and stores the list
     * that every date path reads.
     */
    override fun configurarFechas(response: ResponseObtenerFechas?) {
        responseObtenerFechas = response!!
        view!!.findViewById<LinearLayout>(R.id.ll_date).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.ll_content_fecha_simple).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.ll_content_fecha_flechas).visibility = View.VISIBLE

        // Until refreshCalendar is set, the date in calendar, taken when the fragment was created,
        // is selected directly instead of opening the picker.
        if (refreshCalendar == false) {
            myOnSelect(calendar)
        } else {
            openOneDayPicker()
        }
    }

    // Shows only the schedules of the rounds enabled in status_rondas (rounds "1", "2" and "3").
    fun notificarCambio() {
        val list = ArrayList<HorarioGolf>()
        for (horarios in responseRondasHorariosGolf.listaHorarios) {
            for (golf in horarios.horarios) {
                if (status_rondas[0] && horarios.cveRonda == "1") {
                    golf.cve_golf = horarios.cveRonda
                    list.add(golf)
                }
                if (status_rondas[1] && horarios.cveRonda == "2") {
                    golf.cve_golf = horarios.cveRonda
                    list.add(golf)
                }
                if (status_rondas[2] && horarios.cveRonda == "3") {
                    golf.cve_golf = horarios.cveRonda
                    list.add(golf)
                }
            }
        }
        clearGolfView()
        arrayListNodeGolf = list
        adapterHour.setData(list)
        adapterPlay1.setData(list)
        adapterPlay2.setData(list)
        adapterPlay3.setData(list)
        adapterPlay4.setData(list)
        adapterHour.notifyDataSetChanged()
        adapterPlay1.notifyDataSetChanged()
        adapterPlay2.notifyDataSetChanged()
        adapterPlay3.notifyDataSetChanged()
        adapterPlay4.notifyDataSetChanged()
    }

    /**
     * A non-empty pass URL offers refreshApp or dismiss. Otherwise, a non-empty message offers a
     * button that restarts MainActivity with KEY_OPEN_SHOPPING_CART and KEY_IS_INVITED; NEW_TASK
     * together with CLEAR_TASK clears the existing task first. An empty message with no URL shows
     * nothing.
     */
    override fun launchCart(responseReserverGolf: ResponseReserveGolf) {
        if (responseReserverGolf.urlPKPass != null && responseReserverGolf.urlPKPass != "") {
            (activity as BaseActivity).showMessageDialog(
                activity?.resources!!.getString(R.string.add_pkpass),
                true,
                View.OnClickListener { refreshApp() },
                true,
                View.OnClickListener {
                    (activity as BaseActivity).dialogConfirm?.dismiss()
                })
        } else {
            if (responseReserverGolf.mensaje.isNotEmpty()) {
                (activity as BaseActivity).showMessageDialog(
                    responseReserverGolf.mensaje,
                    false,
                    null,
                    true,
                    View.OnClickListener {
                        (activity as BaseActivity).startActivity((activity as BaseActivity).intentFor<MainActivity>(
                            "KEY_OPEN_SHOPPING_CART" to true).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            putExtra("KEY_IS_INVITED", true)
                        })
                    })
            }
        }
    }

    /**
     * On OK the dialog is dismissed and FragmentShoppingCart is attached; the cast requires the
     * host to be SecondaryActivity.
     */
    override fun irCarrito(response: ResponseGeneric?) {
        (activity as BaseActivity).showMessageDialog(response?.mensaje, false, null, true,
            View.OnClickListener {
                (activity as BaseActivity).dialogConfirm?.dismiss()
                (activity as SecondaryActivity).attachFragmentMenuSecondary("FragmentShoppingCart", null )
            })
    }

    /**
     * Receives the one-day picker's choice. For each chosen day, the matching list entry is found
     * by its fecha. An "O" entry returns from onSelect entirely, since forEach is inline, so no
     * courses are requested. Otherwise the field, the selected date and both neighbours are set,
     * and index_fecha_seleccion becomes the entry's index.
     */
    override fun onSelect(calendar: MutableList<Calendar>?) {

        if (calendar != null) {
            view!!.findViewById<LinearLayout>(R.id.btn_date_next).isEnabled = true
            view!!.findViewById<LinearLayout>(R.id.btn_date_previous).isEnabled = true
            calendar.forEach { selectedDate ->
                responseObtenerFechas.listaFechas.forEachIndexed { index, fechaBase ->
                    if (fechaBase.fecha == MyUtilsKotlin().formatDateAAAAMMDD(selectedDate.time)) {
                        if (fechaBase.disponible == "O") {
                            return
                        } else{
                            view!!.findViewById<EditText>(R.id.et_fecha).setText(fechaBase.fechaFormato1)
                            fecha_formato_descripcion_seleccionada = fechaBase.fechaFormato1
                            fecha_seleccionada = MyUtilsKotlin().formatDateAAAAMMDD(selectedDate.time)
                            clearDateNeighbours(index)

                            // Nearest available ("D") date before the selected one
                            for (i in (index - 1) downTo 0 step 1) {
                                if ( responseObtenerFechas.listaFechas[i].disponible == "D") {
                                    view!!.findViewById<TextView>(R.id.tv_date_previous).text = responseObtenerFechas.listaFechas[i].fechaFormato2
                                    index_fecha_ant_habil = i
                                    break
                                }
                            }
                            // Nearest available ("D") date after the selected one
                            for (i in (index+1) until responseObtenerFechas.listaFechas.size step 1) {
                                if (responseObtenerFechas.listaFechas[i].disponible == "D"
                                ) {
                                    view!!.findViewById<TextView>(R.id.tv_date_next).text = responseObtenerFechas.listaFechas[i].fechaFormato2
                                    index_fecha_sig_habil = i
                                    break
                                }
                            }
                        }

                        index_fecha_seleccion = index
                    }
                }
                // If the chosen day is not in the list, fecha_seleccionada keeps any earlier value
                // and the courses for that earlier date are requested again.
                if (fecha_seleccionada.isNotEmpty()) {
                    presenter.getGolfCourses(
                        hotel,
                        fecha_seleccionada
                    )
                }
            }
        }
    }

    /** The picked date starts with no neighbours: both labels empty and both indices on it. */
    private fun clearDateNeighbours(index: Int) {
        requireView().findViewById<TextView>(R.id.tv_date_previous).text = ""
        requireView().findViewById<TextView>(R.id.tv_date_next).text = ""
        index_fecha_ant_habil = index
        index_fecha_sig_habil = index
    }

    /**
     * Same selection steps as onSelect for one Calendar, but without the "O" check, so an
     * unavailable date can be selected here. Example: if the list marks that day "O", the field
     * still shows it and courses are requested for it. A day missing from the list leaves the
     * selection unchanged.
     */
    fun myOnSelect(calendar: Calendar) {

        if (!responseObtenerFechas.listaFechas.isEmpty()) {
            val btnDateNext: LinearLayout = requireView().findViewById(R.id.btn_date_next)
            btnDateNext.isEnabled = true
            val btnDatePrevious: LinearLayout = requireView().findViewById(R.id.btn_date_previous)
            btnDatePrevious.isEnabled = true
        }

        for ((i, itemFecha: Fecha) in responseObtenerFechas.listaFechas.withIndex()) {
            if (itemFecha.fecha == MyUtilsKotlin().formatDateAAAAMMDD(calendar.time)) {
                val etFecha: EditText = requireView().findViewById(R.id.et_fecha)
                etFecha.setText(itemFecha.fechaFormato1)
                fecha_formato_descripcion_seleccionada = itemFecha.fechaFormato1
                fecha_seleccionada = MyUtilsKotlin().formatDateAAAAMMDD(calendar.time)
                index_fecha_seleccion = i
                clearDateNeighbours(i)

                /**Obtener fecha habil anterior**/
                for (i2: Int in i - 1 downTo 0) {
                    if (responseObtenerFechas.listaFechas[i2].disponible == "D") {
                        val tvFechaAnterior: TextView =
                            requireView().findViewById(R.id.tv_date_previous)
                        tvFechaAnterior.text = responseObtenerFechas.listaFechas[i2].fechaFormato2

                        index_fecha_ant_habil = i2

                        break
                    }
                }
                /**Obtener siguiente fecha habil**/
                for (i2 in i + 1 until responseObtenerFechas.listaFechas.size) {
                    if (responseObtenerFechas.listaFechas[i2].disponible == "D") {
                        val tvFechaSiguiente: TextView =
                            requireView().findViewById(R.id.tv_date_next)
                        tvFechaSiguiente.text = responseObtenerFechas.listaFechas[i2].fechaFormato2
                        index_fecha_sig_habil = i2
                        break
                    }
                }
            }
        }

        if (fecha_seleccionada.length > 0) {
            presenter.getGolfCourses(hotel, fecha_seleccionada)
        }

    }

    /**
     * Hides the fields and the continue button, disables the three round buttons and gives them a
     * silver background; loadGolfRoundsHours enables them again.
     */
    override fun clearDataGolf() {
        val linearLayoutFields: LinearLayout =
            requireView().findViewById(R.id.linearLayoutFields) as LinearLayout
        linearLayoutFields.visibility = View.GONE

        val btnContinue: Button = requireView().findViewById(R.id.btnContinue) as Button
        btnContinue.visibility = View.GONE

        val llPrime: LinearLayout = requireView().findViewById(R.id.ll_prime) as LinearLayout
        llPrime.isEnabled = false
        val llMid: LinearLayout = requireView().findViewById(R.id.ll_mid) as LinearLayout
        llMid.isEnabled = false
        val llTwilight: LinearLayout = requireView().findViewById(R.id.ll_twilight) as LinearLayout
        llTwilight.isEnabled = false

        (requireView().findViewById(R.id.ll_prime) as LinearLayout).setBackgroundColor(
            resources.getColor(R.color.silver)
        )
        (requireView().findViewById(R.id.ll_mid) as LinearLayout).setBackgroundColor(resources.getColor(R.color.silver))
        (requireView().findViewById(R.id.ll_twilight) as LinearLayout).setBackgroundColor(resources.getColor(R.color.silver))

    }

    override fun mostrarListaReservaciones(reservaciones: ResponseReservations?) {}

    /**
     * Delegates to GolfDateClickListener with this fragment and a null view.
     */
    private fun openDatePicker() {
        GolfDateClickListener(this).onClick(null)
    }
}
