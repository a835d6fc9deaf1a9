/*
 * Click handler that only posts true to a shared LiveData flag; whatever observes that flag does
 * the sharing.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.image.ImageFragment;

/**
 * Share button of the edit mode: asks ImageScanObserver to share the selected images.
 */
public final class ShareSelectedListener implements View.OnClickListener {
    public final ImageFragment fragment;

    public ShareSelectedListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // postValue delivers on a later main-loop pass, not during this click.
        fragment.shareViewModel.unPeekBoolThrows.postValue(true);
    }
}
