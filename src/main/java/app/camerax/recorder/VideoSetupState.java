package app.camerax.recorder;

import cameracore.MediaStreamConfig;
import surface.VideoSurface;

/** One attempt chain to set up the recorder's video for a surface request; done stops the retries. */
public final class VideoSetupState {
    public final RecorderImpl recorder;
    public final VideoSurface surface;
    public final MediaStreamConfig spec;
    public boolean done;
    public int retryCount;

    public VideoSetupState(RecorderImpl recorder, VideoSurface surface, MediaStreamConfig spec) {
        this.recorder = recorder;
        this.surface = surface;
        this.spec = spec;
    }
}
