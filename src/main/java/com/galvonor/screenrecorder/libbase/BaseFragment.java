/*
 * Fragment base that fetches ShareViewModel and AppConfigViewModel from
 * getApplicationViewModelProvider after the parent onCreate, and offers applyToolbarTheme to style
 * the inherited toolbar. Subclasses can use both view model fields only after super.onCreate has
 * returned.
 */
package com.galvonor.screenrecorder.libbase;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.bridge.ShareViewModel;
import com.galvonor.screenrecorder.en.R;

public abstract class BaseFragment extends com.galvonor.libbase.BaseFragment {
    public ShareViewModel shareViewModel;
    public AppConfigViewModel appConfigViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shareViewModel = getApplicationViewModelProvider().get(ShareViewModel.class);
        appConfigViewModel = getApplicationViewModelProvider().get(AppConfigViewModel.class);
    }

    /**
     * These overrides add nothing beyond the parent call, so a subclass overriding them must still
     * call super.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Applies the color_white background, the color_333333 title colour and the
     * ic_galvonor_back_black navigation icon; each toolbar step is skipped when toolbar is null.
     * Colours come from hostActivity and the icon from getResources, so the fragment must be
     * attached when this runs.
     */
    public void applyToolbarTheme() {
        int backgroundColor = ContextCompat.getColor(hostActivity, R.color.color_white);
        if (toolbar != null) {
            toolbar.setBackgroundColor(backgroundColor);
        }
        int titleColor = ContextCompat.getColor(hostActivity, R.color.color_333333);
        if (toolbar != null) {
            toolbar.setTitleTextColor(titleColor);
        }
        Drawable navigationIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_galvonor_back_black, null);
        if (toolbar != null) {
            toolbar.setNavigationIcon(navigationIcon);
        }
    }
}
