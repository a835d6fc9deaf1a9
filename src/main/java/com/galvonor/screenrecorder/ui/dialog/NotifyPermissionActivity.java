/*
 * Keeps asking for notification permission while it is in the foreground. Each onResume with
 * notifications disabled shows a toast and a NOTIFICATION PermissionPublicDialog whose confirm
 * action is NotificationPermissionCallback. When a result with request code 112 arrives and
 * notifications are now enabled, ForegroundNotificationService is started. The activity finishes
 * after any result.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.galvonor.screenrecorder.libbase.BaseActivity;
import com.galvonor.screenrecorder.service.ForegroundNotificationService;

import unnamed.LogUtils;
import unnamed.NotificationPermissionCallback;
import unnamed.PermissionUtils;
import unnamed.ToastUtil;

public class NotifyPermissionActivity extends BaseActivity {
    public static final String TAG = NotifyPermissionActivity.class.getSimpleName();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes skip the service start but still reach finish below.
        if (requestCode == 112) {
            // 表示回调过来了
            if (PermissionUtils.areNotificationsEnabled(NotifyPermissionActivity.this)) {
                try {
                    ContextCompat.startForegroundService(NotifyPermissionActivity.this, new Intent(NotifyPermissionActivity.this, ForegroundNotificationService.class));
                } catch (Exception e) {
                    LogUtils.logException(e, TAG);
                }
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return with notifications still disabled shows another
        // dialog.
        if (!PermissionUtils.areNotificationsEnabled(NotifyPermissionActivity.this)) {
            ToastUtil.show(getApplicationContext(), "必须开启通知权限，才能使用录屏功能");
            PermissionPublicDialog dialog = PermissionPublicDialog.newInstance2("NOTIFICATION");
            dialog.actionListener = new NotificationPermissionCallback(this);
            dialog.show(getSupportFragmentManager(), "NotificationPermissionDialog");
        }
    }
}
