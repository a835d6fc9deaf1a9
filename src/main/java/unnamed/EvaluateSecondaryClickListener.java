/*
 * On the rating activity's rate button, it logs the step to the crash-report log and launches the
 * market rating flow. It then stores the evaluate row marked as rated and finishes the activity
 * with RESULT_OK, so the starting screen knows the prompt was handled.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogActivity;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Rate button: opens the app market, marks the rating in the stored row and closes with RESULT_OK.
 */
public final class EvaluateSecondaryClickListener implements View.OnClickListener {
    public final EvaluateDialogActivity activity;

    public EvaluateSecondaryClickListener(EvaluateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BuglyLog.d(EvaluateDialogActivity.TAG, "跳转应用市场");
        AppMarketLauncher.getInstance().rateApp(activity);
        // Marks the stored row rated (allShow 9, as the rating dialog fragment does); its counts,
        // the start count among them, stay. The prompt opens only once the row has loaded.
        UserEvaluateData userEvaluateData = activity.appConfigViewModel.userEvaluateData.getValue();
        userEvaluateData.allShow = 9;
        activity.appConfigViewModel.updateEvaluateData(userEvaluateData);
        // The result is set before finish so that it reaches the activity that started this one.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
