/*
 * The click listener for the native ad slot; each click writes one Bugly debug line under the
 * VideoListAdapter tag and changes nothing else.
 */
package unnamed;

import android.view.View;

import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Click on the native ad slot. No ad SDK is in the build, so there is no ad to open: the click is
 * only logged, as the close control logs its own.
 */
public final class AdClickListener implements View.OnClickListener {
    public final AdHolder holder;

    public AdClickListener(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The tag is the adapter's, so these lines group with that adapter's other log lines.
        BuglyLog.d("VideoListAdapter", "adEventListener.click()");
    }
}
