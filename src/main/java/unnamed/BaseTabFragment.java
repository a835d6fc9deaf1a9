/*
 * Base for a tab screen. The subclass gives the layout, which must contain tab_layout and
 * view_pager, fills tabTitles in initTabTitles, and adds TabPage entries in setupTabs.
 * onViewCreated runs these hooks in that order, then sets an adapter that builds each page's
 * fragment from its TabPage and links the tabs to the pager. getViewModel uses a provider scoped
 * to this fragment, while getMainViewModel returns the ShellViewModel scoped to the activity.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ym.screenrecorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs over a pager of the pages the subclass sets up, titled by tabTitles; the subclass's layout
 * holds the tab_layout and view_pager.
 */
public abstract class BaseTabFragment extends Fragment {
    public FragmentActivity activity;
    public String[] tabTitles;
    private final List<TabPage> tabPages = new ArrayList<>();
    private ViewDataBinding binding;
    private TabLayout tabLayout;
    private ViewModelProvider viewModelProvider;

    public abstract int getTabLayoutResId();

    public abstract void initTabTitles();

    public abstract void setupTabs();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    /**
     * Runs in onCreate, so getViewModel throws NullPointerException if called any earlier.
     */
    public void initViewModel() {
        viewModelProvider = new ViewModelProvider(this);
    }

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> viewModelClass) {
        return viewModelProvider.get(viewModelClass);
    }

    public ShellViewModel getMainViewModel() {
        return new ViewModelProvider(activity).get(ShellViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getTabLayoutResId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up before the subclass hooks run, so they can already use getTabLayout.
        tabLayout = view.findViewById(R.id.tab_layout);
        initTabTitles();
        // Must come after initTabTitles. getPageTitle indexes tabTitles by position, so having
        // fewer titles than pages throws ArrayIndexOutOfBoundsException when a missing title is
        // read.
        setupTabs();
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only for pages it has not already added, so
                // each TabPage is asked for a fragment when its page is first needed.
                return tabPages.get(position).createFragment();
            }

            @Override
            public int getCount() {
                return tabPages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Done after the adapter is set, so the tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called with no tags; the base version of unbindHelper does nothing.
        unbindHelper();
    }

    public void unbindHelper(String... tags) {
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public List<TabPage> getTabPages() {
        return tabPages;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }
}
