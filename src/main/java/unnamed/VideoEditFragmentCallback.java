/*
 * Playback-progress host that only holds a reference to the VideoEditFragment.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public final class VideoEditFragmentCallback implements PlaybackProgressHandler.Host {
    public final VideoEditFragment fragment;

    public VideoEditFragmentCallback(VideoEditFragment host) {
        this.fragment = host;
    }
}
