/*
 * Implements the reverse dialog's listener interface and only stores the VideoEditFragmentRef
 * passed in; it overrides no interface methods.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.dialog.VideoEditReverseDialog;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public final class ReverseDialogListenerImpl implements VideoEditReverseDialog.ReverseDialogListener {
    public final VideoEditFragment.VideoEditFragmentRef callback;

    public ReverseDialogListenerImpl(VideoEditFragment.VideoEditFragmentRef callback) {
        this.callback = callback;
    }
}
