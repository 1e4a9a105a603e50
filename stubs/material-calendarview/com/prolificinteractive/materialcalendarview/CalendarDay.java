// Stand-in for com.prolificinteractive material-calendarview 1.x (it needs the old support library, which
// is not served): one day.
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDay {
    private final int year, month, day;

    CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    int key() { return year * 10000 + month * 100 + day; }

    @Override
    public boolean equals(Object o) { return o instanceof CalendarDay && ((CalendarDay) o).key() == key(); }

    @Override
    public int hashCode() { return key(); }

    @Override
    public String toString() { return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}"; }
}
