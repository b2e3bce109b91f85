/*
 * Supplies fake native ads whose headline, body and call to action are always the three constants
 * below, plus helpers to load the app's ads icon and to check that a layout shows those texts.
 * Every ad image is a solid 8 by 8 bitmap of one colour. The install icon is magenta, the main
 * image of both kinds is cyan, and the content logo is whatever the caller passes.
 */
package com.tellavo.watercolor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** Native ads that a test hands to the ad stand-in. */
class TestAds {
	/**
	 * Both ad kinds return these strings and assertShown expects them, so changing one changes
	 * what every check compares against.
	 */
	static final String HEADLINE = "Paint Studio", BODY = "Brushes for every mood", ACTION = "Get it";

	/**
	 * Fills a new 8 by 8 ARGB bitmap with the colour and wraps it in a BitmapDrawable from the
	 * Robolectric application's resources; the returned Image hands back that same drawable on
	 * every call.
	 */
	static NativeAd.Image image(int color) {
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		final BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
		return new NativeAd.Image() {
			@Override public Drawable getDrawable() { return drawable; }
		};
	}

	/**
	 * Decodes the resource again on each call, so every caller gets a separate Bitmap object.
	 */
	static Bitmap adsIcon() {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.ic_action_ads);
	}

	/**
	 * Each id must name a TextView inside container; an id that is not found makes findViewById
	 * return null, giving a NullPointerException instead of an assertion failure.
	 */
	static void assertShown(View container, int headline, int body, int action) {
		assertEquals(HEADLINE, ((TextView) container.findViewById(headline)).getText().toString());
		assertEquals(BODY, ((TextView) container.findViewById(body)).getText().toString());
		assertEquals(ACTION, ((TextView) container.findViewById(action)).getText().toString());
	}

	static class Install extends NativeAppInstallAd {
		/**
		 * Created once per ad, so getIcon returns the same Image each time, whereas getImages
		 * builds a new cyan Image on every call.
		 */
		final NativeAd.Image icon = image(Color.MAGENTA);
		@Override public CharSequence getHeadline() { return HEADLINE; }
		@Override public CharSequence getBody() { return BODY; }
		@Override public CharSequence getCallToAction() { return ACTION; }
		@Override public NativeAd.Image getIcon() { return icon; }
		@Override public List<NativeAd.Image> getImages() { return Collections.singletonList(image(Color.CYAN)); }
	}

	static class Content extends NativeContentAd {
		final NativeAd.Image logo;
		/**
		 * The logo is stored as given, null included, and getLogo returns it unchanged.
		 */
		Content(NativeAd.Image logo) { this.logo = logo; }
		@Override public CharSequence getHeadline() { return HEADLINE; }
		@Override public CharSequence getBody() { return BODY; }
		@Override public CharSequence getCallToAction() { return ACTION; }
		@Override public NativeAd.Image getLogo() { return logo; }
		@Override public List<NativeAd.Image> getImages() { return Collections.singletonList(image(Color.CYAN)); }
	}
}
