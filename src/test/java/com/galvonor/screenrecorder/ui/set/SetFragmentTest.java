/*
 * Checks that a settings toggle reaches the database. The app is started, its settings view model
 * is captured, and the Mine tab and then its settings card are tapped. After each step, the
 * RoomQueries rule's settle is given the application's serial executor, so queued work finishes
 * before the next lookup. The app_config row is read before and after toggleFifth is tapped, and
 * isNotTips must have flipped.
 */
package com.galvonor.screenrecorder.ui.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomSQLiteQuery;
import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.RoomQueries;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMineFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import java.util.concurrent.Executor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppConfigDao2;
import unnamed.SettingItem;
import unnamed.VideoConfigQuery;

/** The record settings page, opened from the Mine page: a toggle tapped there is saved to the app_config row. */
@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {
    @Rule public RoomQueries queries = new RoomQueries();

    /** The app's settings view model: its writes queue on its application's serial executor. */
    private AppConfigViewModel settings;

    @Test
    public void recordAudioToggleIsSaved() throws Exception {
        MainActivity main = (MainActivity) StartScreen.start();
        // Captured before any navigation, because both stored and serial reach the app through
        // this view model.
        settings = main.appConfigViewModel;
        main.findViewById(R.id.navigation_set).performClick();
        queries.settle(serial());
        Fragment mainFragment = shownScreen(main);
        MineFragment mine = (MineFragment) mainFragment.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment).findFirst().get();
        LayoutGalvonorMineFragmentBindingImpl mineViews = (LayoutGalvonorMineFragmentBindingImpl) mine.binding;
        mineViews.cardSettings.performClick();
        queries.settle(serial());
        SetFragment set = (SetFragment) shownScreen(main);
        // The starting value is read, not assumed, so the test holds whatever the row's default
        // is.
        boolean before = stored().isNotTips;
        set.binding.toggleFifth.performClick();
        queries.settle(serial());
        // A flip in either direction passes.
        assertEquals(!before, stored().isNotTips);
    }

    private static Fragment shownScreen(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The app_config row as the database holds it, read after the app's queued writes. */
    private SettingItem stored() throws Exception {
        // The query runs through RoomQueries.on on the serial executor. It is built from the DAO
        // cast to AppConfigDao2 and a zero-argument acquired statement, and its result is cast to
        // SettingItem.
        return RoomQueries.on(serial(), () -> (SettingItem) new VideoConfigQuery((AppConfigDao2) settings.repository.database.getAppConfigDao(),
                RoomSQLiteQuery.acquire("select *from app_config", 0)).call());
    }

    private Executor serial() {
        return ((App) settings.getApplication()).helper.serialExecutor;
    }
}
