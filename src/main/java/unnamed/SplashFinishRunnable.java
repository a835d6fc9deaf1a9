package unnamed;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.ui.SplashActivity;

public final class SplashFinishRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashFinishRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        App application = (App) this.activity.getApplication();
        // The flag lives on the application-wide view model, so it outlives this activity.
        application.shareViewModel.splashFinished = true;
        // The ad step has ended (no ad service in this build), so the splash ends.
        activity.finish();
    }
}
