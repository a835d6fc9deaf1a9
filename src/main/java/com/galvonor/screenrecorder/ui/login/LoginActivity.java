/*
 * Activity started through the static launchLogin helper, which passes a loginType string extra.
 * On creation it locks itself to portrait on every API level except 26 (Android O), closes when
 * touched outside its window, and reads loginType back, finishing at once when that extra is
 * absent or empty.
 */
package com.galvonor.screenrecorder.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.libbase.BaseActivity;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.tencent.bugly.crashreport.BuglyLog;

public class LoginActivity extends BaseActivity {

    public static final String TAG = LoginActivity.class.getSimpleName();

    public String loginType;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context; the extra key here must
     * match the one read in onCreate.
     */
    public static void launchLogin(Context context, String loginType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("loginType", loginType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setFinishOnTouchOutside(true);

        MainViewModel mainViewModel = getViewModel(MainViewModel.class);
        loginType = getIntent().getStringExtra("loginType");
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as invalid, so
        // starting this activity without launchLogin closes it; finish is skipped if the activity
        // is already destroyed.
        if (TextUtils.isEmpty(loginType)) {
            BuglyLog.d(TAG, "orderNum : 获取orderNum异常");
            if (!LoginActivity.this.isDestroyed()){
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
