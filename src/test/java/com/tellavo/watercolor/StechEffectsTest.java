/*
 * Checks the sketch screen: fitting the photo to the display width with EXIF rotation, the two
 * sketches it draws, the ten entries of its effects strip, the hand-off to Save and the ad popup
 * blocking input. photo() writes a generated JPEG with an orientation tag, and open() starts the
 * screen with the extras the picker sends and then idles the looper. Results are read from img1
 * and from the screen's static bitmaps.
 */
package com.tellavo.watercolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class StechEffectsTest {
	/**
	 * The width the screen fits pictures to: the display width divided by 1.2, truncated.
	 */
	static int target = (int) (RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels / 1.2f);

	@After
	public void noAd() {
		// Clears the served ad so that it does not leak into the next test.
		AdLoader.setAdToServe(null);
	}

	static File photo(String name, int width, int height, int exifOrientation) throws Exception {
		File file = TestPhotos.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), width, height);
		ExifInterface exif = new ExifInterface(file.getPath());
		// Rewrites only the orientation tag, so the pixels stay as generated and only the reported
		// rotation changes.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
		exif.saveAttributes();
		return file;
	}

	static StechEffects open(File photo) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StechEffects.class)
				.putExtra("imagePath", photo.getPath()).putExtra("effectsApplied", true);
		StechEffects sketch = Robolectric.buildActivity(StechEffects.class, intent).setup().get();
		// Lets posted setup work finish so that the picture and both sketches are in place.
		shadowOf(Looper.getMainLooper()).idle();
		return sketch;
	}

	static Bitmap shown(StechEffects sketch) {
		return ((BitmapDrawable) sketch.img1.getDrawable()).getBitmap();
	}

	static void tapEffect(StechEffects sketch, int position) {
		Gallery effects = sketch.findViewById(R.id.overlay_ga);
		// Clicks the strip item at that position with a null view and the position as its id, as a
		// tap on that item would.
		effects.performItemClick(null, position, position);
	}

	static void assertSize(int width, int height, Bitmap bitmap) {
		assertEquals(width, bitmap.getWidth());
		assertEquals(height, bitmap.getHeight());
	}

	static int gray(Bitmap sketch, int x, int y) {
		int pixel = sketch.getPixel(x, y);
		// Fails unless the pixel is a pure gray, then returns its level.
		assertEquals(Color.red(pixel), Color.green(pixel));
		assertEquals(Color.red(pixel), Color.blue(pixel));
		return Color.red(pixel);
	}

	@Test
	public void thePhotoIsShownFittedAndBothSketchesAreDrawn() throws Exception {
		StechEffects sketch = open(photo("street.jpg", 400, 300, ExifInterface.ORIENTATION_NORMAL));
		// A 400 x 300 photo is shown target wide and target / (4/3) high, which is about three
		// quarters of target.
		assertSize(target, (int) (target / (400f / 300f)), shown(sketch));
		// Both sketches have the same size as the shown picture.
		for (Bitmap drawn : new Bitmap[] {StechEffects.stechbitmap, StechEffects.stechbitmap1}) {
			assertSize(target, (int) (target / (400f / 300f)), drawn);
			assertTrue("flat corner is nearly white", gray(drawn, 3, 3) > 240);
			assertTrue("flat inside of the square is nearly white", gray(drawn, target / 2, drawn.getHeight() / 2) > 240);
			// Flat areas come out near white, and only edges, such as the one a quarter of the way
			// in, stay dark.
			assertTrue("the square's edge is dark", gray(drawn, target / 4 + 2, drawn.getHeight() / 2) < 100);
		}
	}

	@Test
	public void theFitKeepsTheAspectTurnsByExifAndSamplesLargePhotosDown() throws Exception {
		// The short side of a 4:3 fit, used for both orientations.
		int shortSide = (int) (target * 0.75f);
		assertSize(shortSide, target, shown(open(photo("portrait.jpg", 300, 400, ExifInterface.ORIENTATION_NORMAL))));
		// A landscape file tagged ROTATE_90 is shown as portrait, so the turn is applied before
		// the fit.
		assertSize(shortSide, target, shown(open(photo("turned.jpg", 400, 300, ExifInterface.ORIENTATION_ROTATE_90))));
		// A large photo is sampled down on decode but is still fitted to exactly target by
		// shortSide.
		assertSize(target, shortSide, shown(open(photo("large.jpg", 1600, 1200, ExifInterface.ORIENTATION_NORMAL))));

		StechEffects sketch = open(photo("street.jpg", 40, 30, ExifInterface.ORIENTATION_NORMAL));
		// Only the three rotation tags give a non-zero angle; normal, flip and transpose all map
		// to 0.
		int[][] mapping = {
				{ExifInterface.ORIENTATION_ROTATE_90, 90}, {ExifInterface.ORIENTATION_ROTATE_180, 180},
				{ExifInterface.ORIENTATION_ROTATE_270, 270}, {ExifInterface.ORIENTATION_NORMAL, 0},
				{ExifInterface.ORIENTATION_FLIP_HORIZONTAL, 0}, {ExifInterface.ORIENTATION_TRANSPOSE, 0}};
		for (int[] exif : mapping) {
			// The same tagged.jpg file is rewritten for each tag.
			assertEquals(exif[1], sketch.getImageOrientation(photo("tagged.jpg", 8, 8, exif[0]).getPath()));
		}
	}

	@Test
	public void aFileThatIsNoImageToastsAndCloses() throws Exception {
		// The file is named .jpg but holds text, so decoding it fails.
		File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
		try (FileWriter writer = new FileWriter(text)) {
			writer.write("not a picture");
		}
		StechEffects sketch = open(text);
		assertEquals("unsupported image file", ShadowToast.getTextOfLatestToast());
		assertTrue(sketch.isFinishing());
	}

	@Test
	public void eachEffectShowsItsOwnPicture() throws Exception {
		StechEffects sketch = open(photo("street.jpg", 400, 300, ExifInterface.ORIENTATION_NORMAL));
		tapEffect(sketch, 0);
		// Position 0 shows a picture with the same pixels as the first sketch.
		assertTrue(shown(sketch).sameAs(StechEffects.stechbitmap));
		Bitmap[] effects = new Bitmap[10];
		effects[0] = shown(sketch).copy(Bitmap.Config.ARGB_8888, false);
		for (int position = 1; position <= 9; position++) {
			tapEffect(sketch, position);
			// Positions 1 to 9 all reuse the one static overlay bitmap, so each result is copied
			// before the next tap overwrites it.
			assertSame(StechEffects.overlay, shown(sketch));
			effects[position] = shown(sketch).copy(Bitmap.Config.ARGB_8888, false);
			for (int earlier = 0; earlier < position; earlier++) {
				// Every effect must differ from all earlier ones, which makes 45 pairs in all.
				assertFalse(position + " looks like " + earlier, effects[position].sameAs(effects[earlier]));
			}
		}
	}

	@Test
	public void theSaveButtonOpensTheSaveScreenWithTheChosenPicture() throws Exception {
		StechEffects sketch = open(photo("street.jpg", 400, 300, ExifInterface.ORIENTATION_NORMAL));
		tapEffect(sketch, 4);
		sketch.findViewById(R.id.setch_downbut).performClick();
		Intent started = shadowOf(sketch).getNextStartedActivity();
		assertEquals(Save.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("effectsApplied", false));
		Save save = Robolectric.buildActivity(Save.class, started).setup().get();
		// Save shows the same overlay bitmap object that the sketch screen holds.
		assertSame(StechEffects.overlay, ((BitmapDrawable) save.save_img.getDrawable()).getBitmap());
	}

	@Test
	public void theAdPopupBlocksTheScreenUntilBackOrCloseAndThenBackLeaves() throws Exception {
		AdLoader.setAdToServe(new TestAds.Install());
		StechEffects sketch = open(photo("street.jpg", 400, 300, ExifInterface.ORIENTATION_NORMAL));
		View popup = sketch.findViewById(R.id.popupButton);
		View container = sketch.findViewById(R.id.layoutContainer);
		Bitmap before = shown(sketch);

		popup.performClick();
		assertEquals(View.VISIBLE, container.getVisibility());
		TestAds.assertShown(container, R.id.popup_appinstall_headline, R.id.popup_appinstall_body, R.id.popup_appinstall_call_to_action);
		// With the ad open, effect taps and the download button change nothing and start nothing.
		tapEffect(sketch, 3);
		sketch.findViewById(R.id.setch_downbut).performClick();
		assertSame(before, shown(sketch));
		assertNull(shadowOf(sketch).getNextStartedActivity());

		// The first back only closes the ad, and the screen keeps running.
		sketch.onBackPressed();
		assertEquals(View.GONE, container.getVisibility());
		assertFalse(sketch.isFinishing());
		// Lets queued main-thread work run before the popup is opened again.
		shadowOf(Looper.getMainLooper()).idle();
		popup.performClick();
		sketch.findViewById(R.id.close_ad_popup).performClick();
		assertEquals(View.GONE, container.getVisibility());

		// With no ad open, back leaves the screen.
		sketch.onBackPressed();
		assertTrue(sketch.isFinishing());
	}
}
