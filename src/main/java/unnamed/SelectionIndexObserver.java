/*
 * Observes an index for ImageFragment. Only a negative value, arriving while the fragment's
 * binding is set, calls hideEmptyState; null and non-negative values do nothing.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.image.ImageFragment;

/**
 * A negative index (posted when edit mode ends) hides the selection bar.
 */
public final class SelectionIndexObserver implements Observer {
    public final ImageFragment fragment;

    public SelectionIndexObserver(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object index) {
        if (index != null && (Integer) index < 0 && fragment.binding != null) {
            fragment.hideEmptyState();
        }
    }
}
