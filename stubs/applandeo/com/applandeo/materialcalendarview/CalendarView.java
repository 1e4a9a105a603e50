// Stand-in for com.applandeo material-calendar-view (a fork of it, with DatePicker.dissmisA(); no served
// version has that): the picker types the app names.
package com.applandeo.materialcalendarview;

public final class CalendarView {
    public static final int CLASSIC = 0;
    public static final int ONE_DAY_PICKER = 1;
    public static final int MANY_DAYS_PICKER = 2;
    public static final int RANGE_PICKER = 3;

    private CalendarView() { }
}
