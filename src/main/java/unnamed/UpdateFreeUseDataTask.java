/*
 * A Runnable that saves a FreeUseData record by passing a TransactionRunnable to runInTransaction
 * on the view model repository's database.
 */
package unnamed;

import com.galvonor.screenrecorder.bridge.AppConfigViewModel;

public final class UpdateFreeUseDataTask implements Runnable {
    public final AppConfigViewModel viewModel;
    public final FreeUseData freeUseData;

    @Override
    public final void run() {
        AppConfigViewModel appConfigViewModel = viewModel;
        // Unlike UpdateEventDataTask, this does not check the repository for null first. A null
        // repository fails on repository.database inside the try and is logged there.
        TableLiveDataHolder repository = appConfigViewModel.repository;
        // Saves freeUseData in a database transaction. Any failure is logged under
        // TableLiveDataHolder's tag and not rethrown, so the caller never sees it.
        try {
            repository.database.runInTransaction(new TransactionRunnable(repository, freeUseData));
        } catch (Exception e) {
            LogUtils.logError(e, TableLiveDataHolder.TAG);
        }
    }

    public UpdateFreeUseDataTask(AppConfigViewModel appConfigViewModel,
                                FreeUseData freeUseData) {
        viewModel = appConfigViewModel;
        this.freeUseData = freeUseData;
    }
}
