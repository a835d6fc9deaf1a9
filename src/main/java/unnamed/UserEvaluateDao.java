package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * 用户评价数据表的dao
 */
public final class UserEvaluateDao implements EntityDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<UserEvaluateData> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<UserEvaluateData> updateAdapter;

    public UserEvaluateDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<UserEvaluateData>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL for id when id is 0. OR REPLACE overwrites a row
                // with a conflicting key.
                return "INSERT OR REPLACE INTO `user_evaluate_data` (`id`,`todayShow`,`lastShowTime`,`allShow`,`editVideoCount`,`startAppCount`,`recordFinishCount`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEvaluateData entity) {
                // Fields map onto columns by position. Keep this order in step with the column list.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.todayShow);
                statement.bindLong(3, entity.lastShowTime);
                statement.bindLong(4, entity.allShow);
                statement.bindLong(5, entity.editVideoCount);
                statement.bindLong(6, entity.startAppCount);
                statement.bindLong(7, entity.recordFinishCount);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserEvaluateData>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_evaluate_data` SET `id` = ?,`todayShow` = ?,`lastShowTime` = ?,`allShow` = ?,`editVideoCount` = ?,`startAppCount` = ?,`recordFinishCount` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEvaluateData entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.todayShow);
                statement.bindLong(3, entity.lastShowTime);
                statement.bindLong(4, entity.allShow);
                statement.bindLong(5, entity.editVideoCount);
                statement.bindLong(6, entity.startAppCount);
                statement.bindLong(7, entity.recordFinishCount);
                // The eighth parameter is the WHERE id, so the row is matched by id; a
                // id with no row updates nothing.
                statement.bindLong(8, entity.id);
            }
        };
    }

    /**
     * Runs the update in its own transaction; only an existing row with the entity's id
     * changes.
     */
    public void upsert(final UserEvaluateData entity) {
        // Throws if called on a thread inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
