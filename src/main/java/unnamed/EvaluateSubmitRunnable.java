/*
 * Runnable that hands a prepared UserEvaluateData to the application's AppConfigViewModel for
 * saving. The fragment is held but never read in run, so the write does not depend on the dialog
 * still being attached.
 */
package unnamed;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogFragment;

/**
 * Stores the rating record given by the rating dialog in user_evaluate_data.
 */
public final class EvaluateSubmitRunnable implements Runnable {
    public final EvaluateDialogFragment fragment;
    public final UserEvaluateData data;

    public EvaluateSubmitRunnable(EvaluateDialogFragment fragment, UserEvaluateData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        // The dialog is dismissed right after this is queued, so the application is read from App.
        ((App) App.appContext).appConfigViewModel.updateEvaluateData(data);
    }
}
