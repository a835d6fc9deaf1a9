/*
 * Fragment whose initData fetches its own MineViewModel and the activity-scoped MainViewModel, and
 * every later method depends on both being set. checkLogin asks MainViewModel to refresh user info
 * whenever isLoggedIn is unset or false, and runs on create and on every resume. The layout is
 * bound to both view models and a ClickHandler, while onViewCreated attaches observers for login
 * state, config, VIP status and user info to the view lifecycle. A login tap either confirms
 * logout in a dialog or launches LoginActivity.
 */
package com.galvonor.screenrecorder.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMineFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseFragment;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.galvonor.screenrecorder.ui.login.LoginActivity;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;
import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.ActionResult;
import unnamed.BindVipResult;
import unnamed.BindingConfig;
import unnamed.ChannelUtil;
import unnamed.HintSwitchObserver;
import unnamed.LogoutListener;
import unnamed.MineFragmentObserver;
import unnamed.PreviewDirections;
import unnamed.UserInfoObserver;
import unnamed.VipStatusObserver;

public class MineFragment extends BaseFragment {

    public static final String TAG3 = MineFragment.class.getSimpleName();
    public MineViewModel viewModel;
    public MainViewModel mainViewModel;

    @Override
    public void initData() {
        viewModel = getFragmentViewModel(MineViewModel.class);
        mainViewModel = getActivityViewModel(MainViewModel.class);
    }

    /**
     * Null counts as logged out, so the first check after creation refreshes user info when
     * nothing has set isLoggedIn yet, and a true value skips the refresh. initData must have set
     * both view models first.
     */
    public final void checkLogin() {
        Boolean value = viewModel.isLoggedIn.getValue();
        if (value == null || !value) {
            mainViewModel.refreshUserInfo();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the check once per fragment creation; onResume repeats it each time the fragment
        // returns to the foreground.
        checkLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // the Google channel hides these entries
        if (ChannelUtil.isGoogleChannel(viewModel.getApplication())) {
            BuglyLog.d("MineViewModel", "google 直接隐藏");
            // postValue delivers on a later main-thread pass, while the setValue below updates
            // entryVisible at once.
            viewModel.isLoggedIn.postValue(Boolean.FALSE);
        }
        // The same channel test is made twice, once with the application and once with
        // hostActivity; on that channel entryVisible becomes false immediately, while isLoggedIn
        // only changes once the queued post is delivered.
        if (ChannelUtil.isGoogleChannel(hostActivity)) {
            viewModel.entryVisible.setValue(Boolean.FALSE);
        }
        // getValue still returns the value from before the postValue above, because that post has
        // not been delivered yet, so this check runs against the earlier login state.
        checkLogin();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutGalvonorMineFragmentBinding vdb = (LayoutGalvonorMineFragmentBinding) this.binding;
        ShapeableImageView avatarImage = vdb.ivAvatar;
        // The corner radius is half the value dpToPx returns for 57; a result of 171 gives 85,
        // since the shift halves it and drops the remainder.
        int dpToPx = PreviewDirections.dpToPx(hostActivity, 57.0F);
        ShapeAppearanceModel build = avatarImage.getShapeAppearanceModel().toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, dpToPx >> 1).build();
        avatarImage.setShapeAppearanceModel(build);
        // Making the scroll view focusable in touch mode is what allows requestFocus to succeed,
        // so it holds focus once the view is created.
        vdb.scrollView.setFocusable(true);
        vdb.scrollView.setFocusableInTouchMode(true);
        vdb.scrollView.requestFocus();
        // Observers are bound to the view lifecycle, so they stop receiving updates when the view
        // is destroyed and are attached afresh each time it is recreated.
        viewModel.isLoggedIn.observe(getViewLifecycleOwner(), new MineFragmentObserver(this));
        // The MainViewModel observers are attached only when initData produced a non-null activity
        // view model.
        if (mainViewModel != null) {
            mainViewModel.configData.observe(getViewLifecycleOwner(), new HintSwitchObserver(this));
            mainViewModel.vipStatus.observe(getViewLifecycleOwner(), new VipStatusObserver(this));
            mainViewModel.userInfo.observe(getViewLifecycleOwner(), new UserInfoObserver(this));
        }
    }

    @Override
    public BindingConfig getBindingConfig() {
        // Binds viewModel, mainViewModel and a fresh ClickHandler under the binding variable ids
        // given here; if this runs before initData, null view models are bound.
        BindingConfig bindingConfig = new BindingConfig(R.layout.layout_galvonor_mine_fragment, 12, viewModel);
        bindingConfig.addBindingParam(7, mainViewModel);
        bindingConfig.addBindingParam(2, new ClickHandler());
        return bindingConfig;
    }

    /**
     * Hands url to BrowserActivity as the intent data and starts it through the fragment's
     * startActivity, so the fragment must be attached when this is called.
     */
    public static void openWebPage(MineFragment fragment, String url) {
        Intent intent = new Intent(fragment.hostActivity, BrowserActivity.class);
        intent.setData(Uri.parse(url));
        fragment.startActivity(intent);
    }

    /**
     * When logged in, a tap asks to confirm logout; otherwise it opens LoginActivity
     * with loginType "login", which must stay non-empty or that screen closes itself.
     */
    public class ClickHandler {
        public final MineFragment fragment = MineFragment.this;

        public void onLoginClick() {
            // Without a host activity neither the dialog nor the login intent can be built, so the
            // tap is ignored.
            if (MineFragment.this.hostActivity == null) {
                return;
            }
            // Boolean.TRUE.equals sends a null isLoggedIn to the login branch, matching
            // checkLogin's reading of null as logged out.
            if (Boolean.TRUE.equals(viewModel.isLoggedIn.getValue())) {
                Activity activity = MineFragment.this.hostActivity;
                if (activity != null){
                    ActionResult mOutDialog = new ActionResult(activity, BindVipResult.DEFAULT);
                    mOutDialog.setTitle(0, activity.getResources().getString(R.string.galvonor_out_login_dialog_title));
                    // Only the positive button gets a listener, which receives the fragment, the
                    // dialog and the activity; the cancel button passes null.
                    mOutDialog.setPositiveButton(0, activity.getResources().getString(R.string.galvonor_exit), new LogoutListener(MineFragment.this, mOutDialog, activity));
                    mOutDialog.setNegativeButton(0, MineFragment.this.getString(R.string.galvonor_dialog_text_cancel), null);
                    mOutDialog.show();
                }
            }else{
                LoginActivity.launchLogin(MineFragment.this.hostActivity, "login");
            }
        }
    }
}
