/*
 * A full-screen activity that shows one splash ad at the position passed in its Intent and leaves
 * each ad event to a subclass. The static starters put "adPosition" and, optionally, "showVipPage"
 * into the Intent. onCreate reads them with defaults 0 and true, sets orientation, hides the
 * status bar and posts the ad load to the main-thread executor. AdRequest events map onto four
 * abstract hooks, and close and load error clear AdManageHelper.adShowing before the hook runs.
 */
package com.pridelor.libbase.appbase.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.pridelor.libbase.appbase.R;

import unnamed.AdListenerHelper;
import unnamed.AdRequest;
import unnamed.AppExecutors;
import com.gyf.immersionbar.BarHide;
import unnamed.LanguageManager;
import com.pridelor.qlog.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseSplashAdActivity extends Activity {

    public static final String TAG = BaseSplashAdActivity.class.getSimpleName();
    public int adPosition;
    public boolean showVipPage;
    public AdRequest adManager;
    /**
     * One slot shared by every instance. It is set through setListener before launch and nulled in
     * onDestroy, so subclasses must null-check it before use.
     */
    public static AdRequest.AdListener listener;


    /**
     * Adds no "showVipPage" extra, so onCreate falls back to true and a close may lead to the VIP
     * page.
     */
    public static void startSplashAd(Context context, int adPosition, Class<? extends BaseSplashAdActivity> splashAdactivtiy) {
        Intent intent = new Intent(context, splashAdactivtiy);
        intent.putExtra("adPosition", adPosition);
        context.startActivity(intent);
    }

    public static void startSplashActivity(Context context, int adPosition, boolean showVipPage, Class<? extends BaseSplashAdActivity> splashAdactivtiy) {
        Intent intent = new Intent(context, splashAdactivtiy);
        intent.putExtra("adPosition", adPosition);
        intent.putExtra("showVipPage", showVipPage);
        context.startActivity(intent);
    }


    public static void setListener(AdRequest.AdListener adListener) {
        listener = adListener;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the app's saved locale before any resources load, so the
        // layout uses that language.
        super.attachBaseContext(LanguageManager.applyLocale(newBase));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the saved locale is reapplied, but only when the user has
        // chosen one.
        if (!LanguageManager.isLanguageUnset()) {
            LanguageManager.changeLanguage(this, LanguageManager.getSavedLocale());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation comes from the ad_orientation resource, and this step is skipped only on
        // API level 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(getResources().getInteger(R.integer.ad_orientation));
        }
        setContentView(R.layout.qnet_libbase_activity_splash);
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
        adPosition = getIntent().getIntExtra("adPosition", 0);
        showVipPage = getIntent().getBooleanExtra("showVipPage", true);
        FrameLayout container = findViewById(R.id.container);
        showSplashAd(container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing here covers exits where no close or error event arrives before the activity
        // goes away.
        AdManageHelper.adShowing = false;
        listener = null;
    }

    private void loadAd(ViewGroup view) {
        // The request is kept in a field so it lives as long as the activity showing it.
        adManager = new AdRequest.AdRequestBuilder()
                .adPosition(adPosition)
                .setAdListener(new AdRequest.AdListener() {

                    @Override
                    public void loadSuccess() {
                        onAdShown();
                    }

                    @Override
                    public void adSkip() {
                        onAdSkipped();
                    }

                    @Override
                    public void adClose() {
                        AdManageHelper.adShowing = false;
                        BaseSplashAdActivity.this.adClose();
                    }

                    @Override
                    public void loadError(int type, String msg) {
                        AdManageHelper.adShowing = false;
                        BaseSplashAdActivity.this.onAdError(type, msg);
                    }

                    @Override
                    public boolean showError(int type, String msg) {
                        return AdListenerHelper.showError(this, type, msg);
                    }
                })
                .build();
        // The ad renders into the layout's container, and its events arrive through the listener
        // above.
        adManager.showInContainer(view);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed, so leaving the screen depends on the subclass
        // finishing after a close or error.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    public void showSplashAd(ViewGroup container) {
        Logger.i(TAG, "showSplashAd");
        // Posting to the main-thread executor defers the load until the current main-thread task,
        // normally onCreate, has finished.
        new AppExecutors().mainThreadExecutor
                .execute(() -> loadAd(container));
    }

    public abstract void adClose();

    public abstract void onAdError(int type, String msg);

    public abstract void onAdShown();

    public abstract void onAdSkipped();

    public int getAdPosition() {
        return adPosition;
    }
}
