/*
 * Room access object for free_use_data, holding the database and two adapters that turn a
 * FreeUseData into bound SQL statements. The insert adapter writes all five columns, and the
 * update adapter rewrites them for the row with the same id. FreeUseQueryCallable reads the table
 * through the database field.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data access for free_use_data. Booleans are stored as 1 or 0.
 */
public final class FreeUseDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FreeUseData> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<FreeUseData> updateAdapter;

    public FreeUseDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FreeUseData>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key; any other
                // id, under INSERT OR REPLACE, overwrites the row that already has that key.
                return "INSERT OR REPLACE INTO `free_use_data` (`id`,`todayShow`,`removeWatermarkCount`,`lastDate`,`isCheckNotTips`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FreeUseData value) {
                // Bind indices follow the column order in the query above, so changing one
                // requires changing the other.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.todayShow);
                stmt.bindLong(3, value.removeWatermarkCount);
                stmt.bindLong(4, value.lastDate);
                stmt.bindLong(5, value.isCheckNotTips ? 1 : 0);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FreeUseData>(database) {
            @Override
            public String createQuery() {
                // The sixth parameter is the WHERE id, bound to the same value as the first, so
                // the key itself never changes; UPDATE OR ABORT fails the statement on a
                // constraint conflict.
                return "UPDATE OR ABORT `free_use_data` SET `id` = ?,`todayShow` = ?,`removeWatermarkCount` = ?,`lastDate` = ?,`isCheckNotTips` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FreeUseData value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.todayShow);
                stmt.bindLong(3, value.removeWatermarkCount);
                stmt.bindLong(4, value.lastDate);
                stmt.bindLong(5, value.isCheckNotTips ? 1 : 0);
                stmt.bindLong(6, value.id);
            }
        };
    }
}
