/*
 * Handles an item click by taking the folder at the clicked position from the fragment's folder
 * list, showing its name in the select label, and posting its media list to the view model; it
 * then dismisses the fragment's folder popup if one exists.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.galvonor.screenrecorder.ui.selector.LocalMedia;
import com.galvonor.screenrecorder.ui.selector.LocalMediaFolder;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;

import java.util.List;

public final class MediaFolderClickListener implements AdapterView.OnItemClickListener {
    public final MediaSelectorFragment selectorFragment;

    public MediaFolderClickListener(MediaSelectorFragment fragment) {
        selectorFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        MediaSelectorFragment fragment = selectorFragment;

        LocalMediaFolder folder = fragment.folders.get(position);
        fragment.binding.tvSelect.setText(folder.folderName);
        List<LocalMedia> images = folder.images;
        // A null or empty folder posts nothing, so the media list shown before stays in place.
        if (images != null && !images.isEmpty()) {
            fragment.viewModel.mediaList.postValue(images);
        }

        ListPopupWindow folderPopup = fragment.folderPopup;
        if (folderPopup != null) {
            folderPopup.dismiss();
        }
    }
}
