/*
 * Listener bound to one video list item: a click makes the adapter's stateHolder scan that video's
 * file path using the adapter's context.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.data.bean.VideoInfo;
import com.galvonor.screenrecorder.ui.video.VideoListAdapter;

public final class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoInfo videoInfo;

    public VideoItemClickListener(VideoListAdapter videoListAdapter, VideoInfo videoInfo2) {
        this.adapter = videoListAdapter;
        this.videoInfo = videoInfo2;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.stateHolder.scanMedia(this.adapter.context, this.videoInfo.getPath());
    }
}
