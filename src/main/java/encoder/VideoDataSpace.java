/*
 * The color-space triple written into a video MediaFormat. VideoEncoderConfig checks for
 * UNSPECIFIED by identity, so only that instance leaves the color keys out.
 */
package encoder;

import android.media.MediaFormat;

/** The color standard, transfer and range a video encoder writes (MediaFormat COLOR_* values, 0 unspecified). */
public final class VideoDataSpace {
    public static final VideoDataSpace UNSPECIFIED = new VideoDataSpace(0, 0, 0);
    public static final VideoDataSpace FALLBACK = new VideoDataSpace(MediaFormat.COLOR_STANDARD_BT709,
            MediaFormat.COLOR_TRANSFER_SDR_VIDEO, MediaFormat.COLOR_RANGE_LIMITED);
    /**
     * DefaultConfigSupplier picks this one whenever the bit depth is above 8.
     */
    public static final VideoDataSpace HLG = new VideoDataSpace(MediaFormat.COLOR_STANDARD_BT2020,
            MediaFormat.COLOR_TRANSFER_HLG, MediaFormat.COLOR_RANGE_LIMITED);
    public final int standard;
    public final int transfer;
    public final int range;

    public VideoDataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }
}
