/*
 * Shows the contract-number input in the dialog view while the toggle is checked. When unchecked
 * it sets the input to GONE, so the input also takes no layout space.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.view.View
import android.widget.CompoundButton
import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.R

internal class AddReservationContractToggleListener(private val dialogView: View) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            dialogView.findViewById<TextInputLayout>(R.id.addReserveContract).visibility = View.VISIBLE
        } else {
            // GONE is used rather than INVISIBLE so the hidden field leaves no gap.
            dialogView.findViewById<TextInputLayout>(R.id.addReserveContract).visibility = View.GONE
        }
    }
}
