/*
 * Seven static methods, one for each DownloadManager.Listener callback, each taking the listener
 * first and then that callback's own parameters. Every body is empty, so none of them reads or
 * changes the listener, the manager or any download. Calling one from a listener override has no
 * effect beyond the call itself.
 */
package unnamed;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

/**
 * Default (empty) implementations of the {@link DownloadManager.Listener} callbacks.
 */
public final class DownloadListenerDefaults {

    public static void $default$onInitialized(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }

    public static void $default$onRequirementsStateChanged(DownloadManager.Listener listener,
            DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
    }

    /**
     * finalException is ignored like the other arguments, so anything reported through it is
     * dropped here.
     */
    public static void $default$onDownloadChanged(DownloadManager.Listener listener,
            DownloadManager downloadManager, Download download, Exception finalException) {
    }

    public static void $default$onDownloadRemoved(DownloadManager.Listener listener, DownloadManager downloadManager,
            Download download) {
    }

    public static void $default$onIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }

    public static void $default$onDownloadsPausedChanged(DownloadManager.Listener listener,
            DownloadManager downloadManager, boolean downloadsPaused) {
    }

    public static void $default$onWaitingForRequirementsChanged(DownloadManager.Listener listener,
            DownloadManager downloadManager, boolean waitingForRequirements) {
    }
}
