package io.sentry;

import java.util.List;

/**
 * Stand-in for Sentry's replay recording: the payload of replay events.
 */
public class ReplayRecording {
    public final List<?> payload;

    public ReplayRecording(List<?> payload) {
        this.payload = payload;
    }
}
