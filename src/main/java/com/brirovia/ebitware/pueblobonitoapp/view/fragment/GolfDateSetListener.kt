/*
 * Receives the date picked in the golf date dialog and formats it as year-month-day text. It
 * passes that text to the presenter's getFechas along with the hotel's cveproyecto and the
 * fragment's cve_reservacion. It then stores the same date in the fragment's calendar.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.util.Log
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import java.util.GregorianCalendar

internal class GolfDateSetListener(private val clickListener: GolfDateClickListener) : DatePickerDialog.OnDateSetListener{

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker's month is zero-based, hence the +1, and no part is zero-padded, so month
        // index 2 and day 7 give "-3-7" after the year.
        val date:String = "$year-${monthOfYear + 1}-$dayOfMonth"
        Log.e("FragmentGolf", date)
        // The online state is read from the fragment's activity when the date is picked, and the
        // last argument is always an empty string.
        clickListener.golf.presenter.getFechas(MyUtils.isOnline(clickListener.golf.activity), clickListener.golf.hotel.cveproyecto,
                clickListener.golf.cve_reservacion, date, "")
        // GregorianCalendar takes the zero-based month as it is, so there is no +1 here, and the
        // time of day is set to midnight.
        val gc = GregorianCalendar(year, monthOfYear, dayOfMonth)
        Log.e("FragmentGolf", gc.time.toString())
        clickListener.golf.calendar.setTime(gc.time)
    }


}
