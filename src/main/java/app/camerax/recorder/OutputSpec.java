package app.camerax.recorder;

/** What the recorder writes: the video mime type (null for any) and the video spec. */
public final class OutputSpec {
    public final String mimeType;
    public final VideoOutputSpec videoSpec;

    public OutputSpec(String mimeType, VideoOutputSpec videoSpec) {
        this.mimeType = mimeType;
        this.videoSpec = videoSpec;
    }
}
