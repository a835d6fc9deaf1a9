/*
 * Turns the controller's elapsed-time LiveData into the video page's recording flag and time text.
 * Each handled value is answered by posting -1 to that same LiveData, and this observer then
 * ignores that -1 because it is negative.
 */
package unnamed;

import android.os.SystemClock;
import android.text.format.DateUtils;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.video.VideoFragment;

import java.util.Objects;

public final class RecordingTimeTextObserver implements Observer<Long> {
  public final VideoFragment fragment;

  public RecordingTimeTextObserver(VideoFragment fragment) {this.fragment = fragment;}

  @Override public final void onChanged(Long elapsedTime) {
    Objects.requireNonNull(fragment);
    // Null and negative values skip the display update. Every other value is then overwritten
    // with -1 below, unless the throttle returns early.
    if (elapsedTime != null && elapsedTime >= 0) {
      // When the controller isn't started, the flag goes false and the text becomes 00:00, with no
      // throttling.
      if (fragment.appState.params.started) {
        Boolean recording = fragment.viewModel.recording.getValue();
        // The flag is posted only when it isn't already true, so repeated ticks don't post it
        // again.
        if (recording == null || !recording) {
          fragment.viewModel.recording.postValue(true);
        }
        // The text is refreshed at most once per 1000 ms of elapsed realtime, and an early return
        // also skips the -1 reset.
        if (SystemClock.elapsedRealtime() - fragment.pendingTime < 1000) return;
        fragment.pendingTime = SystemClock.elapsedRealtime();
        // Milliseconds become whole seconds, for example 65000 becomes 65 and displays as "01:05".
        fragment.viewModel.timeText.postValue(
            DateUtils.formatElapsedTime(elapsedTime / 1000));

      } else {
        fragment.viewModel.recording.postValue(false);
        fragment.viewModel.timeText.postValue(DateUtils.formatElapsedTime(0));
      }
      fragment.appState.params.elapsedTime.postValue(-1L);
    }
  }
}
