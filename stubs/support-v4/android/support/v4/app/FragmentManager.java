// Stand-in for the old support library's FragmentManager (com.android.support, not served): named by Glide 3.
package android.support.v4.app;

public abstract class FragmentManager {
    public abstract FragmentTransaction beginTransaction();

    public abstract Fragment findFragmentByTag(String tag);
}
