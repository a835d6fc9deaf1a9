/*
 * Shows a switch for personalized ads and keeps it in step with the stored AppConfig setting.
 * initViewModel supplies the view model, and getDataBindingConfig binds it to the layout as
 * BR.viewModel. onViewCreated seeds viewModel.adEnabled from AppConfig, attaches the switch
 * listener and styles the toolbar. Each switch change is written to the view model, the saved
 * preference and AppConfig's personalizedAdFlag.
 */
package com.pridelor.libbase.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.galvonor.libbase.BaseFragment;
import com.pridelor.libbase.R;

import unnamed.AdSettingBinding;
import unnamed.AdSettingViewModel;
import unnamed.AppConfig;
import unnamed.BR;
import unnamed.ColorUtils;
import unnamed.DataBindingConfig;
import unnamed.EventTracker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import unnamed.TrackEvent;

/**
 * Description:个性化广告设置界面
 */
public class IndividualityAdSettingFragment extends BaseFragment {
    /**
     * Null until initViewModel runs; both the binding config and the switch handler use it.
     */
    public AdSettingViewModel viewModel;
    public AdSettingBinding binding;

    /**
     * Only switching ads off is tracked. The three writes keep the view model, the stored
     * preference and the flag on AppConfig in agreement.
     */
    private void handleAdSwitch(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            EventTracker.track(new TrackEvent("用户关闭了个性化广告"));
        }
        viewModel.adEnabled.setValue(isChecked);
        AppConfig.getInstance().setPersonalizedAd(isChecked);
        AppConfig.getInstance().personalizedAdFlag.set(isChecked);
    }

    @Override
    public String getPageTitle() {
        return "个性化设置页面";
    }

    public void applyStyle() {
        setStatusBarColor(ColorUtils.getColor(activity, R.color.white));
        setToolbarTitleColor(ColorUtils.getColor(activity, R.color.color_ff1a1a1a));
        setToolbarNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_back_black, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshData runs on every resume, not only when the fragment is first created.
        refreshData();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (AdSettingBinding) getBinding();
        // adEnabled starts from the stored AppConfig value each time the view is created.
        viewModel.adEnabled.setValue(AppConfig.getInstance().isPersonalizedAd());
        bindSwitchListener();
        setToolbarTitle(getString(R.string.individuality_setting_title));
        applyStyle();
    }

    public final void bindSwitchListener() {
        binding.adSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                handleAdSwitch(buttonView, isChecked));
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds the layout's viewModel variable to the instance obtained in initViewModel.
        return new DataBindingConfig(R.layout.individuality_setting_fragment, BR.viewModel, viewModel);
    }

    @Override
    public void initViewModel() {
        this.viewModel = getViewModel(AdSettingViewModel.class);
    }
}
