// Stand-in for com.applandeo material-calendar-view (forked; see DatePicker).
package com.applandeo.materialcalendarview.listeners;

import java.util.Calendar;
import java.util.List;

public interface OnSelectDateListener {
    void onSelect(List<Calendar> calendar);
}
