/*
 * Reads the selection from the fragment's adapter and calls appState.deleteMedia for each path
 * with the host activity. Only after every deletion does it turn edit mode off, hide the empty
 * state and call loadImages.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.image.ImageFragment;
import com.galvonor.screenrecorder.ui.image.ImageListSectionAdapter;

import java.util.ArrayList;

/**
 * Delete button of the edit mode: deletes the selected images, leaves edit mode and reloads the
 * list.
 */
public final class ImageFragmentClickListener implements View.OnClickListener {
    public final ImageFragment fragment;

    public ImageFragmentClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ImageListSectionAdapter adapter = fragment.adapter;
        // With no adapter or an empty selection, the click leaves edit mode on and the list
        // unchanged.
        if (adapter == null || adapter.selectedPaths.isEmpty()) {
            return;
        }
        // The loop runs over a copy, so it is not disturbed if deleteMedia or setEditMode changes
        // selectedPaths.
        for (String path : new ArrayList<>(adapter.selectedPaths)) {
            fragment.appState.deleteMedia(fragment.hostActivity, path);
        }
        adapter.setEditMode(false);
        fragment.hideEmptyState();
        fragment.loadImages();
    }
}
