/*
 * Handles confirmation of the found-friend dialog. It reads the email and name fields and two
 * checkboxes from the dialog's view, builds a charges array from the checkboxes, and asks the
 * presenter to associate the friend with the given reservation, user and project. Only after that
 * request does it dismiss the dialog.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseBuscarAmigo
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract

class DatosAmigoEncontradoAction(private val dialogView: View,
                                 private val presenter: FragmentMyReservationsContract.Presenter,
                                 private val noReservacion: String,
                                 private val cveProyecto: String,
                                 private val response: ResponseBuscarAmigo,
                                 private val dialog: Dialog) : Runnable{
    override fun run() {
        // Any failed check leaves the method without doing anything, so the dialog stays open: an
        // empty email, an empty name, or an email that MyUtils.isEmail rejects.
        if (!dialogView.findViewById<EditText>(R.id.edit_email_invitado).text.isEmpty()) {
            if (!dialogView.findViewById<EditText>(R.id.edit_nombre_invitado).text.isEmpty()) {
                val email = dialogView.findViewById<EditText>(R.id.edit_email_invitado).text.toString()
                if (MyUtils.isEmail(email)) {
                    // Each slot stays an empty string unless its checkbox is ticked. For example,
                    // ticking only the second box gives ["", "2"], and ticking both gives ["1",
                    // "2"].
                    val arrayCargos = arrayOf("", "")
                    if (dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked)
                    {
                        arrayCargos[0] = "1"
                    }

                    if (dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked)
                    {
                        arrayCargos[1] = "2"
                    }
                    presenter.postAsociarAmigo(true, email, noReservacion, presenter.getUser().getIdBackEnd(), cveProyecto, response.getDirectorio().getDirectorio(), arrayCargos)
                    // Dismissal comes after the presenter call, so it happens only when every
                    // check has passed.
                    dialog.dismiss()
                }
            }
        }
    }
}
