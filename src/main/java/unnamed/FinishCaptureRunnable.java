/*
 * Runnable that opens the capture-finish screen for the saved file path and then asks the app to
 * stop the screen observer service.
 */
package unnamed;

import android.content.Intent;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.service.ScreenObserverService;
import com.galvonor.screenrecorder.ui.dialog.CaptureFinishActivity;

public final class FinishCaptureRunnable implements Runnable {
    public final App app;
    public final String path;

    public FinishCaptureRunnable(App app, String path) {
        this.app = app;
        this.path = path;
    }

    @Override
    public final void run() {
        // The finish screen is started before the stop request, so the stop does not come first.
        CaptureFinishActivity.start(app, path, 0);
        app.stopService(new Intent(app, ScreenObserverService.class));
    }
}
