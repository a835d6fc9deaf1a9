/*
 * A concrete splash activity that forwards each ad event to BaseSplashAdActivity's static listener
 * when one is set. On close it records the close time in AppConfig and may show the VIP page. It
 * finishes itself on close or error.
 */
package com.pridelor.libbase.appbase.ad;

import unnamed.AppConfig;
import com.pridelor.qlog.Logger;

public class SplashActivity extends BaseSplashAdActivity {

    public static final String TAG2 = SplashActivity.class.getSimpleName();


    @Override
    public void onAdShown() {
        Logger.i(TAG2, "showSuccess");
        if (listener != null) {
            listener.loadSuccess();
        }
    }

    @Override
    public void onAdSkipped() {
        if (listener != null) {
            listener.adSkip();
        }
    }

    @Override
    public void adClose() {
        Logger.i(TAG2, "adClose");
        AppConfig.getInstance().setLastSplashAdCloseTime(System.currentTimeMillis());
        // showVipPageIfNeeded runs with adClose on the call stack, so it records the VIP page as
        // opened from an ad close.
        if (showVipPage) {
            AdManageHelper.getInstance().showVipPageIfNeeded(SplashActivity.this);
        }
        if (listener != null) {
            listener.adClose();
        }

        closeActivity();
    }

    @Override
    public void onAdError(int type, String msg) {
        Logger.i(TAG2, "showError : code : " + type + " " + msg);
        if (listener != null) {
            listener.loadError(type, msg);
        }
        closeActivity();
    }

    public final void closeActivity() {
        // The guard keeps finish from being requested again once the activity is already
        // finishing.
        if (!isFinishing()) {
            finish();
        }
    }
}
