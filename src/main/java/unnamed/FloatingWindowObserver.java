/*
 * Observer that copies the recorder's recording flag into the Record page's view model.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.record.RecordFragment;

/**
 * Follows the recorder's recording state on the Record page, as the Video page's state observer
 * does; a stop resets the throttle time and the shown duration.
 */
public final class FloatingWindowObserver implements Observer {
    public final RecordFragment fragment;

    public FloatingWindowObserver(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean recording = (Boolean) obj;
        // postValue hands the update to the main thread, so observers of isRecording see it after
        // this method returns.
        fragment.recordViewModel.isRecording.postValue(recording);
        // A null value counts as stopped, just as false does; both clear startTime and show 00:00.
        if (!Boolean.TRUE.equals(recording)) {
            fragment.startTime = 0;
            fragment.recordViewModel.duration.postValue("00:00");
        }
    }
}
