package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog
import android.view.View

/**
 *  Clase con la lógica necesaria para la accion del botón de aceptar del mensaje
 *  de información para el Plan de Comidas. Al precionar se cancela el diálogo mostrado.
 */
class MealPlanInformationClickListener(private val dialog: Dialog) : View.OnClickListener {

    /**
     * The view argument is never read, so any button of this dialog can share this listener.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
