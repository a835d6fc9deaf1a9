/*
 * Checks the tool case overlay from start to close. With overlay drawing allowed, NOTIFY_TOOL must
 * start ToolCaseService, which the test replays, and the service's rootView must be attached as a
 * window. Clicking the paint toggle from the unchecked state must start PaintService. The close
 * button must stop the service, and destroying it must remove the window.
 */
package com.galvonor.screenrecorder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ToggleButton;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.en.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The tool case: the notification's tool action (NOTIFY_TOOL) opens the overlay, its paint toggle starts the doodle, its close button ends it. */
@RunWith(RobolectricTestRunner.class)
public class ToolCaseServiceTest {
    @Test
    public void toolActionOpensOverlayWithPaintToggle() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Application app = StartScreen.start().getApplication();
        // Services started during launch are cleared, so the next started service is the one the
        // broadcast caused.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent("NOTIFY_TOOL").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ToolCaseService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the intent is replayed into a service built here.
        // The looper is then idled for anything the service posts while starting.
        ServiceController<ToolCaseService> controller = Robolectric.buildService(ToolCaseService.class, started).create().startCommand(0, 1);
        ToolCaseService tool = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl windows = Shadow.extract(tool.getSystemService(Context.WINDOW_SERVICE));
        assertTrue(windows.getViews().contains(tool.rootView));

        ToggleButton paint = tool.rootView.findViewById(R.id.toggle_button_paint);
        // The toggle shows the saved brush setting, which an earlier test of this JVM may have left on.
        paint.setChecked(false);
        // Cleared again so the check below sees only the service that the toggle click started.
        shadowOf(app).clearStartedServices();
        paint.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PaintService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        tool.rootView.findViewById(R.id.ib_close).performClick();
        assertTrue(shadowOf(tool).isStoppedBySelf());
        // isStoppedBySelf only records the stopSelf call. onDestroy runs here, and the assertion
        // after it expects the window to be gone only once onDestroy has run.
        controller.destroy();
        assertFalse(windows.getViews().contains(tool.rootView));
    }
}
