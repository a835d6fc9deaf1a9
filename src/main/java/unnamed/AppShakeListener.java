/*
 * Holds the App so it can be passed where a ShakeDetector.Listener is expected.
 */
package unnamed;

import com.galvonor.screenrecorder.App;

/**
 * Wraps the App so it can be registered as a shake listener.
 */
public final class AppShakeListener implements ShakeDetector.Listener {
    public final App app;

    public AppShakeListener(App app) {
        this.app = app;
    }
}
