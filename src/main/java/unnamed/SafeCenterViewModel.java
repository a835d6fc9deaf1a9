package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The security-center page's view model; the page keeps no state of its own.
 */
public class SafeCenterViewModel extends ViewModel {
}
