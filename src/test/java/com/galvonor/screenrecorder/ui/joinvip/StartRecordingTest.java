/*
 * Runs the whole start-recording flow in Robolectric, with shadows for the platform's encoders,
 * surface, microphone and media scanner and a proxied notification service and projection.
 * startApp sets up the device, and pick480P sends NOTIFY_RECODE and drives the VIP prompt service
 * and activity to choose 480P. grant completes the projection screen with a proxy token, and
 * recordService hands back the RecordService intent, which the test runs by hand because started
 * services are only recorded. The recorder, projection and notification service live in statics,
 * so dropRecorder stops and clears them after each test; rests checks that the main looper comes
 * to rest after the stop.
 */
package com.galvonor.screenrecorder.ui.joinvip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.INotificationManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaScannerConnection;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.service.ForegroundNotificationService;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.service.RecordService;
import com.galvonor.screenrecorder.service.ScreenObserverService;
import com.galvonor.screenrecorder.ui.dialog.CaptureFinishActivity;
import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;
import com.galvonor.screenrecorder.ui.dialog.RecordOccupyActivity;
import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import unnamed.CountDownManager;
import unnamed.PreferenceHolder;
import unnamed.RecordController;
import unnamed.RecordEngine;
import unnamed.ScreenRecordManager;
import unnamed.StoragePaths;

