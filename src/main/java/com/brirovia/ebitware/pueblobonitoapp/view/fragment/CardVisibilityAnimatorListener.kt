/*
 * Completes the room-type card fade started by CalendarClickListener. When the animation ends, it
 * finds the card through the owner's fragment view and sets it to VISIBLE. Its other animator
 * callbacks are empty.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.animation.Animator
import android.view.View

import androidx.cardview.widget.CardView

import com.brirovia.ebitware.pueblobonitoapp.R

class CardVisibilityAnimatorListener (private val owner: CalendarClickListener) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        owner.fragment.requireView().findViewById<CardView>(R.id.containerRoomType).visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator?) { }
    override fun onAnimationStart(animation: Animator?) { }
    override fun onAnimationRepeat(animation: Animator?) { }

}
