/*
 * Holds the editor's VideoEditFragmentRef as the listener of VideoEditReverseDialog and declares
 * no methods of its own.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.dialog.VideoEditReverseDialog;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

/**
 * Ties the reverse dialog to the editor that opened it.
 */
public final class ReverseDialogListener implements VideoEditReverseDialog.ReverseDialogListener {
    public final VideoEditFragment.VideoEditFragmentRef handler;

    public ReverseDialogListener(VideoEditFragment.VideoEditFragmentRef handler) {
        this.handler = handler;
    }
}
