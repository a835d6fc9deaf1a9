/*
 * Follows the settings page's seventh toggle to PaintService, reaching the settings through the
 * Mine tab as FloatingCameraServiceTest does. With overlay permission granted, the test builds the
 * service from the recorded intent and checks that its content view is on screen. It then draws
 * one stroke through DoodleView's touch handling, and checks the item count and the opaque pixel
 * under the stroke's middle. An eraser pass with the same stroke must clear that pixel, and after
 * close and destroy both windows must be gone. NATIVE graphics mode makes the bitmap's pixels
 * real.
 */
package com.galvonor.screenrecorder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.RoomQueries;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMineFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import com.galvonor.screenrecorder.ui.set.SetFragment;
import java.util.concurrent.Executor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import unnamed.DoodleView;

/**
 * The screen doodle: the settings page's seventh toggle starts PaintService, whose overlay takes a
 * drawn stroke; the eraser takes it off the transparent overlay again, and the close button ends it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintServiceTest {
    @Rule public RoomQueries queries = new RoomQueries();

    @Test
    public void doodleToggleShowsOverlayThatDraws() throws Exception {
        MainActivity main = (MainActivity) StartScreen.start();
        // The serial executor where the app queues its database writes; settle() waits on it.
        Executor serial = ((App) main.appConfigViewModel.getApplication()).helper.serialExecutor;
        main.findViewById(R.id.navigation_set).performClick();
        queries.settle(serial);
        MineFragment mine = (MineFragment) shownScreen(main).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment).findFirst().get();
        ((LayoutGalvonorMineFragmentBindingImpl) mine.binding).cardSettings.performClick();
        queries.settle(serial);
        SetFragment set = (SetFragment) shownScreen(main);
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        // Cleared so the next recorded service start is the one caused by the toggle.
        shadowOf(app).clearStartedServices();
        set.binding.toggleSeventh.performClick();
        queries.settle(serial);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PaintService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the service is created here with flags 0 and
        // start id 1.
        ServiceController<PaintService> service = Robolectric.buildService(PaintService.class, started).create().startCommand(0, 1);
        PaintService paint = service.get();
        // Runs posted work, so any window the service adds from a posted task is on screen before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl windows = Shadow.extract(paint.getSystemService(Context.WINDOW_SERVICE));
        assertTrue(windows.getViews().contains(paint.contentView));
        DoodleView doodle = paint.drawView;
        assertEquals(0, doodle.getItemCount());
        stroke(doodle);
        // One down-move-up sequence adds exactly one item.
        assertEquals(1, doodle.getItemCount());
        // The stroke's middle, in the bitmap's pixels.
        float[] middle = {150, 160};
        // The inverse matrix maps view coordinates to bitmap pixels in place. The point (150, 160)
        // is the first move point, so it lies on the drawn line; the int casts below truncate the
        // result.
        doodle.inverse.mapPoints(middle);
        // Alpha 255 is fully opaque.
        assertEquals(255, Color.alpha(doodle.getBitmap().getPixel((int) middle[0], (int) middle[1])));

        // The eraser over the same line leaves the overlay clear there.
        paint.eraserButton.performClick();
        // The same points, now with the eraser selected.
        stroke(doodle);
        // Alpha 0 is fully transparent, so the eraser removed the ink there.
        assertEquals(0, Color.alpha(doodle.getBitmap().getPixel((int) middle[0], (int) middle[1])));

        // Close: the service stops itself, and its end takes both windows off the screen.
        paint.closeButton.performClick();
        // Runs what the close click posted before the stop is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(paint).isStoppedBySelf());
        // stopSelf is only recorded, so destroy() is called to run the service's teardown.
        service.destroy();
        assertFalse(windows.getViews().contains(paint.contentView) || windows.getViews().contains(paint.floatingView));
    }

    private static void stroke(DoodleView doodle) {
        // All four events share this down time, and their event times rise by 20 ms: (100,100)
        // then (150,160) then (200,220), where the up event lands.
        long down = SystemClock.uptimeMillis();
        doodle.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 150, 160, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, 200, 220, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, 200, 220, 0));
    }

    private static Fragment shownScreen(FragmentActivity main) {
        // The nav host's primary navigation fragment is its current destination.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
