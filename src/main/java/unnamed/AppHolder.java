/*
 * Keeps the App it was built with, as a ToggleHolder callback.
 */
package unnamed;

import com.galvonor.screenrecorder.App;

public final class AppHolder implements ToggleHolder.Callback {

    public final App app;

    public AppHolder(App app) {
        this.app = app;
    }

}
