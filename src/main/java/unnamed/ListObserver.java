/*
 * Forwards each new video list into the holder's LiveData, but only after the database reports
 * that it was created; earlier changes are dropped.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver implements Observer {

    public ListObserver(TableLiveDataHolder tableLiveDataHolder) {
        owner = tableLiveDataHolder;
    }

    public final TableLiveDataHolder owner;

    @Override
    public final void onChanged(Object obj) {
        TableLiveDataHolder tableLiveDataHolder = owner;
        List videoList = (List) obj;
        // postValue delivers on the main thread; when several posts land first, only the last list
        // is seen.
        if (tableLiveDataHolder.database.databaseCreated.getValue() != null) {
            tableLiveDataHolder.videoListLiveData.postValue(videoList);
        }
    }
}
