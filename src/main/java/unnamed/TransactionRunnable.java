package unnamed;

/**
 * Hands the item to the DAO's adapter inside a database transaction.
 */
public final class TransactionRunnable implements Runnable {

	public final TableLiveDataHolder database;

	public final FreeUseData workItem;

	@Override
	public final void run() {
		AppDatabaseDao_Impl impl = (AppDatabaseDao_Impl) database.database.getDao();
		// Fails before any work if a suspending transaction is active on this thread.
		impl.__db.assertNotSuspendingTransaction();
		impl.__db.beginTransaction();
		try {
			impl.insertionAdapter.handle(workItem);
			// If handle throws, this is skipped and endTransaction rolls the insert back.
			impl.__db.setTransactionSuccessful();
		} finally {
			impl.__db.endTransaction();
		}
	}

	public TransactionRunnable(TableLiveDataHolder database, FreeUseData workInfo) {
		this.database = database;
		this.workItem = workInfo;
	}

}
