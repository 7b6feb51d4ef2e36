package analytics;

import android.os.SystemClock;

import media.MediaPeriodTracker;
import timeline.PlayerHandle;

import java.util.HashMap;
import java.util.Map;

/** Collects a player's analytics: tracks its media periods and sends events to its listeners. */
public final class AnalyticsListenerHost {
    public final PlayerHandle player;
    public final MediaPeriodTracker queueTracker = new MediaPeriodTracker();
    public final ListenerSet listeners = new ListenerSet();
    /** The time each event id was last sent at. */
    public final Map<Integer, Long> eventTimes = new HashMap<>();

    public AnalyticsListenerHost(PlayerHandle player) {
        this.player = player;
    }

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventId, EventFactory event) {
        eventTimes.put(eventId, eventTime);
        listeners.send(event);
    }
}
