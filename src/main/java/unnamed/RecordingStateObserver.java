/*
 * Mirrors the recording LiveData into the shared view model's isRecording flag.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;

/**
 * Shares the recording state with the pages and services; a stop also resets the floating timer.
 */
public final class RecordingStateObserver implements Observer {
    public final App app;

    public RecordingStateObserver(App app) {
        this.app = app;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value counts as not recording, which also resets the floating timer view.
        boolean recording = Boolean.TRUE.equals(obj);
        app.shareViewModel.isRecording = recording;
        if (!recording) {
            app.resetTimerView();
        }
    }
}
