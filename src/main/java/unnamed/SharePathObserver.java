/*
 * Handles each path string posted to it through LiveData. The path is ignored if it is null or
 * empty, or if ScreenRecordManager's instance reports a recording started. Otherwise the path
 * becomes the share URL when a share is pending, and the result task may be scheduled. The shown
 * time resets to 00:00, elapsed time to 0 and the timer view is reset before pathUpdated is
 * signalled.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.bridge.ShareViewModel;
import com.tencent.bugly.crashreport.BuglyLog;

public final class SharePathObserver implements Observer {
    public final App app;

    public SharePathObserver(App app) {
        this.app = app;
    }

    @Override
    public final void onChanged(Object obj) {
        App app = this.app;
        String path = (String) obj;
        BuglyLog.d(App.TAG2, "path : " + path);
        if (!TextUtils.isEmpty(path)) {
            ScreenRecordManager controller = ScreenRecordManager.INSTANCE;
            // A null INSTANCE counts as not recording, so the path is still processed.
            if (controller == null || !controller.params.started) {
                SettingItem value = app.appConfigViewModel.appConfigLiveData.getValue();
                ShareViewModel shareViewModel = app.shareViewModel;
                boolean pendingShare = shareViewModel.pendingShare;
                if (pendingShare) {
                    shareViewModel.shareUrl = path;
                }
                // The result task runs after 500 ms only when no share is pending and the settings
                // row is absent or has isNotTips off, as for a screenshot in MediaScanListener.
                if (value != null) {
                    if (!value.isNotTips && !pendingShare) {
                        // new Handler() binds to the current thread's looper, which is the main
                        // thread because LiveData calls observers there.
                        new Handler().postDelayed(new PathResultTask(app, path), 500L);
                    }
                } else if (!pendingShare) {
                    new Handler().postDelayed(new PathResultTask(app, path), 500L);
                }
                App.recordTime = "00:00";
                app.appStore.params.elapsedTime.postValue(0L);
                app.resetTimerView();
                app.shareViewModel.pathUpdated.postValue(Boolean.TRUE);
            }
        }
    }
}
