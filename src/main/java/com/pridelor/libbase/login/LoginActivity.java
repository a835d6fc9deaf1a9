/*
 * Runs the sign-in screen. It is launched with an order number, and onCreate decides whether to
 * close at once, take the pending-login path or show a LoginDialog. A platform chosen in the
 * dialog starts third-party login through LoginManager, whose listener reports error, cancel or
 * completion back here and to LoginManager. The loginSucceeded flag ties the dialog's dismissal to
 * the activity's lifetime, so a dismissal with no choice closes the screen. onLoginError sends the
 * user on to BindPhoneActivity.
 */
package com.pridelor.libbase.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvonor.libbase.BaseActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneActivity;

import java.util.Map;

import unnamed.ActivityStack;
import unnamed.AppConfig;
import unnamed.LoginException;
import unnamed.LoginPlatform;
import com.pridelor.qlog.Logger;
import androidx.annotation.Nullable;
import unnamed.PlatformLoginListener;
import unnamed.ToastUtils;

public class LoginActivity extends BaseActivity {

    public static final String TAG = "LoginActivity";

    public static final String PAY_LOGIN_TYPE = "payLogin";

    public static final String LOGIN_TYPE = "login";

    public static final String CHECK_VIP_LOGIN_TYPE = "checkVipLogin";

    public String orderNum;

    public LoginPresenter presenter;

    public boolean loginFlag = false;

    public boolean loginSucceeded;

