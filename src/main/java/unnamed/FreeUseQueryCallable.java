/*
 * Runs a prepared Room query on the DAO's database and maps at most one row to a FreeUseData.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Returns the first free_use_data row, or null when the table is empty.
 */
public class FreeUseQueryCallable implements Callable<FreeUseData> {
    public final FreeUseDao dao;
    public final RoomSQLiteQuery query;

    public FreeUseQueryCallable(FreeUseDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public FreeUseData call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Column indexes are looked up by name first, so a query that lacks one of these
            // columns throws IllegalArgumentException and no partly filled object is returned.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int todayShow = CursorUtil.getColumnIndexOrThrow(cursor, "todayShow");
            int removeWatermarkCount = CursorUtil.getColumnIndexOrThrow(cursor, "removeWatermarkCount");
            int lastDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
            int isCheckNotTips = CursorUtil.getColumnIndexOrThrow(cursor, "isCheckNotTips");
            FreeUseData data = null;
            // Only the first row is read; further rows are ignored.
            if (cursor.moveToFirst()) {
                data = new FreeUseData();
                data.id = cursor.getInt(id);
                data.todayShow = cursor.getInt(todayShow);
                data.removeWatermarkCount = cursor.getInt(removeWatermarkCount);
                data.lastDate = cursor.getLong(lastDate);
                // Any nonzero stored value reads as true, which matches the 1 or 0 that FreeUseDao
                // writes.
                data.isCheckNotTips = cursor.getInt(isCheckNotTips) != 0;
            }
            return data;
        } finally {
            // The cursor is closed in finally, so it is released even when a read throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        query.release();
    }
}
