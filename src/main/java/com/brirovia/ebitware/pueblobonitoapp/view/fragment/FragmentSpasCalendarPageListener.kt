/*
 * Listens for calendar page changes but takes no action on any change.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener

class FragmentSpasCalendarPageListener: OnCalendarPageChangeListener {
    override fun onChange() {
    }
}
