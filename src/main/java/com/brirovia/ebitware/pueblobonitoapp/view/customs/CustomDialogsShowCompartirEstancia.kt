/*
 * Handles a press on the dialog's button for sharing a stay. What it does depends on whether the
 * companion list is empty, on the reservation status and on two checkboxes in the dialog view. For
 * some combinations it switches the dialog to an information panel with a message string. For
 * others it reads a text field, checks it with MyUtils.isEmail, passes it to the presenter and
 * dismisses the dialog. The caller owns the shared state in the Ref holders: tipoFlujoAcompanante
 * gates the information panel and may be moved from 1 to 2 here, while invitados and
 * directorioSeleccionado are only read, at the time of the call.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract

import kotlin.jvm.internal.Ref

// Acción del botón del diálogo para compartir la estancia, según el estado de la reservación
internal fun showCompartirEstanciaAction(
    acompanante: List<*>,
    status: String,
    invitados: Ref.ObjectRef<ArrayList<String>>,
    dialogView: View,
    tipoFlujoAcompanante: Ref.IntRef,
    context: Activity,
    presenter: FragmentMyReservationsContract.Presenter,
    noReservacion: String,
    cveProyecto: String,
    directorioSeleccionado: Ref.ObjectRef<String>,
    dialog: Dialog
) {
    // Only the emptiness of acompanante is used. Its elements are never read, so its element type
    // does not matter.
    if (!acompanante.isEmpty()) {

        // A status matching neither "H" nor "R" falls through this when with no effect.
        when (status) {
            "H" -> {
                // The four branches below cover every combination of the two checkboxes. The final
                // else is reached only when check_cargos_habitacion is unchecked and
                // check_responder_cargos is checked.
                if (dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked && dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked) {
                    // The panel is shown only while the flow value is 1; with any other value this
                    // press does nothing. The value is not changed here, so pressing again with
                    // both boxes checked shows the same panel again.
                    if (tipoFlujoAcompanante.element == 1) {
                        dialogView.findViewById<LinearLayout>(R.id.layout_info).visibility = View.VISIBLE
                        dialogView.findViewById<LinearLayout>(R.id.layout_init).visibility = View.GONE
                        // Both cancel and OK stay visible here, unlike the next branch, where only
                        // OK is offered.
                        dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.VISIBLE
                        dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.VISIBLE
                        dialogView.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE
                        dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text =
                            context.resources.getString(R.string.txt_mensaje_responsable_1)
                    } else {
                        //no hacer nada
                    }
                } else if (dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked && !dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked) {
                    // With only the cargos box checked, the panel offers just OK and shows a
                    // different message. The flow value then moves to 2.
                    if (tipoFlujoAcompanante.element == 1) {
                        dialogView.findViewById<LinearLayout>(R.id.layout_info).visibility = View.VISIBLE
                        dialogView.findViewById<LinearLayout>(R.id.layout_init).visibility = View.GONE
                        dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
                        dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.VISIBLE
                        dialogView.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE
                        dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text =
                            context.resources.getString(R.string.txt_mensaje_responsable_4)
                        // With the flow at 2, a later call with the same checkbox state lands in
                        // the empty else and changes nothing in this function.
                        tipoFlujoAcompanante.element = 2
                    } else {
                        //no hacer nada
                    }
                } else if (!dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked && !dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked) {
                    // Entered only when both boxes are unchecked and, like the branches above,
                    // only while the flow value is 1.
                    if (tipoFlujoAcompanante.element == 1) {
                        var email = dialogView.findViewById<EditText>(R.id.edit_email_invitado).text.toString()

                        // An entry that fails MyUtils.isEmail leaves the dialog open and sends
                        // nothing; no message is shown from here.
                        if (MyUtils.isEmail(email)) {


                            // There is one slot per checkbox, set to "1" or "2" when the matching
                            // box is checked and left as "" otherwise. Both boxes are unchecked in
                            // this branch, so the array passed on is ["", ""].
                            val selectedCompan = arrayOf("", "")

                            if (dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked) {
                                selectedCompan[0] = "1"
                            }
                            if (dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked) {
                                selectedCompan[1] = "2"
                            }

                            // directorioSeleccionado.element is read at this moment, so the value
                            // the caller last stored is the one sent, together with the user's
                            // idBackEnd.
                            presenter.postAsociarAmigo(
                                true,
                                email,
                                noReservacion,
                                presenter.getUser().idBackEnd,
                                cveProyecto,
                                directorioSeleccionado.element,
                                selectedCompan
                            )
                            // The dialog is dismissed only after the presenter call, and only on
                            // the valid-email path.
                            dialog.dismiss()
                        }

                    } else {
                        //no hacer nada
                    }
                } else {
                    // Unlike the branches above, this path does not check the flow value, so any
                    // press with a valid email sends the request.
                    var email = dialogView.findViewById<EditText>(R.id.edit_email_invitado).text.toString()
                    Log.e("aaaadddd", email)
                    if (MyUtils.isEmail(email)) {


                        // Cargos is unchecked and responder is checked in this branch, so the
                        // array becomes ["", "2"].
                        val selectedCompan = arrayOf("", "")

                        if (dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked) {
                            selectedCompan[0] = "1"
                        }
                        if (dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked) {
                            selectedCompan[1] = "2"
                        }

                        presenter.postAsociarAmigo(
                            true,
                            email,
                            noReservacion,
                            presenter.getUser().idBackEnd,
                            cveProyecto,
                            directorioSeleccionado.element,
                            selectedCompan
                        )
                        dialog.dismiss()
                    }
                }
            }
            "R" -> {
                // With a non-empty invitados list the email field is used. When the list is empty,
                // the name field is used and a search call is made instead.
                if (!invitados.element.isEmpty()) {
                    // Having both boxes checked shows the same information panel as under "H",
                    // again only while the flow value is 1.
                    if (dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked && dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked) {
                        if (tipoFlujoAcompanante.element == 1) {
                            dialogView.findViewById<LinearLayout>(R.id.layout_info).visibility = View.VISIBLE
                            dialogView.findViewById<LinearLayout>(R.id.layout_init).visibility = View.GONE
                            dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.VISIBLE
                            dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.VISIBLE
                            dialogView.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE
                            dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text =
                                context.resources.getString(R.string.txt_mensaje_responsable_1)
                        } else {
                            //no hacer nada
                        }
                    } else if (dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked && !dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked) {
                        // Unlike status "H", having only the cargos box checked here sends the
                        // request at once, with no information panel and no flow check.
                        var email = dialogView.findViewById<EditText>(R.id.edit_email_invitado).text.toString()
                        if (MyUtils.isEmail(email)) {


                            // Cargos is checked and responder is not in this branch, so the array
                            // becomes ["1", ""].
                            val selectedCompan = arrayOf("", "")

                            if (dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked) {
                                selectedCompan[0] = "1"
                            }
                            if (dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked) {
                                selectedCompan[1] = "2"
                            }

                            presenter.postAsociarAmigo(
                                true,
                                email,
                                noReservacion,
                                presenter.getUser().idBackEnd,
                                cveProyecto,
                                directorioSeleccionado.element,
                                selectedCompan
                            )
                            dialog.dismiss()
                        }
                    } else {
                        // Reached when cargos is unchecked, whatever the responder box holds. For
                        // example, responder checked gives ["", "2"] and both unchecked gives ["",
                        // ""].
                        var email = dialogView.findViewById<EditText>(R.id.edit_email_invitado).text.toString()
                        Log.e("aaaa", email)
                        if (MyUtils.isEmail(email)) {


                            val selectedCompan = arrayOf("", "")

                            if (dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked) {
                                selectedCompan[0] = "1"
                            }
                            if (dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked) {
                                selectedCompan[1] = "2"
                            }

                            presenter.postAsociarAmigo(
                                true,
                                email,
                                noReservacion,
                                presenter.getUser().idBackEnd,
                                cveProyecto,
                                directorioSeleccionado.element,
                                selectedCompan
                            )
                            dialog.dismiss()
                        }
                    }
                } else {
                    // The text of edit_nombre_invitado, not the email field, must pass
                    // MyUtils.isEmail for anything to happen.
                    var amigo = dialogView.findViewById<EditText>(R.id.edit_nombre_invitado).text.toString()
                    if (MyUtils.isEmail(amigo)) {
                        // This call passes the user's id converted to a String, whereas
                        // postAsociarAmigo is given idBackEnd.
                        presenter.buscarAmigo(
                            true,
                            amigo,
                            noReservacion,
                            java.lang.String.valueOf(presenter.getUser().id),
                            cveProyecto
                        )
                        // As on the other paths, an entry that fails the check keeps the dialog
                        // open.
                        dialog.dismiss()
                    }
                }
            }
        }
    } else {
        // With no companions, the "H" branch is empty, so nothing happens for that status.
        when (status) {
            "H" -> {
            }
            "R" -> {
                if (dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked && dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked) {

                    if (tipoFlujoAcompanante.element == 1) {
                        dialogView.findViewById<LinearLayout>(R.id.layout_info).visibility = View.VISIBLE
                        dialogView.findViewById<LinearLayout>(R.id.layout_init).visibility = View.GONE
                        // Unlike the non-empty "R" case with both boxes checked, only the OK
                        // button is left visible here.
                        dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
                        dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.VISIBLE
                        dialogView.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE
                        dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text =
                            context.resources.getString(R.string.txt_mensaje_responsable_1)
                    } else {
                        //no hacer nada
                    }
                } else if (dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked && !dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked) {
                    // The layout matches the previous branch, but the message string is different
                    // and the flow value moves to 2 afterwards.
                    if (tipoFlujoAcompanante.element == 1) {
                        dialogView.findViewById<LinearLayout>(R.id.layout_info).visibility = View.VISIBLE
                        dialogView.findViewById<LinearLayout>(R.id.layout_init).visibility = View.GONE
                        dialogView.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
                        dialogView.findViewById<TextView>(R.id.okDialogButton).visibility = View.VISIBLE
                        dialogView.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE
                        dialogView.findViewById<TextView>(R.id.txtDialogGeneric).text =
                            context.resources.getString(R.string.txt_mensaje_responsable_2)
                        // After this, repeating the press with the same checkbox state takes the
                        // empty else below.
                        tipoFlujoAcompanante.element = 2

                    } else {
                        //no hacer nada
                    }
                } else {
                    // Reached when cargos is unchecked, with no flow check, so a valid email is
                    // sent on the first press.
                    var email = dialogView.findViewById<EditText>(R.id.edit_email_invitado).text.toString()

                    if (MyUtils.isEmail(email)) {


                        // For example, responder checked with cargos unchecked gives ["", "2"],
                        // and both unchecked gives ["", ""].
                        val selectedCompan = arrayOf("", "")

                        if (dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked) {
                            selectedCompan[0] = "1"
                        }
                        if (dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).isChecked) {
                            selectedCompan[1] = "2"
                        }

                        presenter.postAsociarAmigo(
                            true,
                            email,
                            noReservacion,
                            presenter.getUser().idBackEnd,
                            cveProyecto,
                            directorioSeleccionado.element,
                            selectedCompan
                        )
                        // Closing here ends this path without touching any of the caller's Ref
                        // values.
                        dialog.dismiss()
                    }

                }
            }
        }

    }
}
