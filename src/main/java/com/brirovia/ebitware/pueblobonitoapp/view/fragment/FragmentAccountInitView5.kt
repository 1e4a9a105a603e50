/*
 * Toggles the secondary expandable section and rotates its own triangle indicator in the same way
 * as the primary one, logging the state before the toggle.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import com.github.aakira.expandablelayout.ExpandableLinearLayout
import com.brirovia.ebitware.pueblobonitoapp.R

private suspend fun fragmentAccountInitView5(v: View) {

    println("----------------1->isExpanded: ${v.findViewById<ExpandableLinearLayout>(R.id.expandableLayoutSecondary).isExpanded}")

    v.findViewById<ExpandableLinearLayout>(R.id.expandableLayoutSecondary).toggle()
    // Checked after toggle(). An expanded section turns the indicator to 0° and a collapsed one to
    // 180°, each over 800 ms.
    if(v.findViewById<ExpandableLinearLayout>(R.id.expandableLayoutSecondary).isExpanded) {
        v.findViewById<View>(R.id.trianguleIndicatorSecondary).animate().rotation(0.0f).setDuration(800)
    } else {
        v.findViewById<View>(R.id.trianguleIndicatorSecondary).animate().rotation(180.0f).setDuration(800)
    }

}
