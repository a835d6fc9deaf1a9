/*
 * Splash-style activity that applies the saved locale to its base context and reapplies it after
 * configuration changes when a language has been chosen. On create it inflates the splash layout
 * and posts JoinVipSplashRunnable to the main-thread executor. Back and home key events are
 * consumed so they do not close the screen. On destroy it clears the app's shared compressPending
 * flag.
 */
package com.galvonor.screenrecorder.ui.joinvip;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.en.R;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.concurrent.Executors;

import unnamed.AppExecutors;
import unnamed.JoinVipSplashRunnable;
import unnamed.LanguageManager;

public class JoinVipSplashActivity extends Activity {

    public static final String TAG = JoinVipSplashActivity.class.getSimpleName();

    @Override
    public void attachBaseContext(Context newBase) {
        // The locale has to be applied before super attaches the context, so every resource lookup
        // in this activity uses the chosen language.
        super.attachBaseContext(LanguageManager.applyLocale(newBase));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!LanguageManager.isLanguageUnset()) {
            LanguageManager.changeLanguage(this, LanguageManager.getSavedLocale());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_galvonor_activity_splash);

        FrameLayout splashContainer = findViewById(com.galvonor.screenrecorder.libui.res.R.id.container);

        showSplashAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).shareViewModel.compressPending = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the event as handled, so the default back behaviour of finishing
        // the activity does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void showSplashAd() {
        BuglyLog.d(TAG, "showSplashAd");

        Executors.newSingleThreadExecutor();
        Executors.newFixedThreadPool(3);
        // runs on the main thread
        new AppExecutors.MainThreadExecutor().execute(new JoinVipSplashRunnable(this));
    }
}
