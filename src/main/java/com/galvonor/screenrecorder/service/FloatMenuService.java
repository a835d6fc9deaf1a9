/*
 * Hosts the floating menu overlay. onCreate binds the FloatingMenu singleton to the application
 * context and window manager, builds its views when the settings allow, and installs a listener
 * that turns menu actions into package-local broadcasts or settings changes. Each start command
 * reads the current SettingItem to decide which parts to show: the float ball, the recording menu
 * and the capture ball. startIfAllowed is the guarded way to start it, used for instance by
 * CaptureService, and onDestroy detaches the listener from the singleton.
 */
package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.libbase.BaseService;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

import unnamed.SettingItem;
import unnamed.AppUtils;
import unnamed.FloatingMenu;
import unnamed.NavArgs2;
import unnamed.PermissionUtils;
import unnamed.ScreenRecordManager;
import unnamed.XiaomiPermissionChecker;

/**
 * 作用：负责追加视图，更改悬浮框状态
 */
public class FloatMenuService extends BaseService {
    public static final String TAG = FloatMenuService.class.getSimpleName();
    public               FloatingMenu   floatMenu;


    /**
     * 悬浮窗权限、后台弹出权限等条件都满足时才启动该悬浮窗服务
     */
    public static void startIfAllowed(@NonNull Context mContext) {
        // All three checks must pass. They run in order and short-circuit, and if any fails the
        // call does nothing and reports nothing.
        if (PermissionUtils.canDrawOverlays(mContext)
                && XiaomiPermissionChecker.hasBackgroundPopupPermission(mContext)
                && AppUtils.canShowFloatMenu(mContext)) {
            mContext.startService(new Intent(mContext, FloatMenuService.class));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ScreenRecordManager captureViewModel = ScreenRecordManager.INSTANCE;//录屏处理类(录屏核心)
        floatMenu= FloatingMenu.INSTANCE;
        // The static context must be set before the calls below that read it.
        FloatingMenu.appContext = getApplicationContext();


        floatMenu = FloatingMenu.INSTANCE;
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.get(FloatingMenu.appContext)
                .getScaledTouchSlop();
        NavArgs2.dp2px(FloatingMenu.appContext, 56f);
        NavArgs2.dp2px(FloatingMenu.appContext, 8f);
        floatMenu.windowManager=(WindowManager)FloatingMenu.appContext.getSystemService(WINDOW_SERVICE);
        SettingItem appConfig2 = appConfigViewModel.appConfig.getValue();
        // Views are built only when the config is loaded and isCloseOver is false. A null config
        // leaves them unbuilt until a later start command.
        if(appConfig2 != null && !appConfig2.isCloseOver) {
            floatMenu.initViews();
        }
        // Menu clicks become app-local broadcasts. The listener is cleared in onDestroy so the
        // singleton does not keep this service.
        floatMenu.menuListener = new FloatMenuListener(this);

    }

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScreenRecordManager captureViewModel = ScreenRecordManager.INSTANCE;
        if (captureViewModel != null) {
            MutableLiveData<Long> recordTime = captureViewModel.params.elapsedTime;
        }
        if (floatMenu != null) {
            floatMenu.menuListener = null;
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // With no config the ball is shown. With a config it is hidden only when isHintSuspend is
        // set and recording is paused; isHintSuspend true with paused false still shows it.
        if (floatMenu != null) {
            final SettingItem appConfig = appConfigViewModel.appConfig.getValue();
            if (appConfig != null) {
                boolean useHardEncoder = appConfig.isHintSuspend;
                boolean isPause = ScreenRecordManager.INSTANCE.params.paused;
                if (!useHardEncoder || !isPause) {
                    floatMenu.showFloatBall(true);
                }
            } else {
                floatMenu.showFloatBall(true);
            }
            final SettingItem mConfig = appConfigViewModel.appConfig.getValue();
            // The recording menu is added only when the floating brush setting is on.
            if (mConfig != null && mConfig.isPaintCheck) {
                floatMenu.addRecordingMenu();
            }
        }
        SettingItem appConfig2 = appConfigViewModel.appConfig.getValue();
        if (appConfig2 != null) {
            // When isCloseOver is false, initViews runs again on each start, in addition to the
            // call in onCreate.
            if (!appConfig2.isCloseOver && floatMenu != null) {
                floatMenu.initViews();
            }
            // The capture ball is added when the floating screenshot is enabled; with no config
            // neither step runs.
            if (appConfig2.isShowOverCapture) {
                if (floatMenu != null) {
                    floatMenu.addFloatBall();
                }
            }
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY;
    }

    /**
     * setPackage limits the broadcast to receivers in this app. A "type" extra names the floating
     * window as the source.
     */
    public static void sendActionBroadcast(FloatMenuService mService, String action) {
        Objects.requireNonNull(mService);
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(mService.getPackageName());
        intent.putExtra("type", "悬浮窗");
        mService.sendBroadcast(intent);
    }

    /**
     * The floating menu's listener: its items and balls reach the service through it.
     */
    public static class FloatMenuListener implements FloatingMenu.MenuListener {
        public final FloatMenuService service;

        public FloatMenuListener(FloatMenuService service) {
            this.service = service;
        }

        /**
         * Forwards the tool item as a NOTIFY_TOOL broadcast.
         */
        public void onToolClick() {
            BuglyLog.d(TAG, "onToolCase");
            sendActionBroadcast(service, "NOTIFY_TOOL");
        }

        // The paint ball was dropped on the close button: the floating brush is switched off.
        public void closePaintSign() {
            // The setting is written back through updateAppConfig; the ball is removed even when
            // no config is loaded.
            SettingItem config = service.appConfigViewModel.appConfig.getValue();
            if (config != null) {
                config.isPaintCheck = false;
                service.appConfigViewModel.updateAppConfig(config);
            }
            service.floatMenu.removeTopBall();
        }

        // The screenshot ball was dropped on the close button: the floating screenshot is switched off.
        public void closeCapturebt() {
            // Same pattern as closePaintSign, applied to the screenshot ball and
            // isShowOverCapture.
            SettingItem config = service.appConfigViewModel.appConfig.getValue();
            if (config != null) {
                config.isShowOverCapture = false;
                service.appConfigViewModel.updateAppConfig(config);
            }
            service.floatMenu.removeFloatBall();
        }
    }
}
