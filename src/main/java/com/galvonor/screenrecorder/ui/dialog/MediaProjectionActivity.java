/*
 * Sits between a start request and the recording, screenshot and permission services. start3 sets
 * the static pendingShow flag and launches this activity, and onCreate accepts only a launch that
 * finds the flag set, then clears it. When ScreenRecordManager reports a stopped projection,
 * onCreate handles capture consent: a one-time hint overlay on the first record, otherwise the
 * system consent screen with request code 200. In every other case it starts CaptureService for a
 * screenshot, or RecordService for a recording, optionally after a countdown. The screenshot and
 * recording paths finish at once, while the consent path finishes in onActivityResult.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseActivity;
import com.galvonor.screenrecorder.service.CaptureService;
import com.galvonor.screenrecorder.service.ForegroundNotificationService;
import com.galvonor.screenrecorder.service.RecordService;
import com.galvonor.screenrecorder.service.ScreenObserverService;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.CountDownManager;
import unnamed.DelayedStopRunnable;
import unnamed.ErrorLogger;
import unnamed.FloatingMenu;
import unnamed.HintViewClickListener;
import unnamed.LayoutParamsFactory;
import unnamed.LogUtils;
import unnamed.NoOpClickListener;
import unnamed.PermissionUtils;
import unnamed.PreferenceHolder;
import unnamed.ScreenRecordManager;
import unnamed.SettingItem;
import unnamed.ToastUtil;

/**
 * @desc : 请求用户授权录屏的页面。
 */
public class MediaProjectionActivity extends BaseActivity {
    public static final String TAG = MediaProjectionActivity.class.getSimpleName();
    public static boolean pendingShow = false; // 控制只有点击开始录屏才弹录屏获取权限页面
    public MediaProjectionManager projectionManager;
    /**
     * 1 means screenshot and any other value means recording; it is read from EXTRA_MEDIA_TYPE in
     * onCreate with a default of 0.
     */
    public int mediaType = 0;
    /**
     * Holds FloatingMenu.INSTANCE once onCreate runs; the screenshot path checks it for null
     * before use.
     */
    public FloatingMenu captureManager;
    /**
     * Read from EXTRA_IS_RECORD_AUDIO with a default of true; syncConfig only touches the audio
     * setting while this is true.
     */
    public boolean recordAudio;
    /**
     * resultCode and resultData keep the consent result from onActivityResult, stored only for
     * request 200 with non-null data.
     */
    public int resultCode;
    public Intent resultData;

    /**
     * Shorthand that passes recordAudio true, so syncConfig will apply the saved audio setting.
     */
    public static void start3(Context context, boolean isCapture) {
        start3(context, isCapture, true);
    }

