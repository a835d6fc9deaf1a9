/*
 * ViewPager adapter that builds one fragment per class in the host fragment's pageClasses list
 * through the FragmentManager's factory. Each page's item id is its class name's hash and its
 * position is found by class. Page fragments therefore follow their class when the list changes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvonor.screenrecorder.ui.MainFragment;

/**
 * Pages of the main screen, one fragment per class in MainFragment.pageClasses. Pages are keyed
 * by class, so a page added or removed later keeps the other pages' fragments.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final MainFragment fragment;
    public final FragmentManager fragmentManager;

    public MainPagerAdapter(MainFragment fragment, FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Class<? extends Fragment> pageClass = fragment.pageClasses.get(position);
        // The factory creates the fragment by class name with a no-argument construction, so page
        // classes need a public no-arg constructor.
        return fragmentManager.getFragmentFactory().instantiate(pageClass.getClassLoader(), pageClass.getName());
    }

    @Override
    public int getCount() {
        return fragment.pageClasses.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by item id, so the same class maps to the same
        // cached fragment at any position.
        return fragment.pageClasses.get(position).getName().hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragment.pageClasses.indexOf(object.getClass());
        // A page whose class left the list reports POSITION_NONE and is removed; e.g. with [A, B]
        // changed to [B], B's fragment reports 0 and is kept.
        return index < 0 ? POSITION_NONE : index;
    }
}
