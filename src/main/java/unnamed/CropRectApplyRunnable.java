/*
 * Runnable that copies the crop rectangle kept in the edit fragment's view model onto that
 * fragment's crop image view.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public final class CropRectApplyRunnable implements Runnable {
    public final VideoLayoutListener owner;

    public CropRectApplyRunnable(VideoLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        VideoEditFragment fragment = owner.fragment;
        fragment.binding.cropImage.setCropRect(fragment.viewModel.cropRect);
    }
}
