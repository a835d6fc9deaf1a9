/*
 * Driven by an Integer LiveData. A null or negative value, or a fragment whose binding2 is null,
 * is ignored.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.MainFragment;

/**
 * Shows the page whose index was posted; an index past the last page shows the last page (Mine).
 */
public final class PageObserver implements Observer<Integer> {
    public final MainFragment fragment;

    public PageObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer index) {
        if (index == null || index < 0 || fragment.binding2 == null) {
            return;
        }
        // The jump is made without the slide animation. With 4 pages, a posted 7 becomes min(7, 3)
        // = 3.
        fragment.binding2.viewPager.setCurrentItem(Math.min(index, fragment.pageClasses.size() - 1), false);
    }
}