    /** recordAudio false keeps syncConfig from turning the sound back on (a busy microphone). */
    public static void start3(Context context, boolean isCapture, boolean recordAudio) {
        BuglyLog.d(TAG, "start(Context context, boolean isCapture)");
        // While a countdown is showing, the call returns without launching anything.
        CountDownManager countDownManager = CountDownManager.Holder.INSTANCE;
        if (countDownManager.showing) {
            BuglyLog.d(TAG, "正在倒计时");
            return;
        }
        Intent intent = new Intent(context, MediaProjectionActivity.class);
        // NEW_TASK is required when the caller passes a non-activity context, such as a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isCapture) {
            // Screenshot requests carry EXTRA_MEDIA_TYPE 1; recordings leave it out, so onCreate
            // reads the default 0.
            intent.putExtra("EXTRA_MEDIA_TYPE", 1);
        }
        intent.putExtra("EXTRA_IS_RECORD_AUDIO", recordAudio);
        // Set just before startActivity. onCreate rejects any launch that finds it false and
        // resets it, so each start3 call admits one onCreate.
        MediaProjectionActivity.pendingShow = true;
        context.startActivity(intent);
    }

    /**
     * Same sequence as startRecording, but RecordService also receives the consent result under
     * "code" and "data". reportRecordConfig and the foreground notification run before either
     * service starts.
     */
    public final void startRecordService(int code, Intent data) {
        reportRecordConfig();
        startForegroundNotification();
        // 初始化录屏服务
        Intent intent = new Intent(MediaProjectionActivity.this, RecordService.class);
        intent.putExtra("code", code);
        intent.putExtra("data", data);
        startService(intent);
        startService(new Intent(MediaProjectionActivity.this, ScreenObserverService.class));
    }

    /**
     * Opens the system consent screen from createScreenCaptureIntent with request code 200, which
     * onActivityResult matches. With projectionManager null nothing happens. If no activity can
     * handle the intent, an exception is posted to the crash reporter, a toast is shown and the
     * activity finishes.
     */
    public final void requestMediaProjection() {
        try {
            if (projectionManager != null) {
                Intent permissionIntent = projectionManager.createScreenCaptureIntent();
                startActivityForResult(permissionIntent, 200);
            }
        } catch (ActivityNotFoundException e) {
            BuglyLog.d(TAG, "requestMediaProjection : " + e.getMessage());
            CrashReport.postCatchedException(new Exception("该手机不支持录屏"));
            ToastUtil.show(MediaProjectionActivity.this, getResources().getString(R.string.galvonor_error_not_record_permission_activity));
            finish();
        }
    }

    /**
     * Applies only when recordAudio is set (the intent default is true) and settings are loaded.
     * It passes isRecordAudio of the current settings to setAudioRecord.
     */
    public final void syncConfig() {
        if (recordAudio && appConfigViewModel != null
                && appConfigViewModel.videoSettingsData != null && appConfigViewModel.videoSettingsData.getValue() != null) {
            SettingItem settingItem = appConfigViewModel.videoSettingsData.getValue();
            ScreenRecordManager screenRecordManager = ScreenRecordManager.INSTANCE;
            // ScreenRecordManager.INSTANCE may be null, and then the saved audio setting is not
            // pushed.
            if (screenRecordManager != null)
                screenRecordManager.setAudioRecord(settingItem.isRecordAudio);
        }
    }

    /**
     * Starts ForegroundNotificationService only when shareViewModel reports no recording in
     * progress and notifications are enabled. Any exception from starting it is logged and
     * swallowed, so callers go on to start their own services.
     */
    public final void startForegroundNotification() {
        if (!shareViewModel.isRecording && PermissionUtils.areNotificationsEnabled(MediaProjectionActivity.this)) {
            try {
                ContextCompat.startForegroundService(MediaProjectionActivity.this,
                        new Intent(MediaProjectionActivity.this, ForegroundNotificationService.class));
            } catch (Exception e) {
                LogUtils.logException(e, TAG);
            }
        }
    }

    /**
     * Maps the countdown text from settings to seconds. The three preset strings give 3, 5 and 10.
     * For any other text the last character is dropped and the rest parsed, so "15s" becomes "15"
     * and then 15. Null, empty or unparseable text yields 0, which onCreate treats as no
     * countdown.
     */
    public final int getCountDownSecond(String countDownText) {
        BuglyLog.d(TAG, "getCountDownSecond" + countDownText);
        if (getResources().getString(R.string.galvonor_setting_countDown_3s).equals(countDownText)) {
            return 3;
        } else if (getResources().getString(R.string.galvonor_setting_countDown_5s).equals(countDownText)) {
            return 5;
        } else if (getResources().getString(R.string.galvonor_setting_countDown_10s).equals(countDownText)) {
            return 10;
        } else {
            int second = 0;
            if (!TextUtils.isEmpty(countDownText)) {
                try {
                    String substring = countDownText.substring(0, countDownText.length() - 1);
                    BuglyLog.d(TAG, "substring" + substring);
                    second = Integer.parseInt(substring);
                } catch (Exception ignored) {
                }

            }
            return second;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the consent request (code 200) with non-null data is stored; resultCode is kept
        // whatever its value, including a refusal.
        if (requestCode == 200 && data != null) {
            this.resultCode = resultCode;
            this.resultData = data;
            WindowManager windowManager = null;
            // Failures while reading the default display metrics are logged through ErrorLogger
            // rather than thrown.
            try {
                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                }
            } catch (Exception e) {
                ErrorLogger.instance.log("MediaProjection error");
            }
        }
        // The activity finishes after every result, whatever the request code.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BuglyLog.d(TAG, "onCreate");
        BuglyLog.d(TAG, "isMyShow :" + pendingShow);
        super.onCreate(savedInstanceState);
        // A launch that did not come through start3 finishes at once and opens the main activity
        // instead; a failure there is only printed.
        if (!pendingShow) {
            finish();
            try {
                AppUtils.launchMainActivity(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Cleared straight away so the next launch must come through start3 again.
        pendingShow = false;
        // getInstance is called first and its return value ignored; the static
        // FloatingMenu.INSTANCE is what gets stored.
        FloatingMenu.getInstance(getApplicationContext());
        captureManager = FloatingMenu.INSTANCE;
        mediaType = getIntent().getIntExtra("EXTRA_MEDIA_TYPE", 0);
        // A missing extra defaults to true, so callers of the two-argument start3 keep the saved
        // audio setting.
        recordAudio = getIntent().getBooleanExtra("EXTRA_IS_RECORD_AUDIO", true);
        projectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        ScreenRecordManager screenRecordManager = ScreenRecordManager.INSTANCE;
        // 处理录屏
        if (screenRecordManager != null && screenRecordManager.isProjectionStopped()) {
            // PreferenceHolder's static preferences and editor are used below, so the holder is
            // created first when it is missing.
            if (PreferenceHolder.instance == null) {
                PreferenceHolder.instance = new PreferenceHolder(this);
            }
            // A missing key reads as true, so the hint overlay is shown instead of the consent
            // screen until the flag is written.
            if (PreferenceHolder.preferences.getBoolean("isFirstRecord", true)) {
                // 首次录屏显示提示浮层
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                View newInstanceView = LayoutInflater.from(this).inflate(R.layout.layout_galvonor_dialog_first_record_hint, null, false);
                newInstanceView.setOnClickListener(new HintViewClickListener(this, windowManager, newInstanceView));
                View contentView = newInstanceView.findViewById(R.id.cl_content_layout);
                // Giving the content area its own no-op listener makes it clickable, so taps
                // inside it are consumed and never reach the root view's HintViewClickListener.
                // Only taps outside the content, or on tv_save, reach that listener.
                contentView.setOnClickListener(NoOpClickListener.instance);
                newInstanceView.findViewById(R.id.tv_save).setOnClickListener(new HintViewClickListener(this, windowManager, newInstanceView));
                // The overlay is added straight to the WindowManager rather than this activity's
                // layout. This branch neither requests consent nor finishes.
                windowManager.addView(newInstanceView, LayoutParamsFactory.createLayoutParams());
                if (PreferenceHolder.instance == null) {
                    PreferenceHolder.instance = new PreferenceHolder(this);
                }
                // The flag is cleared once the overlay is added, and commit writes it
                // synchronously, so the hint appears only once.
                PreferenceHolder.editor.putBoolean("isFirstRecord", false);
                PreferenceHolder.editor.commit();
            } else {
                requestMediaProjection();
            }
        } else {
            // 处理截屏
            if (mediaType == 1) {
                if (captureManager != null) {
                    captureManager.removeFloatBall();
                    captureManager.hideFloatBall();
                    captureManager.removeTopBall();
                }
                startForegroundNotification();
                startService(new Intent(getApplicationContext(), CaptureService.class));
            } else {
                // Recording path: the saved audio setting is applied first, then the countdown
                // length is read from the same settings.
                syncConfig();
                int countDownSecond = getCountDownSecond(appConfigViewModel.videoSettingsData.getValue().getCountDownText());
                boolean canDrawOverlays = PermissionUtils.canDrawOverlays(MediaProjectionActivity.this);
                // Without overlay permission no countdown is shown, and the count is forced to 0
                // so recording starts at once.
                if (!canDrawOverlays) {
                    BuglyLog.d(TAG, "没有悬浮权限不显示倒计时");
                    countDownSecond = 0;
                }
                if (countDownSecond != 0) {
                    CountDownManager countDownManager = CountDownManager.Holder.INSTANCE;
                    // The listener is set before start, so startRecording runs when the countdown
                    // ends.
                    countDownManager.finishListener = this::startRecording;
                    countDownManager.start(countDownSecond, MediaProjectionActivity.this);
                } else {
                    startRecording();
                }
                FloatingMenu.appContext = getApplicationContext();
                // 隐藏悬浮窗
                if (appConfigViewModel.videoSettingsData != null && appConfigViewModel.videoSettingsData.getValue().isHintSuspend) {
                    captureManager.hideFloatBall();
                }
            }
            // Both the screenshot and recording paths finish here, right after their services or
            // the countdown are started.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (projectionManager != null) {
            projectionManager = null;
        }
    }

    /**
     * Posts DelayedStopRunnable 500 ms later on a Handler bound to the calling thread's looper.
     */
    @Override
    public void onStop() {
        super.onStop();
        new Handler().postDelayed(new DelayedStopRunnable(this), 500L);
    }

    /**
     * Starts RecordService without consent extras, then ScreenObserverService, after
     * reportRecordConfig and the foreground notification. It is both the countdown's
     * finishListener and the direct call when there is no countdown.
     */
    public final void startRecording() {
        reportRecordConfig();
        startForegroundNotification();
        Intent recordIntent = new Intent(MediaProjectionActivity.this, RecordService.class);
        startService(recordIntent);
        Intent intent = new Intent(MediaProjectionActivity.this, ScreenObserverService.class);
        startService(intent);
    }

    /**
     * Gathers the current video settings into a map keyed by setting name, with most values turned
     * into strings. Nothing happens when the settings are not loaded.
     */
    public final void reportRecordConfig() {
        if (appConfigViewModel != null && appConfigViewModel.videoSettingsData != null && appConfigViewModel.videoSettingsData.getValue() != null) {
            SettingItem videoConfig = appConfigViewModel.videoSettingsData.getValue();
            if (videoConfig != null) {
                // 汇总录屏配置参数
                HashMap<String, Object> map = new HashMap<>();
                map.put("videoResolution", videoConfig.videoResolution);
                map.put("videoQuality", videoConfig.getAutoText());
                map.put("videoFps", videoConfig.getMaxFpsText());
                map.put("videoDirection", String.valueOf(videoConfig.videoDirection));
                map.put("isRecordAudio", String.valueOf(videoConfig.isRecordAudio));
                map.put("isPaintCheck", String.valueOf(videoConfig.isPaintCheck));
                map.put("CountDown", videoConfig.getCountDownText());
                map.put("isShark", String.valueOf(videoConfig.isShark));
                map.put("isHintSuspend", String.valueOf(videoConfig.isHintSuspend));
                map.put("isFrontCamera", String.valueOf(videoConfig.isFrontCamera));
            }
        }
    }
}
