/*
 * Click handler that simply dismisses the dialog it holds and performs no other work.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog
import android.view.View

internal class ResortPreCheckInCloseListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
