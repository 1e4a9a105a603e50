// Stand-in for com.tsongkha spinnerdatepicker (not served).
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;

public class SpinnerDatePickerDialogBuilder {
    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private boolean showTitle = true;
    private boolean showDaySpinner = true;
    private Calendar defaultDate = Calendar.getInstance();
    private Calendar minDate;

    public SpinnerDatePickerDialogBuilder context(Context context) { this.context = context; return this; }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) { this.callback = callback; return this; }

    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) { this.showTitle = showTitle; return this; }

    public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) { this.showDaySpinner = showDaySpinner; return this; }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthIndexedFromZero, int day) {
        defaultDate = date(year, monthIndexedFromZero, day);
        return this;
    }

    public SpinnerDatePickerDialogBuilder minDate(int year, int monthIndexedFromZero, int day) {
        minDate = date(year, monthIndexedFromZero, day);
        return this;
    }

    public DatePickerDialog build() {
        return new DatePickerDialog(context, callback, showTitle, showDaySpinner, defaultDate, minDate);
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
