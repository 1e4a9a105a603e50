/*
 * Enables check_responder_cargos only while check_cargos_habitacion is checked. It reads the state
 * once, so it must run again after each change of that box.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.view.View
import android.widget.CheckBox
import com.brirovia.ebitware.pueblobonitoapp.R

internal fun compartirEstanciaCheckHandler(dialogView : View) {
    dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isEnabled = dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked
}
