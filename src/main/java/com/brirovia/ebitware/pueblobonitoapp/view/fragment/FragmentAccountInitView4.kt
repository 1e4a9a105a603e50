/*
 * Toggles the primary expandable section and rotates its triangle indicator to match, first
 * logging the expanded state before the toggle.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import com.github.aakira.expandablelayout.ExpandableLinearLayout
import com.brirovia.ebitware.pueblobonitoapp.R

private suspend fun fragmentAccountInitView4(v: View) {
    println("----------------1->isExpanded: ${v.findViewById<ExpandableLinearLayout>(R.id.expandableLayout).isExpanded}")

    v.findViewById<ExpandableLinearLayout>(R.id.expandableLayout).toggle()
    // isExpanded is read after toggle(). True rotates the indicator to 0°, false to 180°, over 800
    // ms, and the animator starts without an explicit start().
    if(v.findViewById<ExpandableLinearLayout>(R.id.expandableLayout).isExpanded) {
        v.findViewById<View>(R.id.trianguleIndicator).animate().rotation(0.0f).setDuration(800)
    } else {
        v.findViewById<View>(R.id.trianguleIndicator).animate().rotation(180.0f).setDuration(800)
    }

}
