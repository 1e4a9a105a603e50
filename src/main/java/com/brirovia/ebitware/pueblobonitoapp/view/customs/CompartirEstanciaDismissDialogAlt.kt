/*
 * Closes the given dialog when run in a coroutine scope, exactly like
 * compartirEstanciaDismissDialog; the view argument is not read.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog
import android.view.View
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.compartirEstanciaDismissDialogAlt(dialog: Dialog, it: View?) {
    dialog.dismiss()
}
