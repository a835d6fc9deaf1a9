/*
 * Calls VideoFragment.updateStorageInfo on every change of the observed value, null included,
 * without reading the value itself.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.video.VideoFragment;

/**
 * Recomputes the free-space and remaining-time texts when the video settings (bitrate) change.
 */
public final class ConfigChangeObserver implements Observer {
    public final VideoFragment fragment;

    public ConfigChangeObserver(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object config) {
        fragment.updateStorageInfo();
    }
}
