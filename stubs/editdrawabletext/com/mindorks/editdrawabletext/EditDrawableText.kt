// Stand-in for the editdrawabletext library (the repo holds only its onDrawableClickListener): an EditText
// whose compound drawables report a tap to the onDrawableClickListener with the DrawablePosition touched.
package com.mindorks.editdrawabletext

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

class EditDrawableText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.editTextStyle) : EditText(context, attrs, defStyleAttr) {

    private var drawableClickListener: onDrawableClickListener? = null

    fun setDrawableClickListener(listener: onDrawableClickListener) {
        drawableClickListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = drawableClickListener
        if (listener != null && event.action == MotionEvent.ACTION_UP) {
            val position = drawableAt(event.x.toInt(), event.y.toInt())
            if (position != null) {
                // The tap belongs to the drawable, not to the text: no click, no pressed state left over.
                cancelLongPress()
                isPressed = false
                listener.onClick(position)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /** The drawable whose band (the compound padding on that side) holds the point, if it has one. */
    private fun drawableAt(x: Int, y: Int): DrawablePosition? {
        val (left, top, right, bottom) = compoundDrawables
        return when {
            left != null && x < compoundPaddingLeft -> DrawablePosition.LEFT
            right != null && x > width - compoundPaddingRight -> DrawablePosition.RIGHT
            top != null && y < compoundPaddingTop -> DrawablePosition.TOP
            bottom != null && y > height - compoundPaddingBottom -> DrawablePosition.BOTTOM
            else -> null
        }
    }
}
