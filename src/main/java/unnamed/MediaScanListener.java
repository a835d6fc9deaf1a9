/*
 * Runs when the media scanner finishes with a saved capture. It marks saving as finished and shows
 * the finish screen for the scanned path unless the app config turns tips off. It then stops the
 * capture service and queues a ShowFloatMenuTask on the app's network executor.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.service.CaptureService;
import com.galvonor.screenrecorder.ui.dialog.CaptureFinishActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final CaptureService service;

    public MediaScanListener(CaptureService captureService) {
        this.service = captureService;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        CaptureService captureService = this.service;
        captureService.shareViewModel.saveFinished.postValue(Boolean.valueOf(true));
        SettingItem value = captureService.appConfigViewModel.appConfigLiveData.getValue();
        // When no config has loaded yet, the finish screen is shown by default.
        if (value != null) {
            if (!value.isNotTips) {
                CaptureFinishActivity.start(captureService.getApplicationContext(), str, 1);
            }
        } else {
            CaptureFinishActivity.start(captureService.getApplicationContext(), str, 1);
        }
        // The task is queued after stopSelf and still holds a reference to this service.
        captureService.stopSelf();
        ((App) captureService.getApplication()).helper.networkExecutor.execute(new ShowFloatMenuTask(captureService));
    }
}
