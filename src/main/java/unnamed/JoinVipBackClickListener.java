/*
 * Click handler that finishes the JoinVipDialogActivity it was built with; no result is set, so a
 * caller waiting for one gets the default canceled result.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;

/**
 * Back arrow of the join-VIP panel: closes the dialog without any action.
 */
public final class JoinVipBackClickListener implements View.OnClickListener {
    public final JoinVipDialogActivity activity;

    public JoinVipBackClickListener(JoinVipDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
