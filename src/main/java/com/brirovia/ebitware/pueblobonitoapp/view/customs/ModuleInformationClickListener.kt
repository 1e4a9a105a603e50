package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.brirovia.ebitware.pueblobonitoapp.R

/**
 *  Clase con la lógica necesaria para la accion del botón de aceptar del mensaje
 *  de información de un módulo. Al precionar se pasa el evento al listener del módulo
 *  y se cancela el diálogo mostrado.
 *
 *  @param accept Listener del botón que hará la acción de aceptar.
 *  @param dialogView Vista con la información del mensaje.
 *  @param dialog Dialogo mostrado.
 */
class ModuleInformationClickListener(private val accept: View.OnClickListener,
                                     private val dialogView: View,
                                     private val dialog: Dialog) : View.OnClickListener {


    override fun onClick(p0: View?) {
        // The module listener always receives the dialog's bAccept view, never the clicked view
        // p0.
        accept.onClick(dialogView.findViewById<TextView>(R.id.bAccept))
        // The dialog closes after the module listener runs, so that listener still sees it open.
        dialog.dismiss()
    }
}
