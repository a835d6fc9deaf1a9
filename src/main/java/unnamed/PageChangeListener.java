package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.galvonor.screenrecorder.ui.MainFragment;

/**
 * Keeps MainFragment.pageIndex on the page shown.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainFragment fragment;

    public PageChangeListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.pageIndex = position;
    }
}
