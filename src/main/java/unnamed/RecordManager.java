/*
 * Singleton facade with read-only recording queries and one shared Options instance.
 */
package unnamed;

import com.galvonor.libbase.BaseApplication;
import com.galvonor.screenrecorder.App;

/**
 * The recorder as the module's overlays see it: whether the app records now, and the options of
 * the next recording.
 */
public class RecordManager {
    public static final RecordManager INSTANCE = new RecordManager();
    public final RecordConfig.Options options = new RecordConfig.Options();

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public boolean isRecording() {
        App app = (App) BaseApplication.getInstance();
        // Returns false whenever the application or its shared view model isn't available yet.
        return app != null && app.shareViewModel != null && app.shareViewModel.isRecording;
    }

    public boolean isPaused() {
        // The paused state comes from ScreenRecordManager's controller, not from the shared view
        // model that isRecording reads.
        return ScreenRecordManager.INSTANCE != null && ScreenRecordManager.INSTANCE.params.paused;
    }

    /**
     * Always returns the same instance, so callers change the options in place.
     */
    public RecordConfig.Options getOptions() {
        return options;
    }
}
