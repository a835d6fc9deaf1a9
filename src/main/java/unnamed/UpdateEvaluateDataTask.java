/*
 * A Runnable that saves a user evaluation record through the view model's repository; the write
 * itself is done by SaveEvaluateRunnable inside runInTransaction.
 */
package unnamed;

import com.galvonor.screenrecorder.bridge.AppConfigViewModel;

public final class UpdateEvaluateDataTask implements Runnable {
    public final AppConfigViewModel viewModel;
    public final UserEvaluateData evaluateData;

    public UpdateEvaluateDataTask(AppConfigViewModel viewModel, UserEvaluateData evaluateData) {
        this.viewModel = viewModel;
        this.evaluateData = evaluateData;
    }

    /**
     * Saves the user_evaluate_data row in a database transaction. A failure is logged under
     * TableLiveDataHolder's tag and not rethrown.
     */
    @Override
    public final void run() {
        // A null repository fails on repository.database inside the try, so it is caught and
        // logged too. A null viewModel fails here, outside the try, and is not caught.
        TableLiveDataHolder repository = viewModel.repository;
        try {
            repository.database.runInTransaction(new SaveEvaluateRunnable(repository, evaluateData));
        } catch (Exception e) {
            LogUtils.logError(e, TableLiveDataHolder.TAG);
        }
    }
}
