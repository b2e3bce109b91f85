/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only the members this app
 * calls. Ad loads answer "no fill"; see AdLoader for how a test hands in a native ad.
 */
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd extends NativeAd {
    public abstract NativeAd.Image getIcon();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
