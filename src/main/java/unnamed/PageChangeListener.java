/*
 * Runs for every page the ViewPager settles on. It writes the index back into MainFragment and
 * checks the matching item in MainActivity's bottom navigation menu.
 */
package unnamed;

import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.MainFragment;
import com.galvonor.screenrecorder.ui.mine.MineFragment;

/**
 * Keeps MainFragment.pageIndex on the page shown, and marks that page's item in the bottom bar,
 * which does not mark a tapped item itself (BottomNavListener returns false).
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainFragment fragment;

    public PageChangeListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.pageIndex = position;
        // The bar's items follow the pages in order; Mine is its last item, also while Discover
        // is hidden.
        Menu menu = ((MainActivity) fragment.hostActivity).binding.navView.getMenu();
        // Example: with three pages, Mine at position 2 and a four-item menu, item 3 is checked.
        // Any other page checks the item at its own position.
        menu.getItem(fragment.pageClasses.get(position) == MineFragment.class ? menu.size() - 1 : position).setChecked(true);
    }
}
