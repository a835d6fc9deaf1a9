/*
 * A LiveData observer that copies each app_config value into the holder's configLiveData, but only
 * after the database has signalled it was created.
 */
package unnamed;

import androidx.lifecycle.Observer;

/**
 * Reposts each app_config value to the holder's configLiveData once the database has been created.
 */
public final class AppConfigSourceObserver implements Observer {
    public final TableLiveDataHolder holder;

    public AppConfigSourceObserver(TableLiveDataHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that arrives while databaseCreated has no value is dropped, not queued, so
        // configLiveData gets only values from after creation.
        if (holder.database.databaseCreated.getValue() != null) {
            // postValue may be called from any thread. If several values arrive before the main
            // thread runs, observers see only the last.
            holder.configLiveData.postValue((SettingItem) obj);
        }
    }
}
