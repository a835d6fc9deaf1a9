/*
 * Observer of the image list's loaded sections: it replaces the contents of the fragment's
 * imageSections, redraws the whole adapter and publishes whether the list ended up empty.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;
import com.galvonor.screenrecorder.ui.image.ImageFragment;

import java.util.List;

/**
 * Puts the loaded sections into the adapter's list; an empty result shows the empty view.
 */
public final class ImageSectionsObserver implements Observer {
    public final ImageFragment fragment;

    public ImageSectionsObserver(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Unchecked cast; a null value is treated like an empty result and only clears the list.
        List<ImageSectionEntity> sections = (List<ImageSectionEntity>) value;
        // The adapter was built on this same list, so changing it and notifying is enough.
        fragment.imageSections.clear();
        if (sections != null) {
            fragment.imageSections.addAll(sections);
        }
        // A full notify, because every row may have changed.
        fragment.adapter.notifyDataSetChanged();
        // Writes true to permissionDenied whenever the list is empty, e.g. for a null or zero-size
        // result, and false otherwise.
        fragment.imageViewModel.permissionDenied.setValue(fragment.imageSections.isEmpty());
    }
}
