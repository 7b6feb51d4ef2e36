package io.sentry.android.replay.util;

import io.sentry.ReplayRecording;
import io.sentry.android.replay.ReplayCache;

/**
 * Stand-in for Sentry's replay list that persists its recording to the replay cache under its
 * property name.
 */
public class PersistableLinkedList {
    public final String propertyName;

    public PersistableLinkedList(String propertyName) {
        this.propertyName = propertyName;
    }

    /** Persists the recording's serialized payload. */
    public static void d(PersistableLinkedList list, ReplayRecording recording, ReplayCache cache) {
        cache.segmentValues.put(list.propertyName, String.valueOf(recording.payload));
    }
}
