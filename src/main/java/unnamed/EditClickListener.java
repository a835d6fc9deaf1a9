/*
 * Click handler that, when the holder has a listener, applies the video edits, sets the editing
 * value to false and closes the editor. If the holder has no listener, a click does nothing.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public final class EditClickListener implements View.OnClickListener {
    public final EditHolder owner;

    public EditClickListener(EditHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EditHolder.Listener listener = owner.listener;
        if (listener != null) {
            // Assumes the listener is always a SaveListener; any other EditHolder.Listener
            // implementation throws ClassCastException here.
            VideoEditFragment.SaveListener saveListener = (VideoEditFragment.SaveListener) listener;
            VideoEditFragment fragment = saveListener.fragment;
            String tag = VideoEditFragment.TAG;
            // The edits are applied before the editing value drops to false and the editor closes.
            fragment.applyEdits();
            saveListener.fragment.viewModel.editing.setValue(Boolean.FALSE);
            VideoEditFragment.closeEditor(saveListener.fragment);
        }
    }
}
