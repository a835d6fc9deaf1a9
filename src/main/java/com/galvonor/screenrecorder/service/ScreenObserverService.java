/*
 * Watches screen-on and screen-off broadcasts while a recording may be running. On screen-off it
 * marks the shared model and sends a NOTIFY_STOP broadcast, if the recording manager's
 * stopOnScreenOff and the app config's isOffScreent are both set. On the next screen-on, if that
 * mark is set and a share path exists, it opens the capture-finish page, clears the mark and path,
 * and stops itself. The receiver is built in the constructor, registered in onCreate and
 * unregistered in onDestroy.
 */
package com.galvonor.screenrecorder.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.galvonor.screenrecorder.libbase.BaseService;
import com.galvonor.screenrecorder.ui.dialog.CaptureFinishActivity;
import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.LogUtils;
import unnamed.ScreenRecordManager;
import unnamed.SettingItem;

public class ScreenObserverService extends BaseService {

    public static final String logTag = ScreenObserverService.class.getSimpleName();

    public BroadcastReceiver screenReceiver;

    public ScreenObserverService() {
        // Created in the constructor so the receiver exists before onCreate registers it.
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(Intent.ACTION_SCREEN_ON)) {
                    BuglyLog.d(logTag, "亮屏");

                    // 亮屏 - 跳转到“录屏完成”页
                    if (shareViewModel.stoppedOnScreenOff && !TextUtils.isEmpty(shareViewModel.shareUrl)) {
                        BuglyLog.d(logTag, LogUtils.buildMessage("path : ").append(shareViewModel.shareUrl).toString());
                        SettingItem config = appConfigViewModel.configLiveData.getValue();
                        if (config != null) {
                            // With a config, the finish page opens only when isNotTips is off.
                            // Without a config it always opens.
                            if (!config.isNotTips) {
                                CaptureFinishActivity.start(ScreenObserverService.this, shareViewModel.shareUrl, 0);
                            }
                        } else {
                            CaptureFinishActivity.start(ScreenObserverService.this, shareViewModel.shareUrl, 0);
                        }
                        // 重置控制变量
                        shareViewModel.stoppedOnScreenOff = false;
                        // Resetting here stops a later screen-on from opening the finish page
                        // again for the same file.
                        shareViewModel.shareUrl = "";
                        // 关闭服务
                        ScreenObserverService.this.stopSelf();
                    }
                } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                    BuglyLog.d(logTag, "熄屏");
                    ScreenRecordManager recordManager = ScreenRecordManager.INSTANCE;
                    SettingItem config = appConfigViewModel.configLiveData.getValue();
                    if (recordManager != null && config != null) {
                        // The recording manager, the config, stopOnScreenOff and isOffScreent must
                        // all be present or true before a stop is sent.
                        if (recordManager.getConfig().stopOnScreenOff) {
                            if (config.isOffScreent) {
                                // The flag is set before the broadcast, so the next screen-on can
                                // tell that this service caused the stop.
                                shareViewModel.stoppedOnScreenOff = true;
                                // 广播通知停止录屏
                                Intent stopIntent = new Intent();
                                stopIntent.setAction("NOTIFY_STOP");
                                // Limiting the broadcast to this package keeps other apps from
                                // receiving it.
                                stopIntent.setPackage(ScreenObserverService.this.getPackageName());
                                stopIntent.putExtra("type", "悬浮窗");
                                ScreenObserverService.this.sendBroadcast(stopIntent);
                            }
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();

        boolean continueRecording = shareViewModel.continueRecording;
        IntentFilter screenOnFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        // The same receiver is registered once for each action; both dispatch into the single
        // onReceive above.
        registerReceiver(screenReceiver, screenOnFilter);
        IntentFilter screenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenOffFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One unregisterReceiver call drops every registration of this receiver.
        unregisterReceiver(screenReceiver);
    }
}
