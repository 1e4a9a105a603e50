/*
 * Handles a click on the golf cart booking by showing a success dialog on FragmentGolf, with
 * GolfCartDismissClickListener wired to its dismiss action.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import com.brirovia.ebitware.pueblobonitoapp.R

internal class GolfCartClickListener(val golf: FragmentGolf) : View.OnClickListener{

    override fun onClick(v: View?) {
        golf.showMessageDialog(golf.context!!.getString(R.string.txt_successful_reservation), false, null, true, GolfCartDismissClickListener(this))
    }

}
