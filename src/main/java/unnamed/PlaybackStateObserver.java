/*
 * LiveData observer that mirrors a Boolean recording state into the VideoFragment's view model;
 * when the state turns false, it also resets the fragment's pending time and shows 00:00.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.video.VideoFragment;

public final class PlaybackStateObserver implements Observer {
    public final VideoFragment fragment;

    public PlaybackStateObserver(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // postValue queues the update onto the main thread, so this may run from any thread.
        this.fragment.viewModel.recording.postValue(bool);
        if (!bool) {
            VideoFragment videoFragment = this.fragment;
            videoFragment.pendingTime = 0;
            videoFragment.viewModel.timeText.postValue("00:00");
        }
    }
}
