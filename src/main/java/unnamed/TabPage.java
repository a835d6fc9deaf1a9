/*
 * Each subclass supplies a new Fragment for its pager slot.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * One page of a tab fragment's pager.
 */
public abstract class TabPage {
    public abstract Fragment createFragment();
}
