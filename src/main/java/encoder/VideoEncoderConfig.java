/*
 * Mutable video encoder settings; toMediaFormat turns them into the MediaFormat that MediaEncoder
 * configures its codec with.
 */
package encoder;

import android.media.MediaFormat;
import android.util.Size;
import cameracore.MediaStreamConfig;

/** How a video encoder is set up; profile -1 leaves the codec's default. */
public class VideoEncoderConfig {
    public String mimeType;
    public int profile = -1;
    public MediaStreamConfig inputTimebase;
    public Size resolution;
    public int colorFormat;
    public VideoDataSpace dataSpace = VideoDataSpace.UNSPECIFIED;
    public int captureFrameRate;
    public int encodeFrameRate;
    public int iFrameInterval;
    public int bitrate;

    public MediaFormat toMediaFormat() {
        // resolution must be set before this call; if it is null, getWidth throws
        // NullPointerException.
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, resolution.getWidth(), resolution.getHeight());
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, encodeFrameRate);
        // Capture rate and encode rate are separate keys; DefaultConfigSupplier sets both to the
        // same frame rate.
        format.setInteger(MediaFormat.KEY_CAPTURE_RATE, captureFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        if (profile != -1) {
            format.setInteger(MediaFormat.KEY_PROFILE, profile);
        }
        // This compares identity, so a different instance whose fields are all 0 still writes the
        // three keys; HLG writes BT2020, HLG transfer and limited range.
        if (dataSpace != VideoDataSpace.UNSPECIFIED) {
            format.setInteger(MediaFormat.KEY_COLOR_STANDARD, dataSpace.standard);
            format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, dataSpace.transfer);
            format.setInteger(MediaFormat.KEY_COLOR_RANGE, dataSpace.range);
        }
        return format;
    }
}
