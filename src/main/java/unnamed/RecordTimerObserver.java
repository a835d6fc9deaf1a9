/*
 * Observes the recorder's elapsed-time value and updates the record view model: while the recorder
 * reports started, it marks recording on and posts the formatted duration at most about once a
 * second; otherwise it marks recording off and shows zero. After a value that the one-second check
 * does not skip, it posts -1 back to the elapsed-time source.
 */
package unnamed;

import android.os.SystemClock;
import android.text.format.DateUtils;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.record.RecordFragment;

import java.util.Objects;

/** 录制计时回调，更新录制状态与时长显示 */
public final class RecordTimerObserver implements Observer {
    public final RecordFragment fragment;

    public RecordTimerObserver(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        RecordFragment fragment = this.fragment;
        Long micros = (Long) o;
        Objects.requireNonNull(fragment);
        // Null or negative values skip all display updates and the reset below.
        if (micros != null && micros >= 0L) {
            if (fragment.recorderState.params.started) {
                Boolean isRecording = fragment.recordViewModel.isRecording.getValue();
                if (isRecording == null || !isRecording) {
                    fragment.recordViewModel.isRecording.postValue(true);
                }//间隔不足1秒时不更新时长
                // This early return also skips the -1 reset below, so a value skipped here stays
                // in elapsedTime.
                if (SystemClock.elapsedRealtime() - fragment.startTime < 1000L) {
                    return;
                }
                fragment.startTime = SystemClock.elapsedRealtime();

                // formatElapsedTime takes seconds, so a value of 75000 becomes 75 and is shown as
                // 01:15.
                fragment.recordViewModel.duration.postValue(DateUtils.formatElapsedTime(micros / 1000));
            } else {//未在录制
                fragment.recordViewModel.isRecording.postValue(false);
                fragment.recordViewModel.duration.postValue(DateUtils.formatElapsedTime(0));
            }
            // Posted after every shown value; -1 fails the non-negative check above.
            fragment.recorderState.params.elapsedTime.postValue(-1L);
        }
    }
}
