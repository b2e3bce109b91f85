/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage). The real library is served but renders
 * through OpenGL ES, which the host (Robolectric) lacks; this one applies the same filters on the
 * CPU, pixel by pixel, with their usual formulas on channels scaled to 0..1.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Blends the filtered image (the base) with a second image set by setBitmap, scaled to the base's
 * size, channel by channel; the base's alpha is kept.
 */
public abstract class GPUImageTwoInputFilter extends GPUImageFilter {
    private Bitmap secondBitmap;

    public void setBitmap(Bitmap bitmap) {
        secondBitmap = bitmap;
    }

    @Override
    void filterPixels(int[] pixels, int width, int height) {
        int[] second = new int[width * height];
        Bitmap.createScaledBitmap(secondBitmap, width, height, true).getPixels(second, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int base = pixels[i];
            int blend = second[i];
            pixels[i] = Color.argb(Color.alpha(base),
                    channel(Color.red(base), Color.red(blend)),
                    channel(Color.green(base), Color.green(blend)),
                    channel(Color.blue(base), Color.blue(blend)));
        }
    }

    private int channel(int base, int blend) {
        float value = blend(base / 255f, blend / 255f);
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }

    /** The blend of one channel, both values from 0 to 1. */
    abstract float blend(float base, float blend);
}
