/*
 * Click handler that inverts the preview view model's overlayVisible LiveData.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment;

/**
 * A tap on the image shows or hides the preview's overlay.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ImagePreviewFragment.ImagePagerAdapter adapter;

    public ItemClickListener(ImagePreviewFragment.ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A null value counts as hidden, so the first tap sets it to true and the next one to
        // false.
        adapter.viewModel.overlayVisible.setValue(!Boolean.TRUE.equals(adapter.viewModel.overlayVisible.getValue()));
    }
}
