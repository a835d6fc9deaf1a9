/*
 * Value callback that decides how to begin or resume recording for the App. When not capturing, it
 * checks the microphone and either shows the occupied-recorder screen or starts the projection
 * request. When capturing, it restarts projection if the manager reports it stopped; otherwise it
 * ensures the notification service, clears the floating ball and starts CaptureService.
 */
package unnamed;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.service.CaptureService;
import com.galvonor.screenrecorder.service.ForegroundNotificationService;
import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;
import com.galvonor.screenrecorder.ui.dialog.RecordOccupyActivity;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.List;
import java.util.Objects;

/**
 * 录屏启动调用类
 */
public final class ScreenCaptureStarter implements ValueCallback {
    public final App app;

    @Override
    public final void accept(Object obj) {
        App app = this.app;
        List list = (List) obj;
        Objects.requireNonNull(app);
        BuglyLog.d(App.TAG2, "requestPermission");
        if (!app.isCapturing) {
            if (!PermissionUtils.isMicrophoneAvailable()) {
                Intent intent = new Intent(app, RecordOccupyActivity.class);
                intent.setFlags(268435456);
                app.startActivity(intent);
            } else {
                // isCapturing is false on this branch, so the projection request starts in
                // non-capturing mode.
                MediaProjectionActivity.start3(app, app.isCapturing);
            }
        } else {
            ScreenRecordManager m = ScreenRecordManager.INSTANCE;
            // A null manager falls through to the service path, the same as a running projection.
            if (m != null && m.isProjectionStopped()) {
                MediaProjectionActivity.start3(app, true);
            } else {
                // Skipped when the service already runs or notifications are off; a start failure
                // is logged and recording still proceeds.
                if (!app.shareViewModel.foregroundServiceRunning && PermissionUtils.areNotificationsEnabled(app)) {
                    try {
                        ContextCompat.startForegroundService(app, new Intent(app, ForegroundNotificationService.class));
                    } catch (Exception e) {
                        LogUtils.printError(e, App.TAG2);
                    }
                }
                // The floating ball is hidden and removed before capture begins.
                FloatingMenu floatingWindow = app.floatingWindow;
                if (floatingWindow != null) {
                    floatingWindow.hideFloatBall();
                    app.floatingWindow.removeTopBall();
                    app.floatingWindow.removeFloatBall();
                }
                app.startService(new Intent(app.getApplicationContext(), CaptureService.class));
            }
        }
    }

    public ScreenCaptureStarter(App app) {
        this.app = app;
    }
}
