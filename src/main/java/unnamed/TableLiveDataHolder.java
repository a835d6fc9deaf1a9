/*
 * Exposes five Room tables as MediatorLiveData. Each one is fed by an invalidation-tracker
 * LiveData that re-runs a full-table query callable whenever that table changes, and the result
 * goes to a forwarding observer that receives this holder.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.room.RoomSQLiteQuery;

import com.galvonor.screenrecorder.database.AppDatabase;

import java.util.List;
import java.util.Objects;

public class TableLiveDataHolder {
    public static final String TAG = "jz";
    /**
     * Assigned by the first AppConfigViewModel.
     */
    public static TableLiveDataHolder instance;
    /**
     * The same database supplies every DAO here and is also read by TransactionCallable for
     * updates.
     */
    public final AppDatabase database;
    public final MediatorLiveData<SettingItem> configLiveData;
    public final MediatorLiveData<UserEvaluateData> userEvaluateLiveData;
    public final MediatorLiveData<FreeUseData> freeUseLiveData;
    public final MediatorLiveData<EventData> eventLiveData;
    public final MediatorLiveData<List<NewVideoListData>> videoListLiveData;

    /**
     * Each mediator is created before its source is added. A null DAO throws NullPointerException,
     * and a DAO of another class fails its cast.
     */
    public TableLiveDataHolder(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.configLiveData = new MediatorLiveData<>();
        AppConfigDao2 configDao = (AppConfigDao2) appDatabase.getAppConfigDao();
        Objects.requireNonNull(configDao);
        // Each query takes 0 bind arguments and is handed to its callable, which runs it on every
        // invalidation.
        RoomSQLiteQuery configQuery = RoomSQLiteQuery.acquire("select *from app_config", 0);
        // The false flag runs the query outside a transaction. Room only re-queries while the
        // resulting LiveData is observed, which for a mediator source means while the mediator has
        // active observers.
        this.configLiveData.addSource(configDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"app_config"}, false, new VideoConfigQuery(configDao, configQuery)), new AppConfigSourceObserver(this));
        // The user-evaluate table follows the same pattern, with AppConfigQuery as its callable.
        this.userEvaluateLiveData = new MediatorLiveData<>();
        UserEvaluateDao userEvaluateDao = appDatabase.getUserEvaluateDao();
        Objects.requireNonNull(userEvaluateDao);
        RoomSQLiteQuery userEvaluateQuery = RoomSQLiteQuery.acquire("select *from user_evaluate_data", 0);
        this.userEvaluateLiveData.addSource(userEvaluateDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"user_evaluate_data"}, false, new AppConfigQuery(userEvaluateDao, userEvaluateQuery)), new UserEvaluateDataForwarder(this));
        this.freeUseLiveData = new MediatorLiveData<>();
        FreeUseDao freeUseDao = appDatabase.getFreeUseDao();
        Objects.requireNonNull(freeUseDao);
        RoomSQLiteQuery freeUseQuery = RoomSQLiteQuery.acquire("select *from free_use_data", 0);
        this.freeUseLiveData.addSource(freeUseDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"free_use_data"}, false, new FreeUseQueryCallable(freeUseDao, freeUseQuery)), new FreeUseSourceObserver(this));
        // The event table follows the same pattern, with the DAO cast to EventDataDao.
        this.eventLiveData = new MediatorLiveData<>();
        EventDataDao eventDao = (EventDataDao) appDatabase.getEventDao();
        Objects.requireNonNull(eventDao);
        RoomSQLiteQuery eventQuery = RoomSQLiteQuery.acquire("select *from event_data", 0);
        this.eventLiveData.addSource(eventDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"event_data"}, false, new RecordEventQuery(eventDao, eventQuery)), new LiveDataForwarder(this));
        // A List-typed mediator, because this source yields every row of new_video_list.
        this.videoListLiveData = new MediatorLiveData<>();
        NewVideoListDao videoListDao = (NewVideoListDao) appDatabase.getVideoDao();
        Objects.requireNonNull(videoListDao);
        RoomSQLiteQuery videoListQuery = RoomSQLiteQuery.acquire("select *from new_video_list", 0);
        this.videoListLiveData.addSource(videoListDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"new_video_list"}, false, new VideoListQueryCallable(videoListDao, videoListQuery)), new ListObserver(this));
    }
}
