/*
 * A Runnable that closes the current dialog and then opens the dialog built by
 * CustomDialogs.showCompartirEstancia. It forwards the activity, companion list, status,
 * presenter, reservation number and project key unchanged.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Activity
import android.app.Dialog

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservacionesAcompanantes
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract

class ShowDialogInfoAction(private val dialog: Dialog,
                           private val context: Activity,
                           private val acompanante: List<ResponseReservacionesAcompanantes.Acompanantes>,
                           private val status: String,
                           private val presenter: FragmentMyReservationsContract.Presenter,
                           private val noReservacion: String,
                           private val cveProyecto: String) : Runnable {
    override fun run() {
        // The old dialog is dismissed before the new one is shown, so the two are never displayed
        // stacked together.
        dialog.dismiss()
        CustomDialogs.showCompartirEstancia(context, acompanante, status, presenter, noReservacion, cveProyecto)
    }
}
