package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Dialog
import android.view.View

import kotlinx.coroutines.CoroutineScope

// Click handler that closes the reservation confirmation dialog
private class ReservationFixedOrFloatPbFragmentShowDialogConfirmReservationPbMember2(private val dialogConfirm: Dialog) {
    /**
     * The clicked view may be null and is never read here.
     */
    suspend operator fun CoroutineScope.invoke(view: View?) {
        // Closes the dialog whichever view was clicked.
        dialogConfirm.dismiss()
    }
}
