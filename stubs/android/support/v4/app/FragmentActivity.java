/*
 * Stand-in for the support library's FragmentActivity (android.support.v4, not served), as far as
 * the multipicker library's bytecode refers to it: an Activity that can host a support Fragment.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
