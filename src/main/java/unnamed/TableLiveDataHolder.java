package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.room.RoomSQLiteQuery;

import com.galvonor.screenrecorder.database.AppDatabase;

import java.util.List;
import java.util.Objects;

/**
 * One MediatorLiveData per table. Each one re-runs its query when Room's invalidation tracker sees
 * that table change.
 */
public class TableLiveDataHolder {
    public static final String TAG = "jz";
    /**
     * INSTANCE is not assigned in this class.
     */
    public static TableLiveDataHolder INSTANCE;
    public final AppDatabase database;
    public final MediatorLiveData<AppConfig2> configLiveData;
    public final MediatorLiveData<UserEvaluateData> userEvaluateLiveData;
    public final MediatorLiveData<FreeUseData> freeUseLiveData;
    public final MediatorLiveData<EventData> eventLiveData;
    public final MediatorLiveData<List<NewVideoListData>> videoListLiveData;

    public TableLiveDataHolder(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.configLiveData = new MediatorLiveData<>();
        // Getter names do not match the DAO each returns. getFreeUseDao gives the app config DAO,
        // getVideoDao the user-evaluate DAO, getAppConfigDao the free-use DAO, and
        // getUserEvaluateDao the video-list DAO. The cast types and table names are what line up.
        AppConfigDao2 configDao = (AppConfigDao2) appDatabase.getFreeUseDao();
        Objects.requireNonNull(configDao);
        // Zero bind arguments, since the query has no placeholders.
        RoomSQLiteQuery configQuery = RoomSQLiteQuery.acquire("select *from app_config", 0);
        this.configLiveData.addSource(configDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"app_config"}, false, new AppConfigQueryCallable(configDao, configQuery)), new AppConfigSourceObserver(this));
        this.userEvaluateLiveData = new MediatorLiveData<>();
        UserEvaluateDao userEvaluateDao = (UserEvaluateDao) appDatabase.getVideoDao();
        Objects.requireNonNull(userEvaluateDao);
        RoomSQLiteQuery userEvaluateQuery = RoomSQLiteQuery.acquire("select *from user_evaluate_data", 0);
        this.userEvaluateLiveData.addSource(userEvaluateDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"user_evaluate_data"}, false, new UserEvaluateQueryCallable(userEvaluateDao, userEvaluateQuery)), new UserEvaluateSourceObserver(this));
        this.freeUseLiveData = new MediatorLiveData<>();
        FreeUseDao freeUseDao = (FreeUseDao) appDatabase.getAppConfigDao();
        Objects.requireNonNull(freeUseDao);
        RoomSQLiteQuery freeUseQuery = RoomSQLiteQuery.acquire("select *from free_use_data", 0);
        this.freeUseLiveData.addSource(freeUseDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"free_use_data"}, false, new FreeUseQueryCallable(freeUseDao, freeUseQuery)), new FreeUseSourceObserver(this));
        this.eventLiveData = new MediatorLiveData<>();
        EventDao eventDao = (EventDao) appDatabase.getEventDao();
        Objects.requireNonNull(eventDao);
        RoomSQLiteQuery eventQuery = RoomSQLiteQuery.acquire("select *from event_data", 0);
        this.eventLiveData.addSource(eventDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"event_data"}, false, new EventQueryCallable(eventDao, eventQuery)), new EventSourceObserver(this));
        this.videoListLiveData = new MediatorLiveData<>();
        NewVideoListDao videoListDao = (NewVideoListDao) appDatabase.getUserEvaluateDao();
        Objects.requireNonNull(videoListDao);
        RoomSQLiteQuery videoListQuery = RoomSQLiteQuery.acquire("select *from new_video_list", 0);
        this.videoListLiveData.addSource(videoListDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"new_video_list"}, false, new VideoListQueryCallable(videoListDao, videoListQuery)), new VideoListSourceObserver(this));
    }
}
