/*
 * A Runnable whose only action is dismissing the dialog it was given.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog

class MensajeErrorPreCheckInAction(private val dialog : Dialog) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
