/*
 * Shows the security-center page, a fragment with a styled toolbar whose bound layout offers one
 * click action: navigating to the account-cancellation screen. initViewModel fetches the
 * fragment-scoped SafeCenterViewModel, which getDataBindingConfig passes to the layout, so it must
 * be set before the binding is built. onViewCreated only sets up the status bar and styles the
 * toolbar.
 */
package com.pridelor.libbase.login.ui.safe;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.galvonor.libbase.BaseFragment;
import com.pridelor.libbase.login.R;

import unnamed.DataBindingConfig;
import unnamed.DensityUtils;
import unnamed.ColorUtils;
import com.pridelor.qlog.Logger;
import unnamed.SafeCenterViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import unnamed.BR;

public class SafeCenterFragment extends BaseFragment {
    
    public static final String TAG = SafeCenterFragment.class.getSimpleName();
    public SafeCenterViewModel viewModel;

    @Override
    public String getPageTitle() {
        return "安全中心页面";
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyPageResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
        // Elevation is 2dp converted to pixels for the current screen density.
        toolbar.setElevation(DensityUtils.dp2px(activity, 2.0F));
        setupToolbar();
    }

    public final void setupToolbar() {
        setToolbarTitle(getString(R.string.user_info_item_safe_center));
        setupToolbarStyle();
    }

    /**
     * Uses the same white background, dark title colour and black back icon as the other account
     * pages.
     */
    public void setupToolbarStyle() {
        setToolbarBackgroundColor(ColorUtils.getColor(activity, com.pridelor.libbase.R.color.white));
        setToolbarTitleColor(ColorUtils.getColor(activity, com.pridelor.libbase.R.color.color_ff1a1a1a));
        setToolbarNavigationIcon(ResourcesCompat.getDrawable(getResources(), com.pridelor.libbase.R.mipmap.ic_back_black, null));
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The layout receives viewModel and a SafeCenterClickHandler under the click variable.
        return new DataBindingConfig(R.layout.safe_center_fragment, BR.viewModel, viewModel)
                .addBindingParam(BR.click, new SafeCenterClickHandler());
    }

    @Override
    public void initViewModel() {
        viewModel = getFragmentViewModel(SafeCenterViewModel.class);
    }

    public class SafeCenterClickHandler {
        public void onClick() {
            Logger.d(TAG, "onLogOutAccountClick");
            // findNavController resolves the controller hosting this fragment; navigate throws if
            // showLogoutAccountFragment is not an action or destination reachable from the current
            // one.
            NavController navController = findNavController();
            navController.navigate(R.id.showLogoutAccountFragment);
        }
    }
}
