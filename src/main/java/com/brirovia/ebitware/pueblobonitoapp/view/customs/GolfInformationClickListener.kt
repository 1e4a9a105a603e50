package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog
import android.view.View

/**
 *  Clase con la lógica necesaria para la accion del botón de aceptar del mensaje
 *  de información para el Golf. Al precionar se cancela el diálogo mostrado.
 */
class GolfInformationClickListener(private val dialog: Dialog) : View.OnClickListener {

    /**
     * The clicked view is never read, so any button of this dialog can share this listener.
     */
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
