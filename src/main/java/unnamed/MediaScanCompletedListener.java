/*
 * Scan-completed listener that posts the controller's saved path as its status message.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Publishes the saved video's path once the media scanner has it.
 */
public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final RecordController controller;
    public final String path;

    public MediaScanCompletedListener(RecordController controller, String path) {
        this.controller = controller;
        this.path = path;
    }

    @Override
    public void onScanCompleted(String scannedPath, Uri uri) {
        // Posts the path given at construction, not the scanner's, whatever uri is reported,
        // including null; postValue works from any thread.
        controller.statusMessage.postValue(path);
    }
}
