/*
 * LiveData observer for the folder list: it replaces the fragment's folders, refreshes the folder
 * popup, and publishes the first folder's media as the current list.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.selector.LocalMedia;
import com.galvonor.screenrecorder.ui.selector.LocalMediaFolder;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;

import java.util.List;

/**
 * 添加文件夹数据
 */
public final class MediaListObserver implements Observer {
    public final MediaSelectorFragment fragment;

    public MediaListObserver(MediaSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        MediaSelectorFragment fragment = this.fragment;
        List list = (List) value;
        // A null or empty result keeps the folders already shown.
        if (list != null && !list.isEmpty()) {
            fragment.folders.clear();
            fragment.folders.addAll(list);
            fragment.folderPopupAdapter.notifyDataSetChanged();
            // 默认展示第一个文件夹的媒体
            List<LocalMedia> mediaList = ((LocalMediaFolder) list.get(0)).images;
            // If the first folder has no media, neither initialLoad nor mediaList changes.
            if (mediaList != null && !mediaList.isEmpty()) {
                // Both values are posted, so they reach observers later on the main thread, with
                // initialLoad posted before the list.
                fragment.viewModel.initialLoad.postValue(Boolean.FALSE);
                fragment.viewModel.mediaList.postValue(mediaList);
            }
        }
    }
}
