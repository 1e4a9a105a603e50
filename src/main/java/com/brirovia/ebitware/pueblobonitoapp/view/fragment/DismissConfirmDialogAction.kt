/*
 * Wraps a dialog so that invoking this object as a suspend function dismisses it.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Dialog
import android.view.View
import kotlinx.coroutines.CoroutineScope

class DismissConfirmDialogAction(private val dialogConfirm: Dialog) {

    /**
     * Both arguments are ignored; the call only dismisses the dialog supplied at construction.
     */
    suspend operator fun invoke(activity: CoroutineScope,
                                view: View?) {
        dialogConfirm.dismiss()
    }
}
