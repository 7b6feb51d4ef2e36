/*
 * Carries the requested size, dynamic range and frame-rate range, and accepts exactly one surface.
 * A second provideSurface call throws IllegalStateException through StateChecks and leaves the
 * first surface in place.
 */
package surface;

import android.util.Range;
import android.util.Size;
import android.view.Surface;

import preconditions.StateChecks;

/** A request for a surface to draw video into (SDR unless a range is given), serviced once. */
public class VideoSurface {
    public final Size resolution;
    public final ColorDynamicRange dynamicRange;
    public final Range<Integer> expectedFrameRateRange;
    public Surface surface;
    private boolean serviced;

    public VideoSurface(Size resolution, ColorDynamicRange dynamicRange, Range<Integer> expectedFrameRateRange) {
        this.resolution = resolution;
        // A null range falls back to SDR (8-bit), so dynamicRange is never null.
        this.dynamicRange = dynamicRange != null ? dynamicRange : ColorDynamicRange.SDR;
        this.expectedFrameRateRange = expectedFrameRateRange;
    }

    public boolean isServiced() {
        return serviced;
    }

    public void provideSurface(Surface provided) {
        StateChecks.checkState("The surface request is already serviced.", !serviced);
        serviced = true;
        surface = provided;
    }
}
