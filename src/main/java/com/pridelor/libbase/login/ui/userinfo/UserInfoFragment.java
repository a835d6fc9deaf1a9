/*
 * Shows the user-info page and routes its clicks to the security center, to phone binding in bind
 * or update mode, or to a logout confirmed through LoginManager. It uses two instances of
 * UserInfoViewModel. The fragment-scoped one holds userInfo for the layout; it is seeded from
 * UserInfoManager in initViewModel and refreshUserInfo is called on it at every resume. The
 * activity-scoped one carries bindPhoneResult, whose observer rewrites userInfo from
 * UserInfoManager after a success and then clears the result.
 */
package com.pridelor.libbase.login.ui.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.NavController;

import com.google.android.material.shape.CornerFamily;
import com.galvonor.libbase.BaseFragment;
import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.http.entity.bean.UserInfoBean;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneFragment;

import unnamed.ColorUtils;
import unnamed.DataBindingConfig;
import unnamed.DensityUtils;
import com.pridelor.qlog.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import unnamed.BR;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoBinding;
import unnamed.UserInfoViewModel;

public class UserInfoFragment extends BaseFragment {

    public static final String TAG = UserInfoFragment.class.getSimpleName();
    public UserInfoViewModel viewModel;
    public UserInfoViewModel sharedViewModel; // 用于监听绑定手机结果
    public UserInfoBinding binding;

    @Override
    public String getPageTitle() {
        return "用户信息页面";
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshUserInfo is called on every resume, including when returning from a screen pushed
        // on top of this one.
        viewModel.refreshUserInfo();
        notifyPageResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the binding built from user_info_fragment to be a UserInfoBinding;
        // setupUserInfoView then uses it for the avatar.
        binding = (UserInfoBinding) getBinding();
        initStatusBar();
        toolbar.setElevation(DensityUtils.dp2px(activity, 2.0F));
        setupUserInfoView();
        observeBindPhoneResult();
    }

    public final void setupUserInfoView() {
        setToolbarTitle(getString(R.string.user_info_title));
        setupToolbarStyle();
        // The corner radius is half of 60dp in pixels; for example, if dp2px returns 180, shifting
        // right by one gives a 90-pixel radius on every corner.
        binding.avatar.setShapeAppearanceModel(
                binding.avatar.getShapeAppearanceModel()
                        .toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, ScreenUtils.dp2px(activity, 60.0F) >> 1)
                        .build());
    }

    public void setupToolbarStyle() {
        setToolbarBackgroundColor(ColorUtils.getColor(activity, com.pridelor.libbase.R.color.white));
        setToolbarTitleColor(ColorUtils.getColor(activity, com.pridelor.libbase.R.color.color_ff1a1a1a));
        setToolbarNavigationIcon(ResourcesCompat.getDrawable(getResources(), com.pridelor.libbase.R.mipmap.ic_back_black, null));
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.user_info_fragment, BR.viewModel, viewModel)
                .addBindingParam(BR.click, new UserInfoClickHandler());
    }

    public class UserInfoClickHandler {
        public void onSafeCenterClick() {
            Logger.d(TAG, "toSafeCenter");
            NavController navController = findNavController();
            navController.navigate(R.id.showSafeCenterFragment);
        }

        public void onBindPhoneClick() {
            Logger.d(TAG, "toBindPhone");
            NavController navController = findNavController();
            // TextUtils.isEmpty treats both null and an empty phone as "bind"; any other phone
            // gives "update", and that mode is passed to BindPhoneFragment as arguments.
            String action = TextUtils.isEmpty(viewModel.userInfo.getValue().getPhone()) ? "bind" : "update";
            navController.navigate(R.id.showBindPhoneFragment, BindPhoneFragment.createArguments(action));
        }

        public void onVipClick() {
            Logger.d(TAG, "toVipPage");
        }

        public void onLogoutClick() {
            Logger.d(TAG, "outLogin");
            // LoginManager decides whether logout goes ahead; this fragment's logout() is called
            // only from its onSuccess callback.
            LoginManager.getInstance().logout(activity, new LoginManager.LogoutCallback() {
                @Override
                public void onSuccess() {
                    logout();
                }
            });
        }
    }

    public final void observeBindPhoneResult() {
        sharedViewModel.bindPhoneResult.observe(getViewLifecycleOwner(), result -> {
            // A null value means no pending result. A false value skips the toast and refresh but
            // is still cleared below.
            if (result != null) {
                if (result) {
                    ToastUtils.showLong(
                            activity,
                            getResources().getString(R.string.bind_phone_success)
                    );
                    // After a successful bind, userInfo is rebuilt from UserInfoManager rather
                    // than from the result itself.
                    viewModel.userInfo.setValue(UserInfoManager.getInstance().toUserInfoBean());
                }
                // The value is reset because LiveData hands its last value to each new observer,
                // so without this the same result would be handled again when the view is
                // recreated.
                sharedViewModel.bindPhoneResult.setValue(null);
            }
        });
    }

    @Override
    public void initViewModel() {
        viewModel = getFragmentViewModel(UserInfoViewModel.class);
        // This is the same class at activity scope, so a value set on this instance by another
        // fragment in the same activity is seen here.
        sharedViewModel = getActivityViewModel(UserInfoViewModel.class);
        UserInfoBean userInfoBean = UserInfoManager.getInstance().toUserInfoBean();
        // Seeding userInfo here gives the layout data before the first refresh in onResume.
        viewModel.userInfo.setValue(userInfoBean);
    }

}
