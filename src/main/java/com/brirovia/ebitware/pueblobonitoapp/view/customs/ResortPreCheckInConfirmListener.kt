/*
 * On click, sends a pre-check-in for the reservation through the presenter and then closes the
 * dialog. The request carries the network state from MyUtils.isOnline, the text typed into the
 * dialog's specialTxt field, and the date supplied at construction.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract

internal class ResortPreCheckInConfirmListener(private val presenter: FragmentMyReservationsContract.Presenter,
                                               private val context: Activity,
                                               private val reservation: ResponseReservations.ListaReservaciones?,
                                               private val dialogView: View,
                                               private val date: String,
                                               private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        presenter.doPreCheckIn(MyUtils.isOnline(context), reservation,
                "" + dialogView.findViewById<EditText>(R.id.specialTxt).text, date)
        // Dismissal comes after the presenter call, so the field is read while the dialog is still
        // showing.
        dialog.dismiss()
    }
}
