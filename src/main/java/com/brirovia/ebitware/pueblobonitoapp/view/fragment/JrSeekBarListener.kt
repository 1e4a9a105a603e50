/*
 * Copies a seek bar's progress into the countIndicatorJr text under rootView on every change,
 * whether the user or code moved it.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.brirovia.ebitware.pueblobonitoapp.R

class JrSeekBarListener(private val rootView : View): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The view is looked up on each call, so it must exist under rootView whenever progress
        // changes.
        val txtCount = rootView.findViewById<TextView>(R.id.countIndicatorJr)
        txtCount.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
