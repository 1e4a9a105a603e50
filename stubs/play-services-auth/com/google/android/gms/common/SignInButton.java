// Stand-in for play-services-base's Google sign-in button (a sign-in service part, plain stand-in here).
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {
    public SignInButton(Context context) { this(context, null); }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) setText("Sign in with Google");
    }
}
