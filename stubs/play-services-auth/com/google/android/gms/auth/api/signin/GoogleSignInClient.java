// Stand-in for Google Sign-In (play-services-auth; a sign-in service, plain stand-in here).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() { }

    /** The account picker is not on this machine: the intent leaves the app and nothing answers it. */
    public Intent getSignInIntent() { return new Intent(ACTION_SIGN_IN); }
}
