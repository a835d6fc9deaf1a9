/*
 * Holds the ImageFragment it was created for and passes every click to that fragment's
 * hideEmptyState; the clicked view is ignored, so one instance can serve any view.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.image.ImageFragment;

/**
 * Click handler whose only effect is hiding the fragment's empty state.
 */
public final class ImageSelectBarCloseClickListener implements View.OnClickListener {

    public final ImageFragment fragment;

    public ImageSelectBarCloseClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.hideEmptyState();
    }

}
