/*
 * Builds helpers on the writable database. withCursor closes a cursor even when reading it throws.
 * inTransaction commits only when the function returns normally. recordDropped keeps one running
 * counter per log source and reason.
 */
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import metrics.DropReason;

import java.util.function.Function;

/** The event store on the events database (storage.DatabaseHelper); clock and config are the caller's to set. */
public class SqlEventStore {
    public Clock clock = System::currentTimeMillis;
    public Config config = new Config();
    private final SQLiteOpenHelper helper;

    public SqlEventStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Reads the cursor and closes it. */
    public static Object withCursor(Cursor cursor, Function<Cursor, Object> reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object inTransaction(Function<SQLiteDatabase, Object> function) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            // Marked successful only after the function returns; if it throws, endTransaction
            // rolls the work back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Adds count to the events dropped for the reason from the log source. */
    public void recordDropped(int count, DropReason reason, String logSource) {
        // An upsert: a new (log_source, reason) pair starts at count and an existing one adds to
        // it, so 3 and then 2 give 5. The ON CONFLICT target needs a unique constraint on those
        // two columns. The reason is stored as its ordinal, so reordering DropReason changes the
        // meaning of stored rows.
        getDatabase().execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)"
                + " ON CONFLICT (log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
                new Object[] {logSource, reason.ordinal(), count});
    }

    public interface Clock {
        long getTime();
    }

    public static final class Config {
        /**
         * Seven days in milliseconds: 7 × 24 × 3,600,000 = 604,800,000.
         */
        public long cleanUpAge = 7 * 24 * 3600_000L;
    }
}
