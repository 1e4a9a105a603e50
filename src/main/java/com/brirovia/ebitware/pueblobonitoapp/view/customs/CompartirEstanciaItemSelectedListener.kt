/*
 * Spinner listener for sharing a stay. Picking an entry fills the guest email field from the
 * matching companion and writes that companion's directorio into a shared Ref holder that the
 * caller reads later. Clearing the selection empties the email field.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservacionesAcompanantes
import kotlin.jvm.internal.Ref

/**
 * acompanante is untyped, and each element is cast to Acompanantes when it is read, so an element
 * of another type throws ClassCastException.
 */
class CompartirEstanciaItemSelectedListener(private val dialogView : View, private val acompanante: List<*>, private val directorioSeleccionado : Ref.ObjectRef<String>) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
        dialogView.findViewById<EditText>(R.id.edit_email_invitado).setText("")
    }

    override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        // The first entry of the selector does not map to a companion
        val posItem = position - 1
        // Position 0 gives -1 and changes nothing, keeping the previous email and directorio.
        // Position 3 reads acompanante[2], and a position past the list's end would throw.
        if (posItem >= 0){
            dialogView.findViewById<EditText>(R.id.edit_email_invitado).setText((acompanante[posItem] as ResponseReservacionesAcompanantes.Acompanantes).email)
            directorioSeleccionado.element = (acompanante[posItem] as ResponseReservacionesAcompanantes.Acompanantes).directorio
        }
    }
}
