/*
 * photo draws the picture in memory, and jpeg saves it at quality 95 to the given file after
 * creating any missing parent folders.
 */
package com.tellavo.watercolor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Photos made by the tests: a white picture with a black square in its middle. */
class TestPhotos {
	static Bitmap photo(int width, int height) {
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.WHITE);
		Canvas canvas = new Canvas(photo);
		// For a 100 by 80 photo the clip spans x 25 to 75 and y 20 to 60; integer division rounds
		// down for odd sizes.
		canvas.clipRect(width / 4, height / 4, width * 3 / 4, height * 3 / 4);
		canvas.drawColor(Color.BLACK);
		return photo;
	}

	static File jpeg(File file, int width, int height) throws IOException {
		// The result of mkdirs is not checked; if the folder cannot be made, opening the stream
		// throws a FileNotFoundException.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo(width, height).compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}
}
