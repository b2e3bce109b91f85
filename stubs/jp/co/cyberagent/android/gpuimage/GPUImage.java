/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage). The real library is served but renders
 * through OpenGL ES, which the host (Robolectric) lacks; this one applies the same filters on the
 * CPU, pixel by pixel, with their usual formulas on channels scaled to 0..1.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap currentBitmap;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    /** Returns a new bitmap: the filter applied to the given one, which stays unchanged. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return filter.apply(bitmap);
    }
}
