package source;

import java.util.concurrent.atomic.AtomicLong;

/** What is told of a load: how long it took. */
public final class LoadInfo {
    /** Gives each load its id. */
    public static final AtomicLong idSource = new AtomicLong();

    public final long durationMs;

    public LoadInfo(long durationMs) {
        this.durationMs = durationMs;
    }
}
