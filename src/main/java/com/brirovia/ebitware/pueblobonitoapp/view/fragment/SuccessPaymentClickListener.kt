/*
 * Handles the click after a successful shopping-cart payment by setting a flag in default shared
 * preferences and then choosing what comes next. When the payment response carries pass entries,
 * it shows a message dialog whose buttons go to the refresh and pass listeners. Otherwise it
 * refreshes the fragment at once. Both listeners hold this object to reach the fragment and the
 * response.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.preference.PreferenceManager
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePayShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity

internal class SuccessPaymentClickListener(internal val fragment: FragmentShoppingCart, internal val responsePayShoppingCart: ResponsePayShoppingCart?) : View.OnClickListener {

    override fun onClick(v: View) {
        val preferences = PreferenceManager
                .getDefaultSharedPreferences((fragment.activity as BaseActivity))
        // apply() writes in the background, so the click handler does not wait for storage.
        preferences.edit().putBoolean(FragmentMyReservations.IS_FIRST, true).apply()

        // Offer to add the passes to a wallet when the payment returned any
        if ((responsePayShoppingCart?.listPKPass != null) && responsePayShoppingCart.listPKPass.size > 0) {
            (fragment.activity as BaseActivity).showMessageDialog(fragment.activity!!.resources.getString(R.string.add_pkpass), true,
                    SuccessPaymentRefreshClickListener(this),
                    true,
                    SuccessPaymentPassClickListener(this))

        } else {
            // An empty or null pass list skips the dialog.
            fragment.refreshApp()

        }
    }
}
