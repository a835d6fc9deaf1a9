/*
 * Hides or restores the status bar from an observed Boolean by setting the hosting activity's
 * decor view flags; true clears the flags and anything else asks for full screen.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment;

/**
 * With the overlay hidden the image is shown full screen; the status bar comes back with it.
 */
public final class LayoutVisibilityObserver implements Observer<Boolean> {
    public final ImagePreviewFragment fragment;

    public LayoutVisibilityObserver(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean visible) {
        View decorView = fragment.hostActivity.getWindow().getDecorView();
        // Boolean.TRUE.equals makes a null value count as false, so a null also goes full screen.
        decorView.setSystemUiVisibility(Boolean.TRUE.equals(visible) ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
