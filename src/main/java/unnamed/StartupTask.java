/*
 * Runnable that starts X5 environment setup for the app and hands the setup callback the shared
 * ToggleHolder instance.
 */
package unnamed;

import com.galvonor.screenrecorder.App;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Prepares the X5 web core on the startup thread; X5InitCallback logs when it is ready.
 */
public final class StartupTask implements Runnable {
    public final App app;

    public StartupTask(App app) {
        this.app = app;
    }

    @Override
    public void run() {
        QbSdk.initX5Environment(app, new X5InitCallback(ToggleHolder.SingletonHolder.INSTANCE));
    }
}
