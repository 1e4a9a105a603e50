/*
 * Shows a hotel reservation form and passes the guest counts to a rooms screen. Seek bars set the
 * number of seniors, adults, children, juniors, infants and rooms, and each one writes its value
 * into a matching counter label. Two date pickers set the entry and exit dates, and the exit
 * picker needs an entry date first. The hotel and the push payload come in through the fragment
 * arguments. When the user taps next, the counter labels are read back into a Data object, which
 * is sent to SecondaryActivity together with the hotel and the push payload.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels.ListaHotel
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Fragment state is spread over these fields and over the counter labels; the next button reads
 * the labels, not the seek bars.
 */
class FragmentReservationHotelero : BaseFragment() {
    /**
     * Read from the arguments in onCreateView; its infantesPermitidos decides whether the children
     * section is shown and whether the child counters are sent.
     */
    private var hotel:ListaHotel? = null

    /**
     * Set only by the entry picker; choosing a new entry date also sets dateOut back to null, so a
     * stale exit date cannot stay before the entry.
     */
    private var dateEntry:Date? = null
    private var dateOut:Date? = null

    /**
     * Kept only so it can be forwarded unchanged as the HAS_PUSH_OPENED extra of the next
     * activity.
     */
    private var dataPush: RequestSendPushID? = null

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    /**
     * Inflates the layout, reads both arguments and then wires the widgets through initView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view:View = inflater.inflate(R.layout.fragment_reservation_client,container,false)

        // A null or missing push payload makes the non-null cast throw; the exception is caught,
        // so dataPush stays null and the hotel is still read below.
        try {
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        }catch (e:Exception){
            e.printStackTrace()
        }

        try {
            this.hotel = arguments!!.getSerializable(KEY_EXTRA_DATA) as ListaHotel
            view.findViewById<TextView>(R.id.txtHotelNameReserve).text  = hotel?.nombre ?: ""
            // A null infantesPermitidos counts as 0, and 0 hides the whole children container.
            var infantes:Int = if(hotel?.infantesPermitidos!= null) hotel?.infantesPermitidos!!.toInt() else 0
            if(infantes ==0) {
                var containerChildren = view.findViewById<LinearLayout>(R.id.containerChildren)
                containerChildren.visibility = View.GONE
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        // Runs after the arguments are read, so the click listeners see the loaded hotel.
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).hideProgress()

    }

    /**
     * Only registers listeners and sets the starting values; the fragment's own view is used
     * inside the listeners, which run after it is attached.
     */
    override fun initView(v: View) {

        v.findViewById<RelativeLayout>(R.id.inputEntryCalendar).onClick {
            createDatePickerEntry()
            clearErrors()
        }
        v.findViewById<RelativeLayout>(R.id.inputOutCalendar).onClick {
            // The exit picker bases its default and minimum date on dateEntry, so without one only
            // an error is shown on the entry field.
            if (dateEntry!= null){
                createDatePickerOut()
            }else{
                view!!.findViewById<TextView>(R.id.txtEntryDate).setError(getString(R.string.txt_error_inputext))
            }
        }

        v.findViewById<Button>(R.id.btnNextReserve).apply {
            onClick {
                if (isOnline(this@FragmentReservationHotelero)) {
                    // Blocks the step when both the senior and adult labels read "0"; if either
                    // one is non-zero, the reservation continues.
                    if (v.findViewById<TextView>(R.id.countIndicatorSeniors).text.equals("0")){
                        if (v.findViewById<TextView>(R.id.countIndicatorAdults).text.equals("0")){
                            (activity as BaseActivity).showMessageDialog(activity!!.resources.getString(R.string.txt_select_adult_senior),false,null,
                                true, View.OnClickListener { (activity as BaseActivity).dialogConfirm?.dismiss() })
                            return@onClick
                        }
                    }

                    // The room count is always "1" here, and both date strings are empty; the room
                    // seek bar only changes its label.
                    var data = Data(
                        numAdultos = view!!.findViewById<TextView>(R.id.countIndicatorAdults).text.toString(),
                        numSeniors = view!!.findViewById<TextView>(R.id.countIndicatorSeniors).text.toString(),
                        requerimientosEsp = view!!.findViewById<EditText>(R.id.txtExtraReq).text?.toString()?:"",
                        fechaInicial = "",
                        fechaFinal = "",
                        numCuartos = "1"
                    )
                    // Only a value of exactly 1 reads the infant, child and junior counters; any
                    // other value sends "0" for all three.
                    if (hotel?.infantesPermitidos?.toInt() == 1){
                        data.numInfantes = view!!.findViewById<TextView>(R.id.countIndicatorInfants).text.toString()
                        data.numChildren = view!!.findViewById<TextView>(R.id.countIndicatorChilds).text.toString()
                        data.numJr = view!!.findViewById<TextView>(R.id.countIndicatorJr).text.toString()
                    }else{
                        data.numInfantes = "0"
                        data.numChildren = "0"
                        data.numJr = "0"
                    }

                    (this@FragmentReservationHotelero.context as Activity).startActivity(AnkoInternals.createIntent(activity as Activity, SecondaryActivity::class.java, arrayOf(
                        SecondaryActivity.TAG_FRAGMENT to "FragmentRoomsWB",
                        FragmentHotelDetails.KEY_EXTRA_DATA to hotel,
                        KEY_EXTRA_DATA_RESERVE to data,
                        SecondaryActivity.HAS_PUSH_OPENED to dataPush
                    )))
                }else{
                    // Offline taps only show the network error dialog and start nothing.
                    showDialogNetworkError()
                }

            }
        }

        var seekBarSeniors = v.findViewById<SeekBar>(R.id.seekBarSeniors)
        var seekBarAdults = v.findViewById<SeekBar>(R.id.seekBarAdults)

        // Seniors range from 0 to 10; each change updates the label and turns the next button on
        // or off.
        seekBarSeniors.max = 10
        seekBarSeniors.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                v.findViewById<TextView>(R.id.countIndicatorSeniors).text = progress.toString()
                // isValidPerson only checks whether either count is at least 1, so the order of
                // the two counts does not matter.
                isValidPerson(v.findViewById<Button>(R.id.btnNextReserve),progress,seekBarAdults.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        } )
        //progress SeekBar
        v.findViewById<TextView>(R.id.countIndicatorSeniors).text = seekBarSeniors.progress.toString()

