package mediasource;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import events.LoadEventDispatcher;
import loading.ResultLoadable;
import source.LoadInfo;

/** A streaming media source whose manifest is timed by the server clock, offset from elapsed time. */
public class StreamingMediaSource {
    public final Object errorPolicy;
    public final LoadEventDispatcher eventDispatcher;
    public long elapsedOffsetMs;
    public long serverTimeMs;
    public boolean refreshScheduled;

    public StreamingMediaSource(LoadEventDispatcher eventDispatcher, Object errorPolicy) {
        this.eventDispatcher = eventDispatcher;
        this.errorPolicy = errorPolicy;
    }

    public void handleLoadCanceled(ResultLoadable loadable, long durationMs) {
        eventDispatcher.loadCanceled(new LoadInfo(durationMs), loadable.type);
    }

    /** Works out the server time now, and schedules the next manifest load when asked. */
    public void processManifest(boolean scheduleRefresh) {
        serverTimeMs = SystemClock.elapsedRealtime() + elapsedOffsetMs;
        refreshScheduled |= scheduleRefresh;
    }

    /** Without the server time, the manifest is timed by the device clock. */
    public void handleLoadError(IOException error) {
        Log.e("StreamingMediaSource", "Failed to resolve time offset.", error);
        processManifest(true);
    }
}
