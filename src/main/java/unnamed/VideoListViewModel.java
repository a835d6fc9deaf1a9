/*
 * Holds the recycle bin and selection states as LiveData, both starting at false, plus a separate
 * plain recycleBin flag.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of a video list of the other app version's shell: whether it shows the recycle bin and
 * whether its items are being selected.
 */
public class VideoListViewModel extends ViewModel {
    public final MutableLiveData<Boolean> inRecycleBin = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> selectMode = new MutableLiveData<>(false);
    public boolean recycleBin;

    public void setInRecycleBin(boolean inRecycleBin) {
        // Sets only the plain field. The inRecycleBin LiveData is not touched, so its observers
        // see no change.
        recycleBin = inRecycleBin;
    }
}
