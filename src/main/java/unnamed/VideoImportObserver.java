/*
 * Reloads the fragment's local video list each time true is emitted, and ignores false.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.video.VideoFragment;

import java.util.Objects;

public final class VideoImportObserver implements Observer {
    public final VideoFragment fragment;

    public VideoImportObserver(VideoFragment videoFragment) {
        fragment = videoFragment;
    }

    @Override
    public final void onChanged(Object paramObject) {
        VideoFragment videoFragment = fragment;
        Boolean value = (Boolean)paramObject;
        Objects.requireNonNull(videoFragment);
        // Auto-unboxing means a null emission throws NullPointerException here instead of being
        // ignored.
        if (value) {
            videoFragment.loadLocalVideos();
        }
    }
}
