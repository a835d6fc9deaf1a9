/*
 * View model holding one flag, false until set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The pridelor shell's main screen: whether its rating dialog was shown.
 */
public class MainViewModel extends ViewModel {
    public boolean evaluateDialogShown;
}
