/*
 * Click handler for the rate-the-app dialog. It logs a line, opens the app market rating through
 * AppMarketLauncher, and submits a UserEvaluateData record on the app's network executor through
 * EvaluateSubmitRunnable. Both steps need the fragment to be attached to an activity, while
 * dismissing the dialog happens in every case.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class MarketRateClickListener implements View.OnClickListener {

    public final EvaluateDialogFragment fragment;

    public MarketRateClickListener(EvaluateDialogFragment evaluateDialogFragment) {
        this.fragment = evaluateDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        EvaluateDialogFragment evaluateDialogFragment = this.fragment;
        Objects.requireNonNull(evaluateDialogFragment);
        BuglyLog.d(EvaluateDialogFragment.TAG, "跳转应用市场");
        // A detached fragment has no activity, so the market launch and the record submission are
        // skipped.
        if (evaluateDialogFragment.getActivity() != null) {
            AppMarketLauncher.getInstance().rateApp(evaluateDialogFragment.getActivity());
            UserEvaluateData userEvaluateData = new UserEvaluateData();
            // Fixed field values for the submitted evaluation record; nothing in this handler
            // varies them.
            userEvaluateData.allShow = 9;
            userEvaluateData.id = 1;
            ((App) evaluateDialogFragment.getActivity().getApplication()).helper.networkExecutor.execute(new EvaluateSubmitRunnable(evaluateDialogFragment, userEvaluateData));
        }
        // Runs whether or not an activity was present, so the dialog closes on every click.
        evaluateDialogFragment.dismiss();
    }
}
