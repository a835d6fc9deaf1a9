/*
 * Delivers one progress value to an edit callback. At 100 or more it stores the output path on the
 * view model and reports completion; below that it reports the progress.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

public final class ProgressUpdateRunnable implements Runnable {
    public final VideoEditViewModel viewModel;
    public final int progress;
    public final String path;
    public final EditCallback callback;

    public ProgressUpdateRunnable(VideoEditViewModel viewModel, int progress, String path, EditCallback callback) {
        this.viewModel = viewModel;
        this.progress = progress;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Any value of 100 or above counts as finished, so onProgress never receives it.
        if (progress >= 100) {
            viewModel.videoPath = path;
            callback.onFinish();
        } else {
            callback.onProgress(progress);
        }
    }
}
