// Stand-in for com.darwindeveloper OneCalendar, from a fork of it (not served): a day of the calendar.
// id is the id of the week the day belongs to (see OneCalendarView.setMonthYear).
package com.darwindeveloper.onecalendar.clases;

import java.util.Date;

public class Day {
    private final Date date;
    private final String id;

    public Day(Date date, String id) {
        this.date = date;
        this.id = id;
    }

    public Date getDate() { return date; }

    public String getId() { return id; }

    @Override
    public String toString() { return "Day{" + date + ", week " + id + "}"; }
}
