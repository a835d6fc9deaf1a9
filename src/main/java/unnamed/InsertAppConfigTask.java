/*
 * Runnable that writes one SettingItem row through the database's config DAO inside its own
 * transaction, on whatever thread runs it.
 */
package unnamed;

import com.galvonor.screenrecorder.database.AppDatabase;

/**
 * Inserts one app_config row through the DAO's insertion adapter in its own transaction.
 */
public final class InsertAppConfigTask implements Runnable {
    public final AppDatabase database;
    public final SettingItem entity;

    public InsertAppConfigTask(AppDatabase database, SettingItem entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final void run() {
        // The cast requires getAppConfigDao to return an AppConfigDao2, whose database and
        // insertion adapter it uses directly.
        AppConfigDao2 dao = (AppConfigDao2) database.getAppConfigDao();
        // Fails if called inside a suspending Room transaction.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.__insertionAdapterOfMediaConfig.insert(entity);
            dao.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached; if insert
            // throws, the row is rolled back.
            dao.database.endTransaction();
        }
    }
}
