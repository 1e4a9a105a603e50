// Stand-in for com.applandeo material-calendar-view (forked; see DatePicker): a day marked in the picker.
package com.applandeo.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.Calendar;

public class EventDay {
    private final Calendar day;
    private final int labelColor;

    public EventDay(Calendar day, Drawable drawable, int labelColor) {
        this.day = day;
        this.labelColor = labelColor;
    }

    public Calendar getCalendar() { return day; }

    int getLabelColor() { return labelColor; }
}
