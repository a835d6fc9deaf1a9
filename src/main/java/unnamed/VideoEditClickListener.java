/*
 * On a click, marks the editor's trim as needing a save, hides the tip, resets the fragment UI and
 * posts a crop update. Nothing happens when the holder has no listener.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public final class VideoEditClickListener implements View.OnClickListener {
    public final EditHolder holder;

    public VideoEditClickListener(EditHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        final EditHolder.CropListener owner = holder.listener;
        if (owner != null) {
            // The cast requires the listener to be a VideoEditFragment.CropCallback, and any other
            // CropListener throws ClassCastException.
            final VideoEditFragment.CropCallback fragmentOwner = (VideoEditFragment.CropCallback) owner;
            fragmentOwner.fragment.viewModel.needSaveTrim = true;
            fragmentOwner.fragment.viewModel.setNeedSaveTrim(true);
            fragmentOwner.fragment.viewModel.showTip.setValue(false);
            fragmentOwner.fragment.resetUi();
            VideoEditFragment.postCropUpdate(fragmentOwner.fragment);
        }
    }
}
