/*
 * Observes a Boolean deletion flag for the preview fragment and moves one step up the navigation
 * graph when the flag becomes true.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment;

/**
 * Once the shown image has been deleted, leaves the preview for the list it came from.
 */
public final class ImageIndexObserver implements Observer<Boolean> {
    public final ImagePreviewFragment fragment;

    public ImageIndexObserver(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean deleted) {
        // Boolean.TRUE.equals treats null like false without unboxing, so only an explicit true
        // navigates.
        if (Boolean.TRUE.equals(deleted)) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