    /**
     * Finishes the first live LoginActivity found in ActivityStack, then starts a new one;
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it. The order number travels under
     * the "loginType" extra, which onCreate reads back.
     */
    public static void launch(Context context, String orderNum) {

        for (ActivityStack.ActivityEntry record : ActivityStack.Holder.INSTANCE.activities) {
            // An entry's reference can come back null, so such an entry is skipped.
            Activity activity = record.activityRef.get();
            if (activity != null && activity instanceof LoginActivity) {
                activity.finish();
                break;
            }
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("loginType", orderNum);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static com.pridelor.libbase.login.LoginManager.LoginListener sLoginListener;

    public String getPageName() {

        return TAG;
    }

    /**
     * Used by onCancel in startThirdPartyLogin's listener to report which order was cancelled.
     */
    public static String getOrderNum(LoginActivity activity) {
        return activity.orderNum;
    }

    /**
     * Called from onComplete in startThirdPartyLogin's listener.
     */
    public static void notifyLoginSuccess(LoginActivity activity) {
        activity.onLoginSuccess();
    }

    private void onLoginChosen(com.pridelor.libbase.login.LoginDialog dialog, LoginPlatform platform) {
        // Set before dismiss, so that finishIfPending, registered as the dialog's dismiss
        // listener, finds it true and keeps the activity open while the platform login runs.
        loginSucceeded = true;
        dialog.dismiss();
        startThirdPartyLogin(platform);
    }

    /**
     * Runs when the dialog is dismissed, and closes the activity if no platform was chosen. The
     * flag is then reset so the next dismissal is judged afresh.
     */
    private void finishIfPending() {
        if (!loginSucceeded && !isDestroyed()) {
            finish();
        }
        loginSucceeded = false;
    }

    public final void onLoginSuccess() {

        Logger.info(TAG,("登录成功bindUuidAndUnionId"));
    }

    public final void onLoginError(Exception e) {

        Logger.error(TAG,e.getMessage());
        // Hides loading, opens BindPhoneActivity and finishes this screen, then toasts the
        // exception's message.
        hideLoading();
        openBindPhone(this);
        ToastUtils.showToast(this,e.getMessage());
    }

    public final void openBindPhone(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
        noOp();
        finish();
    }

    public static void noOp() {}

    public final void doNothing() {}

    @Override
    public String getPageTitle() {
        return "登录页面";
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest value: 45 px at density 2.0
     * gives 22.5 + 0.5 = 23 dp.
     */
    public final int pxToDp(Context context, int px) {

        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5F);
    }

    /**
     * Uses the same rounding in the other direction: 10 dp at density 2.75 gives 27.5 + 0.5 = 28
     * px. If reading the density throws, the dp value is returned unscaled.
     */
    public final int dpToPx(Context context, float dp) {

        try {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5F);
        } catch (Exception e) {
            return (int) dp;
        }

    }

    @Override
    public void finish() {
        // finishAllowed, from BaseActivity, is cleared before the framework finish runs.
        finishAllowed = false;
        super.finish();
    }

    @Override
    public void onPermissionsGranted(String... perms) {
        super.onPermissionsGranted(perms);
        onPermissionsResult();
    }

    @Override
    public void onPermissionsDenied(String... perms) {
        super.onPermissionsDenied(perms);
        onPermissionsResult();
    }

    public final void onPermissionsResult() {

    }

    /** No sign-in service is in this build, so no sign-in is skipped and none is offered. */
    public boolean isLoginSkipped() {
        return false;
    }

    public void showThirdPartyLogin() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to LoginManager after the base class has handled it.
        LoginManager.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested on every API level except 26 (Android O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A touch outside the window closes the activity.
        setFinishOnTouchOutside(true);
        presenter = getViewModel(LoginPresenter.class);
        boolean isLogin = UserInfoManager.getInstance().isLogin();
        // The order number arrives under the "loginType" extra set by launch; without it the flow
        // cannot continue, so the activity closes.
        orderNum = getIntent().getStringExtra("loginType");
        if (TextUtils.isEmpty(orderNum)) {
            Logger.info(TAG,"orderNum : 获取orderNum异常");
            if (!isDestroyed()) {
                
                finish();
            }
            return;
        }

        Logger.info(TAG,"isLogin : " + isLogin);
        // There are three paths. A user who is already signed in closes the screen. A pending
        // login in LoginManager follows AppConfig's login-required setting. Otherwise the choice
        // dialog is shown.
        if (isLogin) {
            if (!isDestroyed()) {
                
                finish();
            }
        } else if (LoginManager.hasPendingLogin()) {
            finishAllowed = false;
            // When login is not required, or is skipped, only the empty onPermissionsResult hook
            // runs. Otherwise the shown mark is recorded and showThirdPartyLogin closes the
            // activity.
            if (!AppConfig.getInstance().isLoginRequired()) {
                onPermissionsResult();
            } else if (isLoginSkipped()) {
                onPermissionsResult();
            } else {
                AppConfig.getInstance().markLoginShown();
                showThirdPartyLogin();
            }
        } else {
            com.pridelor.libbase.login.LoginDialog dialog = com.pridelor.libbase.login.LoginDialog.newInstance(orderNum);
            // Choosing a platform and dismissing the dialog are wired separately; onLoginChosen
            // and finishIfPending work together through loginSucceeded.
            dialog.setOnChosenListener(platform -> onLoginChosen(dialog, platform));
            dialog.setOnDismissListener(this::finishIfPending);
            dialog.show(getSupportFragmentManager(), "loginDialog");
        }
    }

    public String getAlarmTitle() {
        return getResources().getString(R.string.alarm_login);
    }

    public final void startThirdPartyLogin(LoginPlatform platform) {
        // Each listener outcome is handled below. Error and cancel notify LoginManager and close
        // the activity if it is still alive. Completion only logs, through onLoginSuccess.
        finishAllowed = false;
        LoginManager.getInstance().login(this, platform, new PlatformLoginListener() {
            @Override
            public void onError(LoginPlatform platform, int errorCode, Throwable t) {

                Logger.info(TAG,"onError : " + t.getMessage());
                LoginManager.getInstance().onLoginError(t);
                // The error is also sent to the crash reporter as a caught LoginException that
                // carries the original message.
                CrashReport.postCatchedException(new LoginException("第三方登录异常 : " + t.getMessage()));
                if (!isDestroyed()) {
                    
                    finish();
                }
            }

            @Override
            public void onStart(LoginPlatform share_media) {

                Logger.info(TAG,"onStart");
            }

            @Override
            public void onComplete(LoginPlatform platform, int code, Map<String, String> userData) {

                Logger.info(TAG,"onComplete");
                notifyLoginSuccess(LoginActivity.this);
            }

            @Override
            public void onCancel(LoginPlatform platform, int code) {

                Logger.info(TAG,"onCancel");
                // Passes LoginManager the order number this screen was launched with.
                LoginManager.getInstance().onLoginCancelled(getOrderNum(LoginActivity.this));
                if (!isDestroyed())
                     finish();
        }
    }, true);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
