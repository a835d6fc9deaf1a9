package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the player module's fragment; its layout binds it as viewModel and reads nothing
 * from it.
 */
public class PlayerViewModel extends ViewModel {
}
