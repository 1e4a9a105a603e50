/*
 * Closes the given pay-cart dialog by calling dismiss on it.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog

internal fun dismissPayCartDialog(dialog: Dialog) {
    dialog.dismiss()
}
