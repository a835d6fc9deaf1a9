/*
 * Hosts the app's navigation graph and coordinates the startup screens. When the shared app view
 * model reports that the SDK is initialised, a splash ad is requested; when the ad closes or
 * fails, a welcome dialog may follow. A destination listener keeps onMainPage current, and
 * onBackPressed reads it to decide whether one back press opens a rating dialog instead of
 * leaving. A second app-level flag, showMainPageLiveData, pops the back stack to the main fragment
 * and then clears itself. Rating and browser links open BrowserActivity with the URL passed as
 * intent data.
 */
package com.pridelor.libbase.appbase.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.galvonor.libbase.BaseActivity;
import com.pridelor.libbase.appbase.R;
import com.pridelor.libbase.appbase.ad.AdManageHelper;
import com.pridelor.libbase.appbase.ad.SplashActivity;
import com.pridelor.libbase.appbase.ui.web.BrowserActivity;
import com.pridelor.libbase.libvipinfo.VipInfoManager;

import java.util.Objects;

import unnamed.AdListenerHelper;
import unnamed.AdRequest;
import unnamed.AppConfig;
import unnamed.EvaluateConfig;
import unnamed.EvaluateDialogFragment;
import unnamed.LaunchUtils;
import com.pridelor.qlog.Logger;
import unnamed.MainViewModel;
import unnamed.WelcomeDialog;

public class MainActivity extends BaseActivity {
    public static final String TAG = "MainActivity";
    public MainViewModel mainViewModel;
    public NavController navController;
    /**
     * Written only by onDestinationChanged, so it stays false until the controller reports a
     * destination. onBackPressed depends on it to know whether the main page is showing.
     */
    public boolean onMainPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();

        mainViewModel = getViewModel(MainViewModel.class);

        DataBindingUtil.setContentView(this, R.layout.qnet_appbase_activity_main);



        NavHostFragment navHostFragment =

                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_main_fragment);

        // requireNonNull turns a layout without the nav_main_fragment container into an immediate
        // NullPointerException instead of a later, less obvious failure.
        navController = Objects.requireNonNull(navHostFragment).getNavController();

        initNavController();

        // Both observers are tied to this activity's lifecycle, so they receive values only while
        // it is at least started and are removed when it is destroyed.
        getAppViewModel().showMainPageLiveData.observe(this, this::showMainPage);
        getAppViewModel().sdkInitLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isInitSdk) {
                // The null check guards the unboxing. Only true triggers the splash; false or null
                // is ignored.
                if(isInitSdk != null && isInitSdk) {
                    Logger.info(TAG, "isInitSdk");
                    MainActivity.this.showSplashAd();
                }
            }
        });
    }

    public final void initNavController() {
        NavHostFragment navHostFragment =

                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_main_fragment);

        navController = Objects.requireNonNull(navHostFragment).getNavController();

        // The listener fires for every destination change, including the initial start
        // destination, so onMainPage is set as soon as the graph starts.
        navController.addOnDestinationChangedListener(this::onDestinationChanged);
    }

    private void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        onMainPage = navDestination.getId() == R.id.mainFragment;
    }

    public final void showSplashAd() {
        // Both gates must pass. If either fails, no ad is requested, and the welcome dialog is not
        // reached through this path either.
        if(!getAppViewModel().enableSplash) {
            return;
        }

        if(!isSplashPending()) {
            return;
        }

        AdManageHelper.getInstance().showSplashAdWithVip(
                this,
                0
                , true
                , SplashActivity.class
                , new AdRequest.AdListener() {

                    @Override
                    public void onAdLoaded() {
                    }
                    @Override
                    public void adClose() {
                        // The welcome dialog starts only after the ad has closed, so the two are
                        // never on screen together.
                        showWelcome();
                    }

                    @Override
                    public void onAdShown() {

                    }

                    @Override
                    public void onAdError(int adSourceType, String error) {
                        //加载广告出错也要显示引导页
                        showWelcome();
                    }

                    @Override
                    public boolean handleAdError(int adSourceType, String error) {

                        // Inside the anonymous listener, this refers to the listener object, not
                        // the activity, and that is what the helper receives.
                        return AdListenerHelper.handleAdError(this, adSourceType, error);

                    }
                });
    }

    public MainViewModel getMainViewModel() {
        return mainViewModel;
    }

    private void showMainPage(Boolean show) {
        if(show) {
            Logger.info(TAG, "showMainPage");
            // With inclusive set to false, mainFragment stays on the stack and everything above it
            // is removed. If mainFragment is not on the stack, nothing is popped.
            navController.popBackStack(R.id.mainFragment, false);
            //主页可见
            getAppViewModel().mainPageVisibleLiveData.setValue(true);
            // Resetting the flag stops a re-delivered true from popping again when the value is
            // observed anew. The false notification this produces does nothing, because of the if.
            getAppViewModel().showMainPageLiveData.setValue(false);
        }
    }



    @Override
    public boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    public String getPageTitle() {
        return "应用主页面";
    }


    @Override
    public void onBackPressed() {
        Logger.info(TAG, "onBackPressed");
        // Three conditions must all hold: the resource flag is on, the current destination is
        // mainFragment, and this view model has not shown the dialog yet.
        if(getResources().getBoolean(R.bool.open_evaluate_dialog) && onMainPage && !getMainViewModel().evaluateDialogShown) {
            if(EvaluateConfig.getInstance().isEvaluateEnabled()) {
                EvaluateDialogFragment dialogFragment = EvaluateDialogFragment.newInstance();

                dialogFragment.setOnConfirmListener(()->{
                    openAppRating();
                });

                dialogFragment.show(getSupportFragmentManager(), "EvaluateDialogFragment");

                // This press shows the dialog instead of leaving. Because the flag is kept in the
                // view model, later presses take the plain super path for as long as that view
                // model lives.
                getMainViewModel().evaluateDialogShown = true;
            } else {
                // When evaluation is disabled, the flag is not set, so every later back press on
                // the main page checks the config again.
                super.onBackPressed();
            }

        } else {
            super.onBackPressed();
        }
    }


    private void openAppRating() {
        startWebActivity(BrowserActivity.EVALUATE_URL);
    }

    public final void startWebActivity(String url) {
        Logger.info(TAG, "startWebActivity");
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    @Override
    public void showWelcome() {
        Logger.info(TAG, "showWelcome");
        // Only non-VIP users see the dialog, and only when the resource flag allows it.
        if(getResources().getBoolean(R.bool.showWelcome) && !VipInfoManager.getInstance().getVipInfo().isVip) {
            // The dialog is skipped exactly when this is a cold start and privacy is already
            // agreed. Any warm start, or a launch before privacy is agreed, shows it.
            if (!LaunchUtils.isColdStart() || !LaunchUtils.isPrivacyAgreed()) {
                // The first launch and later launches use different background color and icon
                // resource arrays.
                if (AppConfig.getInstance().isFirstLaunch()) {
                    WelcomeDialog.newInstance(R.array.array_first_welcome_background_color, R.array.array_first_welcome_background_icon).show(getSupportFragmentManager());
                } else {
                    WelcomeDialog.newInstance(R.array.array_always_welcome_background_color, R.array.array_always_welcome_background_icon).show(getSupportFragmentManager());
                }
            }
        }
    }

    public static void showSplashAdFor(MainActivity mainActivity) {
        mainActivity.showSplashAd();
    }

    public static String getTag() {
        return TAG;
    }
}
