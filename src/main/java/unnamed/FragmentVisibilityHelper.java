/*
 * Starts a fragment's lazy load only once the helper is marked prepared, the fragment's
 * user-visible hint is set and the fragment reports it is ready.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentVisibilityHelper {

    public Fragment fragment;

    public Pausable lazyLoader;

    public boolean prepared;

    public FragmentVisibilityHelper(Fragment fragment) {
        this.fragment = fragment;
        // The fragment must implement Pausable, or this cast throws ClassCastException.
        lazyLoader = (Pausable) fragment;
    }

    public final void tryLazyLoad() {
        // prepared starts false, so this does nothing until a caller sets it.
        if (fragment != null && prepared && fragment.getUserVisibleHint() && lazyLoader.isReady()) {
            lazyLoader.prepare();
        }
    }
}
