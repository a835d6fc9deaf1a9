/*
 * Shows or hides the Discover page in the main pager's list of page classes, then refreshes the
 * pager.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.MainFragment;
import com.galvonor.screenrecorder.ui.content.DiscoverFragment;

/**
 * Adds the Discover page before the last page (Mine) when the flag turns true, and removes it when
 * the flag turns false.
 */
public final class DiscoverObserver implements Observer<Boolean> {
    public final MainFragment fragment;

    public DiscoverObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean visible) {
        boolean shown = fragment.pageClasses.contains(DiscoverFragment.class);
        // Only a change of state edits the list. A repeated true or false returns before
        // notifyDataSetChanged, and null counts as false.
        if (visible != null && visible && !shown) {
            // Inserting at size() - 1 places the page before the last one: with two pages it goes
            // to index 1.
            fragment.pageClasses.add(fragment.pageClasses.size() - 1, DiscoverFragment.class);
        } else if ((visible == null || !visible) && shown) {
            fragment.pageClasses.remove(DiscoverFragment.class);
        } else {
            return;
        }
        fragment.pagerAdapter.notifyDataSetChanged();
    }
}
