/*
 * On start, the app turns off debug mode for the "EasyHttp" config. On a device that
 * AppBrandChecker accepts, while SignUpState reports not signed up, it logs a Firebase "sign_up"
 * event with a brand parameter. It then marks sign-up as done so later starts skip the event.
 */
package com.ym.screenrecorder;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvonor.libbase.BaseApplication;

import unnamed.AppBrandChecker;
import unnamed.HttpConfig;
import unnamed.SignUpState;

public class ScreenRecordApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        HttpConfig.getInstance().setDebugMode("EasyHttp", false);

        if (!SignUpState.getInstance().isSignedUp() && AppBrandChecker.isTargetBrand()) {
            // sign_up
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();

            String brand = Build.BRAND;
            // A null or empty brand is passed through unchanged. A brand containing "google" or
            // "GOOGLE" becomes "GOOD_BRAND", and any other brand is kept. For example, "samsung"
            // gives "channel_samsung", "Google" gives "channel_Google", and null gives
            // "channel_null" through string concatenation.
            String brandName = TextUtils.isEmpty(brand) ? brand : brand.contains("google") || brand.contains("GOOGLE") ? "GOOD_BRAND" : brand;
            String event_param = "channel_" + brandName;
            bundle.putString("item_brand", event_param);
            firebaseAnalytics.logEvent("sign_up", bundle);

            // Marking happens only after the event is logged, which stops the next onCreate from
            // sending it again.
            SignUpState.getInstance().markSignedUp();
        }
    }

    public boolean isTrackingEnabled() {
        return true;
    }
}