        seekBarAdults.max = 10
        seekBarAdults.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                v.findViewById<TextView>(R.id.countIndicatorAdults).text = progress.toString()
                isValidPerson(v.findViewById<Button>(R.id.btnNextReserve),progress, seekBarSeniors.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        } )
        //progress SeekBar
        v.findViewById<TextView>(R.id.countIndicatorAdults).text = seekBarAdults.progress.toString()
        // Called after the listener is registered, so the listener fires: the adults label becomes
        // "1" and the next button is enabled, giving one adult by default.
        seekBarAdults.setProgress(1)



        //SeekBar
        var seekBarChilds = v.findViewById<SeekBar>(R.id.seekBarChilds)
        seekBarChilds.max = 10
        seekBarChilds.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                v.findViewById<TextView>(R.id.countIndicatorChilds).text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        } )
        //progress SeekBar
        v.findViewById<TextView>(R.id.countIndicatorChilds).text = seekBarChilds.progress.toString()

        //SeekBar
        var seekBarJr = v.findViewById<SeekBar>(R.id.seekBarJr)
        seekBarJr.max = 10
        seekBarJr.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                v.findViewById<TextView>(R.id.countIndicatorJr).text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        } )
        //progress SeekBar
        v.findViewById<TextView>(R.id.countIndicatorJr).text = seekBarJr.progress.toString()

        //SeekBar
        var seekBarInfants = v.findViewById<SeekBar>(R.id.seekBarInfants)
        seekBarInfants.max = 10
        seekBarInfants.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                v.findViewById<TextView>(R.id.countIndicatorInfants).text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        } )
        //progress SeekBar
        v.findViewById<TextView>(R.id.countIndicatorInfants).text = seekBarInfants.progress.toString()

        //SeekBar
        var seekBarRooms = v.findViewById<SeekBar>(R.id.seekBarRooms)
        // Progress 0–4 is shown as 1–5 rooms, so the label is always the progress plus one.
        seekBarRooms.max = 4
        seekBarRooms.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                v.findViewById<TextView>(R.id.countIndicatorRooms).text = (progress+1).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        } )
        //progress SeekBar
        v.findViewById<TextView>(R.id.countIndicatorRooms).text = (seekBarRooms.progress+1).toString()

        //esconde el teclado cuando estas fuera del campo
        v.findViewById<LinearLayout>(R.id.layout_dismisskeyboard).setOnClickListener {
            // Tapping the background hides the soft keyboard that the extra-requirements field
            // opened.
            if (it != null) {
                (activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken,0)
            }
        }


        // The custom typeface is applied only when the host is SecondaryActivity; other hosts keep
        // the layout fonts.
        if(activity is SecondaryActivity){
            (activity as SecondaryActivity).setTypeFaceAvenir(v.findViewById<TextView>(R.id.titleFragment))
            (activity as SecondaryActivity).setTypeFaceAvenir(v.findViewById<TextView>(R.id.txtEntry))
            (activity as SecondaryActivity).setTypeFaceAvenir(v.findViewById<TextView>(R.id.txtEntryDate))
            (activity as SecondaryActivity).setTypeFaceAvenir(v.findViewById<TextView>(R.id.Adults))
            (activity as SecondaryActivity).setTypeFaceAvenir(v.findViewById<TextView>(R.id.bedrooms))
            (activity as SecondaryActivity).setTypeFaceAvenir(v.findViewById<TextView>(R.id.infants))
            (activity as SecondaryActivity).setTypeFaceAvenir(v.findViewById<TextView>(R.id.children))
            (activity as SecondaryActivity).setTypeFaceAvenir(v.findViewById<TextView>(R.id.txtJuniors))
            v.findViewById<EditText>(R.id.txtExtraReq).typeface = (activity as SecondaryActivity).getAvenirTP()
            v.findViewById<Button>(R.id.btnNextReserve).typeface = (activity as SecondaryActivity).getAvenirTP()
        }

    }
    override fun onResume() {
        super.onResume()
        // With adjust-pan, the keyboard pans the window instead of resizing it, which keeps the
        // seek bar layout unchanged while the user types.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
/**
 * Checks the entry date before the exit date and marks only the first missing field; it returns
 * true only when both are set.
 */
private fun isValidData():Boolean{
    if(dateEntry == null){
        view!!.findViewById<TextView>(R.id.txtEntryDate).setError(getString(R.string.txt_error_inputext))
        return false
    }
    if(dateOut == null){
        view!!.findViewById<TextView>(R.id.txtOutDate).setError(getString(R.string.txt_error_inputext))
        return false
    }

    return true

}
/**
 * Removes the error marks from both date fields.
 */
private fun clearErrors(){
    view!!.findViewById<TextView>(R.id.txtEntryDate).setError(null)
    view!!.findViewById<TextView>(R.id.txtOutDate).setError(null)
}
    /**
     * Opens on the last chosen entry date, or on today if none is set.
     */
    fun createDatePickerEntry(){
        var calendar = Calendar.getInstance()
        if(dateEntry != null) {
            calendar.time = dateEntry!!
        }

        var y = calendar.get(Calendar.YEAR)
        var m = calendar.get(Calendar.MONTH)
        var d = calendar.get(Calendar.DAY_OF_MONTH)

        var dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var dateFormatVisible = SimpleDateFormat("MMMM", Locale.getDefault())
        var dateDialog = DatePickerDialog(activity, DatePickerDialog.OnDateSetListener{ datePicker: DatePicker, year: Int, month: Int, day: Int ->
            var date = "${year}-${month+1}-${day}"
            dateEntry = dateFormat.parse(date)
            // The label shows the day and the full month name in the default locale.
            view!!.findViewById<TextView>(R.id.txtEntryDate).text = "${day} ${dateFormatVisible.format(dateEntry)}"
            dateOut = null
            view!!.findViewById<TextView>(R.id.txtOutDate).text = ""
        },y,m,d)
        // Days before now cannot be picked as the entry date.
        dateDialog.datePicker.minDate = Date().time
        dateDialog.setCustomTitle(null)
        dateDialog.setTitle("")
        dateDialog.show()


    }
    /**
     * Requires dateEntry to be set; the click handler checks this before calling.
     */
    fun createDatePickerOut(){
        clearErrors()
        var calendar = Calendar.getInstance()
        // With no exit date yet, the picker opens one day after the entry date; otherwise it opens
        // on the current exit date.
        if(dateOut == null) {
            calendar.time = dateEntry!!
            calendar.add(Calendar.DAY_OF_MONTH,1)
        }
        else
            calendar.time = dateOut!!

        var y = calendar.get(Calendar.YEAR)
        var m = calendar.get(Calendar.MONTH)
        var d = calendar.get(Calendar.DAY_OF_MONTH)

        var dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var dateFormatVisible = SimpleDateFormat("MMMM", Locale.getDefault())
        var dateDialog = DatePickerDialog(activity, DatePickerDialog.OnDateSetListener{ datePicker: DatePicker, year: Int, month: Int, day: Int ->
            var date = "${year}-${month+1}-${day}"
            dateOut = dateFormat.parse(date)
            view!!.findViewById<TextView>(R.id.txtOutDate).text = "${day} ${dateFormatVisible.format(dateOut)}"
        },y,m,d)
        // The year, month and day have already been taken from the calendar, so reusing it here
        // does not change where the dialog opens.
        calendar.time = dateEntry!!
        calendar.add(Calendar.DAY_OF_MONTH,1)
        // The exit date must be at least one day after the entry date: an entry on day 10 allows
        // exit dates from day 11.
        dateDialog.datePicker.minDate = calendar.timeInMillis
        dateDialog.setCustomTitle(null)
        dateDialog.setTitle("")
        dateDialog.show()

    }

    /**
     * Enables the button when either count is at least 1; with 0 seniors and 0 adults it is
     * disabled.
     */
    private fun isValidPerson(boton: View, seniors: Int, adults: Int) {
        if ((seniors >= 1) || (adults >= 1)){
            boton.isEnabled = true
        } else{
            boton.isEnabled = false
        }
    }

    companion object {

        val KEY_EXTRA_DATA = "KEY_EXTRA_DATA_HOTEL_DETAILS"
        val KEY_EXTRA_DATA_RESERVE = "KEY_EXTRA_DATA_RESERVE_CLIENT"
        /**
         * Both values may be null; onCreateView catches the failed casts, which leaves the fields
         * null.
         */
        fun newInstance(dataPush: RequestSendPushID?, hotel:ListaHotel?): FragmentReservationHotelero {
            var fragmentReserve = FragmentReservationHotelero()
            var arg: Bundle = Bundle()
            arg.putSerializable(KEY_EXTRA_DATA,hotel)
            arg.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            fragmentReserve.arguments = arg
            return fragmentReserve
        }
    }


    /**
     * Serializable, so it can travel as an intent extra under KEY_EXTRA_DATA_RESERVE; the guest
     * counts are the label texts, not numbers.
     */
    data class Data(
        var fechaInicial:String,
        var fechaFinal: String,
        val numSeniors: String,
        val numAdultos: String,
        val numCuartos: String,
        var numInfantes: String? = null,
        var numChildren: String? = null,
        var numJr: String? = null,
        var requerimientosEsp : String,
        var dateInitial: Date? = null,
        var dateFinal: Date? = null):Serializable

}
