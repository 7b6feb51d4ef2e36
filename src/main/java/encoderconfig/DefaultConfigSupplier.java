/*
 * Computes everything once, in the constructor, into a single builder, so every get returns the
 * same config object and a change made by one caller is seen by the next. The public constructor
 * passes no profile, so the bitrate is scaled from the default base.
 */
package encoderconfig;

import android.media.MediaCodecInfo;
import android.util.Range;
import android.util.Size;
import app.camerax.recorder.VideoOutputSpec;
import cameracore.EncoderProfile;
import cameracore.MediaStreamConfig;
import encoder.VideoDataSpace;
import encoder.VideoEncoderConfigBuilder;
import surface.ColorDynamicRange;
import java.util.function.Supplier;

/** A video encoder config: the bitrate of the base profile (else 1080p30, 14 Mbps, 8 bits) scaled to the stream, clamped to the spec. */
public class DefaultConfigSupplier implements Supplier<Object> {
    private final VideoEncoderConfigBuilder config = new VideoEncoderConfigBuilder();

    public DefaultConfigSupplier(String mimeType, MediaStreamConfig timebase, VideoOutputSpec spec, Size size,
            ColorDynamicRange range, Range<Integer> frameRates) {
        this(mimeType, timebase, spec, size, null, range, frameRates);
    }

    protected DefaultConfigSupplier(String mimeType, MediaStreamConfig timebase, VideoOutputSpec spec, Size size,
            EncoderProfile profile, ColorDynamicRange range, Range<Integer> frameRates) {
        // HDR means a bit depth above 8; it selects HLG color and, for hevc with no given profile,
        // the Main10 profile.
        boolean hdr = range.bitDepth > 8;
        EncoderProfile base = profile != null ? profile : new EncoderProfile(mimeType,
                hdr && "video/hevc".equals(mimeType) ? MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10 : -1, 14_000_000, 30, 1920, 1080, 8);
        // A missing frame-rate range, or a non-positive upper bound, falls back to 30 fps.
        int rate = frameRates == null || frameRates.getUpper() <= 0 ? 30 : frameRates.getUpper();
        // Scales linearly by bit depth, frame rate and pixel count against the base. With the
        // default base at 10 bits, 30 fps and 3840x2160: 14,000,000 × 10/8 × 30/30 ×
        // 8,294,400/2,073,600 = 70,000,000. The cast to int saturates at Integer.MAX_VALUE.
        int bitrate = (int) ((double) base.bitrate * range.bitDepth / base.bitDepth * rate / base.frameRate
                * size.getWidth() * size.getHeight() / (base.width * base.height));
        config.mimeType = mimeType;
        config.profile = base.profile;
        config.inputTimebase = timebase;
        config.resolution = size;
        config.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        config.dataSpace = hdr ? VideoDataSpace.HLG : VideoDataSpace.UNSPECIFIED;
        config.captureFrameRate = rate;
        config.encodeFrameRate = rate;
        // MediaFormat counts this interval in seconds, so a key frame comes every second.
        config.iFrameInterval = 1;
        // A null range keeps the computed bitrate unchanged.
        config.bitrate = spec.bitrateRange == null ? bitrate : spec.bitrateRange.clamp(bitrate);
    }

    @Override
    public Object get() {
        return config.build();
    }
}
