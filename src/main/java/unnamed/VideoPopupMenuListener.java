/*
 * Handles the popup menu of one video list row. The menu is dismissed first; then the edit item
 * opens the video editor with the row's path, and the delete item passes that path to the
 * adapter's state holder for confirmation.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.navigation.Navigation;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.galvonor.screenrecorder.NavMainDirections;
import com.galvonor.screenrecorder.data.bean.VideoInfo;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.video.VideoListAdapter;

/**
 * The "more" menu of a video row: edit opens the video editor, delete asks before deleting the file.
 */
public final class VideoPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoListAdapter adapter;
    public final VideoInfo info;
    public final BaseDataBindingHolder holder;
    public final PopupMenu menu;

    public VideoPopupMenuListener(VideoListAdapter adapter, VideoInfo info, BaseDataBindingHolder holder, PopupMenu menu) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
        this.menu = menu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        menu.dismiss();
        if (item.getItemId() == R.id.ib_video_edit) {
            // The controller is found from the row's itemView, so the row must still be attached
            // under a navigation host. The second direction argument is passed as null.
            Navigation.findNavController(holder.itemView).navigate(new NavMainDirections.ShowVideoEditFragment(info.getPath(), null));
            return true;
        } else if (item.getItemId() == R.id.ib_video_delete) {
            adapter.stateHolder.confirmDelete(adapter.context, info.getPath());
            return true;
        }
        // An unknown item returns false, meaning not handled, but the menu has already been
        // dismissed.
        return false;
    }
}
