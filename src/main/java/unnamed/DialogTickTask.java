/*
 * Advances the reverse dialog's progress by one step per run until it reaches targetProgress, then
 * does nothing; e.g. progress 3 and target 5 becomes 4, and the text is updated with the old value
 * 3.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.dialog.VideoEditReverseDialog;

public final class DialogTickTask implements Runnable {
    public final VideoEditReverseDialog dialog;

    public DialogTickTask(VideoEditReverseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        VideoEditReverseDialog dialog = this.dialog;
        int oldProgress = dialog.progress;
        if (oldProgress < dialog.targetProgress) {
            dialog.progress = oldProgress + 1;
            dialog.updateProgressText(oldProgress);
        }
    }
}
