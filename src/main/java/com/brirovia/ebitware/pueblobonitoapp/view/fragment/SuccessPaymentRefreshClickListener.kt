/*
 * Handles the dialog button that declines passes, only refreshing the parent's fragment.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View

internal class SuccessPaymentRefreshClickListener(private val parent: SuccessPaymentClickListener) : View.OnClickListener {

    override fun onClick(v: View) {
        parent.fragment.refreshApp()
    }
}
