/*
 * Click handler that writes the activity's type to BuglyLog under the activity's tag and does
 * nothing else.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * "Join" button of the join-VIP panel. The app holds no purchase path, so the click is only
 * logged; the VIP state is not changed here.
 */
public final class JoinVipButtonClickListener implements View.OnClickListener {
    public final JoinVipDialogActivity activity;

    public JoinVipButtonClickListener(JoinVipDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With a type of 2 the line reads "joinVip : 2"; the activity stays open.
        BuglyLog.d(JoinVipDialogActivity.TAG, "joinVip : " + activity.type);
    }
}
