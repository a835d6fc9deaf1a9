/*
 * Handles a click in the join-VIP dialog according to the action string given at construction. A
 * "compress" action runs the activity's action at once. Any other action logs a reward-ad event,
 * then on the first such click sets the activity's flag so later clicks do nothing.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.tencent.bugly.crashreport.BuglyLog;

public final class VipActionClickListener implements View.OnClickListener {

    public final JoinVipDialogActivity activity;

    public final String action;

    public VipActionClickListener(JoinVipDialogActivity activity, String actionType) {
        this.activity = activity;
        action = actionType;
    }

    @Override
    public final void onClick(View view) {
        JoinVipDialogActivity activity = this.activity;
        String action = this.action;
        String serviceTag = JoinVipDialogService.TAG;
        if ("compress".equals(action)) {
            activity.performAction();
        } else {
            BuglyLog.d(JoinVipDialogActivity.TAG, "showRewardAd");
            // Only the first click after opening is handled
            if (!activity.rewardAdShown) {
                activity.rewardAdShown = true;
                // The action then runs only when the shared view model marks VIP functions as
                // hidden.
                if (((App) activity.getApplication()).shareViewModel.vipFunctionHidden) {
                    activity.performAction();
                }
            }
        }
    }
}
