/*
 * Supplies room types from a points-based rooms response to a spinner in
 * ReservationPointsPbFragment, and draws each row with ArrayAdapter's default views. Whenever a
 * drop-down row is built, it looks up the fragment's rooms input layout and clears its error.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByPoints

class SpinnerRoomTypesAdapter constructor(private val fragment: ReservationPointsPbFragment, private val array: ArrayList<*> ,
                                          context: Context, resource: Int, objects: MutableList<ResponseGetRoomsByPoints.ListaTiposHabitaciones>)
    : ArrayAdapter<ResponseGetRoomsByPoints.ListaTiposHabitaciones>(context, resource, objects) {

    /**
     * Delegates unchanged, so the closed spinner shows ArrayAdapter's default rendering of the
     * item in the given resource layout.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent)
    }

    /**
     * Runs once for each drop-down row that is built, so the error clearing repeats per row.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getDropDownView(position, convertView, parent)
        // Opening the drop-down clears any validation error on the rooms field
        val layout = fragment.view!!.findViewById<TextInputLayout>(R.id.layoutSpinnerRooms)
        MyUtils.clearErrors(layout)

        return v
    }

}
