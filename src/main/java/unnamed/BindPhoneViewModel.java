/*
 * Holds the page's form state as LiveData. Both requests are answered by setting a result built
 * from NOT_SIGNED_IN and a fixed message; the phone and code are never read.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The phone-binding page's state and requests. No sign-in service is in this build, so no user is
 * signed in and both requests answer at once with a failure (code 401).
 */
public class BindPhoneViewModel extends ViewModel {
    public static final int NOT_SIGNED_IN = 401;
    public final MutableLiveData<String> pageType = new MutableLiveData<>();
    public final MutableLiveData<Boolean> phoneValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> codeValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> countdownRunning = new MutableLiveData<>();
    public final MutableLiveData<Object> sendCodeResult = new MutableLiveData<>();
    public final MutableLiveData<Object> bindResult = new MutableLiveData<>();

    public void sendVerificationCode(String phone) {
        // setValue must be called on the main thread, and every call sets a new but identical
        // result.
        sendCodeResult.setValue(new o8o8oo8oo(NOT_SIGNED_IN, "not signed in"));
    }

    public void bindPhone(String phone, String code) {
        bindResult.setValue(new o8o8oo8oo(NOT_SIGNED_IN, "not signed in"));
    }
}
