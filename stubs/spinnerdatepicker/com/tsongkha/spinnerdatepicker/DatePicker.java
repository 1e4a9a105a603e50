// Stand-in for com.tsongkha spinnerdatepicker (not served): day, month and year spinners.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class DatePicker extends LinearLayout {
    private final NumberPicker day, month, year;
    private Calendar minDate;

    DatePicker(Context context, boolean showDaySpinner) {
        super(context);
        day = new NumberPicker(context);
        month = new NumberPicker(context);
        year = new NumberPicker(context);
        month.setMinValue(0);
        month.setMaxValue(11);
        month.setDisplayedValues(new DateFormatSymbols().getShortMonths());
        year.setMinValue(1900);
        year.setMaxValue(2100);
        NumberPicker.OnValueChangeListener clamp = (picker, oldValue, newValue) -> clamp();
        month.setOnValueChangedListener(clamp);
        year.setOnValueChangedListener(clamp);
        day.setOnValueChangedListener(clamp);
        if (showDaySpinner) addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(month, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(year, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    void init(Calendar date, Calendar minDate) {
        this.minDate = minDate;
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH));
        day.setMinValue(1);
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        clamp();
    }

    /** Keeps the day within the month, and the date not before the minimum. */
    private void clamp() {
        Calendar shown = Calendar.getInstance();
        shown.clear();
        shown.set(year.getValue(), month.getValue(), 1);
        day.setMaxValue(shown.getActualMaximum(Calendar.DAY_OF_MONTH));
        shown.set(Calendar.DAY_OF_MONTH, day.getValue());
        if (minDate != null && shown.before(minDate)) {
            year.setValue(minDate.get(Calendar.YEAR));
            month.setValue(minDate.get(Calendar.MONTH));
            day.setValue(minDate.get(Calendar.DAY_OF_MONTH));
        }
    }

    public int getYear() { return year.getValue(); }

    public int getMonth() { return month.getValue(); }

    public int getDayOfMonth() { return day.getValue(); }
}
