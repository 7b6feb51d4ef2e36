/*
 * Queries a SQLite database for each distinct transport name in the events table and returns them
 * as a list of TransportTarget objects.
 */
package camera;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import transport.TransportTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Kind 22 (the only one): the transport targets that have stored events. */
public final class TransactionFunction implements Function<SQLiteDatabase, Object> {
    public TransactionFunction(int kind) {
    }

    @Override
    public Object apply(SQLiteDatabase database) {
        List<TransportTarget> targets = new ArrayList<>();
        // Try-with-resources closes the cursor even if reading a row throws. An events table with
        // no rows yields an empty list.
        try (Cursor cursor = database.rawQuery("SELECT DISTINCT transport_name FROM events", null)) {
            while (cursor.moveToNext()) {
                // Column 0 is transport_name, the only selected column.
                targets.add(new TransportTarget(cursor.getString(0)));
            }
        }
        return targets;
    }
}
