/*
 * A shared Runnable that starts Bugly crash reporting with the application context; posting it to
 * a background thread keeps that work off the main thread.
 */
package unnamed;

import com.galvonor.screenrecorder.App;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Starts crash reporting off the main thread; the app id is read from the manifest.
 */
public final class AppInitTask implements Runnable {
    public static final AppInitTask INSTANCE = new AppInitTask();

    @Override
    public void run() {
        // App.appContext must be set before this runs, because it is read at call time.
        CrashReport.initCrashReport(App.appContext);
    }
}
