// Stand-in for Stetho (a debugging bridge to a desktop browser; the versions the app used are not served).
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    public static void initializeWithDefaults(Context context) { }
}
