package cameracore;

/** The time base of a stream's frame timestamps (0 uptime, 1 realtime), which the encoder input follows. */
public final class MediaStreamConfig {
    public final int timebase;

    public MediaStreamConfig(int timebase) {
        this.timebase = timebase;
    }
}
