/*
 * Follows the settings page's second toggle to FloatingCameraService and back. openSettings starts
 * the app, opens the Mine tab, taps its settings card, and returns the SetFragment the navigation
 * host then shows. After each step it settles the serial executor, Room's queries and the main
 * looper. The first test grants the camera and overlay permissions, registers a back and a front
 * camera, checks that the service's window and the front camera open, and checks that both are
 * gone after close and destroy. The second test refuses the camera permission and checks for the
 * toast and for no service start.
 */
package com.galvonor.screenrecorder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating front camera: the settings page's second toggle starts FloatingCameraService, whose window previews the front camera until closed. */
@RunWith(RobolectricTestRunner.class)
public class FloatingCameraServiceTest {
    /**
     * Installs the redirected IO executor before each test and removes it after, so settle() can
     * wait for Room's queries.
     */
    @Rule public RoomQueries queries = new RoomQueries();

    /**
     * Set by openSettings; settle() needs it, so it must run first.
     */
    private Executor serial;

    @Test
    public void cameraToggleShowsFrontCameraUntilClosed() throws Exception {
        SetFragment set = openSettings();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the click, so the toggle already finds both permissions in place when it
        // handles the tap.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
        // Each camera is registered under an id equal to its facing constant (back 0, front 1), so
        // the last-opened id below can be compared with CAMERA_FACING_FRONT.
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info(Camera.CameraInfo.CAMERA_FACING_BACK));
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info(Camera.CameraInfo.CAMERA_FACING_FRONT));
        // Cleared so the next recorded service start is the one caused by the toggle.
        shadowOf(app).clearStartedServices();
        set.binding.toggleSecond.performClick();
        queries.settle(serial);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingCameraService.class.getName(), started.getComponent().getClassName());
        ServiceController<FloatingCameraService> controller =
                Robolectric.buildService(FloatingCameraService.class, started).create().startCommand(0, 1);
        FloatingCameraService camera = controller.get();
        // Runs posted work, including any window the service adds from a posted task.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl windows = Shadow.extract(camera.getSystemService(Context.WINDOW_SERVICE));
        // getViews() lists the views currently added through this WindowManager.
        assertTrue(windows.getViews().contains(camera.floatingView));
        assertNotNull(camera.cameraView.camera);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());

        camera.floatingView.findViewById(R.id.btnClose).performClick();
        // stopSelf is only recorded; Robolectric does not destroy the service, so destroy() is
        // called next.
        assertTrue(shadowOf(camera).isStoppedBySelf());
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(windows.getViews().contains(camera.floatingView));
        // After destroy the camera field is cleared, which shows the camera was released.
        assertNull(camera.cameraView.camera);
    }

    @Test
    public void refusedCameraPermissionShowsToast() throws Exception {
        SetFragment set = openSettings();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app).clearStartedServices();
        set.binding.toggleSecond.performClick();
        queries.settle(serial);

        // Robolectric records the request but never answers it, so the test sends the denial
        // itself with the recorded request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(set.requireActivity()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        set.requireActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        queries.settle(serial);
        assertEquals(app.getString(R.string.galvonor_add_permission), ShadowToast.getTextOfLatestToast());
        // Null: no service was started after the list was cleared.
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Starts the app and opens the record settings from the Mine page's settings card. */
    private SetFragment openSettings() throws Exception {
        MainActivity main = (MainActivity) StartScreen.start();
        // The app's own serial executor, which is where the view model's database writes queue up.
        serial = ((App) main.appConfigViewModel.getApplication()).helper.serialExecutor;
        main.findViewById(R.id.navigation_set).performClick();
        queries.settle(serial);
        // get() throws if the shown screen holds no MineFragment, so a change in navigation fails
        // here.
        MineFragment mine = (MineFragment) shownScreen(main).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment).findFirst().get();
        ((LayoutGalvonorMineFragmentBindingImpl) mine.binding).cardSettings.performClick();
        queries.settle(serial);
        return (SetFragment) shownScreen(main);
    }

    private static Camera.CameraInfo info(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        return info;
    }

    private static Fragment shownScreen(FragmentActivity main) {
        // The nav host's primary navigation fragment is its current destination, which is the
        // screen on show.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
