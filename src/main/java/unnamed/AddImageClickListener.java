/*
 * Reaches the owning VideoEditFragment through the watermark edit view's listener and navigates to
 * the image selector, marked for watermark use. The chosen path comes back through a shared view
 * model, not through this listener.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragmentDirections;

/**
 * Opens the image selector for a picture watermark. The selector hands the path back through
 * shareViewModel.timeLiveData, which TimeObserver reads.
 */
public final class AddImageClickListener implements View.OnClickListener {
    public final WatermarkEditView editView;

    public AddImageClickListener(WatermarkEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void onClick(View v) {
        // With no listener set, the click does nothing.
        if (editView.addWatermarkListener != null) {
            // The listener must be a VideoEditFragment.WatermarkListener, or this cast throws
            // ClassCastException. Its fragment field supplies the NavController.
            VideoEditFragment fragment = ((VideoEditFragment.WatermarkListener) editView.addWatermarkListener).fragment;
            // "TYPE_WATERMARK" tells the selector which use the image is for; the second argument
            // is passed as null.
            NavHostFragment.findNavController(fragment).navigate(new VideoEditFragmentDirections.ShowImageSelectFragment("TYPE_WATERMARK", null));
        }
    }
}
