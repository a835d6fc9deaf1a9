/*
 * Click listener that holds a BrowserActivity and, on any tap of the view it is attached to, calls
 * that activity's openQqGroup method.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.web.BrowserActivity;

public final class BrowserCloseListener implements View.OnClickListener {
    public final BrowserActivity activity;

    @Override
    public final void onClick(View v) {
        activity.openQqGroup();
    }

    public BrowserCloseListener(BrowserActivity activity) {
        this.activity = activity;
    }
}
