/*
 * Hands the projection grant held by the activity on to a service once, then clears it. Type 1
 * starts a foreground notification and passes the result code and data to CaptureService. Any
 * other type syncs the settings and starts a countdown whose finish listener starts the recording
 * service.
 */
package unnamed;

import android.content.Intent;

import com.galvonor.screenrecorder.service.CaptureService;
import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;

/**
 * Runs after the grant screen has closed: hands a granted projection to the screenshot or the
 * recording service, the latter after the countdown. A refusal leaves nothing to hand over.
 */
public final class DelayedStopRunnable implements Runnable {
    public final MediaProjectionActivity activity;

    public DelayedStopRunnable(MediaProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MediaProjectionActivity activity = this.activity;
        // resultData is cleared at the end, so a second run finds null and does nothing.
        if (activity.resultData == null) {
            return;
        }
        if (activity.mediaType == 1) {
            activity.startForegroundNotification();
            Intent intent = new Intent(activity.getApplicationContext(), CaptureService.class);
            intent.putExtra("code", activity.resultCode);
            intent.putExtra("data", activity.resultData);
            activity.getApplicationContext().startService(intent);
        } else {
            activity.syncConfig();
            // The grant is copied into locals because resultData is cleared below, before the
            // countdown finishes and calls the listener.
            int code = activity.resultCode;
            Intent data = activity.resultData;
            // The first recording counts down as a later one does (onCreate); 0 s without overlays.
            CountDownManager.Holder.INSTANCE.finishListener = () -> activity.startRecordService(code, data);
            // With the overlay permission, the countdown length comes from the saved countdown
            // text of the video settings.
            CountDownManager.Holder.INSTANCE.start(PermissionUtils.canDrawOverlays(activity)
                    ? activity.getCountDownSecond(activity.appConfigViewModel.videoSettingsData.getValue().getCountDownText()) : 0, activity);
        }
        activity.resultData = null;
    }
}
