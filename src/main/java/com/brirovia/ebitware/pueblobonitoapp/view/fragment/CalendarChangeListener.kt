/*
 * Supplies the calendar's month-change callbacks with empty bodies, so paging between months
 * triggers no extra work.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import com.darwindeveloper.onecalendar.views.OneCalendarView

class CalendarChangeListener : OneCalendarView.OnCalendarChangeListener {
    override fun nextMonth() { }
    override fun prevMonth() { }
}
