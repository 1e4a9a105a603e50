// Stand-in for com.uncopt android.justified (not served): a TextView whose lines are justified.
package com.uncopt.android.widget.text.justify;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifiedTextView extends TextView {
    public JustifiedTextView(Context context) { this(context, null); }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= 29) setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
    }
}
