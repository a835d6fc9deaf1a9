/*
 * When run, ends the splash screen: if the shared view model says the splash has already finished,
 * it toggles recording and closes the activity, otherwise it only sets the pending flag; the
 * application must be an App for the casts to work.
 */
package unnamed;

import android.app.Activity;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipSplashActivity;

/** 根据广告状态结束欢迎页 */
public final class JoinVipSplashRunnable implements Runnable {
    public final JoinVipSplashActivity activity;

    public JoinVipSplashRunnable(JoinVipSplashActivity activity) {
        this.activity = activity;
    }
    @Override public final void run() {//广告已关闭：直接结束欢迎页
        if (((App) activity.getApplication()).shareViewModel.splashFinished) {
            ((App) App.appContext).toggleRecording();
            activity.finish();
        } else {//否则设置finishPending标志位，待广告关闭时再结束欢迎页
            ((App) activity.getApplication()).shareViewModel.finishPending = true;
        }
    }
}
