/*
 * Stand-in for the support library's Fragment (android.support.v4, not served), with the two
 * members the multipicker library calls: the hosting activity, and starting an activity through it.
 */
package android.support.v4.app;

import android.content.Intent;

public class Fragment {
    /**
     * Never set, so getActivity gives null, unlike a real Fragment attached to its activity.
     */
    private FragmentActivity host;

    public final FragmentActivity getActivity() {
        return host;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityForResult(intent, requestCode);
    }
}
