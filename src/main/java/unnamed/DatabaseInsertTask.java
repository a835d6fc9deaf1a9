/*
 * Runnable that inserts one EventData row through the database's event DAO inside a single
 * transaction.
 */
package unnamed;

import com.galvonor.screenrecorder.database.AppDatabase;

public final class DatabaseInsertTask implements Runnable {
    public final AppDatabase database;
    public final EventData entity;

    public DatabaseInsertTask(AppDatabase appDatabase, EventData evt) {
        this.database = appDatabase;
        this.entity = evt;
    }

    @Override
    public final void run() {
        EventDataDao dao = (EventDataDao) database.getEventDao();
        // Checks first that no suspending transaction is active, then opens a blocking one.
        // endTransaction in finally commits only if setTransactionSuccessful ran, so a failed
        // insert rolls back.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }
}
