/*
 * A click listener bound to one row that navigates to the video player with that row's path.
 */
package unnamed;

import android.view.View;

import androidx.navigation.Navigation;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvonor.screenrecorder.NavMainDirections;
import com.galvonor.screenrecorder.data.bean.VideoInfo;

/**
 * A tap on a video row opens that recording in the video player.
 */
public final class VideoRootClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final VideoInfo item;

    public VideoRootClickListener(BaseViewHolder holder, VideoInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The controller is looked up from the holder's itemView rather than from the clicked
        // view, and the second direction argument is passed as null.
        Navigation.findNavController(holder.itemView).navigate(new NavMainDirections.ShowVideoPlayerFragment(item.getPath(), null));
    }
}
