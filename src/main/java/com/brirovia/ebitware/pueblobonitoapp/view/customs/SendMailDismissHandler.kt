/*
 * Dismisses the given dialog and does nothing else.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog

fun sendMailDismissHandler(dialog : Dialog) {
    dialog.dismiss()
}
