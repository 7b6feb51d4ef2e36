package suppliers;

import android.util.Range;
import android.util.Size;

import app.camerax.recorder.VideoOutputSpec;
import cameracore.EncoderProfile;
import cameracore.MediaStreamConfig;
import encoderconfig.DefaultConfigSupplier;
import surface.ColorDynamicRange;

/** Kind 2: the video encoder config based on the camera's encoder profile instead of the default one. */
public final class MultiSupplier extends DefaultConfigSupplier {
    public MultiSupplier(String mimeType, MediaStreamConfig timebase, VideoOutputSpec spec, Size size, EncoderProfile profile,
            ColorDynamicRange range, Range<Integer> frameRates, int kind) {
        super(mimeType, timebase, spec, size, profile, range, frameRates);
    }
}
