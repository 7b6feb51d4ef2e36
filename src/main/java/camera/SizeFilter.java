package camera;

import android.util.Size;

/** Keeps the resolutions closest to the preferred size. */
public final class SizeFilter {
    public final Size size;

    public SizeFilter(Size size) {
        this.size = size;
    }
}
