/*
 * Shows the account-cancellation page. A click from the bound layout opens a confirmation dialog,
 * and confirming calls the view model's logout. The observer set up in onViewCreated then reacts
 * to the view model's logoutResult. An o8o8oo8oo result is logged, posted on EventBus as a
 * LogoutErrorEvent and shown as a toast with its code; any other result shows a success toast and
 * clears the local session before AppManager logs out. The viewModel field is set in initViewModel
 * and read by getDataBindingConfig and the observer, so it must be assigned before either runs.
 */
package com.pridelor.libbase.login.ui.logoutaccount;

import android.os.Bundle;
import android.view.View;

import com.galvonor.libbase.BaseFragment;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;

import qcom.zhouyou.http.model.HttpHeaders;

import unnamed.o8o8oo8oo;
import unnamed.ActionResult;
import unnamed.DataBindingConfig;
import unnamed.DensityUtils;
import unnamed.HttpClient;
import com.pridelor.qlog.Logger;
import unnamed.LogoutAccountViewModel;
import unnamed.LogoutErrorEvent;
import unnamed.ColorUtils;
import unnamed.AppManager;
import unnamed.ToastUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import org.greenrobot.eventbus.EventBus;

import unnamed.BR;

public class LogoutAccountFragment extends BaseFragment {

    public static final String TAG = LogoutAccountFragment.class.getSimpleName();
    public LogoutAccountViewModel viewModel;

    @Override
    public String getPageTitle() {
        return "账号注销页面";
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
        // The observer is registered against the view lifecycle owner, so it is removed when the
        // view is destroyed and added again for each new view.
        observeLogoutResult();
    }

    public final void observeLogoutResult() {
        viewModel.logoutResult.observe(getViewLifecycleOwner(), result -> {
            if (result instanceof o8o8oo8oo) {
                // Logging and the event post are wrapped so that an exception from them, such as
                // from reading the client headers, cannot stop the toast below from showing.
                try {
                    Logger.d(TAG, "注销用户失败 : " + ((o8o8oo8oo) result).getMessage());
                    Logger.d(TAG, "headers : " + HttpClient.getInstance().getHeaders().toString());
                    EventBus.getDefault().post(new LogoutErrorEvent(((o8o8oo8oo) result).getMessage()));
                } catch (Exception ignore) {
                }
                // The result's code is appended straight after the error text with no separator;
                // for example, a code of 500 shows as that text followed by 500.
                ToastUtils.showShort(
                        activity,
                        getResources().getString(R.string.logout_account_error) + ((o8o8oo8oo) result).getCode()
                );

            } else {
                Logger.d(TAG, "注销用户成功");
                ToastUtils.showShort(
                        activity,
                        getResources().getString(R.string.logout_account_success)
                );
                // Order matters: stored user info and the common headers are reset first, so
                // AppManager's logout runs only after the local session state is cleared.
                UserInfoManager.getInstance().clearUserInfo();
                HttpHeaders headers = new HttpHeaders();
                // A fresh HttpHeaders holding only the userId key is passed to setCommonHeaders.
                headers.put("userId", "");
                HttpClient.getInstance().setCommonHeaders(headers);
                AppManager.getInstance().logout();
            }
        });
    }

    public final void setupToolbar() {
        setToolbarTitle(getString(R.string.logout_account_title));
        setupToolbarStyle();
    }

    public void setupToolbarStyle() {
        setToolbarBackgroundColor(ColorUtils.getColor(activity, com.pridelor.libbase.R.color.white));
        setToolbarTitleColor(ColorUtils.getColor(activity, com.pridelor.libbase.R.color.color_ff1a1a1a));
        setToolbarNavigationIcon(ResourcesCompat.getDrawable(getResources(), com.pridelor.libbase.R.mipmap.ic_back_black, null));
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Exposes viewModel and a LogoutClickHandler to the layout; the handler's onClick is how
        // the layout opens the confirmation dialog.
        return new DataBindingConfig(R.layout.logout_account_fragment, BR.viewModel, viewModel)
                .addBindingParam(BR.click, new LogoutClickHandler());
    }

    public class LogoutClickHandler {
        public void onClick() {
            Logger.d(TAG, "onLogoutAccountClick");
            showLogoutDialog();
        }
    }

    @Override
    public void initViewModel() {
        viewModel = getFragmentViewModel(LogoutAccountViewModel.class);
    }

    public final void showLogoutDialog() {
        // Returns early when the fragment has no activity, because both the dialog and its strings
        // are built from it.
        if (activity == null) return;

        ActionResult dialog = new ActionResult(activity, ActionResult.DEFAULT_BUTTON_TYPE);
        // Back press and touches outside are both disabled, so the dialog closes only through its
        // two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(0, activity.getResources().getString(R.string.logout_account_dialog_title));
        dialog.setPositiveButton(0, activity.getResources().getString(R.string.logout_account_dialog_sure), clickedDialog -> {
            // Only the positive button starts the logout request; its outcome arrives later
            // through observeLogoutResult.
            viewModel.logout();
            dialog.dismiss();
            // Both listeners return null because the callback type expects a return value.
            return null;
        });
        dialog.setNegativeButton(0, activity.getResources().getString(R.string.logout_account_dialog_cancel), clickedDialog -> {
            dialog.dismiss();
            return null;
        });
        dialog.show();
    }
}
