package encoder;

/** The color standard, transfer and range a video encoder writes (MediaFormat COLOR_* values, 0 unspecified). */
public final class VideoDataSpace {
    public static final VideoDataSpace UNSPECIFIED = new VideoDataSpace(0, 0, 0);
    public static final VideoDataSpace FALLBACK = new VideoDataSpace(1, 3, 2);
    public static final VideoDataSpace HLG = new VideoDataSpace(6, 7, 2);
    public final int standard;
    public final int transfer;
    public final int range;

    public VideoDataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }
}
