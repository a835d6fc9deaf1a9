/*
 * Holds the LiveData of the timing overlay. isTiming starts as false, while the countdown, title
 * and two button texts hold null until something sets them, so observers must handle a null first
 * value.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the timed-recording overlay and of the tip it opens: whether a timing runs, the time
 * recorded so far, and the tip's title and button texts.
 */
public class TimingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isTiming = new MutableLiveData<>(false);
    public final MutableLiveData<String> countdownText = new MutableLiveData<>();
    public final MutableLiveData<String> tipTitle = new MutableLiveData<>();
    public final MutableLiveData<String> tipConfirm = new MutableLiveData<>();
    public final MutableLiveData<String> tipCancel = new MutableLiveData<>();
}
