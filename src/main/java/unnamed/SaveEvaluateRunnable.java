package unnamed;

public final class SaveEvaluateRunnable implements Runnable {
    public final TableLiveDataHolder database;
    public final UserEvaluateData evaluateData;

    public SaveEvaluateRunnable(TableLiveDataHolder database, UserEvaluateData evaluateData) {
        this.database = database;
        this.evaluateData = evaluateData;
    }

    /**
     * Saves evaluateData via upsert, which updates the row matching id in its own
     * transaction.
     */
    @Override
    public final void run() {
        database.database.getUserEvaluateDao().upsert(evaluateData);
    }
}
