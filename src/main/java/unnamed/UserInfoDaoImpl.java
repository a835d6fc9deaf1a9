package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInfoDaoImpl implements SettingsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<UserInfo2> insertionAdapter;

    public UserInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserInfo2>(database) {
            public String createQuery() {
                // An id of 0 is bound as NULL through nullif, so 0 is treated as unset; INSERT OR
                // REPLACE overwrites any existing row that has the same key.
                return "INSERT OR REPLACE INTO `user_info_data` (`id`,`name`,`iconUrl`) VALUES (nullif(?, 0),?,?)";
            }

            public void bind(SupportSQLiteStatement statement, UserInfo2 userInfo) {
                statement.bindLong(1, (long) userInfo.id);
                String name = userInfo.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }

                // The email field fills the third placeholder, which is the iconUrl column; a null
                // email stores NULL.
                String email = userInfo.email;
                if (email == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, email);
                }

            }
        };
        // The update adapter is built but never kept
        new EntityDeletionOrUpdateAdapter<UserInfo2>(database) {
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_data` SET `id` = ?,`name` = ?,`iconUrl` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, UserInfo2 userInfo) {
                statement.bindLong(1, (long) userInfo.id);
                String name = userInfo.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }

                String email = userInfo.email;
                if (email == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, email);
                }
                statement.bindLong(4, (long) userInfo.id);
            }
        };

    }

    public void insert(UserInfo2 userInfo) {
        // Room rejects this blocking call inside a suspending transaction before it opens its own.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(userInfo);
            // Without this mark, endTransaction rolls back. If insert throws, this line is
            // skipped, so nothing is written.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

}
