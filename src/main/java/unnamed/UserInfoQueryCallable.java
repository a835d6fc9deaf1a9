/*
 * Runs a prepared Room query on the user info DAO's database and builds a UserInfo from the id,
 * name and iconUrl columns of the first result row.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galvonor.screenrecorder.data.bean.UserInfo;

import java.util.concurrent.Callable;

public class UserInfoQueryCallable implements Callable {
    public final UserInfoDaoImpl dao;

    public final RoomSQLiteQuery query;

    public UserInfoQueryCallable(final UserInfoDaoImpl impl, final RoomSQLiteQuery query) {
        this.dao = impl;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        final UserInfoDaoImpl dao = this.dao;
        final RoomSQLiteQuery query = this.query;
        // false asks DBUtil not to copy the cursor and null passes no cancellation signal, so the
        // live cursor must be closed here.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Throws IllegalArgumentException if the query result lacks any of these columns.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
            UserInfo value;
            // Only the first row is read, and an empty result returns null.
            if (cursor.moveToFirst()) {
                // Columns are read by the indices looked up above rather than by fixed positions,
                // so the column order of the query does not matter. getString returns null for an
                // SQL NULL.
                value = new UserInfo(cursor.getInt(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3));
            } else {
                value = null;
            }
            return value;
        } finally {
            // Closed even when reading throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // The query is released only at garbage collection, so repeated call() runs can reuse it.
        this.query.release();
    }
}
