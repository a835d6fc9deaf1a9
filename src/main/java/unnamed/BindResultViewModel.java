/*
 * Exposes one Boolean LiveData, null until something sets it, for observers of the binding
 * outcome.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Whether the phone-binding page bound the phone, kept for its host activity.
 */
public class BindResultViewModel extends ViewModel {
    public final MutableLiveData<Boolean> bindSuccess = new MutableLiveData<>();
}
