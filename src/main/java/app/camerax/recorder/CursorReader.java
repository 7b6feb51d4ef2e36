package app.camerax.recorder;

import android.database.Cursor;
import android.database.DatabaseUtils;

import eventstore.SqlEventStore;
import metrics.ClientMetricsBuilder;
import metrics.DropReason;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Kind 6 (the only one): reads rows (log_source, reason, events_dropped_count) into a map of log
 * source to counts by reason, and builds the metrics for the window from the last upload to now.
 */
public final class CursorReader implements Function<Cursor, Object> {
    private final SqlEventStore store;
    private final Map<Object, Object> map;
    private final ClientMetricsBuilder builder;

    public CursorReader(SqlEventStore store, Map<Object, Object> map, ClientMetricsBuilder builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
    }

    @Override
    public Object apply(Cursor cursor) {
        DropReason[] reasons = DropReason.values();
        while (cursor.moveToNext()) {
            int reason = cursor.getInt(1);
            ((Map<DropReason, Long>) map.computeIfAbsent(cursor.getString(0), k -> new EnumMap<>(DropReason.class)))
                    .put(reason < reasons.length ? reasons[reason] : DropReason.REASON_UNKNOWN, cursor.getLong(2));
        }
        builder.sourceMetrics.addAll(map.entrySet());
        long start = DatabaseUtils.longForQuery(store.getDatabase(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null);
        builder.window = new long[] {start, store.clock.getTime()};
        return builder.build();
    }
}
