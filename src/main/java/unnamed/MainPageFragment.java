/*
 * Subclass of MainFragment with a static factory and no added behaviour.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.MainFragment;

/**
 * The main page of the other app version's shell: the app's main tab host.
 */
public class MainPageFragment extends MainFragment {
    public static MainPageFragment newInstance() {
        return new MainPageFragment();
    }
}
