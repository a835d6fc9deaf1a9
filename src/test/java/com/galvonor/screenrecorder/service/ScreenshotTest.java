/*
 * Drives the floating-ball screenshot end to end. A NOTIFY_SCREEN broadcast must start
 * MediaProjectionActivity, and its overlay button must ask for the platform's capture intent. A
 * faked RESULT_OK grant must then lead to a CaptureService start, which the test replays into a
 * service it builds itself. A red frame is posted into that service's ImageReader surface, both
 * loopers are drained, and the one path given to the media scanner must be a red PNG in the image
 * folder. Native graphics mode gives real bitmap encoding, and the shadowed ImageReader keeps
 * acquireLatestImage from looping forever.
 */
package com.galvonor.screenrecorder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Objects;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNativeImageReader;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import unnamed.PreferenceHolder;
import unnamed.ScreenRecordManager;
import unnamed.StoragePaths;

/**
 * The floating ball's screenshot (NOTIFY_SCREEN): the capture is asked of the system, and the first
 * frame of the granted display is saved as a PNG in the image folder and scanned.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenshotTest.ShadowFirstFrameImageReader.class)
public class ScreenshotTest {
    /** The granted projection and the first-record preferences are statics that outlive the test. */
    @After
    public void dropProjection() {
        // Reset after every test so that a projection or preferences bound to this test's
        // application do not carry into the next test run in the same JVM.
        ScreenRecordManager.projection = null;
        PreferenceHolder.instance = null;
    }

    @Test
    public void floatingBallShotIsSavedAsPng() throws Exception {
        StartScreen.start();
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, and earlier started activities are cleared, so
        // the next started activity read after the broadcast is the one the broadcast caused.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent("NOTIFY_SCREEN").setPackage(app.getPackageName()).putExtra("type", "悬浮窗"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaProjectionActivity.class.getName(), request.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check; a screenshot request must carry
        // 1.
        assertEquals(1, request.getIntExtra("EXTRA_MEDIA_TYPE", 0));

        // The first capture shows the hint overlay; its button asks the system for the capture.
        ActivityController<MediaProjectionActivity> grant = Robolectric.buildActivity(MediaProjectionActivity.class, request).setup();
        ((ShadowWindowManagerImpl) Shadow.extract(grant.get().getSystemService(Context.WINDOW_SERVICE))).getViews().stream()
                .<View>map(window -> window.findViewById(R.id.tv_save)).filter(Objects::nonNull).findFirst().get().performClick();
        // The click must leave a startActivityForResult. Its component is compared with
        // createScreenCaptureIntent, which ties the request to the platform's capture dialog
        // rather than to a fixed class name.
        ShadowActivity.IntentForResult ask = shadowOf(grant.get()).getNextStartedActivityForResult();
        MediaProjectionManager projections = (MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        assertEquals(projections.createScreenCaptureIntent().getComponent(), ask.intent.getComponent());

        // The system grants it, and the closed activity hands the grant to CaptureService.
        shadowOf(grant.get()).receiveResult(ask.intent, Activity.RESULT_OK,
                new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", projectionToken()));
        grant.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Robolectric only records started services, so the recorded CaptureService intent is
        // replayed here; startCommand(0, 1) passes flags 0 and start id 1.
        CaptureService service = Robolectric.buildService(CaptureService.class, startedCapture(app)).create().startCommand(0, 1).get();

        // The virtual display's first frame.
        Surface display = service.imageReader.getSurface();
        Canvas frame = display.lockHardwareCanvas();
        frame.drawColor(Color.RED);
        display.unlockCanvasAndPost(frame);
        // Posting the canvas queues one frame into the reader. The reader's work runs on the
        // service's background looper, which is drained first; the main looper is drained next for
        // the save and the scan.
        shadowOf(service.backgroundHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowMediaScannerConnection records every path passed to scanFile. Only the first is
        // taken, so the save must scan this PNG before anything else.
        File png = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertEquals(StoragePaths.getImageDir(app), png.getParentFile());
        assertTrue(png.getName().endsWith(".png"));
        try (FileInputStream in = new FileInputStream(png)) {
            assertEquals(Color.RED, BitmapFactory.decodeStream(in).getPixel(0, 0));
        }
    }

    /** The CaptureService start among the services the app started. */
    private static Intent startedCapture(Application app) {
        // Pops started services in order and discards any that are not CaptureService; if none
        // matches, getNextStartedService returns null and the loop fails with a
        // NullPointerException.
        Intent next;
        do {
            next = shadowOf(app).getNextStartedService();
        } while (!next.getComponent().getClassName().equals(CaptureService.class.getName()));
        return next;
    }

    /** The projection binder the system's grant carries; every call on it answers a default. */
    private static IBinder projectionToken() {
        // attachInterface makes the binder's queryLocalInterface hand back the proxy, and asBinder
        // returns the same binder, so the grant round-trips in process. Other calls answer true, 0
        // or null by return type; a method returning any other primitive would fail on unboxing
        // null.
        Binder token = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> method.getName().equals("asBinder") ? token
                        : method.getReturnType() == boolean.class ? (Object) true : method.getReturnType() == int.class ? (Object) 0 : null);
        token.attachInterface(projection, IMediaProjection.Stub.DESCRIPTOR);
        return token;
    }

    /**
     * The host's native image reader never runs out of images, so acquireLatestImage, which takes
     * them until none is left, would not return: here the first frame is the latest.
     */
    @Implements(value = ImageReader.class, minSdk = 28, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class ShadowFirstFrameImageReader extends ShadowNativeImageReader {
        @RealObject private ImageReader reader;

        @Implementation
        protected Image acquireLatestImage() {
            // The next image is returned instead of draining the queue; the test posts only one
            // frame, so both are the same.
            return reader.acquireNextImage();
        }
    }
}
