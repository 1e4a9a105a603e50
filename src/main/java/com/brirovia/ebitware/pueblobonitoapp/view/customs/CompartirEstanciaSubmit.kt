/*
 * Handles a submit press on a dialog by reading an email and two checkboxes from dialogView and
 * passing them to presenter.postAsociarAmigo along with the reservation and project keys. The
 * caller-owned tipoFlujoAcompanante reference holds the step between presses. A press in step 1
 * moves it to 2 and posts. A press in step 2 only closes the dialog. Statuses other than "H" and
 * "R" do nothing.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.compartirEstanciaSubmit(status: String, tipoFlujoAcompanante: Ref.IntRef, dialogView: View, presenter: FragmentMyReservationsContract.Presenter, noReservacion: String, cveProyecto: String, directorioSeleccionado: Ref.ObjectRef<String>, dialog: Dialog, it: View?) {
    when (status) {
        "H", "R" -> {
            when (tipoFlujoAcompanante.element) {
                1 -> {
                    tipoFlujoAcompanante.element = 2

                    dialogView.findViewById<EditText>(R.id.edit_email_invitado).let {
                        val correoAsociar = it.text.toString()

                        // Unless MyUtils.isEmail accepts the text, nothing is posted and the
                        // dialog stays open.
                        if (MyUtils.isEmail(correoAsociar)) {
                            // Slot 0 becomes "1" if the room charges box is checked, and slot 1
                            // becomes "2" for the other box. An unchecked box leaves its slot at
                            // the initial value, so checking both gives ["1", "2"].
                            val checkAccessList = Array(2, { "" })

                            dialogView.findViewById<CheckBox>(R.id.check_cargos_habitacion).let {
                                if (it.isChecked) checkAccessList[0] = "1"
                            }

                            dialogView.findViewById<CheckBox>(R.id.check_responder_cargos).let {
                                if (it.isChecked) checkAccessList[1] = "2"
                            }

                            // The user id comes from presenter.user, and the directory comes from
                            // the shared reference's current element.
                            presenter.postAsociarAmigo(true,
                                    correoAsociar, noReservacion,
                                    presenter.user.idBackEnd, cveProyecto,
                                    directorioSeleccionado.element, checkAccessList)

                            dialog.dismiss()
                        }
                    }
                }
                // Any step value other than 1 or 2 leaves the dialog untouched.
                2 -> {
                    dialog.dismiss()
                }
            }
        }
    }
}
