/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only the members this app
 * calls. Ad loads answer "no fill"; see AdLoader for how a test hands in a native ad.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import java.util.List;

/** The text and images that every kind of native ad has. */
public abstract class NativeAd {
    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract List<Image> getImages();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
