/*
 * Keeps a relative layout square by passing one dimension's measure spec as both width and height,
 * and leaves child placement to the normal relative layout pass.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class FullSquareRelativeLayout extends RelativeLayout {

    public FullSquareRelativeLayout(Context context) {
        super(context);
    }

    public FullSquareRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FullSquareRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * For example, exact specs of 400 wide and 600 tall both become the 400 spec, so the layout
     * measures 400 by 400.
     */
    @Override
    protected void onMeasure(int w, int h) {
        // Measure both dimensions with the smaller of the two specs to keep the layout square
        if (w <= h) super.onMeasure(w, w);
        else        super.onMeasure(h, h);
    }
}
