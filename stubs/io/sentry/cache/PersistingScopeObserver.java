package io.sentry.cache;

import io.sentry.IScope;
import io.sentry.SpanContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Sentry's scope observer that persists scope values, by file name.
 */
public class PersistingScopeObserver {
    public final Map<String, Object> stored = new HashMap<>();

    /** Stores the trace: the span context, or the scope's propagation context when there is none. */
    public static void b(PersistingScopeObserver observer, SpanContext spanContext, IScope scope) {
        observer.stored.put("trace.json", spanContext != null ? spanContext : scope.getPropagationContext());
    }
}
