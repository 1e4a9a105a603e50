/*
 * Supplies the restaurant detail tabs to a ViewPager: information, menu and, when allowed,
 * reservations. The init block sets the page count and the matching tab titles once, from the
 * BaseActivity presenter and the restaurant. getItem then builds a new fragment for each position,
 * with a bundle holding the restaurant and the hotel. The context must be a BaseActivity, or the
 * cast in init throws ClassCastException.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantDetails
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantReservations
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsInformation
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsMenu

class PagerAdapterRestaurantDetail(private val dataPush: RequestSendPushID?, fm: FragmentManager, val mcontext: Context, val restaurant: ResponseGetRestaurants.ListaRestaurante, val hotel: ResponseGetHotels.ListaHotel, val isActiveReserve: Boolean): FragmentPagerAdapter(fm) {
    /**
     * Starts at 2 for information and menu; init raises it to 3 when the reservation tab is
     * offered.
     */
    internal var PAGE_COUNT = 2
    /**
     * Kept the same length as PAGE_COUNT so getPageTitle can index it at every page position.
     */
    private var tabTitles = arrayOf(mcontext.getString(R.string.txt_item_information),
        mcontext.getString(R.string.txt_item_menu))


    init {
        // The reservation tab is only offered when reservations and the session are active
        if((mcontext as BaseActivity).basePresenter.isReservationActive()&&mcontext.basePresenter.isSessionActive())if (restaurant.reservacion.equals("1") ){
            PAGE_COUNT = 3
            tabTitles = arrayOf(mcontext.getString(R.string.txt_item_information),
                mcontext.getString(R.string.txt_item_menu),
                mcontext.getString(R.string.txt_item_reserve)
            )

        }
    }

    override fun getItem(position: Int): Fragment {
        val fragment :Fragment?
        val args = Bundle()
        args.putSerializable(FragmentRestaurantDetails.KEY_EXTRA_DATA,restaurant)
        args.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS,hotel)
        when (position) {
            0 -> {
                fragment = FragmentRestaurantsInformation.newInstance()
                fragment.setArguments(args)
                return fragment
            }
            1 -> {
                fragment = FragmentRestaurantsMenu.newInstance(hotel)
                fragment.setArguments(args)
                return fragment
            }
            2 ->{
                // Position 2 exists only when the reservation tab was offered when the adapter
                // was built, so the page count decides here.
                if (PAGE_COUNT == 3) {
                    // This page only exists when reservacion is "1", so the flag passed here comes
                    // down to isActiveReserve. For example, with isActiveReserve false the
                    // reservation fragment is still shown but receives false.
                    fragment = FragmentRestaurantReservations.newInstance(dataPush, restaurant.reservacion == "1" && isActiveReserve, hotel)
                    fragment.setArguments(args)
                    return fragment
                }
            }
            else -> throw NullPointerException()
        }
        throw NullPointerException()
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }
}
