/*
 * Turns the remove button of the logo panel into a save of the edited video with the logo area
 * set.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

/**
 * The remove button of the logo panel: the area framed on the crop image becomes the delogo area
 * and the video goes to saving.
 */
public final class DelogoClickListener implements View.OnClickListener {
    public final DelogoEditView view;

    public DelogoClickListener(DelogoEditView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.listener != null) {
            // The listener must be a VideoEditFragmentRef. The crop rect is computed first and the
            // watermark flag is set, both before handleSave runs.
            VideoEditFragment fragment = ((VideoEditFragmentRef) view.listener).fragment;
            VideoEditFragment.computeCropRect(fragment);
            fragment.viewModel.needSaveWatermark = true;
            VideoEditFragment.handleSave(fragment);
        }
    }
}
