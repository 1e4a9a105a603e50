/*
 * Collects a restaurant reservation form and hands it to an injected presenter, which validates it
 * and calls back through the view contract. After binding the presenter, initView resets both
 * spinners, reads the restaurant from the fragment arguments and wires the listeners. Picking a
 * date asks the presenter for hours, which come back through setSpinnerHoursArray. The reserve
 * button packs the raw field values into a ReserveVO for doReserve, and the presenter answers with
 * setError* calls or showDialogReservation. The presenter is bound in onViewCreated and unbound in
 * onDestroyView.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantsReserveContract

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import org.jetbrains.anko.sdk25.coroutines.onClick

class FragmentRestaurantsReserve : BaseFragment() , FragmentRestaurantsReserveContract.View{
    companion object {
        fun newInstance(): FragmentRestaurantsReserve = FragmentRestaurantsReserve()
    }

    /**
     * Filled by injectDependencies; being lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var presenter: FragmentRestaurantsReserveContract.Presenter

    /**
     * Stays null if the argument is missing or of another type, and is then passed to the
     * presenter as null.
     */
    private var restaurant : ResponseGetRestaurants.ListaRestaurante?=null
    private var timeReserve: Date? = null
    /**
     * Parses the string built in the date picker and formats the date shown to the user.
     */
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    /**
     * Formats the date sent to the presenter; Locale.US keeps the digits fixed whatever the device
     * locale.
     */
    private val dateFormatRequest = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Last picked date; it seeds the picker's initial day and is cleared by resetLayoutDate.
     */
    private var dateEntry: Date? = null

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_restaurants_reserve, container, false)
    }


    override fun onDestroyView() {
        presenter.unbind()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, because the listeners set there call the presenter.
        presenter.bind(this)
        initView(view)
        // context!! throws if the fragment is detached at this point.
        createProgressDialog(context!!)
    }

    override fun initView(v: View) {

        //reset components
        setScrollEnableEditText()
        initSpinnerPlace()
        // Passing null leaves only the placeholder entry until the presenter supplies hours.
        setSpinnerHoursArray(null)

        // A missing bundle or a wrong type throws here; the catch shows a generic error and setup
        // goes on with restaurant null.
        try {
            this.restaurant =  (arguments!!.getSerializable(FragmentRestaurantDetails.KEY_EXTRA_DATA) as ResponseGetRestaurants.ListaRestaurante)
        }catch (e : Exception){
            e.printStackTrace()
            showDialogServiceErrorGeneric(true)
        }


        requireView().findViewById<TextInputLayout>(R.id.dateReserve).onClick {
            createDatePickerReserve()
        }

        requireView().findViewById<Button>(R.id.btnReserveRestaurant).onClick {

            // Raw values only, left to the presenter to check: place is the spinner index (0 is
            // the placeholder), time is the selected text, which is the placeholder at index 0, so
            // spinnerTimePosition lets the presenter tell them apart, and people is the indicator
            // text rather than the seek bar progress.
            val reserveVO =
            ReserveVO(name = this@FragmentRestaurantsReserve.requireView().findViewById<TextInputLayout>(R.id.txtNameReservation).editText?.text.toString(),
                people =this@FragmentRestaurantsReserve.requireView().findViewById<TextView>(R.id.countIndicatorPeopleRestaurant).text.toString(),
                place = this@FragmentRestaurantsReserve.requireView().findViewById<Spinner>(R.id.spinnerPlaceReserve).selectedItemPosition,
                date = this@FragmentRestaurantsReserve.requireView().findViewById<TextView>(R.id.txtDateReserve).text.toString(),
                time = this@FragmentRestaurantsReserve.requireView().findViewById<Spinner>(R.id.spinnerHourReserve).selectedItem.toString(),
                spinnerTimePosition = this@FragmentRestaurantsReserve.requireView().findViewById<Spinner>(R.id.spinnerHourReserve).selectedItemPosition,
                requeriments = this@FragmentRestaurantsReserve.requireView().findViewById<EditText>(R.id.txtExtraReq).text.toString())

            presenter.doReserve( isOnline(this@FragmentRestaurantsReserve) , reserveVO, restaurant)
        }

        requireView().findViewById<Button>(R.id.btnCancelReserve).onClick {
            println("ok")
            // Returns to the previous back stack entry without reserving.
            fragmentManager?.popBackStack()
        }


        // Typing clears the error set by setErrorName, so it only shows until the user edits the
        // name.
        this@FragmentRestaurantsReserve.requireView().findViewById<TextInputLayout>(R.id.txtNameReservation).editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@FragmentRestaurantsReserve.requireView().findViewById<TextInputLayout>(R.id.txtNameReservation).editText?.error = null
            }

        })

        // With the +1 offset below, progress 0..14 maps to 1..15 people, e.g. progress 3 shows
        // "4".
        v.findViewById<SeekBar>(R.id.seekBarPeopleRestaurant).max = 14
        v.findViewById<SeekBar>(R.id.seekBarPeopleRestaurant).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val people = progress + 1
                v.findViewById<TextView>(R.id.countIndicatorPeopleRestaurant).text = "$people"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // Sets the starting count, since the listener does not run for the initial progress.
        v.findViewById<TextView>(R.id.countIndicatorPeopleRestaurant).text = "${v.findViewById<SeekBar>(R.id.seekBarPeopleRestaurant).progress + 1}"

    }

    /**
     * Form snapshot passed to presenter.doReserve; place and spinnerTimePosition are adapter
     * indices, the rest is text as shown.
     */
    data class ReserveVO(var name : String, var people : String, var place : Int, var date : String, var time : String, var spinnerTimePosition : Int, var requeriments : String)

    override fun showDialogReservation(mesaje : String){

        /**
         * OK dismisses the dialog and asks the presenter to load the reservations; no cancel
         * button is shown.
         */
        showMessageDialog(
            message = getString(R.string.txt_reservation),
            isShowCancel = false,
            listenerCancel = null,
            isShowOk = true,
            listenerOk = object: View.OnClickListener{
                override fun onClick(view: View?) {
                    dismissDialogMessage()
                    presenter.consultReservations( isOnline(this@FragmentRestaurantsReserve))
                }
            })

    }

    fun createDatePickerReserve() {

        // Opening the picker clears any error set by setErrorDate.
        this@FragmentRestaurantsReserve.requireView().findViewById<TextView>(R.id.txtDateReserve).error = null

        val calendar = Calendar.getInstance()
        // Opens on the last picked date, otherwise on the current day.
        dateEntry?.let { calendar.time = it }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val dpd = DatePickerDialog(activity, object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(datePicker: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
                // DatePicker months are zero-based: selectedMonth 2 and day 5 build "5-3-<year>",
                // shown as "05-03-<year>" and sent as "<year>-03-05".
                val dateStr = "$selectedDay-${selectedMonth + 1}-$selectedYear"
                println("----DATE-cadena--->$dateStr")
                dateEntry = dateFormat.parse(dateStr)
                println("------Format--->" + dateFormat.format(dateEntry))
                this@FragmentRestaurantsReserve.requireView().findViewById<TextView>(R.id.txtDateReserve).text = (dateFormat.format(dateEntry))
                // The hours for that date come back through setSpinnerHoursArray.
                presenter.checkAvailableHours(isOnline(this@FragmentRestaurantsReserve), restaurant, dateFormatRequest.format(dateEntry))

            }
        }, year, month, day)

        // Days before now cannot be selected.
        dpd.datePicker.minDate = (Date().time)
        dpd.setCustomTitle(null)
        dpd.setTitle("")
        dpd.show()
    }

    /**
     * The placeholder always sits at index 0, and hours are appended only when the list is
     * non-empty; each call installs a new adapter, so the selection goes back to the placeholder.
     */
    override fun setSpinnerHoursArray(listaHorarios : ArrayList<String>?){

        val listHour  =   arrayListOf(getString(R.string.txt_scedule))

        if(listaHorarios != null && listaHorarios.isNotEmpty())
            listHour.addAll(listaHorarios)

        // Initializing an ArrayAdapter
        val spinnerArrayAdapter = object : ArrayAdapter<String>(context, R.layout.simple_spinner_item, listHour) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view =  super.getView(position, convertView, parent)
                return view
            }

            // Opening the hour dropdown clears the error set by setErrorTime.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                this@FragmentRestaurantsReserve.requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerHour).error =  null
                return view
            }
        }
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spinnerHourReserve).adapter = spinnerArrayAdapter

    }

    /**
     * Fixed indices: 0 placeholder, 1 inside, 2 outside; ReserveVO.place carries this index.
     */
    fun initSpinnerPlace() {

        val listPlace  =   arrayListOf(getString(R.string.txt_place), getString(R.string.txt_inside), getString(R.string.txt_outside))

        // Initializing an ArrayAdapter
       val spinnerArrayAdapter = object : ArrayAdapter<String>(context, R.layout.simple_spinner_item, listPlace) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view =  super.getView(position, convertView, parent)
                return view
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                // Opening the place dropdown clears the error set by setErrorPlace.
                this@FragmentRestaurantsReserve.requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerPlaceReserve).error = null
                return view
            }
        }
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spinnerPlaceReserve).adapter = spinnerArrayAdapter

    }

    override fun resetLayoutDate() {

        // With dateEntry null the next picker opens on today, and the empty text lets the hint
        // show.
        this@FragmentRestaurantsReserve.dateEntry = null
        this@FragmentRestaurantsReserve.requireView().findViewById<TextView>(R.id.txtDateReserve).hint = getString(R.string.txt_date)
        this@FragmentRestaurantsReserve.requireView().findViewById<TextView>(R.id.txtDateReserve).text = ""
    }

    /**
     * Lets the multi-line extra requirements field scroll inside a scrolling parent: on touch the
     * parent is told not to steal events until ACTION_UP hands them back.
     */
    private fun setScrollEnableEditText(){
        requireView().findViewById<EditText>(R.id.txtExtraReq).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (view?.id == requireView().findViewById<EditText>(R.id.txtExtraReq).id){
                   view?.parent?.requestDisallowInterceptTouchEvent(true);
                    // ACTION_MASK strips the pointer index bits so only the action is compared; a
                    // null event throws here.
                    when (event?.action!! and MotionEvent.ACTION_MASK){
                        MotionEvent.ACTION_UP -> view?.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false leaves normal EditText touch handling, such as focus and the
                // cursor, in place.
                return false
            }

        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The progress dialog is also created again in onViewCreated.
        createProgressDialog(context)
    }

    override fun setName(name : String?) {
        // A null name becomes an empty field.
        requireView().findViewById<TextInputLayout>(R.id.txtNameReservation).editText?.setText("${name?:""}")

    }

    override fun setErrorName() {
        // Set on the inner EditText, so the text watcher in initView clears it.
        requireView().findViewById<TextInputLayout>(R.id.txtNameReservation).editText?.error = getString(R.string.txt_error_inputext)
    }

    override fun setErrorPlace() {
        requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerPlaceReserve).error = getString(R.string.txt_error_spinner_generic)
    }

    override fun setErrorDate() {
        requireView().findViewById<TextView>(R.id.txtDateReserve).error = getString(R.string.txt_error_inputext)
    }

    override fun setErrorTime() {
        requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerHour).error = getString(R.string.txt_error_spinner_generic)
    }





}
