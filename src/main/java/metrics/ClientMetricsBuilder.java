/*
 * Collects the four parts of a ClientMetrics in public fields and passes them unchanged to its
 * constructor in build().
 */
package metrics;

import java.util.List;

public final class ClientMetricsBuilder {
    public Object window;
    public List<Object> sourceMetrics;
    public Object globalMetrics;
    public String namespace;

    public ClientMetrics build() {
        return new ClientMetrics(window, sourceMetrics, globalMetrics, namespace);
    }
}
