/*
 * Checks the user's choices before a points reservation is confirmed: with a date range selected
 * and at least one adult or senior counted, it asks the fragment to confirm when places are
 * enough, and otherwise shows the reason.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import android.widget.TextView
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity

class ReservePointsClickListener(val fragment: ReservationPointsPbFragment, private val rootView: View) : View.OnClickListener {
    override fun onClick(view: View?) {
        if(fragment.rangeSelected != null){
            // The counters are compared by their shown text, so only the exact string "0" counts
            // as none.
            if(rootView.findViewById<TextView>(R.id.countIndicatorSeniors).text == "0" && rootView.findViewById<TextView>(R.id.countIndicatorAdults).text == "0"){
                (fragment.activity as BaseActivity).showMessageDialog(fragment.getString(R.string.txt_select_adult_senior), false, null, true, CloseDialogClickListener(this))
                return
            }
            if(fragment.isEnoughPlaces()){
                fragment.showDialogConfirmReservationPbMember()
            }else{
                // A null capacity is formatted as an empty string.
                fragment.showMessageDialog(String.format(fragment.getString(R.string.not_available_places), fragment.getCapacity() ?: ""))
            }

        }else{
            fragment.showMessageDialog(fragment.getString(R.string.txt_select_available_date))
        }
    }


}
