package encoderconfig;

import app.camerax.recorder.OutputSpec;
import cameracore.EncoderProfile;
import surface.ColorDynamicRange;

import java.util.List;

public final class VideoConfigResolver {
    private VideoConfigResolver() {
    }

    /** The first profile fitting the range's bit depth and the output's mime type (if any), else no profile. */
    public static MimeInfo resolveMimeInfo(OutputSpec output, List<EncoderProfile> profiles, ColorDynamicRange range) {
        for (EncoderProfile profile : profiles) {
            if (profile.bitDepth == range.bitDepth && (output.mimeType == null || output.mimeType.equals(profile.mimeType))) {
                return new MimeInfo(profile.mimeType, profile);
            }
        }
        String mimeType = output.mimeType != null ? output.mimeType : range.bitDepth > 8 ? "video/hevc" : "video/avc";
        return new MimeInfo(mimeType, null);
    }
}
