/*
 * Closes the payment dialog, then tells the callback whether select_method_by_charge was checked.
 * The radio button is read after dismissal from the still-held dialog view.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog
import android.view.View
import android.widget.RadioButton
import com.brirovia.ebitware.pueblobonitoapp.R

internal fun payCartByCreditHandler(dialog : Dialog, listener: CustomDialogs.CallBackPayByCredit, dialogView : View) {
    dialog.dismiss()
    listener.payByCredit(dialogView.findViewById<RadioButton>(R.id.select_method_by_charge).isChecked)
}
