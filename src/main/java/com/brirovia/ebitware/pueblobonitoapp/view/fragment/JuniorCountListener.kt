/*
 * Copies a seek bar's progress into the junior count label in the given view; for example,
 * progress 1 shows "1". Touch start and stop are ignored.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import com.brirovia.ebitware.pueblobonitoapp.R

class JuniorCountListener (private val v: View) : SeekBar.OnSeekBarChangeListener{
    override fun onStartTrackingTouch(seekBar: SeekBar?) { }
    override fun onStopTrackingTouch(seekBar: SeekBar?) { }
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // This runs on every progress change, whether it comes from a user drag or from code.
        v.findViewById<TextView>(R.id.countIndicatorJr).text = "$progress"
    }
}
