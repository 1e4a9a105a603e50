// Stand-in for com.applandeo material-calendar-view (forked; see DatePicker). As in the library, the picker
// reads the builder's settings live, so settings changed after build() still apply to it.
package com.applandeo.materialcalendarview.builders;

import android.content.Context;

import com.applandeo.materialcalendarview.DatePicker;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerBuilder {
    public final Context context;
    public final OnSelectDateListener onSelectDateListener;
    public int pickerType;
    public Calendar date;
    public Calendar minimumDate;
    public Calendar maximumDate;
    public List<EventDay> events = new ArrayList<>();
    public List<Calendar> disabledDays = new ArrayList<>();
    public OnCalendarPageChangeListener previousPageChangeListener;
    public OnCalendarPageChangeListener forwardPageChangeListener;

    public DatePickerBuilder(Context context, OnSelectDateListener onSelectDateListener) {
        this.context = context;
        this.onSelectDateListener = onSelectDateListener;
    }

    public DatePicker build() { return new DatePicker(this); }

    public DatePickerBuilder setPickerType(int pickerType) { this.pickerType = pickerType; return this; }

    public DatePickerBuilder setDate(Calendar date) { this.date = date; return this; }

    public DatePickerBuilder setMinimumDate(Calendar minimumDate) { this.minimumDate = minimumDate; return this; }

    public DatePickerBuilder setMaximumDate(Calendar maximumDate) { this.maximumDate = maximumDate; return this; }

    public DatePickerBuilder setEvents(List<EventDay> events) { this.events = events; return this; }

    public DatePickerBuilder setDisabledDays(List<Calendar> disabledDays) { this.disabledDays = disabledDays; return this; }

    public DatePickerBuilder setPreviousPageChangeListener(OnCalendarPageChangeListener listener) {
        this.previousPageChangeListener = listener;
        return this;
    }

    public DatePickerBuilder setForwardPageChangeListener(OnCalendarPageChangeListener listener) {
        this.forwardPageChangeListener = listener;
        return this;
    }

    // Colours and arrow images: this stand-in draws plain views.
    public DatePickerBuilder setHeaderColor(int color) { return this; }

    /**
     * Each of these setters returns the builder and drops its argument, whereas the library's
     * builder keeps each colour or image for the picker it builds to draw.
     */
    public DatePickerBuilder setHeaderLabelColor(int color) { return this; }

    public DatePickerBuilder setSelectionColor(int color) { return this; }

    public DatePickerBuilder setTodayLabelColor(int color) { return this; }

    public DatePickerBuilder setSelectionLabelColor(int color) { return this; }

    public DatePickerBuilder setDialogButtonsColor(int color) { return this; }

    public DatePickerBuilder setDisabledDaysLabelsColor(int color) { return this; }

    public DatePickerBuilder setPreviousButtonSrc(int drawable) { return this; }

    public DatePickerBuilder setForwardButtonSrc(int drawable) { return this; }
}
