package unnamed;

import com.galvonor.screenrecorder.data.bean.UserInfo;
import com.galvonor.screenrecorder.database.AppDatabase;

/**
 * Inserts one UserInfo row through the DAO; Room by default refuses database access on the main
 * thread.
 */
public final class InsertUserInfoTask implements Runnable {
    public final AppDatabase database;
    public final UserInfo userInfo;

    @Override
    public final void run() {
        AppDatabase database = this.database;
        UserInfo userInfo = this.userInfo;
        database.getUserInfoDao().insert(userInfo);
    }

    public InsertUserInfoTask(AppDatabase appDatabase, UserInfo userInfo2) {
        this.database = appDatabase;
        this.userInfo = userInfo2;
    }
}
