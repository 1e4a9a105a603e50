/*
 * Routes a companion status code. For "R" or "H" it closes the current dialog and opens the info
 * dialog with the same companions, presenter, reservation number and project key. Any other status
 * does nothing and leaves the dialog open.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Activity
import android.app.Dialog
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservacionesAcompanantes
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract

internal fun compartirEstanciaStatusHandler(status : String, dialog : Dialog, context : Activity, acompanante : List<ResponseReservacionesAcompanantes.Acompanantes>, presenter : FragmentMyReservationsContract.Presenter, noReservacion: String, cveProyecto: String) {
    // Both branches are identical; status is passed on so the info dialog can tell them apart.
    when (status){
        "R" ->{
            dialog.dismiss()
            CustomDialogs.showDialogInfo((context),acompanante,status,presenter,noReservacion,cveProyecto)
        }
        "H"->{
            dialog.dismiss()
            CustomDialogs.showDialogInfo((context),acompanante,status,presenter,noReservacion,cveProyecto)
        }
    }    }
