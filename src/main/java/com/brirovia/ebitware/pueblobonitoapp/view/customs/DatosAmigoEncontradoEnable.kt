/*
 * Enables the check_responder_cargos box only while check_cargos_habitacion is checked, reading
 * both boxes from dialogView. The view argument is unused.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.view.View
import android.widget.CheckBox
import com.brirovia.ebitware.pueblobonitoapp.R
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.datosAmigoEncontradoEnable(dialogView: View, it: View?) {
    dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).let { checkResponderCargos ->
        dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).let {
            // This state is set once per call, so the function must run again whenever the room
            // charges box changes.
            checkResponderCargos.isEnabled = it.isChecked
        }
    }
}
