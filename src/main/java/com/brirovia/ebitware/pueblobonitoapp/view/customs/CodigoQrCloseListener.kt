/*
 * Click listener that dismisses the dialog it holds, whichever view was clicked.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog
import android.view.View

class CodigoQrCloseListener(private val dialog : Dialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
