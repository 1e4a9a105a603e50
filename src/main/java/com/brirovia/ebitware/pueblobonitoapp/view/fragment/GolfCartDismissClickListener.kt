/*
 * Closes the golf cart success dialog and then calls refreshApp on the same FragmentGolf.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View

internal class GolfCartDismissClickListener(private val clickListener: GolfCartClickListener) : View.OnClickListener{

    override fun onClick(v: View?) {
        clickListener.golf.dismissDialogMessage()
        clickListener.golf.refreshApp()
    }

}
