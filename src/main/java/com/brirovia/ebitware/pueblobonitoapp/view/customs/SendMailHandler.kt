/*
 * Handles the confirm action of the mail dialog. It closes the dialog first, then reads the
 * addReserveMail field. A valid address goes to the mail callback; empty or malformed input gets
 * the same txt_error_mail toast, with the dialog already gone.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils

fun sendMailHandler(dialog : Dialog,dialogView : View, mail: CustomDialogs.CallbackMail, context : Activity) {
    dialog.dismiss()
    // The !! throws if the layout has no EditText, because the null-safe chain then yields null.
    if (dialogView.findViewById<TextInputLayout>(R.id.addReserveMail).editText?.text?.toString()?.let{it.isNotEmpty()}!!){
        // MyUtils.isEmail decides validity, and the text is read from the field again here.
        if (MyUtils.isEmail(dialogView.findViewById<TextInputLayout>(R.id.addReserveMail).editText?.text?.toString())){
            mail.sendMail(dialogView.findViewById<TextInputLayout>(R.id.addReserveMail).editText?.text?.toString()!!)
        }else{
            Toast.makeText(context,(context).resources!!.getString(R.string.txt_error_mail),Toast.LENGTH_SHORT).show()
        }
    }else{
        Toast.makeText(context,(context).resources!!.getString(R.string.txt_error_mail),Toast.LENGTH_SHORT).show()
    }
}
