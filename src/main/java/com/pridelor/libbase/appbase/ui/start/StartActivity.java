/*
 * Launch screen that decides whether to show a splash ad before handing off to the main screen.
 * onCreate sets the theme and calls start, which skips ads when the user has not agreed or the ad
 * manager forbids them, and otherwise shows the ad once the shared app state reports ready.
 * showSplashAd enforces a minimum interval between ads using the last-ad time stored in AppConfig,
 * and marks the static AdManageHelper.adShowing flag while the ad runs. Each path that leaves the
 * screen opens MainActivity, may load the policy to show a privacy update, and finishes this
 * activity.
 */
package com.pridelor.libbase.appbase.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.galvonor.libbase.BaseActivity;
import com.pridelor.libbase.R;
import com.pridelor.libbase.appbase.ad.AdManageHelper;
import com.pridelor.libbase.appbase.ui.MainActivity;
import com.pridelor.libbase.privacy.PrivacyUpdateActivity;

import java.util.Set;

import unnamed.AdConfig;
import unnamed.AdListenerHelper;
import unnamed.AdRequest;
import unnamed.AppConfig;
import com.pridelor.qlog.Logger;
import unnamed.PolicyInfo;
import unnamed.PolicyManager;

public class StartActivity extends BaseActivity {
    public static final String TAG = "StartActivity";

    public AppConfig appConfig;

    /**
     * Called by the readiness observer; a true value shows the splash ad, while false leaves the
     * activity waiting for a later change.
     */
    private void onAllowedChanged(Boolean allowed) {
        if (allowed){
            showSplashAd();
        }
    }

    // 保存观察者引用
    public Observer<Boolean> resultObserver;

    /**
     * Shows the ad at once when the app state already reports ready; otherwise registers an
     * observer on readyState with this activity as lifecycle owner, keeping it in resultObserver
     * so onDestroy can detach it.
     */
    public void showAdWhenReady() {
        // 已就绪则直接展示开屏广告
        if (getAppState().ready) {
            showSplashAd();
        } else {
            // 创建观察者并保存引用
            resultObserver = allowed -> onAllowedChanged(allowed);
            getAppState().readyState.observe(this, resultObserver);
        }
    }

    public void start(){
        // Missing consent or an ad gate that forbids ads skips the ad entirely; showSplashAd still
        // re-checks canShowAd because it can also run later from the observer.
        if (!appConfig.isAgreed() || !AdManageHelper.getInstance().canShowAd()){
            proceedWithoutAd();
        } else {
            showAdWhenReady();
        }
    }

    public void proceedWithoutAd() {
        proceedToMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The full-screen theme is set before super.onCreate and setContentView so the inflated
        // layout picks it up.
        if (!isLauncherIntent()) {
            // 如果不是桌面launcher启动的则使用全屏主题
            setTheme(R.style.AppThemeFullScreen);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // appConfig is assigned before start() because start and proceedToMain both read it.
        appConfig = AppConfig.getInstance();
        start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除观察者
        if (resultObserver != null) {
            // resultObserver is only set when the not-ready path ran, so the null check covers
            // launches that showed the ad at once.
            getAppState().readyState.removeObserver(resultObserver);
        }
    }

    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public String getPageTitle() {
        return "启动页面";
    }

    /**
     * 显示开屏广告
     */
    public void showSplashAd() {
        AdManageHelper adManageHelper = AdManageHelper.getInstance();
        if (!adManageHelper.canShowAd()) {
            //不展示广告,直接跳转
            proceedToMain();
            return;
        }

        // Elapsed milliseconds since the last recorded ad, compared in whole seconds against the
        // configured interval: with an interval of 60 and a last ad 59,999 ms ago, 59,999/1000
        // gives 59 and the ad is skipped; at 60,000 ms it shows.
        long lastAdTime = System.currentTimeMillis() - AppConfig.getInstance().getLastAdTime();
        if (lastAdTime/1000 < AdConfig.getInstance().getAdInterval()) {
            //允许展示广告,但是在间隔时间内,直接跳转
            proceedToMain();
            return;
        }

        // The static adShowing flag and the last-ad time are set before the request, so a failed
        // ad still starts a new interval; the close and error callbacks both clear the flag again.
        AdManageHelper.adShowing = true;
        AppConfig.getInstance().setLastAdTime(System.currentTimeMillis());
        FrameLayout container = findViewById(R.id.container);
        // The ad is shown inside the layout's container view; closing it moves on through the
        // policy request, while an error goes straight to proceedToMain.
        new AdRequest.AdRequestBuilder()
                .setAdType(1)
                .setListener(new AdRequest.AdListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void adClose() {
                        Logger.log(TAG, "adClose");
                        AppConfig.getInstance().setLastAdTime(System.currentTimeMillis());
                        AdManageHelper.adShowing = false;
                        startPolicyRequest();
                    }

                    @Override
                    public void onAdError(int code, String errorMsg) {
                        AdManageHelper.adShowing = false;
                        proceedToMain();
                    }

                    @Override
                    public boolean onAdIntercept(int code, String errorMsg) {
                        // Here this is the anonymous listener, not the activity; the helper's
                        // result is returned as whether the error was intercepted.
                        if (AdListenerHelper.handleError(this, code, errorMsg)){
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onAdSkip() {
                        Logger.log(TAG, "adSkip");
                    }
                })
                .build().show(this, container);
    }

    /**
     * Runs after the ad closes: on success or failure handlePolicy opens the main screen, the VIP
     * page is offered if needed, and the start screen finishes; on failure no policy is passed, so
     * no privacy update screen follows.
     */
    public final void startPolicyRequest() {
        PolicyManager.getInstance().load(StartActivity.this,
                new PolicyManager.PolicyCallback() {
                    @Override
                    public void onSuccess(PolicyInfo policyInfo) {
                        handlePolicy(policyInfo);
                        AdManageHelper.getInstance().showVipPageIfNeeded(StartActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handlePolicy(null);
                        AdManageHelper.getInstance().showVipPageIfNeeded(StartActivity.this);
                        finish();
                    }
                });
    }

    /**
     * 直接跳转至主页
     */
    public void proceedToMain() {
        // Users who already agreed go straight to the main screen; others first load the policy so
        // handlePolicy can open the privacy update screen over the main screen when needed. Unlike
        // startPolicyRequest, this path never offers the VIP page.
        if (appConfig.isAgreed()){
            openMainActivity();
            finish();
        } else {
            PolicyManager.getInstance().load(StartActivity.this,
                    new PolicyManager.PolicyCallback() {
                        @Override
                        public void onSuccess(PolicyInfo policyInfo) {
                            handlePolicy(policyInfo);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            handlePolicy(null);
                            finish();
                        }
                    });
        }
    }

    /**
     * The main activity is started first so the privacy update screen, when required, opens on top
     * of it; a null policy only opens the main screen.
     */
    public final void handlePolicy(PolicyInfo policyInfo) {
        openMainActivity();
        if (policyInfo != null && PolicyManager.getInstance().isUpdateNeeded(policyInfo)) {
            PrivacyUpdateActivity.start(this, policyInfo);
        }
    }

    /**
     * True only for an intent carrying ACTION_MAIN together with CATEGORY_LAUNCHER; a missing
     * intent or category set yields false.
     */
    public boolean isLauncherIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Set<String> categories = intent.getCategories();
            // 检查 Action 和 Category
            if (categories != null) {
                String action = intent.getAction();
                if (categories.contains(Intent.CATEGORY_LAUNCHER) &&
                        Intent.ACTION_MAIN.equals(action)) {
                    return true;
                }
            }
        }
        return false;
    }
}
