/*
 * Backs a spinner with the given year strings, using ArrayAdapter's standard rows built from
 * resource for both the closed spinner and its drop-down.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

@SuppressLint("ResourceAsColor")
class YearsSpinnerAdapter(private val fragment: ReservationPointsPbFragment, private val yearsList:ArrayList<String>, context: Context, resource: Int, objects: List<String>) : ArrayAdapter<String>(context,resource,objects) {
    @SuppressLint("ResourceAsColor", "SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Returns the superclass row unchanged, which shows the string at position inside the
        // layout given as resource.
        val view = super.getView(position, convertView, parent)

        return view
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Drop-down rows likewise come straight from ArrayAdapter, with no styling or text changes
        // here.
        val view = super.getDropDownView(position, convertView, parent)

        return view

    }

}
