/*
 * Runs a Room query on the new video list DAO's database and turns each row's videoPath column
 * into a NewVideoListData.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Returns every new_video_list row, in the order the query gives them.
 */
public class VideoListQueryCallable implements Callable<List<NewVideoListData>> {
    public final NewVideoListDao dao;
    public final RoomSQLiteQuery query;

    public VideoListQueryCallable(NewVideoListDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<NewVideoListData> call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int videoPath = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
            // The list is sized from getCount before filling. An empty result returns an empty
            // list, never null.
            List<NewVideoListData> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new NewVideoListData(cursor.getString(videoPath)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // The prepared query is released only when this object is collected, so call may run more
        // than once before then.
        query.release();
    }
}
