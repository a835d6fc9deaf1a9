/*
 * Counts an app start in the user's evaluation data and writes the data back through the start
 * activity's AppConfigViewModel.
 */
package unnamed;

import com.galvonor.screenrecorder.bean.EvaluateShowPath;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.libbase.BaseActivity;
import com.galvonor.screenrecorder.ui.StartActivity;

public   final class CheckPurchaseConsumer  implements Consumer2 {
   public final StartActivity activity;

    @Override
    public final void accept(Object it) {
        final BaseActivity activity = this.activity;
        final UserEvaluateData userEvaluateData = (UserEvaluateData) it;
        // Pre-increment: a count of 1 becomes 2 and marks the two-start path; counts of 0, 2 or
        // more never match, and the data is saved either way.
        if (++userEvaluateData.startAppCount == 2) {
            EvaluateShowPath evaluateShowPath = AppConfigViewModel.evaluateShowPath;
            if (evaluateShowPath != null) {
                evaluateShowPath.setTwoStartApp(true);
            }
        }

        activity.appConfigViewModel.updateEvaluateData(userEvaluateData);
    }

    public CheckPurchaseConsumer(StartActivity activity) {
        this.activity = activity;
    }
}