/**
 * Start recording (NOTIFY_RECODE): a non-VIP picks the free 480P in the record prompt, the app asks
 * the system for a video capture, and the grant starts, after the settings' countdown, the
 * recording services and builds the recorder 480 wide, the screen's shape, with sound, into the
 * video folder. The notification's stop saves the file, opens one finish screen, and the main
 * thread comes to rest. With the microphone taken, Continue records without sound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StartRecordingTest.SurfaceEncoder.class, StartRecordingTest.MediaScanner.class})
public class StartRecordingTest {
    // The real notification service, captured when the test instance is built and before startApp
    // replaces the static; the proxy forwards to it, and dropRecorder puts it back.
    private final INotificationManager host = NotificationManager.getService();

    /**
     * The projection, the recorder, the first-record preferences and the notification service are
     * statics that outlive the test; a recorder left running would keep a later test from starting
     * the prompt.
     */
    @After
    public void dropRecorder() throws Exception {
        // Only a recorder whose thread exists is stopped, and the join waits at most 5 s for that
        // thread to end.
        RecordEngine engine = ScreenRecordManager.INSTANCE.params.recorder;
        if (engine != null && engine.thread != null) {
            ScreenRecordManager.INSTANCE.params.stopRecorder();
            engine.thread.join(5000);
        }
        // Clearing these statics lets the next test start with no projection, settings, recorder
        // or display.
        ScreenRecordManager.projection = null;
        ScreenRecordManager.INSTANCE.params.settings = null;
        ScreenRecordManager.INSTANCE.params.recorder = null;
        ScreenRecordManager.INSTANCE.params.virtualDisplay = null;
        PreferenceHolder.instance = null;
        // Restores the real service, so a proxy from this test does not answer for the next one.
        ReflectionHelpers.setStaticField(NotificationManager.class, "sService", host);
    }

    @Test
    public void freeResolutionStartsRecordingAtIt() throws Exception {
        Application app = startApp();
        // A video capture is asked for: no EXTRA_MEDIA_TYPE, read as 0.
        Intent request = pick480P(app);
        assertEquals(MediaProjectionActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(0, request.getIntExtra("EXTRA_MEDIA_TYPE", 0));
        // Grants the capture with the proxy projection token.
        grant(app, request);

        // The closed grant screen shows the settings' 3 s countdown, then starts the recording services.
        CountDownManager countDown = CountDownManager.Holder.INSTANCE;
        // Runs main-looper tasks one at a time, at most 1000, until the countdown shows, so the
        // clock is not moved past it.
        for (int i = 0; i < 1000 && !countDown.showing; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(countDown.showing);
        // No service yet: grant cleared the started list, and the countdown is still running.
        assertNull(shadowOf(app).getNextStartedService());
        // Advancing the looper clock by 3 s ends the countdown, which starts the services.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(countDown.showing);
        // Robolectric only records startService, so RecordService is built and given its start
        // command here.
        Robolectric.buildService(RecordService.class, recordService(app)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecordController recorder = ScreenRecordManager.INSTANCE.params;
        RecordEngine engine = recorder.recorder;
        // The encoders' formats start the file.
        for (int i = 0; i < 500 && !engine.muxerStarted; i++) {
            Thread.sleep(10);
        }
        assertTrue(engine.muxerStarted);

        // The recorder of the chosen resolution: 480 wide, as tall as the screen's shape asks.
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        // Integer height for a width of 480: a 1080x2340 screen gives 480*2340/1080 = 1040, kept
        // because it is even, while an odd 705 becomes 706 through tall + tall % 2.
        int tall = 480 * screen.heightPixels / screen.widthPixels;
        assertEquals(480, recorder.recorder.videoConfig.width);
        assertEquals(tall + tall % 2, recorder.recorder.videoConfig.height);
        Point display = new Point();
        // The virtual display has the same even size as the encoder.
        recorder.virtualDisplay.getDisplay().getSize(display);
        assertEquals(new Point(480, tall + tall % 2), display);
        // A non-null audio config means sound is recorded.
        assertNotNull(recorder.recorder.audioConfig);
        // The output path lies directly in the app's video folder.
        assertEquals(StoragePaths.getVideoDir(app), new File(recorder.recorder.path).getParentFile());

        // The notification's stop: the recorder saves the file on its own thread, which ends; the
        // file is scanned on saving and after the stop, and "Video saved" opens once.
        shadowOf(app).clearNextStartedActivities();
        // The stop is sent only to this app's package; the started activities were cleared first,
        // so the count below sees only what the stop started.
        app.sendBroadcast(new Intent("NOTIFY_STOP").setPackage(app.getPackageName()));
        // rests with no extra time runs only the tasks due now, and fails if the main thread keeps
        // scheduling work.
        assertTrue(rests(Duration.ZERO));
        engine.thread.join(5000);
        assertFalse(engine.thread.isAlive());
        // The saved file is non-empty once the recorder thread has ended.
        assertTrue(new File(engine.path).length() > 0);
        // Up to 3 s more of looper time lets the scans and the finish screen follow.
        assertTrue(rests(Duration.ofSeconds(3)));
        int finish = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Counts finish screens among all started activities; exactly one is expected although
            // the file is scanned twice.
            finish += next.getComponent().getClassName().equals(CaptureFinishActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(1, finish);
    }

    /** The microphone is taken: the app offers to record without sound, and Continue records so. */
    @Test
    @Config(shadows = BusyMicrophone.class)
    public void busyMicrophoneContinueRecordsWithoutSound() throws Exception {
        Application app = startApp();
        Intent occupied = pick480P(app);
        // The user reads the offer while the picked resolution is saved and reaches the recorder's settings.
        for (int i = 0; i < 500 && ScreenRecordManager.INSTANCE.getConfig().height != 480; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(RecordOccupyActivity.class.getName(), occupied.getComponent().getClassName());
        ActivityController<RecordOccupyActivity> occupy = Robolectric.buildActivity(RecordOccupyActivity.class, occupied).setup();
        // Continue accepts recording without sound and closes the offer.
        occupy.get().findViewById(R.id.tv_continue).performClick();
        assertTrue(occupy.get().isFinishing());
        // The screen started after Continue is the grant request.
        grant(app, shadowOf(app).getNextStartedActivity());
        // 4 s of looper time covers the 3 s countdown before the services start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Robolectric.buildService(RecordService.class, recordService(app)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // BusyMicrophone makes every start fail, so the recorder is built with no audio config.
        assertNull(ScreenRecordManager.INSTANCE.params.recorder.audioConfig);
    }

    /** The app started from the launcher on a device with encoders, notifications, overlays, 1 GB free. */
    private Application startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's encoders: AVC for the screen, AAC for the sound.
        ShadowMediaCodecList.reset();
        ShadowMediaCodecList.addCodec(encoder("avc.encoder", MediaFormat.createVideoFormat("video/avc", 1920, 1080)));
        ShadowMediaCodecList.addCodec(encoder("aac.encoder", MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2)));
        // The app asks the notification service itself whether notifications are on; Robolectric's
        // stand-in for it answers false to everything, so here it answers as the NotificationManager does.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The proxy answers areNotificationsEnabledForPackage from the shadow NotificationManager
        // and forwards every other call to the real service through reflection.
        ReflectionHelpers.setStaticField(NotificationManager.class, "sService", Proxy.newProxyInstance(
                INotificationManager.class.getClassLoader(), new Class<?>[]{INotificationManager.class}, (proxy, method, args) ->
                        method.getName().equals("areNotificationsEnabledForPackage") ? manager.areNotificationsEnabled() : method.invoke(host, args)));
        StartScreen.start();
        // Microphone and storage permissions are granted before the recording is asked for.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Overlays are allowed; the grant screen's hint is later found among the window-manager
        // views.
        ShadowSettings.setCanDrawOverlays(true);
        // 1 GB free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 524288, 262144, 262144);
        return app;
    }

    /** NOTIFY_RECODE: the record prompt, where a non-VIP picks the free 480P; gives the screen the app opens next. */
    private static Intent pick480P(Application app) {
        // Both lists are cleared so the service and activity read below come from this broadcast.
        shadowOf(app).clearStartedServices();
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent("NOTIFY_RECODE").setPackage(app.getPackageName()));
        // Idling delivers the broadcast, whose handling starts JoinVipDialogService.
        shadowOf(Looper.getMainLooper()).idle();

        // The system's part: run the started prompt service, then the prompt it opens.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(JoinVipDialogService.class.getName(), service.getComponent().getClassName());
        // The service is run by hand; the activity it starts is read next.
        Robolectric.buildService(JoinVipDialogService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<JoinVipDialogActivity> vip =
                Robolectric.buildActivity(JoinVipDialogActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Only attached rows are children, so 480P must be among those laid out; every row whose
        // text is 480P gets clicked.
        RecyclerView rows = vip.get().findViewById(R.id.rc_centent_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_content)).getText().toString().equals("480P")) {
                rows.getChildAt(i).performClick();
            }
        }
        // tv_select confirms the choice, after which the prompt must be finishing.
        vip.get().findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vip.get().isFinishing());
        // The controller is taken through to destroy, so the prompt's lifecycle ends before the
        // next screen.
        vip.pause().stop().destroy();
        // The next started activity is MediaProjectionActivity in the free-resolution test and
        // RecordOccupyActivity when the microphone is busy.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The grant screen: the first recording's hint, then the system's capture screen, which grants it; the screen closes. */
    private void grant(Application app, Intent request) {
        // The grant screen's first-recording hint is a window-manager view, so its tv_save button
        // is searched for among those windows and clicked.
        ActivityController<MediaProjectionActivity> grant = Robolectric.buildActivity(MediaProjectionActivity.class, request).setup();
        ((ShadowWindowManagerImpl) Shadow.extract(grant.get().getSystemService(Context.WINDOW_SERVICE))).getViews().stream()
                .<View>map(window -> window.findViewById(R.id.tv_save)).filter(Objects::nonNull).findFirst().get().performClick();
        // The hint's click makes the grant screen ask for the capture for a result.
        ShadowActivity.IntentForResult ask = shadowOf(grant.get()).getNextStartedActivityForResult();
        MediaProjectionManager projections = (MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The request must target the component of MediaProjectionManager's own capture intent.
        assertEquals(projections.createScreenCaptureIntent().getComponent(), ask.intent.getComponent());
        // Cleared so that recordService sees only the services started after the result.
        shadowOf(app).clearStartedServices();
        // RESULT_OK with the projection binder under the platform's extra key, as the capture
        // screen's answer.
        shadowOf(grant.get()).receiveResult(ask.intent, Activity.RESULT_OK,
                new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", projectionToken()));
        // Paused and stopped, but not destroyed.
        grant.pause().stop();
    }

    /** The recording services the grant started; gives RecordService's intent. */
    private static Intent recordService(Application app) {
        List<String> started = new ArrayList<>();
        Intent record = null;
        // Drains every started service; if RecordService appears more than once the last intent
        // wins, and null is returned when none was started.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(next.getComponent().getClassName());
            record = next.getComponent().getClassName().equals(RecordService.class.getName()) ? next : record;
        }
        assertTrue(started.toString(), started.contains(ForegroundNotificationService.class.getName()));
        assertTrue(started.toString(), started.contains(ScreenObserverService.class.getName()));
        return record;
    }

    /**
     * Runs the main thread's tasks due within the given time of its clock; false when it still has
     * work due after many of them, a loop that never rests.
     */
    private static boolean rests(Duration time) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // end is the looper clock now plus the allowed time.
        long end = SystemClock.uptimeMillis() + time.toMillis();
        // Up to 10000 tasks; reaching the cap counts as a loop that never rests.
        for (int i = 0; i < 10000; i++) {
            Duration next = main.getNextScheduledTaskTime();
            // Done when nothing is scheduled, which the shadow reports as zero, or when the next
            // task is due after end.
            if (next.isZero() || next.toMillis() > end) {
                return true;
            }
            main.runOneTask();
        }
        return false;
    }

    /** The system's video encoder gives the surface the screen is drawn into (the host's gives none). */
    @Implements(MediaCodec.class)
    public static class SurfaceEncoder extends ShadowMediaCodec {
        @Implementation
        protected Surface createInputSurface() {
            // A surface over a SurfaceTexture with texture name 0, which the virtual display can
            // draw into.
            return new Surface(new SurfaceTexture(0));
        }
    }

    /** Another app holds the microphone: it does not start recording. */
    @Implements(AudioRecord.class)
    public static class BusyMicrophone {
        @Implementation
        protected int native_start(int syncEvent, int sessionId) {
            // Every start reports AudioRecord.ERROR, which leads the app to its offer to record
            // without sound.
            return AudioRecord.ERROR;
        }
    }

    /** The system's media scanner answers each scanned file. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            // Calls back at once on the caller's thread, once for each path, with a file URI.
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    /** An encoder of the format's type; a video one takes its frames from a surface. */
    private static MediaCodecInfo encoder(String name, MediaFormat format) {
        MediaCodecInfoBuilder.CodecCapabilitiesBuilder caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format).setIsEncoder(true);
        // Only video encoders get the surface color format, which input from a surface needs.
        if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
            caps.setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface});
        }
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true).setCapabilities(caps.build()).build();
    }

    /** The projection binder the system's grant carries; every call on it answers a default. */
    private static IBinder projectionToken() {
        Binder token = new Binder();
        // asBinder returns the token, calls returning boolean answer true, calls returning int
        // answer 0, and all others answer null.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> method.getName().equals("asBinder") ? token
                        : method.getReturnType() == boolean.class ? (Object) true : method.getReturnType() == int.class ? (Object) 0 : null);
        // Attaching the proxy under the stub's descriptor makes queryLocalInterface on the token
        // return the proxy, so asInterface hands it back without a remote call.
        token.attachInterface(projection, IMediaProjection.Stub.DESCRIPTOR);
        return token;
    }
}
