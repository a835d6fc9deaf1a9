/*
 * When run, sets the video edit fragment's view model ready flag to true.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public final class EditReadyRunnable implements Runnable {
    public final VideoEditFragment fragment;

    @Override
    public final void run() {
        // LiveData.setValue must run on the main thread, so this runnable has to be posted there.
        this.fragment.viewModel.ready.setValue(Boolean.TRUE);
    }

    public EditReadyRunnable(VideoEditFragment videoEditFragment) {
        this.fragment = videoEditFragment;
    }
}
