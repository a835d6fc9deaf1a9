/*
 * run copies its two fields into locals, checks the repository, and hands an
 * UpdateEventDataTransaction to runInTransaction on the repository's database.
 */
package unnamed;

import com.galvonor.screenrecorder.bridge.AppConfigViewModel;

import java.util.Objects;

/**
 * Saves one EventData entry through the view model's repository inside a database transaction.
 */
public final class UpdateEventDataTask implements Runnable {
    public final AppConfigViewModel viewModel;
    public final EventData entry;

    @Override
    public final void run() {
        AppConfigViewModel viewModel = this.viewModel;
        EventData entry = this.entry;
        TableLiveDataHolder repository = viewModel.repository;
        // A null repository throws here, outside the try, and is not caught.
        Objects.requireNonNull(repository);
        try {
            // UpdateEventDataTransaction begins its own transaction, so it nests inside this one.
            // Room's runInTransaction commits only if the runnable returns normally, and otherwise
            // rolls back and rethrows into the catch below.
            repository.database.runInTransaction(new UpdateEventDataTransaction(repository, entry));
        } catch (Exception e) {
            // Any failure in the transaction is logged and swallowed, so the caller never sees it.
            LogUtils.printError(e, TableLiveDataHolder.TAG);
        }
    }

    public UpdateEventDataTask(AppConfigViewModel viewModel, EventData entry) {
        this.viewModel = viewModel;
        this.entry = entry;
    }
}
