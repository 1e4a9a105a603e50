/*
 * Shows a spinner date picker for FragmentGolf and passes the chosen date to GolfDateSetListener,
 * which reaches the fragment again through this listener's golf field.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import java.util.Calendar
import java.util.Date

// Opens a date picker starting at today; earlier dates cannot be chosen.
internal class GolfDateClickListener(val golf: FragmentGolf) : View.OnClickListener {
    override fun onClick(v: View?) {
        val today = Date()
        val cal = Calendar.getInstance()
        cal.time = today
        // The month stays zero-based as Calendar returns it; only GolfDateSetListener adds one,
        // when it formats the chosen date.
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)

        SpinnerDatePickerDialogBuilder()
                .context(golf.context!!)
                .callback(GolfDateSetListener(this))
                .showTitle(false)
                .showDaySpinner(true)
                .defaultDate(year, month, day)
                .minDate(year, month, day)
                .build()
                .show()

    }

}
