/*
 * Shows a meal-plan purchase screen for one hotel. The user picks a plan, a number of days and a
 * start date, sees prices per guest type, and sends the choice to the cart. Setup runs in
 * onCreateView, which reads arguments and binds the presenter, and then in onViewCreated, where
 * initView wires the listeners and asks for the cart before registerModule runs. The contract
 * callbacks then fill the screen: loadDataReservation chooses how plans are requested and stores
 * the cart's date range, loadMealPlans fills both spinners, updatePriceMealPlan shows prices, and
 * launchCart confirms the add. The shared fields currentPlan and currentDay, together with the
 * date text, are checked before every price request and before any add to the cart.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddMealPlanCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetMealPlans
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.presenter.ResponseGetPriceMealPlan
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMealPlanContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_meal_plan.*
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Acts as the View side of FragmentMealPlanContract and is also the click listener for the add and
 * cancel buttons.
 */
class FragmentMealPlan : BaseFragment(), FragmentMealPlanContract.View, View.OnClickListener {

    /**
     * Filled by injectDependencies through the application component. onCreateView binds this
     * fragment to it.
     */
    @Inject
    lateinit var presenter: FragmentMealPlanContract.Presenter
    private lateinit var hotelDetails: ResponseGetHotels.ListaHotel
    private lateinit var fManager: FragmentManager
    /**
     * Push payload; it stays null when the argument is missing. If it carries promo meal-plan
     * data, loadMealPlans preselects and locks the spinners. A non-blank coupon hides the coupon
     * field.
     */
    private var dataPush: RequestSendPushID? = null
    /**
     * Plan spinner labels. Index 0 is a placeholder, so label k matches responseMealPlans[k - 1].
     */
    private val categoriesMealPlan = ArrayList<String>()
    private val responseMealPlans = ArrayList<ResponseGetMealPlans.Plan>()
    private var dataForTitle : ResponseModulesHotel.ListaModulos? = null
    /**
     * Day-count options: a placeholder at index 0, then "3" to "7". A spinner position maps
     * straight to its entry, so position 1 gives "3".
     */
    private var daysReservation =  ArrayList<String>()
    /**
     * Chosen day count as text, or "" when none is chosen. datePicker parses it to size the
     * allowed date range.
     */
    var currentDay  =  ""
    /**
     * Reservation number. When it is non-empty, it picks the reservation that loadDataReservation
     * and datePicker use.
     */
    private var selectedReservation = ""
    /**
     * idPlan of the chosen plan, or "" while the placeholder is selected.
     */
    private var currentPlan  =  ""
    private var currentNamePlan  =  ""
    /**
     * Start and end dates of a reservation found in the cart. When both are set, datePicker uses
     * them before any other reservation.
     */
    private var fInicio = ""
    private var fFin  = ""
    /**
     * Only loadDataReservation sets this to true, and only when the cart holds a reservation. It
     * is sent with every price and add request.
     */
    private var isOnCart : Boolean = false

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    companion object {
        const val openMealPlanTitle = "ALL INCLUSIVE PACKAGE"
        const val KEY_EXTRA_SELECTED_RESERVATION = "KEY_EXTRA_SELECTED_RESERVATION"
        /**
         * Packs hotel, push data and module into arguments under the keys onCreateView reads back.
         */
        fun newInstance(dataPush: RequestSendPushID?,
                        hotel: ResponseGetHotels.ListaHotel,
                        selectedReservation : String?,
                        dataForTitle : ResponseModulesHotel.ListaModulos?): Fragment? {
            return FragmentMealPlan().apply {
                arguments = Bundle().apply {
                    putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
                    putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
                    putSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE, dataForTitle)
                }
                // A missing selectedReservation leaves "". Hotel, dataPush and dataForTitle go
                // into arguments; selectedReservation is set on the instance directly.
                this.selectedReservation = selectedReservation ?: ""
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root: View = inflater.inflate(R.layout.fragment_meal_plan, container, false)
        // The hotel argument is required, and a missing one fails at this cast. dataForTitle may
        // be null; it only sets the title text.
        hotelDetails = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        dataForTitle = arguments!!.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE) as ResponseModulesHotel.ListaModulos?
        fManager = fragmentManager!!

        // If binding fails, the hosting activity is closed, because no presenter call could work
        // afterward.
        try {
            presenter.bind(this)
        } catch (e: Exception) {
            e.printStackTrace()
            activity!!.finish()
        }
        // A null value fails the non-null cast and is caught here, which leaves dataPush null.
        try {
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        } catch (e:Exception){
            e.printStackTrace()
        }
        return root
    }

