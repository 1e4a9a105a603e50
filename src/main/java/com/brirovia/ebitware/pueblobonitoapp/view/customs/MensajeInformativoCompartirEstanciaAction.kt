/*
 * A Runnable that asks the presenter to reload reservation data, passing the result of
 * MyUtils.isOnline for the activity. It then dismisses the dialog, so the request always starts
 * before the dialog closes.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Activity
import android.app.Dialog

import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract

class MensajeInformativoCompartirEstanciaAction(private val presenter: FragmentMyReservationsContract.Presenter, private val context: Activity, private val dialog: Dialog) : Runnable {
    override fun run() {
        presenter.getReservationData(MyUtils.isOnline(context))
        dialog.dismiss()
    }
}
