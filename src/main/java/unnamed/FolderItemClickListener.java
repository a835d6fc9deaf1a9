/*
 * Item listener of the image selector's folder popup. It finds the folder by its row position in
 * the fragment's folders list, which must be the same list the popup shows.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galvonor.screenrecorder.ui.image.select.ImageSelectFragment;
import com.galvonor.screenrecorder.ui.selector.LocalMediaFolder;

/**
 * Picks an image folder from the popup list and shows its images, then closes the popup.
 */
public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageSelectFragment fragment;

    public FolderItemClickListener(ImageSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocalMediaFolder folder = fragment.folders.get(position);
        fragment.binding.folderNameText.setText(folder.folderName);
        // A null or empty image list leaves the previous images on screen while the folder name
        // still changes; the popup closes either way.
        if (folder.images != null && !folder.images.isEmpty()) {
            fragment.viewModel.mediaList.postValue(folder.images);
        }
        fragment.folderPopup.dismiss();
    }
}
