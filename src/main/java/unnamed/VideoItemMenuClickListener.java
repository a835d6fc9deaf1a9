/*
 * On a click on a video item, shows a popup menu anchored to the clicked view and inflated from
 * the item menu resource, and routes its item clicks to a VideoPopupMenuListener that gets the
 * adapter, the video info, the holder and the menu itself.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.galvonor.screenrecorder.data.bean.VideoInfo;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.video.VideoListAdapter;

/** 视频条目的点击回调，弹出操作菜单 */
public final class VideoItemMenuClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final BaseDataBindingHolder holder;
    public final VideoInfo info;

    public VideoItemMenuClickListener(VideoListAdapter adapter, BaseDataBindingHolder holder, VideoInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override public final void onClick(View v) {
        VideoListAdapter adapter = this.adapter;
        BaseDataBindingHolder holder = this.holder;
        VideoInfo info = this.info;
        // A new menu is built on each click, so nothing carries over from one click to the next.
        PopupMenu menu = new PopupMenu(adapter.context, v);
        menu.getMenuInflater().inflate(R.menu.menu_pop, menu.getMenu());
        menu.show();
        menu.setOnMenuItemClickListener(new VideoPopupMenuListener(adapter, info, holder, menu));
    }
}
