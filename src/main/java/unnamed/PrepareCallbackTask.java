/*
 * Runnable that delivers a DownloadHelper's prepared event: it null-checks the helper, then calls
 * onPrepared on the callback; a null callback fails with NullPointerException at that call.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;

import java.util.Objects;

public final class PrepareCallbackTask implements Runnable {
    public final DownloadHelper.Callback callback;
    public final DownloadHelper downloadHelper;

    @Override
    public final void run() {
        DownloadHelper downloadHelper = this.downloadHelper;
        DownloadHelper.Callback callback = this.callback;
        Objects.requireNonNull(downloadHelper);
        callback.onPrepared(downloadHelper);
    }

    public PrepareCallbackTask(DownloadHelper downloadHelper2, DownloadHelper.Callback callback2) {
        this.downloadHelper = downloadHelper2;
        this.callback = callback2;
    }
}
