/*
 * Observer on the table's source LiveData. While the database's databaseCreated value is still
 * null, each value is dropped and this observer never delivers it later.
 */
package unnamed;

import androidx.lifecycle.Observer;

/**
 * Reposts each free_use_data value to the holder's freeUseLiveData once the database has been
 * created.
 */
public final class FreeUseSourceObserver implements Observer {
    public final TableLiveDataHolder holder;

    public FreeUseSourceObserver(TableLiveDataHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        if (holder.database.databaseCreated.getValue() != null) {
            // postValue makes this work from any thread and delivers the value on the main thread.
            holder.freeUseLiveData.postValue((FreeUseData) obj);
        }
    }
}
