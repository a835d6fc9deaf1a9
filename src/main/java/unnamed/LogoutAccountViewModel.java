/*
 * View model whose logout request immediately sets a failure result on the LiveData, with no
 * background work.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Deletes the signed-in account. No sign-in service is in this build, so no user is signed in and
 * the request answers at once with a failure (code 401).
 */
public class LogoutAccountViewModel extends ViewModel {
    public static final int NOT_SIGNED_IN = 401;
    public final MutableLiveData<Object> logoutResult = new MutableLiveData<>();

    public void logout() {
        // setValue needs the main thread and delivers to active observers before this method
        // returns.
        logoutResult.setValue(new o8o8oo8oo(NOT_SIGNED_IN, "not signed in"));
    }
}
