/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage). The real library is served but renders
 * through OpenGL ES, which the host (Robolectric) lacks; this one applies the same filters on the
 * CPU, pixel by pixel, with their usual formulas on channels scaled to 0..1.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

/** Luminance with the Rec. 709 weights 0.2125, 0.7154, 0.0721; alpha kept. */
public class GPUImageGrayscaleFilter extends GPUImageFilter {
    @Override
    void filterPixels(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int luminance = Math.round(0.2125f * Color.red(p) + 0.7154f * Color.green(p) + 0.0721f * Color.blue(p));
            pixels[i] = Color.argb(Color.alpha(p), luminance, luminance, luminance);
        }
    }
}
