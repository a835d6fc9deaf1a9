package com.galvonor.libbase;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galvonor.screenrecorder.bridge.ShareViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.pridelor.libbase.R;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.List;

import unnamed.AppState;
import unnamed.LanguageManager;
import unnamed.LogUtils;
import unnamed.PreviewDirections;

/**
 * A common base activity class that provides common utils for activity co-operating with fragment.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public ViewModelProvider viewModelProvider;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Static, so it is shared by every activity. It changes only when a window gains focus, so it
     * reflects the last focused activity.
     */
    public static boolean immersive = false;
    /** Cleared while the login screen's sign-in runs. */
    public boolean finishAllowed = true;

    @Override
    public void attachBaseContext(Context newBase) {
        // The locale is applied to the context before it is attached, so resources resolved by
        // this activity use the saved language.
        super.attachBaseContext(LanguageManager.applyLocale(newBase));
    }

    /**
     * Returns a provider whose ViewModels are owned by the application, not by this activity. The
     * application context must be a BaseApplication, or the cast throws. The factory is created
     * once and reused.
     */
    public ViewModelProvider getApplicationViewModelProvider() {
        BaseApplication application = ((BaseApplication) getApplicationContext());
        Application activityApplication = getApplication();
        if (activityApplication == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(activityApplication);
        }
        return new ViewModelProvider(application, viewModelFactory);
    }

    /**
     * Use an existing ViewModel instance for a FragmentActivity.
     *
     * @param viewModelClass The ViewModel class to create
     * @param <T>            The type of the ViewModel
     * @return A ViewModel that is an instance of the given type {@code T}.
     */
    public <T extends ViewModel> T getViewModel(@NonNull final Class<T> viewModelClass) {
        // Created lazily on first use and bound to this activity, so its ViewModels live as long
        // as the activity's store.
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }

        return viewModelProvider.get(viewModelClass);
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BuglyLog.d(getClass().getSimpleName(), LogUtils.concatToBuilder("onActivityResult -> requestCode = ", requestCode
                        , ",resultCode = ", resultCode
                        , ",Intent data = ")
                .append(data)
                .toString());
        // Every result is forwarded to every fragment in the support manager, whatever the
        // requestCode. Each fragment must ignore codes it did not issue.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        BuglyLog.d(getClass().getSimpleName(), "onBackPressed()");
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BuglyLog.d(getClass().getSimpleName(), "onConfigurationChanged()");
        // if language is settled by system then don't add and reset resources manually.
        // if coming language need to set manually, then you should call change language
        // method followed resource reset.
        if (!LanguageManager.isLanguageUnset()) {
            LanguageManager.changeLanguage(this, LanguageManager.getSavedLocale());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuglyLog.d(getClass().getSimpleName(), "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BuglyLog.d(getClass().getSimpleName(), "onDestroy()");

    }

    @Override
    public void onPause() {
        super.onPause();
        BuglyLog.d(getClass().getSimpleName(), "onPause()");

    }

    @Override
    public void onResume() {
        super.onResume();
        BuglyLog.d(getClass().getSimpleName(), "onResume()");

    }

    @Override
    public void onStart() {
        super.onStart();
        BuglyLog.d(getClass().getSimpleName(), "onStart()");

    }

    @Override
    public void onStop() {
        super.onStop();
        BuglyLog.d(getClass().getSimpleName(), "onStop()");

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BuglyLog.d(getClass().getSimpleName(), "onWindowFocusChanged:" + hasFocus);
        if (hasFocus) {
            // compatible with full screen mode.
            immersive = PreviewDirections.isFullScreenMode(this);
        }

    }

    /** The page's title, as the pridelor layer's screens name themselves. */
    public String getPageTitle() {
        return getClass().getSimpleName();
    }

    /*
     * The pridelor layer's title bar: the layout's Toolbar (id toolbar) when it has one, and the
     * status bar's text colour.
     */
    public Toolbar getTitleBar() {
        return findViewById(R.id.toolbar);
    }

    public void applyDarkStyle() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public void applyLightStyle() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    public void applyDefaultBackground() {
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
    }

    public void applyDefaultTitleStyle() {
        if (getTitleBar() != null) {
            getTitleBar().setTitleTextColor(Color.BLACK);
        }
    }

    public void setBackIcon(Drawable icon) {
        if (getTitleBar() != null) {
            getTitleBar().setNavigationIcon(icon);
            getTitleBar().setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    public void setToolbarBackgroundColor(int color) {
        if (getTitleBar() != null) {
            getTitleBar().setBackgroundColor(color);
        }
    }

    public void setBottomLineColor(int color) {
        if (findViewById(R.id.view_line) != null) {
            findViewById(R.id.view_line).setBackgroundColor(color);
        }
    }

    public void getPageTitleInternal(CharSequence title) {
        setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    /** The application-scoped state the pridelor shell's screens share. */
    public ShareViewModel getAppViewModel() {
        return getApplicationViewModelProvider().get(ShareViewModel.class);
    }

    /** Whether the ad SDK is ready, and its LiveData to wait for it. */
    public AppState getAppState() {
        ShareViewModel appViewModel = getAppViewModel();
        return new AppState(Boolean.TRUE.equals(appViewModel.sdkInitLiveData.getValue()), appViewModel.sdkInitLiveData);
    }

    /** A splash is pending while no ad is on screen. */
    public boolean isSplashPending() {
        return !com.pridelor.libbase.appbase.ad.AdManageHelper.adShowing;
    }

    public boolean isImmersiveEnabled() {
        return false;
    }

    /** Permission-request results, for screens that ask. */
    public void onPermissionsGranted(String... perms) {
    }

    public void onPermissionsDenied(String... perms) {
    }

    /** Hides the screen's loading state; the screens of this base show none of their own. */
    public void hideLoading() {
    }

    /** Shows the welcome pages, where a screen has them. */
    public void showWelcome() {
    }
}
