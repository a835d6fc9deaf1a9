/*
 * Exercises the floating menu service end to end under Robolectric. Each test starts the app with
 * the overlay permission granted and pulls the FloatMenuService intent out of the application's
 * started-service queue. It then builds and starts that service by hand and drives the main looper
 * through run(). The menu's state is read from the views the shadow WindowManager holds, and the
 * record action is observed through the recorded broadcast and started-service intents.
 */
package com.galvonor.screenrecorder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMineFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import com.galvonor.screenrecorder.ui.set.SetFragment;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import unnamed.FloatBallView;
import unnamed.FloatBallView2;

/**
 * The floating menu: with the overlay permission the app's start puts the menu ball on screen, a tap
 * opens the menu, and its record item sends NOTIFY_RECODE, which the app's receiver turns into the
 * join-VIP prompt for "record". Turned off on the Set page, the menu leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingMenuTest {
    @Test
    public void recordItemSendsRecordAction() throws Exception {
        // Set before StartScreen.start(), because the start is when the app decides whether to put
        // up the menu.
        ShadowSettings.setCanDrawOverlays(true);
        Application app = StartScreen.start().getApplication();
        // 2 GB free, above the receiver's 500 MB floor.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        // Each getNextStartedService() call takes one intent off the queue, so the loop drops
        // every service started before FloatMenuService. If the menu service never started, the
        // call yields null and the loop ends with a NullPointerException.
        Intent started = shadowOf(app).getNextStartedService();
        while (!FloatMenuService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Robolectric only records startService; the service is created here from the recorded
        // intent so it gets the same extras. The arguments are flags 0 and start id 1.
        Robolectric.buildService(FloatMenuService.class, started).create().startCommand(0, 1);
        run(100);

        List<View> views = ((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // More than one FloatBallView can be attached, so the ball is picked by ballType 1 and by
        // being shown.
        FloatBallView ball = (FloatBallView) views.stream()
                .filter(v -> v instanceof FloatBallView && ((FloatBallView) v).ballType == 1 && v.isShown()).findFirst().get();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share a time and point, (10,10), so the ball sees a tap with no movement,
        // not a drag.
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // A longer run, so the menu's opening animation can finish before its items are clicked.
        run(500);
        FloatBallView2 menu = (FloatBallView2) views.stream().filter(v -> v instanceof FloatBallView2 && v.isShown()).findFirst().get();
        // Both queues are emptied so that get(0) and getNextStartedService() below see only what
        // the item click caused.
        shadowOf(app).clearStartedServices();
        shadowOf(app).clearBroadcastIntents();
        menu.getChildAt(0).performClick();
        run(100);

        assertEquals("NOTIFY_RECODE", shadowOf(app).getBroadcastIntents().get(0).getAction());
        Intent prompt = shadowOf(app).getNextStartedService();
        assertEquals(JoinVipDialogService.class.getName(), prompt.getComponent().getClassName());
        assertEquals("record", prompt.getStringExtra("type"));
    }

    @Test
    public void turningTheMenuOffTakesItsBallOffTheScreen() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // The cast gives access to the support fragment manager that shownScreen() needs.
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        Application app = main.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        while (!FloatMenuService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(FloatMenuService.class, started).create().startCommand(0, 1);
        run(100);
        ShadowWindowManagerImpl window = (ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE));
        // Precondition: the ball must be on screen before the menu is turned off, or the final
        // check would prove nothing.
        assertTrue(window.getViews().stream().anyMatch(v -> v instanceof FloatBallView && v.isShown()));

        main.findViewById(R.id.navigation_set).performClick();
        run(100);
        // The Set tab's destination hosts MineFragment as a child fragment, so MineFragment is not
        // the primary navigation fragment itself.
        MineFragment mine = (MineFragment) shownScreen(main).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment).findFirst().get();
        ((LayoutGalvonorMineFragmentBindingImpl) mine.binding).cardSettings.performClick();
        run(100);
        ((SetFragment) shownScreen(main)).binding.toggleFirst.performClick();
        run(100);
        // No FloatBallView may remain at all, shown or hidden, so the ball must be removed from
        // the WindowManager.
        assertFalse(window.getViews().stream().anyMatch(v -> v instanceof FloatBallView));
    }

    /**
     * Returns the nav host's current destination; a missing nav host fails here with a
     * NullPointerException.
     */
    private static Fragment shownScreen(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Runs the main looper with the clock moving 1 ms at a time, as on a device: the menu's scroller
     * reposts itself until its time is up, so idle() alone would never end.
     */
    private static void run(int millis) {
        // Each simulated millisecond runs at most 10 tasks before the clock moves, so run(100)
        // advances time 100 ms and runs at most 1000 tasks.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int ms = 0; ms < millis; ms++) {
            for (int i = 0; i < 10 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
    }
}
