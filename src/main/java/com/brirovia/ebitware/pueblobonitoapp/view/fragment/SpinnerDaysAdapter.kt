/*
 * ArrayAdapter of strings for the day spinner; each row shows an entry from objects, and the
 * fragment and daysList are only stored as properties.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.widget.ArrayAdapter

class SpinnerDaysAdapter(
    val fragment: ReservationFixedOrFloatPbFragment,
    val daysList : List<*>,
    context: Context,
    resource: Int,
    objects: List<String>
) :
    ArrayAdapter<String>(context, resource, objects) {}
