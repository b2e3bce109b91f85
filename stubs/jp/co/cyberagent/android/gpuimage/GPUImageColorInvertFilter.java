/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage). The real library is served but renders
 * through OpenGL ES, which the host (Robolectric) lacks; this one applies the same filters on the
 * CPU, pixel by pixel, with their usual formulas on channels scaled to 0..1.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

/** Each colour channel c becomes 1 - c; alpha kept. */
public class GPUImageColorInvertFilter extends GPUImageFilter {
    @Override
    void filterPixels(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (pixels[i] & 0xff000000) | (~pixels[i] & 0x00ffffff);
        }
    }
}
