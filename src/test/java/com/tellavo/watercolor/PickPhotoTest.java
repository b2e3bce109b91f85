/*
 * Follows a photo from the home screen's gallery and camera buttons to the sketch screen. pick()
 * taps a button and returns the picker request, galleryAnswer() serves a generated JPEG through a
 * fake content provider, and awaitStarted() idles the main looper until background work has
 * started the next screen. The sketch screen must receive a copy under imagepicker on external
 * storage, with the same size as the source.
 */
package com.tellavo.watercolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class PickPhotoTest {

	/**
	 * Granted in the tests that expect a copy to be written to external storage.
	 */
	static void grantStorage() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/** Idles the main looper until the picker's background work has answered and started a screen. */
	static Intent awaitStarted(Activity home) throws InterruptedException {
		// Polls up to 200 times, 25 ms apart (about five seconds); a null result after the whole
		// wait means nothing was started.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(home).getNextStartedActivity();
			if (started != null) {
				return started;
			}
			Thread.sleep(25);
		}
		return null;
	}

	/** Taps a picker button: the picker's request, also taken off the list of started screens. */
	static ShadowActivity.IntentForResult pick(HomeActivity home, int button) {
		home.findViewById(button).performClick();
		// Drops the plain started-intent entry that the same tap leaves, so later checks see only
		// later starts.
		shadowOf(home).getNextStartedActivity();
		return shadowOf(home).getNextStartedActivityForResult();
	}

	/** Stands for a gallery app: serves the test's photo under a content Uri. */
	public static class GalleryProvider extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider instance itself; galleryAnswer sets it
		 * before the provider is registered.
		 */
		static File photo;

		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Answers name and size queries with the photo's file name and byte length.
			MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
			cursor.addRow(new Object[] {photo.getName(), photo.length()});
			return cursor;
		}
		@Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
		}
		@Override public String getType(Uri uri) { return "image/jpeg"; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	static Intent galleryAnswer(Activity home, int width, int height) throws Exception {
		// Writes a JPEG of the given size into the cache dir and serves it under the authority
		// that the Uri below uses.
		GalleryProvider.photo = TestPhotos.jpeg(new File(home.getCacheDir(), "beach.jpg"), width, height);
		Robolectric.setupContentProvider(GalleryProvider.class, "com.example.gallery");
		return new Intent().setData(Uri.parse("content://com.example.gallery/images/7"));
	}

	static void assertSketchScreenOpened(Intent started, int width, int height) {
		assertEquals(StechEffects.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("effectsApplied", false));
		String path = started.getStringExtra("imagePath");
		// The picker's copies go where the exit clears them.
		assertTrue(path.startsWith(Environment.getExternalStorageDirectory() + "/imagepicker/"));
		// Decoding the copy checks that it is a whole image with the same size as the source.
		Bitmap copy = BitmapFactory.decodeFile(path);
		assertEquals(width, copy.getWidth());
		assertEquals(height, copy.getHeight());
	}

	@Test
	public void aPhotoPickedFromTheGalleryOpensTheSketchScreen() throws Exception {
		grantStorage();
		HomeActivity home = HomeActivityTest.launch();
		ShadowActivity.IntentForResult request = pick(home, R.id.gallery);
		// The gallery request uses code 3111 and asks for any image type.
		assertEquals(3111, request.requestCode);
		assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
		assertEquals("image/*", request.intent.getType());

		// Returns the picked content Uri, as a gallery app would.
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, galleryAnswer(home, 120, 90));

		assertSketchScreenOpened(awaitStarted(home), 120, 90);
	}

	@Test
	public void aCancelledPickStartsNothingAndAPickerErrorToastsItsMessage() throws Exception {
		HomeActivity home = HomeActivityTest.launch();
		ShadowActivity.IntentForResult request = pick(home, R.id.gallery);
		// A cancel that carries no data must start nothing; awaitStarted waits its full time
		// before it returns null.
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertNull(awaitStarted(home));

		// The picker reports its failures through onError.
		home.onError("Couldn't process the picked file");
		assertEquals("Couldn't process the picked file", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPhotoFromTheCameraOpensTheSketchScreenAfterRecreation() throws Exception {
		grantStorage();
		// Built without the launch intent so that the same controller can recreate the screen.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();
		ShadowActivity.IntentForResult request = pick(home, R.id.camera);
		assertEquals(4222, request.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
		// The camera is told where to write through EXTRA_OUTPUT.
		assertNotNull(request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		String path = home.outputPath;

		// Recreation must carry outputPath over, because the camera result below arrives with no
		// data and the path is all the screen has.
		HomeActivity recreated = controller.recreate().get();
		assertEquals(path, recreated.outputPath);
		// The photo is written only now, at the remembered path, as the camera app would write it.
		TestPhotos.jpeg(new File(path), 64, 48);
		recreated.onActivityResult(4222, Activity.RESULT_OK, null);

		assertSketchScreenOpened(awaitStarted(recreated), 64, 48);
	}
}
