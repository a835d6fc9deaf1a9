/*
 * Registers a single page, a new MainPageFragment, through the addFragments override. After the
 * base view setup it asks the base pager to build its pages.
 */
package com.ym.screenrecorder.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import unnamed.BasePagerFragment;
import unnamed.MainPageFragment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainFragment extends BasePagerFragment {

    @Override
    public void addFragments(List<Fragment> fragments, String[] titleList) {
        fragments.add(MainPageFragment.newInstance());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated so the base class's view setup is complete before pages
        // are built.
        initPages();
    }

}
