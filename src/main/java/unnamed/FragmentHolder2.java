/*
 * Wraps a fragment together with its PlayerListener view and three state flags; the cast in the
 * constructor throws ClassCastException for a fragment that is not a PlayerListener.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentHolder2 {
    public PlayerListener host;
    public Fragment fragment;
    public boolean pendingRestore, resumed, visible;

    public FragmentHolder2(Fragment fragment) {
        this.fragment = fragment;
        host = (PlayerListener) fragment;
    }
}
