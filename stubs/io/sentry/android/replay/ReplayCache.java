package io.sentry.android.replay;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Sentry's replay cache: the persisted segment values, by name.
 */
public class ReplayCache {
    public final Map<String, String> segmentValues = new HashMap<>();
}
