package metrics;

import java.util.List;

/** Metrics of the events dropped per log source, over a time window {start, end}. */
public final class ClientMetrics {
    public final Object window;
    public final List<Object> sourceMetrics;
    public final Object globalMetrics;
    public final String namespace;

    ClientMetrics(Object window, List<Object> sourceMetrics, Object globalMetrics, String namespace) {
        this.window = window;
        this.sourceMetrics = sourceMetrics;
        this.globalMetrics = globalMetrics;
        this.namespace = namespace;
    }
}
