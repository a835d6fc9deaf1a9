/*
 * Handles confirmation from the video editor's back dialog by dismissing that dialog. Then it
 * either cancels the pending save state or leaves the screen. While saving is true, it resets clip
 * or speed state according to which save is pending and restores the UI; otherwise it navigates
 * up.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

/**
 * {@link com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment} 返回确认对话框的回调
 */
public final class VideoEditCloseHandler implements Action2 {

    public final VideoEditFragment fragment;

    public VideoEditCloseHandler(VideoEditFragment videoEditFragment) {
        fragment = videoEditFragment;
    }

    @Override
    public final Object invoke(Object paramObject) {
        VideoEditFragment fragment = this.fragment;
        ActionResult clickedDialog = (ActionResult) paramObject;
        ActionResult dialog = fragment.backDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Boolean bool = fragment.viewModel.saving.getValue();
        // A null saving value counts as not saving and takes the navigate-up path.
        if (bool != null && bool) {
            VideoEditViewModel viewModel = fragment.viewModel;
            // needSaveDelogo wins over needSaveMerge. A delogo save rebuilds the media source and
            // resets the clip to span 0 to the full duration, while a merge save only restores
            // speed 1.0.
            if (viewModel.needSaveDelogo) {
                fragment.prepareMediaSource();
                fragment.viewModel.setNeedSaveClip(false, 0L, fragment.getDuration());
            } else if (viewModel.needSaveMerge) {
                fragment.setSpeed(1.0F);
            }
            fragment.resetUi();
        } else {
            try {
                // findNavController throws when the fragment is not hosted by a NavHostFragment;
                // that failure is printed and the editor stays open.
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.navigateUp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
