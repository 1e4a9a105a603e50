/*
 * Gates the reservation button through three checks, in order. A date range must be stored on the
 * fragment. At least one adult or senior must be counted, and the fragment must report enough
 * places. Only then does it open the member confirmation dialog; each failed check shows its own
 * message instead.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import android.widget.TextView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity

class ReserveClickListener(val fragment: ReservationFixedOrFloatPbFragment, private val v: View) : View.OnClickListener {
    override fun onClick(view: View?) {
        if(fragment.rangeSelected != null){
            //Valida que al menos haya seleccionado un adulto o un senior antes de continuar con la reservacion
            if(v.findViewById<TextView>(R.id.countIndicatorSeniors).text == "0" && v.findViewById<TextView>(R.id.countIndicatorAdults).text == "0"){
                val act = fragment.activity as BaseActivity
                // OK is wired to DialogDismissListener, which dismisses the activity's
                // dialogConfirm.
                act.showMessageDialog(fragment.activity!!.resources.getString(R.string.txt_select_adult_senior), false, listenerCancel = null, isShowOk = true, listenerOk = DialogDismissListener(this))
            }else{
                if(fragment.isEnoughPlaces()){
                    fragment.showDialogConfirmReservationPbMember()
                }else{
                    // If getCapacity() is null, an empty string fills the format placeholder.
                    fragment.showMessageDialog(String.format(fragment.getString(R.string.not_available_places), fragment.getCapacity() ?: ""))
                }
            }
        }else{
            fragment.showMessageDialog(fragment.getString(R.string.txt_select_available_date))
        }
    }

}
