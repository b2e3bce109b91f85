/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage). The real library is served but renders
 * through OpenGL ES, which the host (Robolectric) lacks; this one applies the same filters on the
 * CPU, pixel by pixel, with their usual formulas on channels scaled to 0..1.
 */
package jp.co.cyberagent.android.gpuimage;

/** Overlay: multiply where the base is dark (below one half), screen where it is light. */
public class GPUImageOverlayBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float blend(float base, float blend) {
        return base < 0.5f ? 2f * base * blend : 1f - 2f * (1f - base) * (1f - blend);
    }
}
