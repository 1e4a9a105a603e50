// Stand-in for the old support library's FragmentTransaction (com.android.support, not served): named by Glide 3.
package android.support.v4.app;

public abstract class FragmentTransaction {
    public abstract FragmentTransaction add(Fragment fragment, String tag);

    public abstract int commitAllowingStateLoss();
}
