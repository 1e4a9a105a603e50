/*
 * ArrayAdapter for the month spinner; the rows come from objects, while the fragment and
 * monthsList are stored as properties alongside them.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.widget.ArrayAdapter

class SpinnerMonthsAdapter (val fragment: ReservationFixedOrFloatPbFragment,
                            val monthsList : Array<String>,
                            context: Context, resource: Int, objects: Array<String>) :
    ArrayAdapter<String>(context, resource, objects) {}
