/*
 * Drives a BrowserActivity's progress bar from the page-load progress that the Tencent web SDK's
 * WebView reports.
 */
package unnamed;

import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import qcom.common.web.BrowserActivity;

public class BrowserChromeClient extends com.tencent.smtt.sdk.WebChromeClient{

    public final BrowserActivity activity;

    public BrowserChromeClient(BrowserActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // At 100 the load is complete and the bar is hidden. Any other value shows the bar at that
        // value, so 40 shows it at 40.
        if (i == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.progressBar.setProgress(i);
        }
    }
}
