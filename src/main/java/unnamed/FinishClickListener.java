/*
 * Click listener that calls finish() on the held JoinVipDialogActivity, closing that screen when
 * the view is tapped.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;

/**
 * 点击后结束该Activity
 */
public final class FinishClickListener implements View.OnClickListener {
    public final JoinVipDialogActivity activity;

    public FinishClickListener(JoinVipDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
