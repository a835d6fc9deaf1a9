/*
 * Runs a prepared Room query and maps only the first row to an EventData, returning null when the
 * result is empty. The cursor is closed in finally, and the query is released when the object is
 * finalized.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class RecordEventQuery implements Callable<EventData> {
    public final EventDataDao database;

    public final RoomSQLiteQuery query;

    public RecordEventQuery(EventDataDao database, RoomSQLiteQuery query) {
        super();
        this.database = database;
        this.query = query;
    }

    @Override
    public EventData call() throws Exception {
        EventData record = null;
        // false asks Room not to copy the cursor into memory, and null means no cancellation
        // signal.
        Cursor sqLiteCursor = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Column indexes are looked up before moving to the first row, so a missing column
            // throws even when the result is empty.
            final int id = CursorUtil.getColumnIndexOrThrow(sqLiteCursor, "id");
            final int recordEventHashCode = CursorUtil.getColumnIndexOrThrow(sqLiteCursor, "recordEventHashCode");
            if (sqLiteCursor.moveToFirst()) {
                record = new EventData();
                record.id                    = sqLiteCursor.getInt(id);
                record.recordEventHashCode = sqLiteCursor.getInt(recordEventHashCode);
            }
        } finally {
            sqLiteCursor.close();
        }
        return record;
    }

    @Override
    public void finalize() {
        query.release();
    }
}
