/*
 * Implements OneCalendarView's month-change callbacks as no-ops, so paging months runs no extra
 * work.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import com.darwindeveloper.onecalendar.views.OneCalendarView

class EmptyCalendarChangeListener: OneCalendarView.OnCalendarChangeListener {
    override fun nextMonth() {
    }

    override fun prevMonth() {
    }


}
