package unnamed;

import com.galvonor.screenrecorder.App;

/**
 * Wraps the App so it can be registered as a shake listener.
 */
public final class AppHolder2 implements ShakeDetector.Listener {
    public final App app;

    public AppHolder2(App app) {
        this.app = app;
    }
}
