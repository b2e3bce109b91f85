/*
 * Stand-in for the support library's ContextCompat (android.support.v4, not served): the one
 * member the multipicker library calls, a permission check for this process.
 */
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
