/*
 * A view model that holds only the adEnabled LiveData, which AdSettingBindingImpl observes to
 * drive the switch.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The personalised-ads page's state: whether personalised ads are on.
 */
public class AdSettingViewModel extends ViewModel {
    /**
     * It starts with no value, so getValue is null until something sets it, and the binding shows
     * the switch off.
     */
    public final MutableLiveData<Boolean> adEnabled = new MutableLiveData<>();
}
