/*
 * Checks the sketch filters' pixel math under Robolectric: the box blur on tiny bitmaps, then
 * grayscale, invert and both blends rendered through GPUImage with apply(), so every expected
 * colour can be worked out by hand.
 */
package com.tellavo.watercolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

	/**
	 * The height is colours.length / width, so the colour count must be a multiple of width.
	 */
	static Bitmap pixels(int width, int... colors) {
		Bitmap bitmap = Bitmap.createBitmap(width, colors.length / width, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(colors, 0, width, 0, 0, width, colors.length / width);
		return bitmap;
	}

	/** Applies a filter as StechEffects does. */
	static Bitmap apply(GPUImageFilter filter, Bitmap bitmap) {
		GPUImage image = new GPUImage(null);
		image.setFilter(filter);
		image.setImage(bitmap);
		return image.getBitmapWithFilterApplied(bitmap);
	}

	@Test
	public void theBlurAveragesOverItsRadiusAndLeavesItsInputAlone() {
		// With radius 2 the window is 5 pixels, so the lone white adds 255 / 5 = 51 to pixels 5 to
		// 9, while pixel 4's window (2 to 6) stays black.
		int[] line = new int[15];
		java.util.Arrays.fill(line, Color.BLACK);
		line[7] = Color.WHITE;
		Bitmap input = pixels(15, line);
		Bitmap blurred = Effects.fastblur(input, 2);
		assertEquals(Color.WHITE, input.getPixel(7, 0));
		assertEquals(Color.rgb(51, 51, 51), blurred.getPixel(7, 0));
		assertEquals(Color.rgb(51, 51, 51), blurred.getPixel(5, 0));
		assertEquals(Color.BLACK, blurred.getPixel(4, 0));
		assertEquals(Color.rgb(51, 51, 51), Effects.fastblur1(input, 2).getPixel(9, 0));

		// For the column white, black, black with radius 1, pixel 0 averages white, white (the
		// repeated edge) and black, giving 510 / 3 = 170, and pixel 1 gets 255 / 3 = 85.
		Bitmap edge = Effects.fastblur(pixels(1, Color.WHITE, Color.BLACK, Color.BLACK), 1);
		assertEquals("the border pixel repeats past the edge", Color.rgb(170, 170, 170), edge.getPixel(0, 0));
		assertEquals(Color.rgb(85, 85, 85), edge.getPixel(0, 1));
	}

	@Test
	public void grayscaleWeighsTheChannelsAndInvertKeepsAlpha() {
		Bitmap gray = apply(GPUImageFilterTools.ApplyGrayScale(null), pixels(3, Color.RED, Color.GREEN, Color.BLUE));
		assertEquals(Color.rgb(54, 54, 54), gray.getPixel(0, 0));
		assertEquals(Color.rgb(182, 182, 182), gray.getPixel(1, 0));
		assertEquals(Color.rgb(18, 18, 18), gray.getPixel(2, 0));

		// Subtracting each colour channel from 255 gives 245, 55 and 0, within 2 for rounding,
		// while alpha stays 128.
		Bitmap inverted = apply(GPUImageFilterTools.ApplyInvert(null), pixels(1, Color.argb(128, 10, 200, 255)));
		int pixel = inverted.getPixel(0, 0);
		assertEquals(128, Color.alpha(pixel));
		assertTrue(Math.abs(Color.red(pixel) - 245) <= 2 && Math.abs(Color.green(pixel) - 55) <= 2 && Color.blue(pixel) <= 2);
	}

	@Test
	public void theBlendsTakeTheOverlayBitmapScaledToTheImage() {
		Bitmap base = pixels(2, Color.rgb(64, 191, 128), Color.rgb(64, 191, 255));
		// A 1x1 overlay meets a 2x1 base, so both base pixels blend with the same overlay colour;
		// dodge red is 64 / (1 - 51/255) = 80, and blue saturates at 255 for both pixels.
		StechEffects.overlaybitmap = pixels(1, Color.rgb(51, 51, 128));

		Bitmap dodged = apply(GPUImageFilterTools.ApplyColorBlending(null), base);
		assertEquals(Color.rgb(80, 239, 255), dodged.getPixel(0, 0));
		assertEquals(Color.rgb(80, 239, 255), dodged.getPixel(1, 0));

		Bitmap overlaid = apply(GPUImageFilterTools.ApplyOverlay(null), base);
		assertEquals(Color.rgb(26, 153, 128), overlaid.getPixel(0, 0));
		assertEquals(Color.rgb(26, 153, 255), overlaid.getPixel(1, 0));

		StechEffects.overlaybitmap = pixels(1, Color.WHITE);
		assertEquals(Color.WHITE, apply(GPUImageFilterTools.ApplyColorBlending(null), base).getPixel(0, 0));
	}
}
