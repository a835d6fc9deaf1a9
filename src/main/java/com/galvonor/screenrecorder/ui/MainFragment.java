/*
 * Builds the main screen's pager from an ordered list of page fragment classes. onCreate fills
 * that list, choosing the first two pages by the host package name and adding the discover page
 * only when the shared discover flag is true. onViewCreated puts the list's pager into the bound
 * ViewPager through a MainPagerAdapter built with this fragment. It also attaches page-index and
 * discover observers to the shared view model for the view's lifetime, and onDestroyView detaches
 * them.
 */
package com.galvonor.screenrecorder.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.galvonor.screenrecorder.databinding.LayoutGalvonorMainFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseFragment;
import com.galvonor.screenrecorder.ui.content.DiscoverFragment;
import com.galvonor.screenrecorder.ui.image.ImageFragment;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import com.galvonor.screenrecorder.ui.record.RecordFragment;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;
import com.galvonor.screenrecorder.ui.video.VideoFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingConfig;
import unnamed.DiscoverObserver;
import unnamed.MainPagerAdapter;
import unnamed.PageChangeListener;
import unnamed.PageObserver;

public class MainFragment extends BaseFragment {
    /**
     * Page classes in display order, rebuilt on each onCreate; it holds four or five entries.
     */
    public List<Class<? extends Fragment>> pageClasses;

    public FragmentPagerAdapter pagerAdapter;

    public MainFragmentViewModel viewModel;

    public int pageIndex;

    public LayoutGalvonorMainFragmentBinding binding2;

    public Observer<Integer> pageObserver;
    public Observer<Boolean> discoverObserver;


    @Override
    public void initData() {
        viewModel = getFragmentViewModel(MainFragmentViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is reused if already present and cleared, so a second onCreate does not append
        // duplicate pages.
        if (pageClasses == null) {
            pageClasses = new ArrayList<>();
        }
        pageClasses.clear();
        // Both named packages get Record then Video, and every other package gets Video then
        // Image; for example the first package yields Record, Video, Tool, optional Discover,
        // Mine.
        if (hostActivity.getPackageName().equals("com.ym.screenrecorder")) {
            pageClasses.add(RecordFragment.class);
            pageClasses.add(VideoFragment.class);
        } else if (hostActivity.getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder")) {
            pageClasses.add(RecordFragment.class);
            pageClasses.add(VideoFragment.class);
        } else {
            pageClasses.add(VideoFragment.class);
            pageClasses.add(ImageFragment.class);
        }
        pageClasses.add(ToolFragment.class);
        // The flag is read only once here, and a null value counts as hidden, so a later change
        // does not alter this list by itself.
        Boolean discoverVisible = shareViewModel.discoverVisible.getValue();
        if (discoverVisible != null && discoverVisible) {
            pageClasses.add(DiscoverFragment.class);
        }
        pageClasses.add(MineFragment.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observers are null if the view was never created, so only registered ones are
        // removed.
        if (pageObserver != null) {
            shareViewModel.pageIndexData.removeObserver(pageObserver);
        }
        if (discoverObserver != null) {
            shareViewModel.discoverVisible.removeObserver(discoverObserver);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast holds only while getBindingConfig names layout_galvonor_main_fragment.
        binding2 = (LayoutGalvonorMainFragmentBinding) binding;
        ViewPager viewPager = binding2.viewPager;
        // The limit is five pages on each side, and there are at most five pages, so every page
        // stays alive once created.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // With this behavior only the visible page reaches RESUMED, and the other pages stay at
        // STARTED.
        pagerAdapter = new MainPagerAdapter(this, getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);

        pageObserver = new PageObserver(this);
        shareViewModel.pageIndexData.observe(getViewLifecycleOwner(), pageObserver);

        discoverObserver = new DiscoverObserver(this);
        shareViewModel.discoverVisible.observe(getViewLifecycleOwner(), discoverObserver);
    }

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.layout_galvonor_main_fragment,
                12, viewModel);
    }
}
