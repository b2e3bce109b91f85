package com.tellavo.watercolor;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * Tells the media scanner to look at a path again, so that a deleted file leaves the gallery.
 */
public class ScanFile {

	public void refreshGallery(Context context, String path, int apiVersion) {
		// From KitKat on the path goes to MediaScannerConnection; older releases get the scan-file
		// broadcast. The level is the caller's argument, not Build's.
		if (apiVersion >= Build.VERSION_CODES.KITKAT) {
			MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
		} else {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
		}
	}
}
