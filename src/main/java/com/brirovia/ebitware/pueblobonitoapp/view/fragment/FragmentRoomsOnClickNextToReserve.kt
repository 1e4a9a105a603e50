package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Dialog
import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Acción de click que cierra el diálogo de confirmación.
 * */
internal class FragmentRoomsOnClickNextToReserve(private val dialogConfirm: Dialog) {
    /**
     * Only dismisses the dialog; the scope and view are not used.
     */
    suspend operator fun invoke(scope: CoroutineScope, v: View?) {
        dialogConfirm.dismiss()
    }
}
