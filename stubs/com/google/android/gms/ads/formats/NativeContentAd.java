/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only the members this app
 * calls. Ad loads answer "no fill"; see AdLoader for how a test hands in a native ad.
 */
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd extends NativeAd {
    public abstract NativeAd.Image getLogo();

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
