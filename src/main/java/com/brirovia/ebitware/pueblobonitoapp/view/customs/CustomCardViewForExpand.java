package com.brirovia.ebitware.pueblobonitoapp.view.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class CustomCardViewForExpand extends CardView {
    public CustomCardViewForExpand(@NonNull Context context) {
        super(context);
    }

    public CustomCardViewForExpand(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCardViewForExpand(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Grows the card from its current height to its measured content height. For example, 100px to
     * 300px adds 200px over 200ms and reaches 200px halfway through.
     */
    public void expand() {
        final int oldHeight = getHeight();
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // A card already taller than its content gives a negative value here: it then shrinks to
        // its content, and the duration takes the size of the change.
        final int heightToAdd = getMeasuredHeight() - oldHeight;
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame writes the layout height and requests layout. willChangeBounds
                // returning true lets the parent follow the moving bounds.
                getLayoutParams().height = (int) (oldHeight + heightToAdd * interpolatedTime);
                requestLayout();
            }
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Expansion speed of 1px/ms
        a.setDuration(Math.abs(heightToAdd));
        startAnimation(a);
    }

    /**
     * Shrinks from the measured height to targetHeight at 1px/ms. For example, 300px to 80px takes
     * 220ms and is 190px at the halfway point. A target above the current height grows the card at
     * the same speed.
     */
    public void collapse(final int targetHeight) {
        final int oldHeight = getMeasuredHeight();
        final int heightToCollapse = (oldHeight - targetHeight);

        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                Log.i("ContentValues", "Collapse | InterpolatedTime = " + interpolatedTime );
                getLayoutParams().height = (int) (oldHeight - (heightToCollapse * interpolatedTime));
                requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(Math.abs(heightToCollapse));
        startAnimation(a);
    }
}
