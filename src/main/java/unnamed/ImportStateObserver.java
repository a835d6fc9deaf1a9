/*
 * Reacts to a Boolean import signal by reloading the fragment's local videos and then writing
 * false back to the shared value, so each true triggers one reload.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.video.VideoFragment;

import java.util.Objects;

/** Handles the fragment's event once the flag turns true, then clears the flag. */
public final class ImportStateObserver implements Observer {
    public final VideoFragment fragment;

    public ImportStateObserver(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        VideoFragment fragment = this.fragment;
        // A null value would fail when unboxed in the if below, and a non-Boolean value throws
        // ClassCastException here.
        Boolean triggered = (Boolean) object;
        Objects.requireNonNull(fragment);
        if (triggered) {
            fragment.loadLocalVideos();
            // When the false written here is delivered back to this observer, it takes no action,
            // so the reset does not start another reload.
            fragment.shareViewModel.boolLiveDataImport.setValue(Boolean.FALSE);
        }
    }
}
