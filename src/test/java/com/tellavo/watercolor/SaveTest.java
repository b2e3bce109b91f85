/*
 * Checks the save screen that the sketch screen opens: saving writes the shown picture once as a
 * UUID-named JPEG into the Water Color Sketch folder, a failed write can be tried again, nothing
 * is written without a new effect, and share hands a JPEG to Photoshare. openSave() builds the
 * sketch screen, picks an effect or not, and opens Save from the intent that the download button
 * starts.
 */
package com.tellavo.watercolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import com.photo.sharekit.Photoshare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	static File folder() {
		return new File(Environment.getExternalStorageDirectory(), "Water Color Sketch");
	}

	/** The save screen as the sketch screen opens it, after effect 5 was chosen (or none). */
	static Save openSave(boolean chooseEffect) throws Exception {
		StechEffects sketch = StechEffectsTest.open(StechEffectsTest.photo("street.jpg", 400, 300, ExifInterface.ORIENTATION_NORMAL));
		if (chooseEffect) {
			StechEffectsTest.tapEffect(sketch, 5);
		} else {
			// Without an effect, onStop is called instead; the test further down shows that Save
			// then has nothing new to write.
			sketch.onStop();
		}
		sketch.findViewById(R.id.setch_downbut).performClick();
		return Robolectric.buildActivity(Save.class, shadowOf(sketch).getNextStartedActivity()).setup().get();
	}

	static void assertSamePicture(Bitmap expected, File jpeg) {
		Bitmap written = BitmapFactory.decodeFile(jpeg.getPath());
		StechEffectsTest.assertSize(expected.getWidth(), expected.getHeight(), written);
		// Compares a corner and a point a quarter of the width in plus 2, where the sketch has an
		// edge; the red plus blue difference must stay under 24 to allow for JPEG loss.
		for (int[] at : new int[][] {{3, 3}, {expected.getWidth() / 4 + 2, expected.getHeight() / 2}}) {
			int want = expected.getPixel(at[0], at[1]), got = written.getPixel(at[0], at[1]);
			assertTrue(Math.abs(Color.red(want) - Color.red(got)) + Math.abs(Color.blue(want) - Color.blue(got)) < 24);
		}
	}

	@Test
	public void saveWritesTheShownPictureOnce() throws Exception {
		Save save = openSave(true);
		save.findViewById(R.id.save_but).performClick();
		assertEquals("save success", ShadowToast.getTextOfLatestToast());
		File[] saved = folder().listFiles();
		assertEquals(1, saved.length);
		// The name is a lowercase UUID of 8-4-4-4-12 hex digits, followed by .jpg.
		assertTrue(saved[0].getName().matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}\\.jpg"));
		assertSamePicture(StechEffects.overlay, saved[0]);

		// A second save of the same picture only shows a toast, and the folder keeps one file.
		save.findViewById(R.id.save_but).performClick();
		assertEquals("Image already present in sdcard", ShadowToast.getTextOfLatestToast());
		assertEquals(1, folder().listFiles().length);
	}

	@Test
	public void aSaveThatCouldNotWriteCanBeTriedAgain() throws Exception {
		Save save = openSave(true);
		// A plain file where the folder should be makes the write fail, and the save then shows no
		// toast.
		assertTrue(folder().createNewFile());
		save.findViewById(R.id.save_but).performClick();
		assertNull(ShadowToast.getTextOfLatestToast());

		// With the blocking file gone, the same screen saves normally.
		assertTrue(folder().delete());
		save.findViewById(R.id.save_but).performClick();
		assertEquals("save success", ShadowToast.getTextOfLatestToast());
		assertEquals(1, folder().listFiles().length);
	}

	@Test
	public void withoutANewEffectSaveWritesNothing() throws Exception {
		Save save = openSave(false);
		save.findViewById(R.id.save_but).performClick();
		assertEquals("Image already present in sdcard", ShadowToast.getTextOfLatestToast());
		// listFiles is null because the folder was never created.
		assertNull(folder().listFiles());
	}

	@Test
	public void shareHandsAJpegOfThePictureToTheShareScreen() throws Exception {
		Save save = openSave(true);
		save.findViewById(R.id.share_but).performClick();
		ShadowActivity.IntentForResult request = shadowOf(save).getNextStartedActivityForResult();
		// Share uses request code 30 and names the folder in its extras.
		assertEquals(30, request.requestCode);
		assertEquals(Photoshare.class.getName(), request.intent.getComponent().getClassName());
		assertEquals("Water Color Sketch", request.intent.getStringExtra("foldername"));
		assertTrue(request.intent.hasExtra("NativeAdId"));
		Uri image = request.intent.getData();
		// Sharing writes the JPEG into the save folder and passes its file Uri.
		assertEquals(folder(), new File(image.getPath()).getParentFile());
		assertSamePicture(StechEffects.overlay, new File(image.getPath()));

		// Runs the share screen on that intent: it starts a chooser around a jpeg ACTION_SEND of
		// the same Uri and then finishes itself.
		Photoshare share = Robolectric.buildActivity(Photoshare.class, request.intent).setup().get();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(share.isFinishing());

		// Drains the share start, so the check below sees only screens started because of the
		// returned result, and there must be none.
		shadowOf(save).getNextStartedActivity();
		shadowOf(save).receiveResult(request.intent, Activity.RESULT_OK, null);
		assertNull(shadowOf(save).getNextStartedActivity());
	}
}
