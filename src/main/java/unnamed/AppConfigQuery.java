/*
 * Callable that runs a prepared Room query on the dao's database and maps its user-evaluation
 * counters into a UserEvaluateData; the query object stays owned by this callable and is returned
 * to Room's pool only on finalization.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Returns the first row as a UserEvaluateData, or null when the cursor is empty. Later rows are
 * ignored.
 */
public class AppConfigQuery implements Callable {

    public final UserEvaluateDao dao;
    public final RoomSQLiteQuery query;

    public AppConfigQuery(UserEvaluateDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Indices are resolved by name before moving the cursor, so a result missing any of
            // these columns throws IllegalArgumentException even when there are no rows.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "todayShow");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "lastShowTime");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "allShow");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "editVideoCount");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "startAppCount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "recordFinishCount");
            UserEvaluateData entry = null;
            if (cursor.moveToFirst()) {
                entry = new UserEvaluateData();
                // Each column goes to the field of the same name.
                entry.id = cursor.getInt(columnIndexOrThrow);
                entry.todayShow = cursor.getInt(columnIndexOrThrow2);
                // lastShowTime is the only column read as a long; the counters are ints.
                entry.lastShowTime = cursor.getLong(columnIndexOrThrow3);
                entry.allShow = cursor.getInt(columnIndexOrThrow4);
                entry.editVideoCount = cursor.getInt(columnIndexOrThrow5);
                entry.startAppCount = cursor.getInt(columnIndexOrThrow6);
                entry.recordFinishCount = cursor.getInt(columnIndexOrThrow7);
            }
            return entry;
        } finally {
            // Closing in finally releases the cursor even when a read throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Release happens on collection rather than after call, so repeated call() invocations can
        // run the same query until the callable is collected.
        this.query.release();
    }
}
