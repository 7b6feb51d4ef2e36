package app.camerax.recorder;

import android.util.Range;

/** The video part of an output spec: the bitrates allowed (null for any). */
public final class VideoOutputSpec {
    public final Range<Integer> bitrateRange;

    public VideoOutputSpec(Range<Integer> bitrateRange) {
        this.bitrateRange = bitrateRange;
    }
}
