// Stand-in for the old support library's FragmentActivity (com.android.support, not served): Glide 3 names
// it; this app's activities are AndroidX ones, so no instance exists.
package android.support.v4.app;

import android.app.Activity;

public abstract class FragmentActivity extends Activity {
    public abstract FragmentManager getSupportFragmentManager();
}
