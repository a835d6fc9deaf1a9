/*
 * On click, computes the video editor's crop rectangle, then navigates to the video preview with
 * the editor's video path.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragmentDirections;

import java.util.Objects;

public final class NavigateToPreviewClickListener implements View.OnClickListener {
    public final EditHolder editHolder;


    public NavigateToPreviewClickListener(EditHolder editHolder) {
        this.editHolder = editHolder;
    }

    @Override
    public final void onClick(View view) {
        EditHolder.CropListener item = editHolder.listener;
        // Nothing happens while the holder has no listener; a listener that is set must be a
        // VideoEditFragment.CropCallback, or the cast throws.
        if (item != null) {
            VideoEditFragment.CropCallback item2 = (VideoEditFragment.CropCallback) item;
            // Runs before navigate, so the crop is computed while the editor fragment is still the
            // current destination.
            VideoEditFragment.computeCropRect(item2.this$0);
            VideoEditFragment videoEditFragment = item2.this$0;
            Objects.requireNonNull(videoEditFragment);
            NavHostFragment.findNavController(videoEditFragment).navigate(new VideoEditFragmentDirections.ShowVideoPreviewFragment(item2.this$0.videoPath, null));
        }
    }
}
