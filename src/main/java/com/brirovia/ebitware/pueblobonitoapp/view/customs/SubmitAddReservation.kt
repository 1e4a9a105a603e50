/*
 * Checks the add-reservation dialog in a fixed order: hotel spinner, reservation number, last
 * name, then the contract number only when the contract checkbox is ticked. At the first failing
 * check it shows a short toast and returns, leaving the dialog open. When every check passes it
 * dismisses the dialog and builds a manual add-reservation request from the field texts. It then
 * passes the request to the presenter together with the result of the online check.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddReservationManual
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract
import de.mrapp.android.validation.Spinner

internal fun submitAddReservation(dialogView: View, context: Activity, dialog: Dialog, presenter: FragmentMyReservationsContract.Presenter, hoteles: List<ResponseGetHotels.ListaHotel>) {
    //Validar spinner
    if (dialogView.findViewById<Spinner>(R.id.spinnerAddReservation).selectedItemPosition == 0) {
        // Spinner position 0 counts as no hotel chosen, which is why the hotel lookup below
        // subtracts one.
        Toast.makeText(context, context.resources.getString(R.string.txt_verify_hotel), Toast.LENGTH_SHORT).show()
        return
    }

    //Si la reservación está en blanco
    if (dialogView.findViewById<TextInputLayout>(R.id.addReserveNoReservation).editText?.text.toString().isBlank() ||
            dialogView.findViewById<TextInputLayout>(R.id.addReserveNoReservation).editText?.text.toString().isEmpty()
    ) {
        Toast.makeText(context, context.resources.getString(R.string.txt_verify_no_reservation), Toast.LENGTH_SHORT).show()
        return
    }

    //Verificar apellido
    if (dialogView.findViewById<TextInputLayout>(R.id.addReserveMail).editText?.text.toString().isBlank() ||
            dialogView.findViewById<TextInputLayout>(R.id.addReserveMail).editText?.text.toString().isEmpty()
    ) {
        // The addReserveMail field holds the last name, and the same text becomes apellidoPaterno
        // below.
        Toast.makeText(context, context.resources.getString(R.string.txt_invalid_last_name), Toast.LENGTH_SHORT).show()
        return
    }

    //Verificar el numero de contrato
    if (dialogView.findViewById<CheckBox>(R.id.addReservationCheckContract).isChecked) {
        // The contract number is required only while the checkbox is ticked, the same state in
        // which the toggle listener shows this field.
        if (dialogView.findViewById<TextInputLayout>(R.id.addReserveContract).editText?.text.toString().isBlank() ||
                dialogView.findViewById<TextInputLayout>(R.id.addReserveContract).editText?.text.toString().isEmpty()
        ) {
            Toast.makeText(context, context.resources.getString(R.string.txt_verify_contract), Toast.LENGTH_SHORT).show()
            return
        }
    }

    //Cerrar el dialogo
    dialog.dismiss()

    //Generar request
    val request = RequestAddReservationManual()
    // The dialog is already dismissed, but its views are still read here through dialogView.
    request.apply {
        //Si elegio que si
        if (dialogView.findViewById<CheckBox>(R.id.addReservationCheckContract).isChecked) {
            asociarContrato = "1"
            noContrato = dialogView.findViewById<TextInputLayout>(R.id.addReserveContract).editText?.text.toString()
        } else {
            asociarContrato = "0"
            // With the box unticked the field is hidden, but its text is still copied, so any
            // leftover text is sent with asociarContrato "0".
            noContrato = dialogView.findViewById<TextInputLayout>(R.id.addReserveContract).editText?.text.toString()
        }
        asociarReservacion = "1"
        noReservacion = dialogView.findViewById<TextInputLayout>(R.id.addReserveNoReservation).editText?.text.toString()
        apellidoPaterno = dialogView.findViewById<TextInputLayout>(R.id.addReserveMail).editText?.text.toString()
        email = ""
        // Falls back to "0" when the presenter has no user or the id is null.
        idUsuario = presenter.user?.idBackEnd ?: "0"
        // Example: spinner position 3 maps to hoteles[2]. The list must hold at least as many
        // entries as the chosen position.
        cveProyecto = hoteles[dialogView.findViewById<Spinner>(R.id.spinnerAddReservation).selectedItemPosition - 1].cveproyecto
    }

    // The request goes to the presenter in both cases. Only the boolean argument reflects
    // connectivity.
    when (MyUtils.isOnline(context)) {
        true -> {
            presenter.addReservationData(true, request)
        }
        false -> {
            presenter.addReservationData(false, request)
        }
    }

}
