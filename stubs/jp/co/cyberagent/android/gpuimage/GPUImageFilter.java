/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage). The real library is served but renders
 * through OpenGL ES, which the host (Robolectric) lacks; this one applies the same filters on the
 * CPU, pixel by pixel, with their usual formulas on channels scaled to 0..1.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/** The plain filter: it passes every pixel through. Subclasses change the ARGB pixels in place. */
public class GPUImageFilter {
    Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        filterPixels(pixels, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    void filterPixels(int[] pixels, int width, int height) {
    }
}
