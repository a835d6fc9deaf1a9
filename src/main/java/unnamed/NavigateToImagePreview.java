/*
 * Navigates from the image edit fragment to the image preview screen for one image path. It uses
 * the navigation controller found for that fragment. As a Runnable it can be posted and run later.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.NavMainDirections.ShowImagePreviewFragment;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;

public final class NavigateToImagePreview implements Runnable {
    public final ImageEditFragment fragment;
    public final String imagePath;

    public NavigateToImagePreview(ImageEditFragment imageEditFragment, String str) {
        this.fragment = imageEditFragment;
        this.imagePath = str;
    }

    @Override
    public final void run() {
        ImageEditFragment fragment = this.fragment;
        String imagePath = this.imagePath;
        NavController controller = NavHostFragment.findNavController(fragment);
        // The destination takes an array of paths, so the single path is wrapped; the other two
        // arguments are an empty string and null.
        String[] paths = {imagePath};
        controller.navigate(new ShowImagePreviewFragment(paths, "", null));
    }
}
