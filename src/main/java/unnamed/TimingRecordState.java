/*
 * Tells whether a timed recording is under way by combining the shared view model's
 * startTimingRecord flag with RecordManager's recording state, and reads the timing length from
 * RecordSettings.
 */
package unnamed;

import com.galvonor.libbase.BaseApplication;
import com.galvonor.screenrecorder.App;

/**
 * The timed recording: it runs while a recording started by the timing overlay goes on, for the
 * saved duration.
 */
public final class TimingRecordState {
    public static final TimingRecordState INSTANCE = new TimingRecordState();

    public boolean isTiming() {
        App app = (App) BaseApplication.getInstance();
        // A missing app or shareViewModel gives false, and so does a null flag value, because only
        // Boolean.TRUE passes the equals check.
        return app != null && app.shareViewModel != null
                && Boolean.TRUE.equals(app.shareViewModel.startTimingRecord.getValue()) && RecordManager.getInstance().isRecording();
    }

    public long getDuration() {
        return RecordSettings.getInstance().getTimingDuration();
    }
}
