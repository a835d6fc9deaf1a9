/*
 * Reacts to a change in selection mode. When the view model's mergeRequested flag is true, it
 * installs a draggable, horizontal preview adapter over the selected media on the folder recycler.
 * In every case it then refreshes the selection UI. The observed Boolean is cast but not otherwise
 * used.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;

public final class MediaSelectionObserver implements Observer {
	public final MediaSelectorFragment fragment;

	public MediaSelectionObserver(MediaSelectorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		MediaSelectorFragment fragment = this.fragment;
		Boolean mode = (Boolean) t;
		// Unboxing requires mergeRequested to already hold a value.
		if (fragment.viewModel.mergeRequested.getValue().booleanValue()) {
			fragment.previewAdapter = fragment.new PreviewAdapter(
					R.layout.layout_galvonor_item_media_merge_selected, fragment.selectedMedia);
			// Dragging is enabled, and the drag listener is given the fragment so reordering can
			// update it.
			fragment.previewAdapter.getDraggableModule().setDragEnabled(true);

			fragment.previewAdapter.getDraggableModule().setOnItemDragListener(new MediaSelectorHolder(fragment));
			fragment.binding.folderRecycler
					.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL,
							false));
			fragment.binding.folderRecycler.setAdapter(fragment.previewAdapter);
		}
		fragment.updateSelectionUi();

	}
}
