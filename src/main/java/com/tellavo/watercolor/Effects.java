package com.tellavo.watercolor;

import android.graphics.Bitmap;

/**
 * Blurs for the sketch: a box blur of the given radius, run across the rows and then down the
 * columns, with the edge pixels repeated past the border. The input bitmap is left unchanged.
 */
public class Effects {

	public static Bitmap fastblur(Bitmap sentBitmap, int radius) {
		int w = sentBitmap.getWidth();
		int h = sentBitmap.getHeight();
		int[] pixels = new int[w * h];
		sentBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		// A radius of zero or less skips both passes, so the result is an unblurred copy of the
		// input.
		if (radius > 0) {
			int[] rows = new int[w * h];
			// The row pass writes into a second array and the column pass writes back into the
			// first. Each pass reads only pixels that no other line writes, so the pass never
			// reads a value it has already blurred.
			blurLines(pixels, rows, w, h, 1, w, radius);
			blurLines(rows, pixels, h, w, w, 1, radius);
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	// The same blur, for the second, wider sketch.
	public static Bitmap fastblur1(Bitmap sentBitmap, int radius) {
		return fastblur(sentBitmap, radius);
	}

	// Averages each line of length "length" (pixels "step" apart; lines "lineStep" apart) over a
	// window of 2 * radius + 1 pixels, keeping a running sum per channel.
	private static void blurLines(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
		int window = 2 * radius + 1;
		for (int line = 0; line < lines; line++) {
			int start = line * lineStep;
			int a = 0, r = 0, g = 0, b = 0;
			// Primes the sum for pixel 0 with clamped indices. With radius 2 that is pixel 0 three
			// times, then pixels 1 and 2.
			for (int i = -radius; i <= radius; i++) {
				int p = in[start + clamp(i, length) * step];
				// Alpha is shifted with >>>, so opaque pixels add 255 and never a negative value.
				a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
			}
			for (int i = 0; i < length; i++) {
				// Integer division truncates. One white pixel in a 5-pixel window gives 255 / 5 =
				// 51 per channel.
				out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
				int leaving = in[start + clamp(i - radius, length) * step];
				// Near the end this index runs past the line, and the clamp repeats the last
				// pixel.
				int entering = in[start + clamp(i + radius + 1, length) * step];
				a += (entering >>> 24) - (leaving >>> 24);
				r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
				g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
				b += (entering & 0xff) - (leaving & 0xff);
			}
		}
	}

	private static int clamp(int i, int length) {
		return Math.max(0, Math.min(length - 1, i));
	}
}
