/*
 * Performs the EventData update itself: it gets the event DAO from the holder's database and calls
 * the DAO's update adapter between beginTransaction and endTransaction.
 */
package unnamed;

public final class UpdateEventDataTransaction implements Runnable {

    public final TableLiveDataHolder holder;

    public final EventData eventData;

    public UpdateEventDataTransaction(TableLiveDataHolder tableLiveDataHolder, EventData eventData) {
        this.holder = tableLiveDataHolder;
        this.eventData = eventData;
    }

    /**
     * Updates eventData in its own transaction. The assert rejects calls made from inside a
     * suspending transaction.
     */
    @Override
    public final void run() {
        TableLiveDataHolder tableLiveDataHolder = this.holder;
        EventData eventData = this.eventData;
        // The cast assumes getEventDao returns an EventDataDao; any other type throws
        // ClassCastException before a transaction begins.
        EventDataDao eventDataDao = (EventDataDao) tableLiveDataHolder.database.getEventDao();
        eventDataDao.database.assertNotSuspendingTransaction();
        eventDataDao.database.beginTransaction();
        try {
            eventDataDao.updateAdapter.handle(eventData);
            // The transaction is marked successful only after handle returns. If handle throws,
            // endTransaction in the finally block rolls the change back and the exception
            // propagates.
            eventDataDao.database.setTransactionSuccessful();
        } finally {
            eventDataDao.database.endTransaction();
        }
    }
}
