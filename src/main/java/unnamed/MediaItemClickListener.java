/*
 * Handles a tap on one media item in the selector list, with the mode string on the owning
 * fragment choosing what happens to the item's file path. If the file is missing, the user is told
 * and its media store video row is deleted. Compress mode hands the path back through the shared
 * view model. Merge mode toggles the item in the fragment's selection list and redraws its row.
 * Delogo and every other mode open the video editor with the path.
 */
package unnamed;

import android.provider.MediaStore;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.bean.MediaBean;
import com.galvonor.screenrecorder.ui.selector.LocalMedia;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

import java.util.ArrayList;

public final class MediaItemClickListener implements View.OnClickListener {
    public final MediaSelectorFragment.MediaAdapter adapter;
    public final LocalMedia localMedia;
    public final MediaBean mediaBean;
    /**
     * Adapter position of this item, used to redraw just its row after the selection changes.
     */
    public final int position;

    public MediaItemClickListener(MediaSelectorFragment.MediaAdapter mediaAdapter, LocalMedia localMedia, MediaBean mediaBean, int i) {
        this.adapter = mediaAdapter;
        this.localMedia = localMedia;
        this.mediaBean = mediaBean;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!FileUtils.fileExists(localMedia.path)) {
            // The file is gone: tell the user and drop the stale media store entry
            MediaSelectorFragment baseFragment = adapter.fragment;
            ToastUtil.show(baseFragment.activity, "\u65e0\u6548\u89c6\u9891\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u89c6\u9891");
            // Deletes the external video rows whose _data column equals the missing path.
            adapter.fragment.activity.getContentResolver()
                    .delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{localMedia.path});
        } else if ("TYPE_COMPRESS".equals(adapter.fragment.mediaSelectorType)) {
            MediaSelectorFragment fragment = adapter.fragment;
            // Leaves this screen first, then publishes the path to whichever screen observes
            // selectedVideoPath.
            NavHostFragment.findNavController(fragment).navigateUp();
            adapter.fragment.shareViewModel.selectedVideoPath.setValue(localMedia.path);
        } else if ("TYPE_MERGE".equals(adapter.fragment.mediaSelectorType)) {
            // Toggle the selection of this item
            if (adapter.fragment.selectedMedia.contains(mediaBean)) {
                adapter.fragment.selectedMedia.remove(mediaBean);
            } else {
                adapter.fragment.selectedMedia.add(mediaBean);
            }
            adapter.fragment.updateSelectionUi();
            adapter.notifyItemChanged(position);
            MediaSelectorFragment fragment = adapter.fragment;
            ArrayList<MediaBean> selectedMedia = fragment.selectedMedia;
            if (selectedMedia != null) {
                // Scrolls the selection list to its newest entry, the last one added.
                fragment.binding.folderRecycler.scrollToPosition(selectedMedia.size() - 1);
            }
        } else if ("TYPE_DELOGO".equals(adapter.fragment.mediaSelectorType)) {
            // Same navigation as the default branch. Only the editor's flag that opens its delogo
            // panel (needSaveCompress) differs, and it is set before navigating.
            adapter.fragment.getViewModel(VideoEditViewModel.class).needSaveCompress = true;
            MediaSelectorFragment fragment = adapter.fragment;
            String path = localMedia.path;
            NavHostFragment.findNavController(fragment).navigate(PreviewDirections.actionToVideoEdit(path));
        } else {
            MediaSelectorFragment fragment = adapter.fragment;
            String path = localMedia.path;
            NavHostFragment.findNavController(fragment).navigate(PreviewDirections.actionToVideoEdit(path));
        }
    }
}
