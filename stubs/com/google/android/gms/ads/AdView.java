/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only the members this app
 * calls. Ad loads answer "no fill"; see AdLoader for how a test hands in a native ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The banner's place in a layout; a load fills nothing, so it stays empty. */
public final class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
