/*
 * Click handler that flips the activity's not-tips check box, so tapping the view it is attached
 * to toggles the box the same way tapping the box itself would.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;

public final class CheckBoxToggleListener implements View.OnClickListener {
    public final JoinVipDialogActivity activity;

    public CheckBoxToggleListener(JoinVipDialogActivity joinVipDialogActivity) {
        this.activity = joinVipDialogActivity;
    }

    @Override
    public final void onClick(View view) {
        CheckBox notTipsCheck = this.activity.notTipsCheck;
        notTipsCheck.setChecked(!notTipsCheck.isChecked());
    }
}
