package unnamed;

import android.app.Activity;
import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogActivity;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Rate button: opens the app market, stores the rating record and closes with RESULT_OK.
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
        // The same fixed record as the rating dialog fragment submits.
        UserEvaluateData userEvaluateData = new UserEvaluateData();
        userEvaluateData.shareCount = 9;
        userEvaluateData.recordId = 1;
        activity.appConfigViewModel.updateFreeUseData(userEvaluateData);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
