/*
 * Shows a range-selection calendar for choosing stay dates for a hotel reservation and sends the
 * choice on to the next screen. newInstance packs the hotel, the reservation data and optional
 * push data into the fragment arguments. onCreateView reads them back into fields and calls
 * initView, which sets up the calendar and the next button. On click, getCalendarDates sorts the
 * selected range into entry and exit dates. These dates are written onto the reservation object,
 * which goes with the hotel and push data to SecondaryActivity.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_rooms_webview.view.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick

class FragmentWebViewRooms : BaseFragment() {

    private lateinit var activityB : Activity

    companion object {

        val KEY_EXTRA_DATA = "KEY_EXTRA_DATA_HOTEL_DETAILS"

        /**
         * dataPush may be null; all three values are stored as Serializable, so the receiving
         * fragment must cast them back to the same types.
         */
        fun newInstance(dataPush: RequestSendPushID?, hotel: ResponseGetHotels.ListaHotel, reserve: FragmentReservationHotelero.Data): FragmentWebViewRooms{
            val fragment = FragmentWebViewRooms()
            val bundle = Bundle()
            bundle.putSerializable(KEY_EXTRA_DATA,hotel)
            bundle.putSerializable(FragmentReservationHotelero.KEY_EXTRA_DATA_RESERVE,reserve)
            bundle.putSerializable(SecondaryActivity.HAS_PUSH_OPENED,dataPush)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {

    }

    private lateinit var calendar : MaterialCalendarView
    private var dateEntry: Date? = null
    private var dateOut: Date? = null
    private var isValidDates = false
    private lateinit var hotel : ResponseGetHotels.ListaHotel
    private lateinit var reserve : FragmentReservationHotelero.Data
    private var dataPush: RequestSendPushID? = null

    /**
     * Locale.US keeps the digits ASCII whatever the device locale, giving a four-digit year,
     * two-digit month and two-digit day joined by hyphens.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_rooms_webview, container, false)
        // Throws if the fragment is not attached when the view is created.
        activityB = activity!!


        try {
            // Casting to the non-null type throws when no push data was stored; the catch then
            // leaves dataPush as null.
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        }catch (e: Exception){
            e.printStackTrace()
        }


        try {
            hotel = arguments!!.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA) as ResponseGetHotels.ListaHotel
            reserve = arguments!!.getSerializable(FragmentReservationHotelero.KEY_EXTRA_DATA_RESERVE)
                    as FragmentReservationHotelero.Data
        }catch (e : Exception){
            e.printStackTrace()
            // Closes the host activity when the hotel or reservation argument is missing or of the
            // wrong type.
            activityB.finish()

        }


        initView(view)
        return view
    }

    override fun initView(v: View) {

        // Weeks start on Sunday, today is the earliest selectable day, and the calendar pages by
        // month.
        v.materialCalendarView
                .state()
                .edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setMinimumDate(Date())
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit()
        v.materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE)

        calendar = v.findViewById<MaterialCalendarView>(R.id.materialCalendarView)

        v.btnNextReserveWebview.onClick {
            if(isOnline(this@FragmentWebViewRooms)){

                dateEntry =
                        Date(2018, 8, 13)
                dateOut = Date(2018, 8, 17)


                // In range mode the selection holds every day of the range, so at least two
                // entries means a start and an end were picked. getCalendarDates then replaces the
                // values assigned just above.
                if (calendar.selectedDates.size > 1) {
                    val dates = calendar.selectedDates
                    getCalendarDates(dates)

                    // The reservation carries both the Date objects and their formatted strings;
                    // the next activity is opened with the tag "FragmentRooms".
                    reserve.dateInitial = dateEntry
                    reserve.dateFinal = dateOut
                    reserve.fechaInicial = dateFormat.format(dateEntry)
                    reserve.fechaFinal = dateFormat.format(dateOut)

                    (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentRooms",
                            FragmentHotelDetails.KEY_EXTRA_DATA to hotel,FragmentReservationHotelero.KEY_EXTRA_DATA_RESERVE to reserve,
                            SecondaryActivity.HAS_PUSH_OPENED to dataPush))


                } else{
                    with(activity as BaseActivity){
                        toastMessage(resources.getString(R.string.select_valid_dates))
                    }
                }
            }else{
                // Offline taps show the network error dialog and change nothing.
                showDialogNetworkError()
            }
        }

        if (activity is BaseActivity) {
            with(activity as BaseActivity) {
                setTypeFaceAvenir(v.titleFragment)
                v.btnNextReserveWebview.typeface = getAvenirTP()
            }
        }
    }

    /**
     * Hides the host's progress indicator once the view exists; the cast assumes the host is a
     * BaseActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).hideProgress()
    }

    private fun getCalendarDates(dates: List<CalendarDay?>) {
        // Selected days may come in any order; picking days 17, 13 and 15 sorts to 13, 15, 17, so
        // entry is 13 and out is 17.
        var sortedDate: List<CalendarDay?> = dates.sortedWith(compareBy({ it?.date }))
        dateEntry = sortedDate[0]?.date
        dateOut = sortedDate[sortedDate.size - 1]?.date
    }

}
