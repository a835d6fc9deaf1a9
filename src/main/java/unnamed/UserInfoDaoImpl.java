/*
 * Room data access for UserInfo rows in user_info_data. The constructor builds an insertion
 * adapter that holds an INSERT OR REPLACE statement and its column binding, and insert runs that
 * adapter inside a transaction on the shared database. The constructor also builds an update
 * adapter, an UPDATE OR ABORT keyed on id.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvonor.screenrecorder.data.bean.UserInfo;

public final class UserInfoDaoImpl implements UserInfoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<UserInfo> insertionAdapter;

    public UserInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserInfo>(database) {
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so the database picks the key where the
                // column allows it. Any other id, such as 5, replaces a conflicting row through OR
                // REPLACE.
                return "INSERT OR REPLACE INTO `user_info_data` (`id`,`name`,`iconUrl`) VALUES (nullif(?, 0),?,?)";
            }

            public void bind(SupportSQLiteStatement statement, UserInfo userInfo) {
                // Placeholders are numbered from 1 in column order. Null strings are bound with
                // bindNull instead of bindString.
                statement.bindLong(1, (long) userInfo.id);
                String name = userInfo.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }

                String iconUrl = userInfo.iconUrl;
                if (iconUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, iconUrl);
                }

            }
        };
        // The update adapter is built but never kept
        new EntityDeletionOrUpdateAdapter<UserInfo>(database) {
            public String createQuery() {
                // The same id is bound to both the SET and the WHERE placeholders. OR ABORT fails
                // the statement on a constraint conflict.
                return "UPDATE OR ABORT `user_info_data` SET `id` = ?,`name` = ?,`iconUrl` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, UserInfo userInfo) {
                statement.bindLong(1, (long) userInfo.id);
                String name = userInfo.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }

                String iconUrl = userInfo.iconUrl;
                if (iconUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, iconUrl);
                }
                statement.bindLong(4, (long) userInfo.id);
            }
        };

    }

    @Override
    public void insert(UserInfo userInfo) {
        // setTransactionSuccessful runs only after the adapter returns, so if insert throws,
        // endTransaction in the finally block closes the transaction without marking it
        // successful.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(userInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

}
