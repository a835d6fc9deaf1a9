/*
 * Runnable that inserts one UserEvaluateData entity through the database's UserEvaluateDao inside
 * a single Room transaction, so it can be handed to a background executor.
 */
package unnamed;

import com.galvonor.screenrecorder.database.AppDatabase;

public final class InsertEntityTask implements Runnable {

    public final AppDatabase database;
    public final UserEvaluateData entity;
    public InsertEntityTask(AppDatabase database, UserEvaluateData entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final void run() {
        AppDatabase database = this.database;
        UserEvaluateData entity = this.entity;
        AppDatabase instance = AppDatabase.instance;
        UserEvaluateDao dao = database.getUserEvaluateDao();
        // Room throws here if the caller is already inside a suspending transaction, before any
        // transaction is opened.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; if insert
            // throws, the transaction is rolled back and the exception still leaves run().
            dao.database.endTransaction();
        }
    }
}
