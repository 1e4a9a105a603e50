/*
 * Closes the given add-reservation dialog by calling dismiss on it.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog

internal fun dismissAddReservationDialog(dialog: Dialog) {
    dialog.dismiss()
}
