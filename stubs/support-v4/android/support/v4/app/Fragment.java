// Stand-in for the old support library's Fragment (com.android.support, not served): Glide 3 names it;
// this app's fragments are AndroidX ones, so it is never attached.
package android.support.v4.app;

import android.app.Activity;

public class Fragment {
    public FragmentActivity getActivity() { return null; }

    public FragmentManager getChildFragmentManager() { return null; }

    public void onAttach(Activity activity) { }

    public void onStart() { }

    public void onStop() { }

    public void onDestroy() { }

    public void onDetach() { }

    public void onLowMemory() { }
}
