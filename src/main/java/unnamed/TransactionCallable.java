/*
 * Callable that writes one SettingItem through the app config DAO's update adapter inside a
 * database transaction and returns the number of rows updated.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
    public final TableLiveDataHolder holder;
    public final SettingItem config;

    @Override
    public final Object call() {
        TableLiveDataHolder tableLiveDataHolder = this.holder;
        SettingItem appConfig2 = this.config;
        AppConfigDao2 freeUseDao = (AppConfigDao2) tableLiveDataHolder.database.getAppConfigDao();
        int i = 0;
        freeUseDao.database.assertNotSuspendingTransaction();
        freeUseDao.database.beginTransaction();
        try {
            // The update adapter returns the number of rows changed: 1 when a row with the item's
            // key exists, 0 when none does.
            i = freeUseDao.__updateAdapterOfMediaConfig.handle(appConfig2) + 0;
            freeUseDao.database.setTransactionSuccessful();
            return Integer.valueOf(i);
        } finally {
            // If handle throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // update back.
            freeUseDao.database.endTransaction();
        }
    }

    public TransactionCallable(TableLiveDataHolder tableLiveDataHolder, SettingItem appConfig2) {
        this.holder = tableLiveDataHolder;
        this.config = appConfig2;
    }
}
