/*
 * Handles the dialog button that adds passes: it closes the dialog, refreshes the fragment, then
 * turns each pass string into a Uri for the wallet launcher.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.net.Uri
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils

import java.util.ArrayList

internal class SuccessPaymentPassClickListener(private val parent: SuccessPaymentClickListener) : View.OnClickListener {

    override fun onClick(v: View) {
        parent.fragment.dismissDialogMessage()
        parent.fragment.refreshApp()
        val urlsPass = ArrayList<Uri>()
        // The non-null assertion relies on the parent wiring this listener only when the response
        // had passes.
        parent.responsePayShoppingCart!!.listPKPass.forEach {pkpass ->
            urlsPass.add(Uri.parse(pkpass))
        }
        MyUtils.launchPassWallets(parent.fragment.context,
                urlsPass,
                true)
    }
}
