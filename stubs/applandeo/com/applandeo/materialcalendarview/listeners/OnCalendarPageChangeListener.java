// Stand-in for com.applandeo material-calendar-view (forked; see DatePicker).
package com.applandeo.materialcalendarview.listeners;

public interface OnCalendarPageChangeListener {
    void onChange();
}
