/*
 * Runnable that inserts one FreeUseData entity through the database's FreeUseDao insertion adapter
 * inside an explicit transaction.
 */
package unnamed;

import com.galvonor.screenrecorder.database.AppDatabase;

public final class InsertRunnable implements Runnable {
    public final FreeUseData entity;
    public final AppDatabase database;

    @Override
    public final void run() {
        AppDatabase database = this.database;
        FreeUseData entity = this.entity;
        AppDatabase instance = AppDatabase.instance;
        FreeUseDao dao = database.getFreeUseDao();
        // Room throws IllegalStateException here if the thread is inside a coroutine-based
        // suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        try {
            dao.insertionAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }

    public InsertRunnable(AppDatabase database, FreeUseData freeUseEntity) {
        this.database = database;
        this.entity = freeUseEntity;
    }
}