    override fun onClick(v: View?) {
        when(v){
            btnAddToCart -> {
                // Plan, day count and date must all be set. If any is missing, a dialog asks for
                // them and nothing is sent. The coupon is null when the field has no edit text.
                if(currentDay.isEmpty() || currentPlan.isEmpty() || spinnerinitialDate.text.toString().isEmpty()){
                    (activity as BaseActivity).showMessageDialog("",
                        getString(R.string.select_data_meal_plan), false, null, true,
                        View.OnClickListener {
                            (activity as BaseActivity).dialogConfirm?.dismiss()
                        })
                } else {
                    presenter.addMealPlan(dataPush,
                        currentNamePlan,
                        currentPlan,
                        currentDay,
                        spinnerinitialDate.text.toString(),
                        hotelDetails,
                        selectedReservation,
                        txtCoupon.editText?.text?.toString(),
                        isOnCart
                    )
                }
            }
            btnCancel -> {
                finish()
            }
        }
    }

    /**
     * Shows the server's message. Dismissing the dialog opens the shopping cart fragment in the
     * secondary activity.
     */
    override fun launchCart(responseAddMealPlanCart: ResponseAddMealPlanCart) {
        (activity as BaseActivity).showMessageDialog(responseAddMealPlanCart.mensaje, false, null, true,
            View.OnClickListener {
                (activity as BaseActivity).dialogConfirm?.dismiss()
                (activity as SecondaryActivity).attachFragmentMenuSecondary("FragmentShoppingCart", null)
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Runs after initView, so the listeners and the cart request are already in place when the
        // module is registered.
        presenter.registerModule(hotelDetails)
    }

    override fun initView(v: View) {
        nameMealPlan.text = dataForTitle?.nombreModulo?.toString()
        btnAddToCart.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        spinnerTypeMealPlan.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                // Position 0 is the placeholder: it clears the plan and the shown prices. Any
                // other position maps to responseMealPlans[pos - 1], so position 2 is the second
                // plan.
                if (pos != 0) {
                    currentPlan = responseMealPlans[pos - 1].idPlan
                    currentNamePlan = responseMealPlans[pos - 1].nombrePlan
                } else {
                    currentPlan = ""
                    clearDataPrices()
                }
                // Prices are only requested once plan, day count and date are all set. The same
                // check guards the day listener and the date callback.
                if(currentDay.isNotEmpty() && currentPlan.isNotEmpty() && spinnerinitialDate.text.toString().isEmpty().not()){
                    presenter.getPriceMealPlan(currentPlan, currentDay, hotelDetails,spinnerinitialDate.text.toString(), selectedReservation, isOnCart)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        spinnerNumberDays.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                if(pos != 0){
                    // daysReservation keeps its placeholder at index 0, so pos indexes the list
                    // directly.
                    currentDay = daysReservation[pos]
                } else {
                    currentDay = ""
                    clearDataPrices()
                }
                // The date range in datePicker depends on the day count, so a new count clears the
                // date and the user must pick one again.
                spinnerinitialDate.text=""
                if(currentDay.isNotEmpty() && currentPlan.isNotEmpty() && spinnerinitialDate.text.toString().isEmpty().not()){
                    presenter.getPriceMealPlan(currentPlan, currentDay, hotelDetails,spinnerinitialDate.text.toString(), selectedReservation, isOnCart)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // datePicker parses currentDay, so the date dialog only opens once a day count is chosen.
        spinnerinitialDate.onClick {
            if(currentDay.isEmpty()){
                (activity as BaseActivity).showMessageDialog("",
                    getString(R.string.select_data_meal_plan_days), false, null, true,
                    View.OnClickListener {
                        (activity as BaseActivity).dialogConfirm?.dismiss()
                    })
            } else {
                datePicker()
            }
        }
        // The cart answer decides which reservation supplies the plans and the date range; see
        // loadDataReservation.
        presenter.getCart(isOnline(this))
        // The seek bars only show guest counts from updatePriceMealPlan, so they are disabled to
        // stop the user moving them.
        seekBarSeniors.isEnabled = false
        seekBarAdults.isEnabled = false
        seekBarChilds.isEnabled = false
        seekBarInfants.isEnabled = false

        // A coupon that arrives with the push data replaces the typed one, so the field is hidden
        // when that coupon is non-blank.
        if(dataPush?.cupon != null){
            if(dataPush?.cupon?.isNotEmpty()!! && dataPush?.cupon!!.isNotBlank()){
                txtCoupon.visibility = View.GONE
            }
        }
    }

    /**
     * Opens a date dialog preset to today and limits it to start dates where the whole stay fits
     * inside a reservation. The limits come from the cart dates in fInicio and fFin if set, then
     * from the reservation in presenter.getReservations() whose number matches
     * selectedReservation, then from presenter.getReservation(). With none of these the dialog has
     * no limits.
     */
    fun datePicker(){
        val c = Calendar.getInstance()
        val mYear = c.get(Calendar.YEAR)
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)


        val datePickerDialog =  DatePickerDialog(requireContext(), DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            var fechaReservacion : String
            // The month is zero-based, so 1 is added, and month and day are padded to two digits.
            // monthOfYear 2 and dayOfMonth 7 give "03" and "07", stored as year-03-07 in
            // yyyy-MM-dd form.
            var month = ((monthOfYear + 1).toString())
            month = if(month.length == 1)"0$month" else month
            var day =StringBuilder().append("").append(dayOfMonth).toString()
            day = if(day.length == 1)"0$day" else day
            fechaReservacion = "$year-$month-$day"

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            sdf.parse(fechaReservacion)
            spinnerinitialDate.text=fechaReservacion
            if(currentDay.isNotEmpty() && currentPlan.isNotEmpty() && spinnerinitialDate.text.toString().isEmpty().not()){
                presenter.getPriceMealPlan(currentPlan, currentDay, hotelDetails,spinnerinitialDate.text.toString(), selectedReservation, isOnCart)
            }
        }, mYear, mMonth, mDay)
        if(fInicio.isNotEmpty() && fFin.isNotEmpty()){
            datePickerDialog.datePicker.minDate =  Date().time
            // "sep-" in the date text becomes "sept-" before MyUtils.getDate parses it. The same
            // rewrite is applied in every branch.
            val inicio =  MyUtils.getDate(fInicio.replace("sep-" ,"sept-"))
            val fin =  MyUtils.getDate(fFin.replace("sep-" ,"sept-"))?.time!!
            // The latest start is the end date minus currentDay - 1 days. For "5" that subtracts 4
            // × 86,400,000 = 345,600,000 ms, so a stay begun on that day ends on the reservation's
            // last day.
            var finalFin =   Date(fin - ((Integer.parseInt(currentDay)-1) * 24 * 60 * 60 * 1000))
            var initial =  inicio
            // A start date that is already past or today is moved to now, so past days cannot be
            // picked.
            if(initial!!.compareTo(Date())<=0)initial =  Date()
            // If the latest start falls before the earliest start, maxDate is pulled up to the
            // start, so the range never ends before it begins.
            if (finalFin.before(initial) && finalFin.before(Date())){
                finalFin = initial
            } else if(finalFin.before(initial)){
                finalFin = initial
            }
            datePickerDialog.datePicker.minDate =  initial.time
            datePickerDialog.datePicker.maxDate =  finalFin.time
        } else {
            if(selectedReservation.isNotEmpty()){
                for(item in presenter.getReservations()){
                    // Only the reservation whose number equals selectedReservation sets the
                    // limits.
                    if (item.noReservacion == selectedReservation){
                        datePickerDialog.datePicker.minDate =  Date().time
                        val inicio =   MyUtils.getDate(item.fechaInicio.replace("sep-" ,"sept-"))
                        val fin =  MyUtils.getDate(item.fechaFin.replace("sep-" ,"sept-"))?.time
                        var finalFin =   Date(fin!! - ((Integer.parseInt(currentDay)-1) * 24 * 60 * 60 * 1000))
                        var initial =  inicio
                        if(initial!!.compareTo(Date())<=0)initial =  Date()
                        if (finalFin.before(initial) && finalFin.before(Date())){
                            finalFin = initial
                        } else if(finalFin.before(initial)){
                            finalFin = initial
                        }
                        datePickerDialog.datePicker.minDate =  initial.time
                        datePickerDialog.datePicker.maxDate =  finalFin.time
                    }
                }
            } else {
                if(presenter.getReservation() != null){
                    datePickerDialog.datePicker.minDate =  Date().time
                    val inicio =   MyUtils.getDate(presenter.getReservation()!!.fechaInicio.replace("sep-" ,"sept-"))
                    val fin =  MyUtils.getDate(presenter.getReservation()!!.fechaFin.replace("sep-" ,"sept-"))?.time!!
                    var finalFin =   Date(fin - ((Integer.parseInt(currentDay)-1) * 24 * 60 * 60 * 1000))
                    var initial =  inicio
                    if(initial!!.compareTo(Date())<=0)initial =  Date()
                    // As in the other branches, maxDate is never earlier than minDate.
                    if (finalFin.before(initial)){
                        finalFin = initial
                    }
                    datePickerDialog.datePicker.minDate =  initial.time
                    datePickerDialog.datePicker.maxDate =  finalFin.time
                }
            }
        }
        datePickerDialog.show()
    }

    /**
     * Fills the plan spinner from listaSpa and the day spinner with fixed counts. An empty plan
     * list shows the generic error dialog but still fills the days. Any exception thrown in here
     * is swallowed.
     */
    override fun loadMealPlans(responseGetMealPlans: ResponseGetMealPlans) {
        try {
            // Entries are cleared first, so each call starts from one placeholder and a single
            // copy of the plans and days.
            categoriesMealPlan.clear()
            responseMealPlans.clear()
            daysReservation.clear()
            categoriesMealPlan.add(requireContext().getString(R.string.txt_select_some_one))
            if(responseGetMealPlans.listaSpa.isNotEmpty()){
                responseGetMealPlans.listaSpa.forEach {
                    responseMealPlans.add(it)
                    categoriesMealPlan.add(it.nombrePlan)
                    // Each pass installs a new adapter over the shared label list. The one set
                    // last shows every plan.
                    val adapterClinicVetGetCountry = ArrayAdapter(
                        requireContext(),
                        R.layout.meal_plan_spinner, categoriesMealPlan)
                    spinnerTypeMealPlan.adapter = adapterClinicVetGetCountry
                }
            } else {
                showDialogServiceErrorGeneric(false)
            }
            daysReservation.add(requireContext().getString(R.string.txt_select_some_one))
            daysReservation.add("3");daysReservation.add("4");daysReservation.add("5")
            daysReservation.add("6");daysReservation.add("7")
            val adapterDaysReservation= ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                daysReservation)
            spinnerNumberDays.adapter = adapterDaysReservation

            // For a promo push, the progress indicator is hidden and the promo's values are
            // selected and then locked. Selection goes by value: noDias "5" sits at index 3 of
            // daysReservation.
            if(dataPush?.objPromo?.datosMealPlan != null){
                (activity as BaseActivity).hideProgress()
                if(dataPush?.objPromo?.datosMealPlan?.noDias != null){
                    if (dataPush?.objPromo?.datosMealPlan?.noDias!!.isNotEmpty()){
                        spinnerNumberDays.setSelection(daysReservation.indexOf(dataPush?.objPromo?.datosMealPlan?.noDias!!), false)
                        spinnerNumberDays.isEnabled = false
                    }
                }
                if(dataPush?.objPromo?.datosMealPlan?.idPlan != null){
                    if (dataPush?.objPromo?.datosMealPlan?.idPlan!!.isNotEmpty()){
                        responseGetMealPlans.listaSpa?.forEach {
                            if(it.idPlan == dataPush?.objPromo?.datosMealPlan?.idPlan){
                                // The +1 skips the placeholder label at position 0 of the plan
                                // spinner.
                                spinnerTypeMealPlan.setSelection(responseGetMealPlans.listaSpa.indexOf(it)+1, false)
                                spinnerTypeMealPlan.isEnabled = false
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {}

    }

    /**
     * Copies the guest counts into the disabled seek bars and their labels, and the costs into the
     * cost texts. The juniors values fill the Infants widgets.
     */
    override fun updatePriceMealPlan(responseGetPriceMealPlan: ResponseGetPriceMealPlan) {
        seekBarSeniors.progress = responseGetPriceMealPlan.seniors.cantidad
        seekBarAdults.progress = responseGetPriceMealPlan.adultos.cantidad
        seekBarChilds.progress = responseGetPriceMealPlan.ninos.cantidad
        seekBarInfants.progress = responseGetPriceMealPlan.juniors.cantidad

        textViewIndicatorAdults.text = String.format("%s", responseGetPriceMealPlan.adultos.cantidad)
        textViewIndicatorSeniors.text = String.format("%s", responseGetPriceMealPlan.seniors.cantidad)
        textViewIndicatorChilds.text = String.format("%s", responseGetPriceMealPlan.ninos.cantidad)
        textViewIndicatorInfants.text = String.format("%s", responseGetPriceMealPlan.juniors.cantidad)

        // Each cost line is the per-night label, a space, then the cost text as received.
        textViewCostSeniors.text = requireContext().getString(R.string.txt_cost_per_night) +" "+ responseGetPriceMealPlan.seniors.costo
        textViewCostAdults.text = requireContext().getString(R.string.txt_cost_per_night) +" "+responseGetPriceMealPlan.adultos.costo
        textViewCostChilds.text = requireContext().getString(R.string.txt_cost_per_night) +" "+responseGetPriceMealPlan.ninos.costo
        textViewCostInfants.text = requireContext().getString(R.string.txt_cost_per_night) +" "+responseGetPriceMealPlan.juniors.costo
        // The total is shown as received, with no formatting.
        textViewResult.text = responseGetPriceMealPlan.total
    }

    /**
     * Picks where plans come from. A reservation in the cart, with datosReservacionPBM checked
     * first, gives getMealPlans(hotel, true, "") and stores its dates for datePicker. Otherwise a
     * non-empty selectedReservation gives getMealPlans(hotel, false, number). Otherwise
     * presenter.getReservation() gives getMealPlans(hotel, false, ""). If none apply, a dialog
     * closes the activity.
     */
    override fun loadDataReservation(responseGetShoppingCart: ResponseGetShoppingCart?) {
        if(responseGetShoppingCart != null && (responseGetShoppingCart.datosReservacionPBM != null
                    || responseGetShoppingCart.datosReservacion != null)){
            presenter.getMealPlans(hotelDetails, true, "")
            if(responseGetShoppingCart.datosReservacionPBM != null){
                isOnCart = true
                fInicio = responseGetShoppingCart.datosReservacionPBM.fechaInicio
                fFin = responseGetShoppingCart.datosReservacionPBM.fechaFin
            } else if (responseGetShoppingCart.datosReservacion != null){
                isOnCart = true
                fInicio = responseGetShoppingCart.datosReservacion.fechaInicio
                fFin = responseGetShoppingCart.datosReservacion.fechaFin
            }
        } else {
            if(selectedReservation.isNotEmpty()){
                presenter.getMealPlans(hotelDetails, false, selectedReservation)
            } else {
                if(presenter.getReservation() != null){
                    presenter.getMealPlans(hotelDetails, false, "")
                } else {
                    (activity as BaseActivity).showMessageDialog("",
                        getString(R.string.txt_you_have_no_reservation), false, null, true,
                        View.OnClickListener {
                            (activity as BaseActivity).dialogConfirm?.dismiss()
                            (activity as BaseActivity).finish()
                        })
                }
            }
        }
    }

    /**
     * Returns the price area to its zero state. It also clears the date, so after a plan or day
     * count is reset the user must pick a date again.
     */
    private fun clearDataPrices(){
        seekBarSeniors.progress = 0
        seekBarAdults.progress = 0
        seekBarChilds.progress = 0
        seekBarInfants.progress = 0
        textViewCostSeniors.text = ""
        textViewCostAdults.text = ""
        textViewCostChilds.text = ""
        textViewCostInfants.text = ""
        textViewResult.text = "$00.00"
        textViewIndicatorAdults.text = "0"
        textViewIndicatorSeniors.text = "0"
        textViewIndicatorChilds.text = "0"
        textViewIndicatorInfants.text = "0"
        spinnerinitialDate.text=""
    }
}
