/*
 * Runs when MediaScannerConnection finishes a scan: it has ShareHelper delete the media at the
 * stored path using the stored context, then posts true to the helper's liveData. The scanned path
 * and Uri passed in are not used.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final ShareHelper viewModel;
    public final Context context;
    public final String path;

    public MediaScanCallback(ShareHelper shareHelper, Context context2, String str) {
        this.viewModel = shareHelper;
        this.context = context2;
        this.path = str;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        ShareHelper shareHelper = this.viewModel;
        shareHelper.deleteMedia(this.context, this.path);
        // Posted after deleteMedia returns, so observers see true only once the delete call has
        // finished.
        shareHelper.liveData.postValue(true);
    }
}
