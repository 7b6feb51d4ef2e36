package player;

import analytics.AnalyticsListenerHost;

/** The player's internal side, which tells the analytics of its media-period queue. */
public final class PlayerInternals {
    public final AnalyticsListenerHost analyticsCollector;

    public PlayerInternals(AnalyticsListenerHost analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
