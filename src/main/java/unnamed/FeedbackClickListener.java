/*
 * On click, loads the feedback page into the browser activity's WebView, replacing the page it
 * currently shows.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.web.BrowserActivity;

/**
 * 点击反馈
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final BrowserActivity activity;

    public FeedbackClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.webView.loadUrl("http://www.service.example:27016/feedback");
    }
}
