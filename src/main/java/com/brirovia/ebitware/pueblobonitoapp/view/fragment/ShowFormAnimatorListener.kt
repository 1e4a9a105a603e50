/*
 * Finishes the reservation form fade-in started by DayClickListener: when the animation ends, the
 * form container is set VISIBLE, which stops DayClickListener from animating it again.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout
import com.brirovia.ebitware.pueblobonitoapp.R

class ShowFormAnimatorListener(private val listener: DayClickListener) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // requireView throws if the fragment's view is gone when the 500 ms animation ends.
        val container = listener.fragment.requireView().findViewById<LinearLayout>(R.id.containerFormReservation)
        container.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
