/*
 * Takes the scanned media folder list and replaces the fragment's folders, then refreshes the
 * folder adapter. It then publishes the first folder's images to the view model and clears the
 * loading flag.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.image.select.ImageSelectFragment;
import com.galvonor.screenrecorder.ui.selector.LocalMedia;
import com.galvonor.screenrecorder.ui.selector.LocalMediaFolder;

import java.util.List;
import java.util.Objects;

public final class MediaFolderObserver implements Observer {
	public final ImageSelectFragment fragment;

	public MediaFolderObserver(ImageSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		ImageSelectFragment fragment = this.fragment;
		List folders = (List) t;
		Objects.requireNonNull(fragment);
		// A null or empty list leaves the current folders and loading state as they were.
		if (folders != null && !folders.isEmpty()) {
			fragment.folders.clear();
			fragment.folders.addAll(folders);
			fragment.folderAdapter.notifyDataSetChanged();

			// Only the first folder's images are published, and if that folder has none, the
			// loading flag is not changed.
			List<LocalMedia> images = ((LocalMediaFolder) folders.get(0)).images;
			if (images != null && !images.isEmpty()) {
				fragment.viewModel.loading.postValue(Boolean.FALSE);
				fragment.viewModel.mediaList.postValue(images);
			}
		}

	}
}
