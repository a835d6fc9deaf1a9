/*
 * Run on whatever thread executes it, it takes FreeUseDao from the holder's database and does all
 * of its work between beginTransaction and endTransaction on the DAO's database.
 */
package unnamed;

/**
 * Hands the item to the DAO's adapter inside a database transaction.
 */
public final class TransactionRunnable implements Runnable {

	public final TableLiveDataHolder database;

	public final FreeUseData workItem;

	@Override
	public final void run() {
		FreeUseDao impl = database.database.getFreeUseDao();
		// The check runs before the transaction opens, so a disallowed call fails without starting
		// a transaction.
		impl.database.assertNotSuspendingTransaction();
		impl.database.beginTransaction();
		try {
			impl.updateAdapter.handle(workItem);
			// Reached only when handle returns normally; if it throws, endTransaction in the
			// finally block closes the transaction without it being marked successful.
			impl.database.setTransactionSuccessful();
		} finally {
			impl.database.endTransaction();
		}
	}

	public TransactionRunnable(TableLiveDataHolder database, FreeUseData workInfo) {
		this.database = database;
		this.workItem = workInfo;
	}

}
