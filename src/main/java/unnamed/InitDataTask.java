/*
 * Writes default rows into the app database, each insert in its own transaction: the app settings,
 * a rating-counter record, a user record, an empty free-use record and an empty event record. The
 * private builder methods produce each entity, and the insert tasks write them. databaseCreated is
 * posted true right after the settings row is written, so observers may be notified before the
 * other four rows exist.
 */
package unnamed;

import android.content.Context;

import com.galvonor.screenrecorder.data.bean.UserInfo;
import com.galvonor.screenrecorder.database.AppDatabase;
import com.galvonor.screenrecorder.en.R;

/**
 * 初始化默认数据的Runnable,向{@link AppDatabase}插入默认的数据.
 */
public final class InitDataTask implements Runnable {
    public final Context context;
    public final AppExecutors dataSource;

    public InitDataTask(Context context, AppExecutors dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        AppDatabase appDatabase = AppDatabase.getInstance(context, dataSource);
        // 默认App配置参数
        appDatabase.runInTransaction(new InsertAppConfigTask(appDatabase, buildDefaultAppConfig(context)));
        // postValue, unlike setValue, may be called off the main thread; observers see true later,
        // once the main thread handles it.
        appDatabase.databaseCreated.postValue(true);
        // 默认评分数据
        appDatabase.runInTransaction(new InsertEntityTask(appDatabase, buildDefaultEvaluateData()));
        // 默认用户数据
        appDatabase.runInTransaction(new InsertUserInfoTask(appDatabase, buildDefaultUserData()));
        // 空Free数据
        appDatabase.runInTransaction(new InsertRunnable(appDatabase, buildDefaultFreeUseData()));
        // 空事件数据
        appDatabase.runInTransaction(new DatabaseInsertTask(appDatabase, new EventData()));
    }

    /**
     * 默认App配置参数
     */
    private SettingItem buildDefaultAppConfig(Context context) {
        // All numeric settings start at 0 and all switches off, except isRecordAudio. The two labels
        // come from string resources, so they follow the device locale.
        SettingItem config = new SettingItem();
        config.appVersionCode = 0;
        config.isShowPrivacy = false;
        config.videoResolution = "720p";
        config.videoQuality = context.getString(R.string.galvonor_auto);
        config.videoFps = "60 FPS";
        config.videoDirection = 0;
        config.isRecordAudio = true;
        config.isPaintCheck = false;
        config.countDown = context.getString(R.string.galvonor_setting_countDown_3s);

        config.isHintSuspend = false;
        config.isFrontCamera = false;
        config.isShark = false;
        config.isShowPaintSuspend = false;

        return config;
    }

    /**
     * 默认的评分数据
     */
    private UserEvaluateData buildDefaultEvaluateData() {
        // Every counter and the last-shown time start at zero.
        UserEvaluateData data = new UserEvaluateData();
        data.lastShowTime = 0L;
        data.editVideoCount = 0;
        data.todayShow = 0;
        data.allShow = 0;
        data.startAppCount = 0;
        data.recordFinishCount = 0;
        return data;
    }

    /**
     * 默认用户数据
     */
    private UserInfo buildDefaultUserData() {
        return new UserInfo(1, null, null);
    }

    /**
     * 空的FreeUseData实体类
     */
    private FreeUseData buildDefaultFreeUseData() {
        return new FreeUseData();
    }
}
