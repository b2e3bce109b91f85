package com.tellavo.watercolor;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * The GPUImage filters of the sketch. The two blends take their second image from
 * StechEffects.overlaybitmap, which the caller sets right before asking for them.
 */
public class GPUImageFilterTools {

	public static GPUImageFilter ApplyGrayScale(Context context) {
		return new GPUImageGrayscaleFilter();
	}

	public static GPUImageFilter ApplyInvert(Context context) {
		return new GPUImageColorInvertFilter();
	}

	public static GPUImageFilter ApplyColorBlending(Context context) {
		return withOverlayBitmap(new GPUImageColorDodgeBlendFilter());
	}

	public static GPUImageFilter ApplyOverlay(Context context) {
		return withOverlayBitmap(new GPUImageOverlayBlendFilter());
	}

	private static GPUImageFilter withOverlayBitmap(GPUImageTwoInputFilter filter) {
		// The overlay is whatever StechEffects.overlaybitmap holds at this call, so it has to be
		// set first.
		filter.setBitmap(StechEffects.overlaybitmap);
		return filter;
	}
}
