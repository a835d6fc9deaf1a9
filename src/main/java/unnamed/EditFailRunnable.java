/*
 * Reports an edit failure to the user with a toast on the fragment's host activity.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFinishFragment;

/**
 * Tells the user on the main thread that the edit failed.
 */
public final class EditFailRunnable implements Runnable {
    public final VideoEditFinishFragment fragment;

    public EditFailRunnable(VideoEditFinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Posting to ToastUtil's handler lets run be called from any thread.
        ToastUtil.handler.post(() -> ToastUtil.show(fragment.hostActivity, "编辑失败"));
    }
}
