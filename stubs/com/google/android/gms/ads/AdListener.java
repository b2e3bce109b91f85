/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only the members this app
 * calls. Ad loads answer "no fill"; see AdLoader for how a test hands in a native ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
