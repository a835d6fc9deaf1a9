/*
 * Covers the app's start and the splash shown on a return from the background, reusing
 * StartScreen.start(). The first test checks that accepting the gate stored the privacy flag and
 * that the main pager holds the four expected pages in order. The second test finishes the
 * launcher activity's lifecycle by hand, sends the main activity to the background and back, and
 * builds the splash it asks for. It then waits, through the view model's LiveData, for the
 * splash's new show time, raises the interval, and checks that a second return starts nothing.
 * awaitSetting polls because the app_config row comes from a background query.
 */
package com.galvonor.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.SplashActivity;
import com.galvonor.screenrecorder.ui.image.ImageFragment;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;
import com.galvonor.screenrecorder.ui.video.VideoFragment;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import unnamed.ActivityStack;
import unnamed.SettingItem;

/** The launcher's start, through the privacy gate, reaches the main screen and its pages; a return from the background shows the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startReachesTheMainScreenWithItsPages() throws Exception {
        Activity main = StartScreen.start();
        assertEquals(MainActivity.class, main.getClass());
        // The default is true, so a missing key also fails; only a stored false passes.
        assertFalse(MMKV.defaultMMKV().decodeBool("isShowPrivacy", true));
        // getItem() of a FragmentPagerAdapter builds a page, so the loop below compares classes,
        // not instances.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter();
        // Discover shows only when the remote config asks for it; no config is served here.
        List<Class<?>> expected = Arrays.asList(VideoFragment.class, ImageFragment.class, ToolFragment.class, MineFragment.class);
        assertEquals(expected.size(), pages.getCount());
        // The pages are compared by position, so their order is part of what is checked.
        for (int i = 0; i < pages.getCount(); i++) {
            assertEquals(expected.get(i), pages.getItem(i).getClass());
        }
    }

    @Test
    public void returnFromBackgroundShowsTheSplashOncePerInterval() throws Exception {
        Activity main = StartScreen.start();
        App app = (App) main.getApplication();
        // Accepts any loaded row and keeps its show time as the baseline; the later save is
        // recognised by a larger value.
        long lastAdShowTime = awaitSetting(app, setting -> true).lastAdShowTime;
        // The launcher's activity finished on its way to the main screen: Android stops and
        // destroys it, Robolectric leaves that to the test.
        for (ActivityStack.ActivityEntry entry : new ArrayList<>(ActivityStack.Holder.INSTANCE.activities)) {
            Activity activity = entry.activityRef.get();
            // The list is static and outlives each test, so only finishing activities of this
            // test's App are ended.
            if (activity != null && activity.getApplication() == app && activity.isFinishing()) {
                // controllerOf wraps the existing instance, so the lifecycle calls reach the
                // launcher activity itself.
                controllerOf(activity).pause().stop().destroy();
            }
        }
        ActivityController<Activity> controller = controllerOf(main);
        // Cleared so that the next recorded start can only come from the return below.
        shadowOf(app).clearNextStartedActivities();
        // Pause and stop, then restart and resume, as when the app goes to the background and is
        // brought back.
        controller.pause().stop().restart().resume();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // No ad service: its ad step ends at once, and so does the splash, saving lastAdShowTime.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        // Waits until the show time is past the baseline, which shows the splash saved it.
        SettingItem setting = awaitSetting(app, saved -> saved.lastAdShowTime > lastAdShowTime);

        // Within the interval (here an hour, as the config may give) a return shows no splash.
        setting.intervals = 3600;
        // Saved through the view model, so the change takes the app's own write path.
        app.appConfigViewModel.saveSettingItem(setting);
        // The identity check requires an object freshly read back from the database. The locally
        // changed instance would already pass the interval test without any save.
        awaitSetting(app, saved -> saved != setting && saved.intervals == 3600);
        controller.pause().stop().restart().resume();
        // Null means the return started no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A controller of an activity as it stands (ActivityController.of would attach it a second time). */
    private static ActivityController<Activity> controllerOf(Activity activity) {
        // Calls ActivityController's non-public constructor reflectively with the live activity
        // and its own intent.
        return ReflectionHelpers.callConstructor(ActivityController.class,
                ClassParameter.from(Activity.class, activity), ClassParameter.from(Intent.class, activity.getIntent()));
    }

    /** The app_config row as the app's LiveData shows it, once it is as asked. */
    private static SettingItem awaitSetting(App app, Predicate<SettingItem> asked) throws Exception {
        // Up to 200 rounds of 25 ms, about five seconds, before failing with an AssertionError.
        for (int i = 0; i < 200; i++) {
            // Idling first delivers any value a background query has posted to the main thread
            // before getValue() reads it.
            shadowOf(Looper.getMainLooper()).idle();
            SettingItem setting = app.appConfigViewModel.settingItemLiveData.getValue();
            if (setting != null && asked.test(setting)) {
                return setting;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the app_config row is not as asked");
    }
}
