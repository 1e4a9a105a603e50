/*
 * Clears the by-charge radio button in the dialog view when the watched button becomes checked. An
 * uncheck event changes nothing, so clearing a button cannot set off more clearing.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import com.brirovia.ebitware.pueblobonitoapp.R

internal class PayCartUncheckChargeListener(private val dialogView: View) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            dialogView.findViewById<RadioButton>(R.id.select_method_by_charge).isChecked = false
        }
    }

}
