package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Dialog
import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Acción de click que cierra el diálogo de confirmación.
 * */
internal class FragmentRoomsShowDetailsReserve(private val dialogConfirm: Dialog) {
    /**
     * Dismisses the confirmation dialog and ignores both the scope and the view.
     */
    suspend operator fun invoke(scope: CoroutineScope, v: View?) {
        dialogConfirm.dismiss()
    }
}
