/*
 * Drives the home screen under Robolectric: its buttons and offers page online and offline, the
 * store links, the exit dialog that back opens after clearing the picker's copies, and the ad
 * popup for install and content ads. Each test starts the screen through launch(), which goes
 * through the package's launch intent, so it also checks that the manifest points at HomeActivity.
 * Ads come from the static AdLoader.setAdToServe, set before launch and cleared after every test,
 * and store links are read back from the started intents with assertStarted.
 */
package com.tellavo.watercolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	static final String URL1 = "http://www.ads.example/BadgeAd/Android/startad.php?id=com.tellavo.watercolor";

	/**
	 * Runs after every test so that an ad served by one test is not handed to the screens of the
	 * next.
	 */
	@After
	public void noAd() {
		AdLoader.setAdToServe(null);
	}

	static HomeActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the screen as a launcher would, so a manifest that names another launch
		// activity fails the assertion below.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		// Runs work posted to the main thread during setup, so the test sees the screen after it
		// has settled.
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	static void goOffline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clears both the active network info and the network list, so the screen finds no
		// connection; it must be called before launch().
		shadowOf(connectivity).setActiveNetworkInfo(null);
		shadowOf(connectivity).clearAllNetworks();
	}

	static void assertStarted(Activity activity, String url) {
		// Takes the next started intent off the queue, so consecutive calls check the starts in
		// order.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(url, started.getDataString());
	}

	static void pressBack(Activity activity) {
		// Calls onKeyDown directly rather than onBackPressed, so the screen's key handling is what
		// gets exercised.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void startShowsTheButtonsAndTheOffersPageOnline() {
		HomeActivity home = launch();
		String[] words = {"Camera", "Gallery", "More", "Free"};
		int[] ids = {R.id.camera, R.id.gallery, R.id.btnMore, R.id.btnFree};
		for (int i = 0; i < ids.length; i++) {
			Button button = home.findViewById(ids[i]);
			assertEquals(words[i], button.getText().toString());
			assertTrue(button.isShown());
		}
		WebView offers = home.findViewById(R.id.webView);
		assertEquals(View.VISIBLE, offers.getVisibility());
		assertEquals(URL1, shadowOf(offers).getLastLoadedUrl());
		// The ad popup button stays hidden while no ad has been served.
		assertEquals(View.GONE, home.findViewById(R.id.popupButton).getVisibility());
	}

	@Test
	public void offlineTheOffersPageIsGoneAndStoreLinksToast() {
		goOffline();
		HomeActivity home = launch();
		assertEquals(View.GONE, home.findViewById(R.id.webView).getVisibility());
		home.findViewById(R.id.btnMore).performClick();
		// Offline, the store button only shows a toast and starts no intent.
		assertEquals("Please Check Internet Connection..", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void storeLinksOpenThePublisherPages() {
		HomeActivity home = launch();
		home.findViewById(R.id.btnMore).performClick();
		assertStarted(home, "market://search?q=pub:Sample+Developer");
		home.findViewById(R.id.btnFree).performClick();
		// The two buttons open two different publisher searches in the store.
		assertStarted(home, "market://search?q=pub:Example Apps");
	}

	@Test
	public void aLinkOnTheOffersPageReloadsItAndOpensTheStore() {
		HomeActivity home = launch();
		WebView offers = home.findViewById(R.id.webView);
		// A different page is loaded first so that the reload to URL1, triggered by the link,
		// shows up as the last loaded URL.
		offers.loadUrl("about:blank");
		// Calls the page's client directly, as the WebView would when a link on the page is
		// tapped.
		shadowOf(offers).getWebViewClient().shouldOverrideUrlLoading(offers, "market://details?id=com.example.game");
		assertEquals(URL1, shadowOf(offers).getLastLoadedUrl());
		assertStarted(home, "market://details?id=com.example.game");
	}

	/** Stands for the device's media provider: one image row, deletes recorded. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * The path the fake index knows; only a query whose first selection argument equals it
		 * gets a row.
		 */
		String indexedPath;
		final List<Uri> deleted = new ArrayList<>();

		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID});
			// The answer has only an _ID column, with id 42 for the indexed path and no row
			// otherwise; a query must pass at least one selection argument.
			if (args[0].equals(indexedPath)) {
				cursor.addRow(new Object[] {42L});
			}
			return cursor;
		}
		/**
		 * Records every delete and reports one row removed.
		 */
		@Override public int delete(Uri uri, String selection, String[] args) { deleted.add(uri); return 1; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void backDeletesThePickedCopiesAndAsksBeforeLeaving() throws Exception {
		// Two empty copies sit in the imagepicker folder on external storage, one known to the
		// fake index and one not.
		File folder = new File(Environment.getExternalStorageDirectory(), "imagepicker");
		File indexed = new File(folder, "indexed.jpg");
		File unindexed = new File(folder, "unindexed.jpg");
		folder.mkdirs();
		assertTrue(indexed.createNewFile() && unindexed.createNewFile());
		// Registered under the media authority, so the screen's MediaStore queries and deletes
		// reach this provider.
		MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
		media.indexedPath = indexed.getPath();
		HomeActivity home = launch();

		pressBack(home);

		// Back removes the whole folder: the indexed copy is deleted through the store by
		// appending its id 42 to the video collection Uri, and the unindexed one is handed to the
		// media scanner.
		assertFalse(folder.exists());
		assertTrue(media.deleted.contains(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "42")));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(unindexed.getPath()));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertEquals("Would you like to try more?", ((TextView) exit.findViewById(R.id.pic_reset_txt)).getText().toString());
		assertEquals("Thanks for using this app", ((TextView) exit.findViewById(R.id.pic_reset_confirm)).getText().toString());
		// The view with id pic_dialog_yes is labelled No and pic_dialog_no is labelled Yes; the
		// clicks below go by id.
		assertEquals("No", ((TextView) exit.findViewById(R.id.pic_dialog_yes)).getText().toString());
		assertEquals("Yes", ((TextView) exit.findViewById(R.id.pic_dialog_no)).getText().toString());
		// With no ad served, the dialog's ad area stays hidden, and the screen is not yet
		// finishing.
		assertEquals(View.GONE, exit.findViewById(R.id.layoutContainer_dialog).getVisibility());
		assertFalse(home.isFinishing());

		// The button labelled No finishes the screen without opening the store.
		exit.findViewById(R.id.pic_dialog_yes).performClick();
		assertTrue(home.isFinishing());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void theExitDialogsYesOpensTheStoreThenCloses() {
		HomeActivity home = launch();
		pressBack(home);
		// The button labelled Yes opens the publisher search and then finishes the screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.pic_dialog_no).performClick();
		assertStarted(home, "market://search?q=pub:Example Apps");
		assertTrue(home.isFinishing());
	}

	@Test
	public void anInstallAdPulsesOpensAndCloses() {
		TestAds.Install ad = new TestAds.Install();
		// The ad is set before launch so that the screen's setup picks it up.
		AdLoader.setAdToServe(ad);
		HomeActivity home = launch();
		View popup = home.findViewById(R.id.popupButton);
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertNotNull("the icon pulses", popup.getAnimation());
		// The popup shows the ad's own icon bitmap, the same object rather than an equal one.
		assertSame(((BitmapDrawable) ad.icon.getDrawable()).getBitmap(), ((BitmapDrawable) ((ImageView) home.findViewById(R.id.popUpImageView)).getDrawable()).getBitmap());

		popup.performClick();
		View container = home.findViewById(R.id.layoutContainer);
		assertEquals(View.VISIBLE, container.getVisibility());
		TestAds.assertShown(container, R.id.popup_appinstall_headline, R.id.popup_appinstall_body, R.id.popup_appinstall_call_to_action);
		// While the ad covers the screen, taps on the buttons under it start nothing.
		home.findViewById(R.id.btnMore).performClick();
		assertNull("taps under the open ad do nothing", shadowOf(home).getNextStartedActivity());

		home.findViewById(R.id.close_ad_popup).performClick();
		assertEquals(View.GONE, container.getVisibility());
		// Lets main-thread work queued by the close run before the popup is opened again.
		shadowOf(Looper.getMainLooper()).idle();
		popup.performClick();
		// With the ad open, back only closes it: the screen keeps running and no exit dialog
		// appears.
		pressBack(home);
		assertEquals(View.GONE, container.getVisibility());
		assertFalse(home.isFinishing());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aContentAdShowsItsLogo() {
		TestAds.Content ad = new TestAds.Content(TestAds.image(Color.GREEN));
		AdLoader.setAdToServe(ad);
		HomeActivity home = launch();
		// A content ad that has a logo uses that logo bitmap for the popup.
		assertSame(((BitmapDrawable) ad.logo.getDrawable()).getBitmap(), ((BitmapDrawable) ((ImageView) home.findViewById(R.id.popUpImageView)).getDrawable()).getBitmap());
		home.findViewById(R.id.popupButton).performClick();
		ImageView logo = home.findViewById(R.id.contentAdsLogo);
		assertEquals(View.VISIBLE, logo.getVisibility());
		assertSame(ad.logo.getDrawable(), logo.getDrawable());
	}

	@Test
	public void aContentAdWithoutLogoShowsTheAdsIconAndFillsTheExitDialog() {
		// Without a logo, the popup falls back to the app's ads icon, which is compared by content
		// with sameAs.
		TestAds.Content ad = new TestAds.Content(null);
		AdLoader.setAdToServe(ad);
		HomeActivity home = launch();
		Bitmap icon = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.popUpImageView)).getDrawable()).getBitmap();
		assertTrue(icon.sameAs(TestAds.adsIcon()));

		home.findViewById(R.id.popupButton).performClick();
		View container = home.findViewById(R.id.layoutContainer);
		TestAds.assertShown(container, R.id.contentAdsTitle, R.id.contentAdsBody, R.id.contentAction);
		assertEquals(View.GONE, container.findViewById(R.id.contentAdsLogo).getVisibility());
		home.findViewById(R.id.close_ad_content).performClick();
		assertEquals(View.GONE, container.getVisibility());

		// Once the ad is closed, back opens the exit dialog, which now carries the content ad's
		// title, body and action.
		pressBack(home);
		Dialog exit = ShadowDialog.getLatestDialog();
		View adInDialog = exit.findViewById(R.id.layoutContainer_dialog);
		assertEquals(View.VISIBLE, adInDialog.getVisibility());
		TestAds.assertShown(adInDialog, R.id.contentAdsTitle_dialog, R.id.contentAdsBody_dialog, R.id.contentAction_dialog);
	}
}
