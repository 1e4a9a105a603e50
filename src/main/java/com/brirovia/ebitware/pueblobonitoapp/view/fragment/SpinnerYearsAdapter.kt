/*
 * ArrayAdapter of strings for the year spinner; the rows come from objects, and the fragment and
 * yearsList are stored as properties.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.widget.ArrayAdapter

class SpinnerYearsAdapter(
    val fragment: ReservationFixedOrFloatPbFragment,
    val yearsList: ArrayList<*>,
    context: Context, resource: Int, objects: List<String>) :
    ArrayAdapter<String>(context, resource, objects) {}
