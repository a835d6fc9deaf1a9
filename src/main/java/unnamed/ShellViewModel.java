/*
 * Plain holder of two LiveData streams with no logic; pages post to them and observe them
 * directly.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped view model that the other app version's pages share: the info an info dialog
 * shows (null until posted) and the requests to show an ad.
 */
public class ShellViewModel extends ViewModel {
    private final MutableLiveData<DataWrapper> infoData = new MutableLiveData<>();
    /**
     * Exposed as a public field, while infoData is reached only through its getter.
     */
    public final MutableLiveData<Boolean> showAdEvent = new MutableLiveData<>();

    public MutableLiveData<DataWrapper> getInfoData() {
        return infoData;
    }
}
