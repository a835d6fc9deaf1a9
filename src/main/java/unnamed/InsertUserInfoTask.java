package unnamed;

import com.galvonor.screenrecorder.database.AppDatabase;

/**
 * Inserts one UserInfo2 row through the DAO; Room by default refuses database access on the main
 * thread.
 */
public final class InsertUserInfoTask implements Runnable {
    public final AppDatabase database;
    public final UserInfo2 userInfo;

    @Override
    public final void run() {
        AppDatabase database = this.database;
        UserInfo2 userInfo = this.userInfo;
        AppDatabase instance = AppDatabase.INSTANCE;
        ((UserInfoDao) database.getUserInfoDao()).insert(userInfo);
    }

    public InsertUserInfoTask(AppDatabase appDatabase, UserInfo2 userInfo2) {
        this.database = appDatabase;
        this.userInfo = userInfo2;
    }
}
