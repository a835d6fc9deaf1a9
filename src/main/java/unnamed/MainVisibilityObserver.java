/*
 * Observer that reloads the fragment's local videos when it receives true; false and null are
 * ignored.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.video.VideoFragment;

/**
 * Reloads the video list when the main screen becomes visible again.
 */
public final class MainVisibilityObserver implements Observer {
    public final VideoFragment fragment;

    public MainVisibilityObserver(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object visible) {
        if (Boolean.TRUE.equals(visible)) {
            fragment.loadLocalVideos();
        }
    }
}
