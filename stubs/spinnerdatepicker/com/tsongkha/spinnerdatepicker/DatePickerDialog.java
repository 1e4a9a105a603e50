// Stand-in for com.tsongkha spinnerdatepicker (not served): the dialog around the spinners; OK reports the
// date (month 0-based).
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Calendar;

public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * This stub ignores showTitle; the library titles the dialog with the picked date when it is
     * true.
     */
    DatePickerDialog(Context context, final OnDateSetListener callback, boolean showTitle, boolean showDaySpinner,
                     Calendar defaultDate, Calendar minDate) {
        super(context);
        final DatePicker picker = new DatePicker(context, showDaySpinner);
        picker.init(defaultDate, minDate);
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (callback != null) callback.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }
}
