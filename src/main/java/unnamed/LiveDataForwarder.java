package unnamed;

import androidx.lifecycle.Observer;

/**
 * Reposts each changed value as EventData to the holder's eventLiveData.
 */
public final class LiveDataForwarder implements Observer {
    public final TableLiveDataHolder viewModel;

    public LiveDataForwarder(TableLiveDataHolder tableLiveDataHolder) {
        this.viewModel = tableLiveDataHolder;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        TableLiveDataHolder holder = this.viewModel;
        EventData eventData = (EventData) obj;
        // Only forward once the database has been created and seeded.
        if (holder.database.databaseCreated.getValue() != null) {
            // postValue may be called from any thread. If several values are posted before
            // delivery, only the last one arrives.
            holder.eventLiveData.postValue(eventData);
        }
    }
}
