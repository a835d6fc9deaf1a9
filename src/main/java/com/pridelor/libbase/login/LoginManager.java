/*
 * A single shared instance. login reports failure to the caller's listener at once, and logout
 * clears the stored user through AppManager and then reports success. The static helpers answer
 * that no sign-in is ever pending or waiting for an activity result.
 */
package com.pridelor.libbase.login;

import android.app.Activity;
import android.content.Intent;

import com.pridelor.qlog.Logger;

import unnamed.AppManager;
import unnamed.LoginPlatform;
import unnamed.PlatformLoginListener;

/**
 * Signs in through a third-party platform and out again. No sign-in service is in this build: a
 * sign-in fails at once, and signing out forgets the stored user.
 */
public class LoginManager {
    public static final String TAG = "LoginManager";
    /**
     * The error code login passes to its listener.
     */
    public static final int NOT_SIGNED_IN = 401;
    private static final LoginManager INSTANCE = new LoginManager();

    /** Waits for a sign-in started elsewhere. */
    public interface LoginListener {
    }

    public interface LogoutCallback {
        void onSuccess();
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** No sign-in is ever pending. */
    public static boolean hasPendingLogin() {
        // Callers can always go ahead without waiting for a sign-in.
        return false;
    }

    /** No platform's sign-in screen answers here. */
    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void login(Activity activity, LoginPlatform platform, PlatformLoginListener listener, boolean bindUser) {
        // onError runs on the caller's thread before login returns; activity and bindUser play no
        // part, and listener must not be null.
        listener.onError(platform, NOT_SIGNED_IN, new IllegalStateException("no sign-in service"));
    }

    public void onLoginError(Throwable t) {
        // Only logs; nothing else changes.
        Logger.info(TAG, "login error : " + t.getMessage());
    }

    public void onLoginCancelled(String orderNum) {
        Logger.info(TAG, "login cancelled : " + orderNum);
    }

    public void logout(Activity activity, LogoutCallback callback) {
        // The stored user is cleared before success is reported, and callback must not be null.
        AppManager.getInstance().logout();
        callback.onSuccess();
    }
}
