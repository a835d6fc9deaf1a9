/*
 * On click, passes the fragment's context and video path to the player state holder's scanMedia;
 * requireContext throws if the fragment is detached.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.player.VideoPlayerFragment;

/**
 * 点击分享
 */
public final class ShareClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public ShareClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        VideoPlayerFragment fragment = this.fragment;
        fragment.playerStateHolder.scanMedia(fragment.requireContext(), fragment.videoPath);
    }
}
