/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage). The real library is served but renders
 * through OpenGL ES, which the host (Robolectric) lacks; this one applies the same filters on the
 * CPU, pixel by pixel, with their usual formulas on channels scaled to 0..1.
 */
package jp.co.cyberagent.android.gpuimage;

/** Colour dodge: base / (1 - blend), white where the blend is white. */
public class GPUImageColorDodgeBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float blend(float base, float blend) {
        return blend >= 1f ? 1f : base / (1f - blend);
    }
}
