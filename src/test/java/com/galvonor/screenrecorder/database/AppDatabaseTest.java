/*
 * Exercises the app's database directly, with a plain Application. Each test opens a fresh
 * AppDatabase through getInstance with its own AppExecutors, and forces the file to be created so
 * the seeding step runs. Every read and write then runs as a FutureTask on the serial executor,
 * and the test waits for it. Reads go through the generated query callables and writes through the
 * transaction jobs the view model uses. The tests cover a settings round trip, the free
 * watermark-removal counter, the start counter and the new-video list's LiveData.
 */
package com.galvonor.screenrecorder.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import unnamed.AppConfigDao2;
import unnamed.AppConfigQuery;
import unnamed.AppExecutors;
import unnamed.FreeUseData;
import unnamed.FreeUseQueryCallable;
import unnamed.NewVideoListDao;
import unnamed.NewVideoListData;
import unnamed.SaveEvaluateRunnable;
import unnamed.SettingItem;
import unnamed.TableLiveDataHolder;
import unnamed.TransactionCallable;
import unnamed.TransactionRunnable;
import unnamed.UserEvaluateData;
import unnamed.VideoConfigQuery;

/**
 * The app's database as App builds it, seeded by InitDataTask; every database job runs on the app's
 * serial executor, as the view model's writes do, since Room refuses the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    private final AppExecutors executors = new AppExecutors();
    private AppDatabase db;
    private TableLiveDataHolder holder;

    @Before
    public void openSeededDatabase() throws Exception {
        // Drops the singleton an earlier test left behind, so getInstance builds one with this
        // test's executors.
        AppDatabase.instance = null;
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication(), executors);
        // Built from this test's database, not from the app's static holder.
        holder = new TableLiveDataHolder(db);
        // Creating the file queues InitDataTask on the serial executor, ahead of the next job.
        onSerial(() -> db.getOpenHelper().getWritableDatabase());
    }

    @After
    public void close() {
        db.close();
        // Cleared again, so a later test cannot get this closed database back.
        AppDatabase.instance = null;
    }

    @Test
    public void recordSettingsAreSavedAndReadBack() throws Exception {
        // Read from the seeded row; the next line checks that its default resolution is 720p.
        SettingItem settings = onSerial(this::settings);
        assertEquals("720p", settings.videoResolution);
        settings.videoResolution = "1080p";
        settings.isRecordAudio = false;
        settings.intervals = 45;
        // runInTransaction with a Callable hands back the callable's result, which onSerial needs
        // as a value.
        onSerial(() -> db.runInTransaction(new TransactionCallable(holder, settings)));
        SettingItem saved = onSerial(this::settings);
        assertEquals("1080p", saved.videoResolution);
        assertFalse(saved.isRecordAudio);
        assertEquals(45, saved.intervals);
        // The field left unchanged must survive, which shows the whole row was written back
        // without losing columns.
        assertEquals(settings.videoFps, saved.videoFps);
    }

    @Test
    public void freeWatermarkRemovalIsCountedAndSpent() throws Exception {
        FreeUseData freeUse = onSerial(this::freeUse);
        // No removal earned yet: the watermark stays on (removeWatermarkCount <= 0).
        assertEquals(0, freeUse.removeWatermarkCount);
        freeUse.removeWatermarkCount += 1;
        // run() wraps the Runnable so that it fits onSerial's Callable.
        onSerial(() -> run(new TransactionRunnable(holder, freeUse)));
        FreeUseData earned = onSerial(this::freeUse);
        assertEquals(1, earned.removeWatermarkCount);
        earned.removeWatermarkCount -= 1;
        onSerial(() -> run(new TransactionRunnable(holder, earned)));
        assertEquals(0, onSerial(this::freeUse).removeWatermarkCount);
    }

    @Test
    public void secondStartReachesTheRatingCount() throws Exception {
        // Each round reads the row again, increments it and saves it; the final assertion of 2
        // needs the seeded count to be 0 (0 to 1 to 2).
        for (int start = 0; start < 2; start++) {
            UserEvaluateData evaluate = onSerial(this::evaluate);
            evaluate.startAppCount++;
            onSerial(() -> run(new SaveEvaluateRunnable(holder, evaluate)));
        }
        assertEquals(2, onSerial(this::evaluate).startAppCount);
    }

    @Test
    public void newVideoIsMarkedUntilPlayed() throws Exception {
        // Cast to the generated DAO to reach its insertion and delete-or-update adapters directly.
        NewVideoListDao dao = (NewVideoListDao) db.getVideoDao();
        onSerial(() -> run(() -> {
            // Both paths are inserted, then the entry for a.mp4 is passed to the delete-or-update
            // adapter; the assertions expect only b.mp4 to remain.
            dao.insertionAdapter.insert(new NewVideoListData("/v/a.mp4"));
            dao.insertionAdapter.insert(new NewVideoListData("/v/b.mp4"));
            dao.deleteOrUpdateAdapter.handle(new NewVideoListData("/v/a.mp4"));
        }));
        // The list the video page reads (AppConfigViewModel.newVideoList).
        List<NewVideoListData> marked = awaitValue(holder.videoListLiveData);
        assertTrue(marked.contains(new NewVideoListData("/v/b.mp4")));
        assertFalse(marked.contains(new NewVideoListData("/v/a.mp4")));
    }

    /**
     * Runs the generated query callable directly; the query takes no bind arguments.
     */
    private SettingItem settings() throws Exception {
        return (SettingItem) new VideoConfigQuery((AppConfigDao2) db.getAppConfigDao(),
                RoomSQLiteQuery.acquire("select *from app_config", 0)).call();
    }

    private FreeUseData freeUse() throws Exception {
        return new FreeUseQueryCallable(db.getFreeUseDao(), RoomSQLiteQuery.acquire("select *from free_use_data", 0)).call();
    }

    private UserEvaluateData evaluate() throws Exception {
        return (UserEvaluateData) new AppConfigQuery(db.getUserEvaluateDao(),
                RoomSQLiteQuery.acquire("select *from user_evaluate_data", 0)).call();
    }

    private <T> T awaitValue(LiveData<T> data) throws InterruptedException {
        // Room's LiveData starts its query only once it has an active observer; this no-op
        // observer provides one and is never removed.
        data.observeForever(value -> { });
        // Up to 300 rounds of 10 ms, about three seconds. If no value arrives, null is returned
        // and the test's contains() call fails.
        for (int i = 0; i < 300 && data.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    private Object run(Runnable job) {
        // Begins a transaction, runs the job and commits; an exception from the job rolls the
        // transaction back.
        db.runInTransaction(job);
        return null;
    }

    private <T> T onSerial(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        executors.serialExecutor.execute(task);
        // Ten seconds at most; an exception from the job comes back wrapped in an
        // ExecutionException.
        return task.get(10, TimeUnit.SECONDS);
    }
}
