/*
 * Treats the observed value as a denied flag. TRUE is forwarded to the view model's
 * permissionDenied LiveData, and FALSE calls ImageFragment.loadImages. null or any non-Boolean
 * value does nothing.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.image.ImageFragment;

/**
 * Follows the storage permission state: while denied the empty view shows the tip; once granted
 * the images are loaded.
 */
public final class PermissionStateObserver implements Observer {
    public final ImageFragment fragment;

    public PermissionStateObserver(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object denied) {
        if (Boolean.TRUE.equals(denied)) {
            fragment.imageViewModel.permissionDenied.setValue(true);
        } else if (Boolean.FALSE.equals(denied)) {
            fragment.loadImages();
        }
    }
}
