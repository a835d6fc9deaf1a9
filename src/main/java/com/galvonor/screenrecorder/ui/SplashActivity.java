/*
 * Shows a splash screen in the saved app language and marks the shared state as showing an ad for
 * as long as the activity lives. onCreate reads the EXTRA_OPEN flag and then calls
 * startSplashTask. That method posts SplashFinishRunnable to the main looper and, unless the flag
 * was set, stores the current time as the last ad show time in the saved settings. Back and Home
 * key events are consumed.
 */
package com.galvonor.screenrecorder.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.en.R;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.concurrent.Executors;

import unnamed.LanguageManager;
import unnamed.SettingItem;
import unnamed.SplashFinishRunnable;

/**
 * Splash Page Activity
 */
public class SplashActivity extends Activity {
    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Whether the activity was started with the EXTRA_OPEN flag
     */
    public boolean openedFromExtra = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // The saved locale is applied before the base context is attached, so resources load in
        // the chosen language.
        super.attachBaseContext(LanguageManager.applyLocale(newBase));
    }

    /**
     * start splash task
     */
    public final void startSplashTask() {
        Executors.newSingleThreadExecutor();
        Executors.newFixedThreadPool(3);
        // The post is made from onCreate on the main thread, so the runnable runs only after
        // onCreate returns.
        new Handler(Looper.getMainLooper()).post(new SplashFinishRunnable(this));
        // The stored time is skipped when the activity came in with EXTRA_OPEN true.
        if (!openedFromExtra) {
            SettingItem settingItem = ((App) getApplication()).appConfigViewModel.settingItemLiveData.getValue();
            // The settings may not be loaded yet; in that case nothing is saved.
            if (settingItem != null) {
                settingItem.lastAdShowTime = System.currentTimeMillis();
                ((App) getApplication()).appConfigViewModel.saveSettingItem(settingItem);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The saved language is reapplied so a configuration change does not switch it back to the
        // system locale; if no language was chosen, nothing happens.
        if (!LanguageManager.isLanguageUnset()) {
            LanguageManager.changeLanguage(this, LanguageManager.getSavedLocale());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuglyLog.d(TAG, "onCreate");
        setContentView(R.layout.layout_galvonor_activity_splash);
        ((App) getApplication()).shareViewModel.showingAd = true;
        Intent intent = getIntent();
        if (intent != null) {
            // The flag defaults to false when the extra is absent, and it must be read before
            // startSplashTask checks it.
            openedFromExtra = intent.getBooleanExtra("EXTRA_OPEN", false);
            intent.getIntExtra("AD_POSITION", 1);
        }
        FrameLayout container = findViewById(androidx.navigation.ui.R.id.container);
        startSplashTask();
    }

    @Override
    public void onDestroy() {
        // Clears the showingAd flag that onCreate set.
        super.onDestroy();
        BuglyLog.d(TAG, "onDestroy");
        ((App) getApplication()).shareViewModel.showingAd = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the default back handling never finishes the
        // splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
