/*
 * Runs with the path of a recording that was just saved. It drops a path equal to
 * shareViewModel.shareUrl, stores a new one there, and opens CaptureFinishActivity unless
 * stoppedOnScreenOff is set.
 */
package unnamed;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.ui.dialog.CaptureFinishActivity;

/**
 * Keeps the saved video's path for sharing and opens the finish page. A recording stopped by
 * turning the screen off gets the page at the next screen-on (ScreenObserverService). The saved
 * file is scanned twice (on save and after the stop); the path already kept opens nothing again.
 */
public final class PathResultTask implements Runnable {
    public final App app;
    public final String path;

    public PathResultTask(App app, String path) {
        this.app = app;
        this.path = path;
    }

    @Override
    public void run() {
        // path must not be null, because equals is called on it. The comparison also makes this
        // task idempotent for one path.
        if (path.equals(app.shareViewModel.shareUrl)) {
            return;
        }
        app.shareViewModel.shareUrl = path;
        if (!app.shareViewModel.stoppedOnScreenOff) {
            CaptureFinishActivity.start(app, path, 0);
        }
    }
}
