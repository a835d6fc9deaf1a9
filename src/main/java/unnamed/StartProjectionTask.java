/*
 * Starts screen recording for RecordService. If the service's ScreenRecordManager exists and
 * reports its projection stopped, the task builds a MediaProjection from the result code and data
 * Intent carried in the intent. It stores the projection in the static
 * ScreenRecordManager.projection, clears the stopped flag and registers the manager's projection
 * callback. It then starts recording and the handler thread. Otherwise it starts recording
 * directly without a new projection. Both paths that start recording post DelayedStartTask 8000 ms
 * later.
 */
package unnamed;

import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;

import com.galvonor.screenrecorder.service.RecordService;
import com.galvonor.screenrecorder.ui.dialog.NotifyPermissionActivity;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class StartProjectionTask implements Runnable {
    public final RecordService service;
    public final Intent intent;

    public StartProjectionTask(RecordService recordService, Intent intent) {
        this.service = recordService;
        this.intent = intent;
    }

    @Override
    public final void run() {
        RecordService service = this.service;
        Intent intent = this.intent;
        ScreenRecordManager controller = service.recorderController;
        if (controller != null && controller.isProjectionStopped()) {
            if (intent != null) {
                // -1 is used when the code extra is absent and is passed to getMediaProjection
                // unchanged.
                int code = intent.getIntExtra("code", -1);
                Intent data = intent.getParcelableExtra("data");
                // With a null intent or no data extra, nothing starts and the service keeps
                // running.
                if (data != null) {
                    try {
                        // The literal equals Context.MEDIA_PROJECTION_SERVICE.
                        Object systemService = service.getSystemService("media_projection");
                        Objects.requireNonNull(systemService);
                        MediaProjection mediaProjection = ((MediaProjectionManager) systemService)
                                .getMediaProjection(code, data);
                        if (mediaProjection == null) {
                            BuglyLog.e(RecordService.TAG, "media projection is null");
                        } else {
                            BuglyLog.d(RecordService.TAG, "mMediaProjection created:" + mediaProjection.toString());
                            ScreenRecordManager current = service.recorderController;
                            ScreenRecordManager.projection = mediaProjection;
                            current.stopped = false;
                            mediaProjection.registerCallback(current.projectionCallback, new Handler());
                            service.recorderController.startRecording();
                            service.recorderController.startHandlerThread();
                            new Handler().postDelayed(DelayedStartTask.INSTANCE, 8000L);
                        }
                    } catch (Exception e) {
                        // Any failure while creating or starting the projection lands here. If the
                        // app's notifications are off, the notification permission screen opens
                        // with FLAG_ACTIVITY_NEW_TASK, which a Service needs because it has no
                        // task of its own. The service then stops itself.
                        if (!PermissionUtils.areNotificationsEnabled(service)) {
                            String tag = NotifyPermissionActivity.TAG;
                            Intent permissionIntent = new Intent(service, NotifyPermissionActivity.class);
                            permissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            service.startActivity(permissionIntent);
                        }
                        e.printStackTrace();
                        BuglyLog.e(RecordService.TAG, e.getMessage());
                        service.stopSelf();
                    }
                }
            }
        } else {
            service.recorderController.startRecording();
            service.recorderController.startHandlerThread();
            new Handler().postDelayed(DelayedStartTask.INSTANCE, 8000L);
        }
    }
}
