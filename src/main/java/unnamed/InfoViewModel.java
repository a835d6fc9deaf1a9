package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped view model that the other app version's pages share: the info an info dialog
 * shows, null until posted.
 */
public class InfoViewModel extends ViewModel {
    private final MutableLiveData<DataWrapper> infoData = new MutableLiveData<>();

    public MutableLiveData<DataWrapper> getInfoData() {
        return infoData;
    }
}
