package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the config delete-or-update adapter inside one transaction and returns the affected row
 * count.
 */
public final class TransactionCallable implements Callable {
    public final TableLiveDataHolder holder;
    public final AppConfig2 config;

    @Override
    public final Object call() {
        TableLiveDataHolder tableLiveDataHolder = this.holder;
        AppConfig2 appConfig2 = this.config;
        AppConfigDao2 freeUseDao = (AppConfigDao2) tableLiveDataHolder.database.getFreeUseDao();
        int i = 0;
        freeUseDao.database.assertNotSuspendingTransaction();
        freeUseDao.database.beginTransaction();
        try {
            i = freeUseDao.deletionOrUpdateAdapter.handle(appConfig2) + 0;
            freeUseDao.database.setTransactionSuccessful();
            return Integer.valueOf(i);
        } finally {
            // Always ends the transaction. If handle throws, setTransactionSuccessful is skipped
            // and the change rolls back.
            freeUseDao.database.endTransaction();
        }
    }

    public TransactionCallable(TableLiveDataHolder tableLiveDataHolder, AppConfig2 appConfig2) {
        this.holder = tableLiveDataHolder;
        this.config = appConfig2;
    }
}
