/*
 * A stateless cleanup task shared through INSTANCE: run looks up the edit temp folder for the app
 * context and deletes it together with everything inside it.
 */
package unnamed;

import com.galvonor.screenrecorder.App;

/**
 * Deletes the intermediate files an edit left in the edit temp folder.
 */
public final class CleanupRunnable implements Runnable {
    public static final CleanupRunnable INSTANCE = new CleanupRunnable();

    @Override
    public final void run() {
        String tempDir = StoragePaths.getVideoEditTempDir(App.appContext);
        // An empty path names no folder, so nothing is deleted.
        if (!tempDir.isEmpty()) {
            FileUtils.deleteFileOrDirectory(tempDir);
        }
    }
}
