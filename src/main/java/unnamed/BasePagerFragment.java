/*
 * Creates a ViewPager as the fragment's whole view and fills it from the subclass. initPages asks
 * addFragments for the pages and titles, then sets an adapter that serves them. Because initPages
 * uses viewPager, it must be called after onCreateView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of the pages that the subclass adds, each with its title.
 */
public abstract class BasePagerFragment extends Fragment {
    public final List<Fragment> fragments = new ArrayList<>();
    public String[] titleList = new String[0];
    public ViewPager viewPager;

    public abstract void addFragments(List<Fragment> fragments, String[] titleList);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewPager = new ViewPager(inflater.getContext());
        // A generated id is needed because FragmentPagerAdapter finds its child fragments by the
        // pager's id.
        viewPager.setId(View.generateViewId());
        return viewPager;
    }

    public void initPages() {
        // Cleared first, so calling initPages again does not append duplicate pages.
        fragments.clear();
        // The default titleList has length 0, so a subclass must assign the field itself for any
        // titles to show.
        addFragments(fragments, titleList);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Positions past the end of titleList get no title; for example, three pages with
                // two titles leave page 2 untitled.
                return position < titleList.length ? titleList[position] : null;
            }
        });
    }
}
