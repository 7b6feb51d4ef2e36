/*
 * Creates three tables on first open and seeds the single upload-time row with the current time.
 * On a version upgrade it drops all three tables and recreates them, which discards the stored
 * events and drop counts.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the events database: the events, the drop counts per log source and reason, and the last metrics upload time. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final int version = 1;

    /**
     * The version is unboxed when passed to the superclass, so a null Integer throws
     * NullPointerException.
     */
    public DatabaseHelper(Integer version, Context context, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (timestamp_ms INTEGER NOT NULL, transport_name TEXT NOT NULL, metadata TEXT)");
        // The composite primary key keeps at most one count row for each pair of log source and
        // reason.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        // Seeds the table's single row, so the time of creation serves as the first upload mark.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {System.currentTimeMillis()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[] {"events", "log_event_dropped", "global_log_event_state"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
