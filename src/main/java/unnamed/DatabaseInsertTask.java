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
        EventDaoImpl dao = (EventDaoImpl) database.eventDao();
        // Checked before the transaction begins.
        dao.db.assertNotSuspendingTransaction();
        dao.db.beginTransaction();
        try {
            dao.insertionAdapter.insert(entity);
            dao.db.setTransactionSuccessful();
        } finally {
            // Always ended; if insert throws, setTransactionSuccessful is skipped and the insert
            // is rolled back.
            dao.db.endTransaction();
        }
    }
}
