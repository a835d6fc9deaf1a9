/*
 * Room access object whose two adapters are built once against the database. Each binds the
 * entity's videoPath as the only parameter, one to insert a row and one to delete by path.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data access for new_video_list: a video's path is inserted when it is made and deleted once
 * it has been played.
 */
public final class NewVideoListDao implements MediaDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<NewVideoListData> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<NewVideoListData> deleteOrUpdateAdapter;

    public NewVideoListDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NewVideoListData>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE replaces a row that conflicts on a unique key instead of failing the
                // insert.
                return "INSERT OR REPLACE INTO `new_video_list` (`videoPath`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewVideoListData value) {
                // Parameter index 1 matches the single placeholder of the query; the delete
                // adapter binds the same way.
                stmt.bindString(1, value.videoPath);
            }
        };
        this.deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<NewVideoListData>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `new_video_list` WHERE `videoPath` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewVideoListData value) {
                stmt.bindString(1, value.videoPath);
            }
        };
    }
}
