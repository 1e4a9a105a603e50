/*
 * Confirmation screen shown after a successful pre-check-in. It gets the reservation number either
 * from newInstance's arguments or from the extra that CheckInFragment passes under the same key.
 * initView runs from onCreateView: it wires the button to refresh the app and close, then formats
 * the number into a string resource. Dependency injection is left empty because nothing is
 * injected.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent

class CheckInOkFragment : BaseFragment() {

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    ) {

    }

    companion object {
        fun newInstance(noReservacion: String): CheckInOkFragment {
            val fragment = CheckInOkFragment()
            val arg = Bundle()
            arg.putString(KEY_EXTRA_DATA, noReservacion)
            fragment.arguments = arg
            return fragment
        }

        val KEY_EXTRA_DATA = "KEY_EXTRA_DATA_RESERVATION_NUMBER"
    }

    private  var noReservation: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_check_in_ok,container,false)
        initView(view)
        return view
    }

    override fun initView(v: View) {
       v.findViewById<Button>(R.id.btnOkCheckInDos).apply {
            // refreshApp runs before finish, so the refresh is triggered while this screen is
            // still attached.
            this.setOnClickListener {
                refreshApp()
                finish()
            }
        }
        try {
            // Throws if the fragment has no arguments. The catch below then leaves the text view
            // with its layout text, while the button listener set above still works. If the key is
            // missing, the empty default is used.
            noReservation =  arguments!!.getString(KEY_EXTRA_DATA,"")
            v.findViewById<TextView>(R.id.txtReservationNumberCheckIn).apply {
                text =  String.format(getString(R.string.txt_pre_check_in_reservation), (if(noReservation != null)  noReservation else ""))
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

}
