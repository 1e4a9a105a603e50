/*
 * Shows a restaurant's reservation list next to a booking form and passes the booking work to an
 * injected presenter, which is bound in onViewCreated and unbound in onDestroyView. The
 * restaurant, the push promotion data and the hotel come from the arguments or from fields set in
 * newInstance. The form is packed into a ReserveVO and sent to presenter.doReserve. Picking a date
 * asks the presenter for that day's hours, and the hours come back through setSpinnerHoursArray.
 * canReserve must be set from newInstance or from saved state before the date picker or the
 * reserve button is used, because both unwrap it with !!.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SeekBar

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmReservationRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetReservationsRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantReservationsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.ReservationsRestaurantsAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomLinearLayoutManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_restaurants_reservations.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class FragmentRestaurantReservations : BaseFragment(), FragmentRestaurantReservationsContract.View {


    /**
     * Set from activity!! in onViewCreated and used to show dialogs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var act: Activity

    /**
     * Null until newInstance or the saved state sets it; when true, doReserve is allowed and the
     * date picker may be limited to the presenter's reservation range.
     */
    private var canReserve: Boolean? = null

    /**
     * The chosen day, parsed at midnight through dateFormat; it reopens the picker on that day and
     * dates the calendar event, and resetLayoutDate and clearFormReserve set it back to null.
     */
    private var dateEntry : Date? = null

    /**
     * Push promotion data whose noPersonas presets and locks the people count; it is cleared after
     * the first reserve, so later reservations pass null.
     */
    private var dataPush: RequestSendPushID? = null

    /**
     * Only setName assigns this, and only with a non-empty name; otherwise ReserveVO gets "".
     */
    private var nameReservationFor: String? = null

    private var hotel: ResponseGetHotels.ListaHotel? = null

    private var restaurant: ResponseGetRestaurants.ListaRestaurante? = null

    /**
     * Display format, also used to parse the text built in the picker callback; the field widths
     * are ignored when parsing, so single-digit days and months still parse.
     */
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    /**
     * Request format; Locale.US keeps the digits ASCII whatever the device locale is.
     */
    private val dateFormatRequest = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * A snapshot of the form as text; time is the spinner's label and spinnerTimePosition its
     * index, where index 0 is the txt_scedule placeholder.
     */
    data class ReserveVO(
            var name: String,
            var people: String,
            var date: String,
            var time: String,
            var spinnerTimePosition: Int,
            var requeriments: String
    )

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }


    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to find the calendar permission
         * answer.
         */
        val REQUEST_PERMISSION_CALENDAR = 201

        /**
         * Saved-state key for canReserve, which the arguments bundle does not carry.
         */
        private const val KEY_CAN_RESERVE = "KEY_CAN_RESERVE"

        fun newInstance(dataPush: RequestSendPushID? , canReserve : Boolean , hotel: ResponseGetHotels.ListaHotel) : FragmentRestaurantReservations {
            val fragment = FragmentRestaurantReservations()
            val bundle = Bundle()
            // Only dataPush goes into the arguments. canReserve and hotel live only in fields set
            // here; the pager's arguments carry the hotel, and canReserve is kept in the saved state.
            bundle.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            fragment.arguments = bundle
            fragment.dataPush = dataPush
            fragment.canReserve = canReserve
            fragment.hotel = hotel
            Log.e("PEOPLE:::", "${dataPush?.objPromo?.datosRestaurante?.noPersonas}...")
            return fragment
        }
    }

    @Inject
    lateinit var presenter: FragmentRestaurantReservationsContract.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_restaurants_reservations, container, false)
    }

    /**
     * Unbinding before super lets the presenter drop the view before its widgets are torn down.
     */
    override fun onDestroyView() {
        presenter.unbind()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when non-null, so a null canReserve leaves the key absent.
        canReserve?.let { outState.putBoolean(KEY_CAN_RESERVE, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the field starts null because newInstance's fields are gone, so the
        // saved value fills it; a field that is already set is kept.
        if (canReserve == null && savedInstanceState?.containsKey(KEY_CAN_RESERVE) == true)
            canReserve = savedInstanceState.getBoolean(KEY_CAN_RESERVE)
        act = activity!!
        // Binding comes before the view setup, because the date picker callback set up below calls
        // the presenter.
        presenter.bind(this)
        this.initView(view)
        initViewFormReserve()
    }

    fun initViewFormReserve(){
        setScrollEnableEditText()
        // Until hours arrive for a chosen date, the spinner holds only the placeholder.
        setSpinnerHoursArray(null)
        try{
            // A missing or mistyped restaurant argument makes the cast throw, and a generic error
            // dialog is shown.
            restaurant = arguments!!.getSerializable(FragmentRestaurantDetails.KEY_EXTRA_DATA) as ResponseGetRestaurants.ListaRestaurante
        }catch (e: Exception){e.printStackTrace()
            showDialogServiceErrorGeneric(true)}
        try{
            // A null argument makes the non-null cast throw; the exception is swallowed and the
            // value from newInstance stays.
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
            Log.e("PEOPLE::: 1", "${dataPush?.objPromo?.datosRestaurante?.noPersonas}...")
        }catch (e: Exception){e.printStackTrace()}
        // The safe cast turns a missing hotel argument into null, which makes the project key
        // passed to doReserve null as well.
        if (hotel == null)
            hotel = arguments?.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as? ResponseGetHotels.ListaHotel


        dateReserve.onClick {
            createDatePickerReserve()
        }

        btnReserveRestaurant.onClick {

            // Read at tap time, so the request reflects the current seek bar, date, spinner and
            // notes.
            val stReserve = ReserveVO(
                    nameReservationFor ?: "",
                    countIndicatorPeopleRestaurant.text.toString(),
                    txtDateReserve.text.toString(),
                    spinnerHourReserve.selectedItem.toString(),
                    spinnerHourReserve.selectedItemPosition,
                    txtExtraReq.text.toString())
            // Throws NullPointerException if canReserve was never set.
            if(canReserve!!){
                presenter.doReserve(dataPush, isOnline(this@FragmentRestaurantReservations) , stReserve , restaurant,
                        hotel?.cveproyecto)
                // Only the first reservation made in this fragment carries the promotion data.
                dataPush = null
            }else{
                (act as BaseActivity).showMessageDialog(act.resources.getString(R.string.txt_cannot_reserve_restaurant),
                        false, null, true, View.OnClickListener {
                    (act as BaseActivity).dialogConfirm?.dismiss()
                });
            }

        }

        // Fades the form out and the reservation list in, switching visibility only when each
        // animation ends.
        btnCancelReserve.onClick{
            containerReserveRestaurant.animate().alpha(0f).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    containerReserveRestaurant.visibility = View.GONE
                }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
                    .start()
            cointainerReservationsRestaurant.animate().alpha(1f).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    cointainerReservationsRestaurant.visibility = View.VISIBLE
                }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
                    .start()
        }

        // Progress 0..7 plus the +1 below gives 1..8 people.
        seekBarPeopleRestaurant.setMax(7)
        seekBarPeopleRestaurant.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                countIndicatorPeopleRestaurant.setText((progress + 1).toString())
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        countIndicatorPeopleRestaurant.setText((seekBarPeopleRestaurant.getProgress() + 1).toString())

       // When a promotion gives a people count, the bar is set to count minus one and locked; for
       // example, "4" gives progress 3, which shows 4. A count of 0 returns early and leaves the
       // bar editable, and text that is not a number makes toInt throw.
       if(dataPush?.objPromo != null && dataPush?.objPromo?.datosRestaurante?.noPersonas != null && !dataPush?.objPromo?.datosRestaurante?.noPersonas?.isEmpty()!!){

            if(dataPush?.objPromo?.datosRestaurante?.noPersonas?.toInt() == 0){
                 return
            }
            seekBarPeopleRestaurant.setProgress(dataPush?.objPromo?.datosRestaurante?.noPersonas?.toInt()!! - 1)
            seekBarPeopleRestaurant.setEnabled(false)

        }

    }

    /**
     * Both listeners set FragmentMyReservations.IS_FIRST and call refreshApp; the second also
     * dismisses the dialog and opens the pass URL with MyUtils.launchPassWallet when the response
     * has one.
     */
    override fun showDialogReservation(response: ResponseConfirmReservationRestaurant?) {
        (activity as BaseActivity).showMessageDialog(
                activity!!.resources.getString(R.string.add_pkpass),
                true,
                View.OnClickListener {
                    PreferenceManager.getDefaultSharedPreferences(activity as BaseActivity).edit()
                            .putBoolean(FragmentMyReservations.IS_FIRST, true).apply()
                    refreshApp()
                },
                true,
                View.OnClickListener {
                    dismissDialogMessage()
                    refreshApp()
                    PreferenceManager.getDefaultSharedPreferences(activity as BaseActivity).edit()
                            .putBoolean(FragmentMyReservations.IS_FIRST, true).apply()
                    if (response?.urlPKPass != null) {
                        MyUtils.launchPassWallet(activity, Uri.parse(response?.urlPKPass), true)
                    }

                })
    }

    /**
     * From API 23 on, calendar writing needs a runtime grant: without it the permission is
     * requested and onRequestPermissionsResult calls back here. On older APIs the event is written
     * directly. In both cases the form is then cleared.
     */
    private fun saveInCalendar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(isPermissionWriteCalendar()){
                // The title is filled with the restaurant name and then its hotel name.
                val title = String.format(getString(R.string.txt_format_you_have_reservation_restaurant), restaurant?.nombre, restaurant?.nombreHotel)
                MyUtils.saveEventInCalendar(context, dateEntry, spinnerHourReserve.selectedItem as String, title, getString(R.string.reservation_in_restaurant))
                clearFormReserve(true)
            }else{
                requestPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR),REQUEST_PERMISSION_CALENDAR)
            }
        }else{
            val title = String.format(getString(R.string.txt_format_you_have_reservation_restaurant), restaurant?.nombre, restaurant?.nombreHotel)
            MyUtils.saveEventInCalendar(context, dateEntry, spinnerHourReserve.selectedItem as String, title, getString(R.string.reservation_in_restaurant))
            clearFormReserve(true)
        }

    }

    /**
     * Opens a date picker; choosing a day stores it, shows it and asks the presenter for that
     * day's hours.
     */
    fun createDatePickerReserve(){
        txtDateReserve.error = null

        val calendar = Calendar.getInstance()

        // Reopens on the earlier choice; without one, the picker starts on today.
        if (dateEntry != null) calendar.time = dateEntry!!

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(activity,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val date = dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year
                    dateEntry = dateFormat.parse(date)
                    //Se suma 1 a monthOfYear porque viene en un value que comienza 0 = enero , 1 = febrero, etc
                    txtDateReserve.text = dateFormat.format(dateEntry)
                    presenter.checkAvailableHours(isOnline(this), restaurant, dateFormatRequest.format(dateEntry))
                }, year, month, day)

        // A reserving user with a presenter reservation can only pick days between its start and
        // end, after "sep-" is rewritten to "sept-" for MyUtils.getDate; otherwise any day from
        // today on is allowed.
        if(canReserve!!){
            if(presenter.reservation != null){
                datePickerDialog.datePicker.minDate = MyUtils.getDate(presenter.reservation.fechaInicio.replace("sep-" , "sept-")).time
                datePickerDialog.datePicker.maxDate = MyUtils.getDate(presenter.reservation.fechaFin.replace("sep-" , "sept-")).time
                datePickerDialog.setCustomTitle(null)
                datePickerDialog.setTitle("")
                datePickerDialog.show()
                return
            }
        }
        datePickerDialog.datePicker.minDate = Date().time
        datePickerDialog.setCustomTitle(null)
        datePickerDialog.setTitle("")
        datePickerDialog.show()


    }


    /**
     * Puts the placeholder first and then the hours; null or empty gives the placeholder alone,
     * and ["13:00","14:00"] gives three items with the hours at indexes 1 and 2.
     */
    override fun setSpinnerHoursArray(listaHorarios: ArrayList<String>?){
        val elements = arrayListOf(getString(R.string.txt_scedule))

        if(listaHorarios != null && !listaHorarios.isEmpty())
            elements.addAll(listaHorarios)
        val spinnerArrayAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_item, elements) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                return view
            }
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                // Opening the dropdown clears the time error that setErrorTime set.
                layoutSpinnerHour.error = null
                return view
            }
        }
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerHourReserve.setAdapter(spinnerArrayAdapter)
    }

    /**
     * Clears the stored date as well as the field, so the picker falls back to today.
     */
    override fun resetLayoutDate() {
        dateEntry = null
        txtDateReserve.hint = getString(R.string.txt_date)
        txtDateReserve.setText("")
    }

    /**
     * While the notes field is touched, the parent may not intercept touches, so the field can
     * scroll inside a scrolling container; ACTION_UP gives control back.
     */
    private fun setScrollEnableEditText() {
        txtExtraReq.setOnTouchListener(View.OnTouchListener { v, event ->
            if (v.id == txtExtraReq.id) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                // The mask removes the pointer-index bits, so the check matches ACTION_UP itself.
                val actionPointerUp = event.action and MotionEvent.ACTION_MASK
                if (actionPointerUp == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    println("dededde")
                }
                else println("no es")
            }
            // Returning false lets the EditText still handle the event.
            false
        })
    }

    /**
     * A null or empty name hides the label and leaves nameReservationFor unchanged.
     */
    override fun setName(name: String?) {


        if(name != null && !name.isEmpty()){
            txtNameReservationFor.text = String.format(getString(R.string.format_reservation_for), name)
            nameReservationFor=name
        }else{
            txtNameReservationFor.visibility= View.GONE

        }
    }

    override fun setErrorDate() {
        txtDateReserve.error = getString(R.string.txt_error_inputext)
    }

    override fun setErrorTime() {
        layoutSpinnerHour.error = getString(R.string.txt_error_spinner_generic)
    }

    /**
     * Each call builds a new layout manager and adapter, replacing the whole list.
     */
    override fun setArrayReservations(listaReservaciones: ArrayList<ResponseGetReservationsRestaurant.ListaReservaciones>, holderName: String){

        val linearLayoutManager = CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        linearLayoutManager.isScrollEnabled = true
        recyclerReservationsRestaurant.layoutManager = linearLayoutManager
        recyclerReservationsRestaurant.setHasFixedSize(true)
        val adapter = ReservationsRestaurantsAdapter(listaReservaciones, holderName, context!!)
        recyclerReservationsRestaurant.adapter = adapter

    }

    override fun setSubtitle(subtitle: String?) {
        // A null subtitle shows the no-reservations text.
        txtSubtitleReserveRestaurant.text = subtitle ?: resources.getString(R.string.txt_not_have_reservations)
    }

    override fun initView(v: View) {
        // Throws if the arguments or the restaurant entry are missing.
        restaurant = arguments!!.getSerializable(FragmentRestaurantDetails.KEY_EXTRA_DATA) as ResponseGetRestaurants.ListaRestaurante
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CALENDAR) {
            // One permission was requested, so there is normally a single result. A grant reruns
            // saveInCalendar, which now finds the permission; a denial clears the form without a
            // calendar event.
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED)
                    saveInCalendar()
                else clearFormReserve(false)
            }
        }
    }

    /**
     * Resets the form to its start state, with the placeholder hour at index 0 and progress 0,
     * which means one person, and then calls refreshApp.
     */
    private fun clearFormReserve(isAddToCalendar: Boolean) {
        //Borrar datos
        txtDateReserve.text = ""
        txtDateReserve.error = null
        layoutSpinnerHour.error = null
        txtExtraReq.setText("")
        spinnerHourReserve.setSelection(0)
        seekBarPeopleRestaurant.setProgress(0)
        dateEntry = null
        refreshApp()
    }
}
