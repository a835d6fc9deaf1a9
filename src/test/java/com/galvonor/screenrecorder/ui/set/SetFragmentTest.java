package com.galvonor.screenrecorder.ui.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomSQLiteQuery;
import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMineFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppConfigDao2;
import unnamed.SettingItem;
import unnamed.VideoConfigQuery;

/** The record settings page, opened from the Mine page: a toggle tapped there is saved to the app_config row. */
@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {
    /** Room's LiveData queries run here, one at a time, so the test can wait for them to end. */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void queriesOnOneThread() {
        DefaultTaskExecutor main = new DefaultTaskExecutor();
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable job) { io.execute(job); }
            @Override public void postToMainThread(Runnable job) { main.postToMainThread(job); }
            @Override public boolean isMainThread() { return main.isMainThread(); }
        });
    }

    @After
    public void restore() {
        ArchTaskExecutor.getInstance().setDelegate(null);
        io.shutdown();
    }

    /** The app's settings view model: its writes queue on its application's serial executor. */
    private AppConfigViewModel settings;

    @Test
    public void recordAudioToggleIsSaved() throws Exception {
        MainActivity main = (MainActivity) StartScreen.start();
        settings = main.appConfigViewModel;
        main.findViewById(R.id.navigation_set).performClick();
        settle();
        Fragment mainFragment = shownScreen(main);
        MineFragment mine = (MineFragment) mainFragment.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment).findFirst().get();
        LayoutGalvonorMineFragmentBindingImpl mineViews = (LayoutGalvonorMineFragmentBindingImpl) mine.binding;
        mineViews.cardSettings.performClick();
        settle();
        SetFragment set = (SetFragment) shownScreen(main);
        boolean before = stored().recordAudio;
        set.binding.toggleFifth.performClick();
        settle();
        assertEquals(!before, stored().recordAudio);
    }

    private static Fragment shownScreen(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits for the app's queued database writes and Room's queries, then runs what they posted. */
    private void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            on(serial(), () -> null);
            on(io, () -> null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The app_config row as the database holds it, read after the app's queued writes. */
    private SettingItem stored() throws Exception {
        return on(serial(), () -> (SettingItem) new VideoConfigQuery((AppConfigDao2) settings.repository.database.getAppConfigDao(),
                RoomSQLiteQuery.acquire("select *from app_config", 0)).call());
    }

    private Executor serial() {
        return ((App) settings.getApplication()).helper.serialExecutor;
    }

    private static <T> T on(Executor executor, Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        executor.execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }
}
