/*
 * On click, triggers the hosting activity's app refresh, then starts SecondaryActivity with the
 * hotel details fragment and the hotel this listener holds.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Activity
import android.view.View
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotelDetails
import org.jetbrains.anko.intentFor

internal class ResortPreCheckInDetailsListener(private val context: Activity, private val hotelToSend: ResponseGetHotels.ListaHotel?) : View.OnClickListener {

    override fun onClick(v: View?) {
        (context as BaseActivity).refreshApp()
        // The cast above needs the context to be a BaseActivity. The fragment is picked by its
        // name string under TAG_FRAGMENT, and the hotel, possibly null, travels under
        // KEY_EXTRA_DATA.
        this.context.startActivity(this.context.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentHotelDetails", FragmentHotelDetails.KEY_EXTRA_DATA to hotelToSend))
    }
}
