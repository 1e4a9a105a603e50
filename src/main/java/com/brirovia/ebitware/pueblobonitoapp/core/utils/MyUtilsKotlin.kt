/*
 * Checks whether location can be obtained, and turns dates into strings in three fixed patterns:
 * one for requests and two for display.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.utils

import android.content.Context
import android.location.LocationManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MyUtilsKotlin {

    /**
     * This is a member extension, so it can be called only inside a MyUtilsKotlin scope. It
     * returns true if either the GPS or the network provider is enabled.
     */
    fun Context.isLocationEnable(): Boolean {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Locale.US keeps request dates in ASCII digits on any device, while the two display formats
     * follow the device locale, so the MMMM month name is localized.
     */
    private val dateFormatRequest = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    private val dateFormatII = SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault())

    fun formatDateAAAAMMDD(date: Date): String = dateFormatRequest.format(date)

    fun formatDateDDMMAAAA(date: Date): String = dateFormat.format(date)

    fun formatDateddMMMMYYYY(date: Date): String = dateFormatII.format(date)

}
