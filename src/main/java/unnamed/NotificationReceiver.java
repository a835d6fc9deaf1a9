/*
 * Handles broadcast intents by action string: pausing and resuming recording, record and stop
 * requests, navigation back to the main screen, starting the tool service or asking for overlay
 * permission, and exiting the process. Pause and resume share one toggle driven by
 * RecordController.paused, which updates the encoder's atomic pause timing, the controller flag,
 * the foreground notification and the floating menu mode. Record and stop go through
 * ScreenRecordManager.INSTANCE; record checks free storage and ad state before starting
 * JoinVipDialogService, while stop calls App.toggleRecording. Most branches end with
 * CrashLogger.log(context).
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.App.AppRecordListener;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.service.ToolCaseService;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipSplashActivity;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Tag for this receiver's own BuglyLog lines; the pause and resume callbacks log under
     * RecordEngine.TAG instead.
     */
    public static final String TAG = NotificationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        BuglyLog.d(TAG, "Action : " + (intent == null ? "Null" : intent.getAction()));
        // Switching on a String compares with equals, so matching is exact and case-sensitive; an
        // action with no case here falls out of the switch and nothing happens.
        switch (intent.getAction()) {
            // Both actions run the same toggle, and the direction comes from the controller's
            // paused flag rather than from which of the two actions arrived.
            case "NOTIFY_PAUSE":
            case "NOTIFY_RESUME":
                App application = (App) App.instance;
                // The controller carries the paused flag, the listener and, through
                // recorder.recorder.encoder, the encoder whose atomics hold the pause timing.
                RecordController recorder = application.appStore.params;
                if (recorder.paused) {
                    // The encoder is looked up null-safely; with no active recorder, only the
                    // floating menu mode changes in this branch.
                    VirtualDisplayEncoder encoder = recorder.recorder == null ? null : recorder.recorder.encoder;
                    // Resuming touches the encoder only when the encoder itself reports paused, so
                    // a controller flag that disagrees with the encoder leaves the encoding state
                    // alone.
                    if (encoder != null && encoder.paused.get()) {
                        //恢复录制，累加本次暂停时长
                        encoder.paused.set(false);
                        // pauseTime held the nanoTime taken at pause; now minus that value is this
                        // pause's length. Example: paused at 10,000,000,000 ns and resumed at
                        // 13,000,000,000 ns gives 3,000,000,000 ns, so a pausedDuration of
                        // 2,000,000,000 becomes 5,000,000,000.
                        encoder.pauseTime.set(System.nanoTime() - encoder.pauseTime.get());
                        AtomicLong pausedDuration = encoder.pausedDuration;
                        long total = pausedDuration.get();
                        pausedDuration.set(encoder.pauseTime.get() + total);
                        // The encoder's callback is cast to RecorderCallback to reach the
                        // controller that owns it; any other callback type throws
                        // ClassCastException here.
                        RecorderCallback callback = (RecorderCallback) encoder.callback;
                        BuglyLog.d(RecordEngine.TAG, "mRecorder.CallBack.onResume");
                        RecordController owner = callback.recorder;
                        // Clearing the owner's flag sends the next toggle to the pause branch.
                        owner.paused = false;
                        RecordController.RecordListener listener = owner.listener;
                        // The foreground notification is refreshed only when a listener is
                        // registered; that listener is cast to AppRecordListener to reach its app.
                        if (listener != null) {
                            App.startForegroundNotification(((AppRecordListener) listener).app);
                        }
                    }
                    FloatingMenu floatingWindow = application.floatingWindow;
                    if (floatingWindow != null) {
                        // Mode 1 is set after a resume and mode 2 after a pause, whether or not an
                        // encoder was found.
                        floatingWindow.menuMode = 1;
                    }
                } else {
                    VirtualDisplayEncoder encoder = recorder.recorder == null ? null : recorder.recorder.encoder;
                    // Pausing is gated on the encoder's started flag, not on its paused flag.
                    if (encoder != null && encoder.started.get()) {
                        //暂停录制，记录暂停开始时间
                        encoder.paused.set(true);
                        // Stores the pause start so the resume branch can turn it into an elapsed
                        // time.
                        encoder.pauseTime.set(System.nanoTime());
                        RecorderCallback callback = (RecorderCallback) encoder.callback;
                        BuglyLog.d(RecordEngine.TAG, "mRecorder.CallBack.onPause");
                        RecordController owner = callback.recorder;
                        // Setting the owner's flag sends the next toggle to the resume branch.
                        owner.paused = true;
                        RecordController.RecordListener listener = owner.listener;
                        if (listener != null) {
                            App.startForegroundNotification(((AppRecordListener) listener).app);
                        }
                    }
                    FloatingMenu floatingWindow = application.floatingWindow;
                    if (floatingWindow != null) {
                        floatingWindow.menuMode = 2;
                    }
                }
                // Logged after either direction of the toggle, including when no encoder was
                // present.
                CrashLogger.log(context);
                break;
            case "NOTIFY_RECODE":
            case "NOTIFY_STOP":
                // With no manager instance, both actions are ignored and nothing is logged.
                ScreenRecordManager screenRecordManager = ScreenRecordManager.INSTANCE;
                if (screenRecordManager != null) {
                    if (!"悬浮窗".equals(intent.getStringExtra("type"))) {
                        boolean floatingMode = screenRecordManager.params.floatingMode;
                    }
                    // Only the record action gets the storage and ad checks; stop goes straight to
                    // toggleRecording.
                    if (intent.getAction().equals("NOTIFY_RECODE")) {
                        //判断可用空间，是否大于500M
                        long availableSize = FileUtils.getAvailableExternalStorage();
                        // 524288000 is 500 × 1024 × 1024 bytes, so 500 MiB or less blocks
                        // recording; a result of exactly -1 is exempt from the check and recording
                        // goes ahead.
                        if (availableSize != -1 && availableSize <= 524288000L) {
                            ToastUtil.show(context.getApplicationContext(), "手机空间不足，无法录制");
                            // Returning here also skips the CrashLogger call at the end of this
                            // branch.
                            return;
                        }
                        // In the foreground, the showingAd flag stops the VIP flow from starting
                        // twice; in the background, a leftover VIP screen on top is finished
                        // first.
                        boolean isAppForeground = AppUtils.isAppForeground(context);
                        if (isAppForeground) {
                            BuglyLog.d(TAG, "前台");
                            //当前是否正在看激励广告
                            if (((App) context.getApplicationContext()).shareViewModel.showingAd) {
                                BuglyLog.d(TAG, "在看广告");
                                ToastUtil.show(context, "请不要重复点击");
                            } else {
                                BuglyLog.d(TAG, "没在看广告");
                                // Both the foreground and background paths pass "record" to
                                // JoinVipDialogService; recording is not started directly in this
                                // branch.
                                JoinVipDialogService.start2(context, "record");
                            }
                        } else {
                            //启动广告页面前先删除上一个广告页面
                            Activity topActivity = ActivityStack.Holder.INSTANCE.getTopActivity();
                            // Only a top activity of one of the two VIP screen types is finished;
                            // any other top activity stays.
                            if (topActivity != null && (topActivity instanceof JoinVipSplashActivity || topActivity instanceof JoinVipDialogActivity)) {
                                BuglyLog.d(TAG, "关闭上一个广告activity");
                                topActivity.finish();
                            }
                            JoinVipDialogService.start2(context, "record");
                        }
                    } else {
                        ((App) App.instance).toggleRecording();
                    }
                    // Logged for both record and stop unless the storage check returned early.
                    CrashLogger.log(context);
                }
                break;
            case "NOTIFY_SCREEN":
                App app = (App) context.getApplicationContext();
                CrashLogger.log(context);
                // postValue hands the value to the main thread asynchronously, so observers see
                // true after this receiver returns rather than during the call.
                app.shareViewModel.privateFlag.postValue(true);
                break;
            // Both actions share the navigation checks; afterwards NOTIFY_SKIP_SETTING raises
            // boolLiveDataPrivate, while NOTIFY_MAIN raises boolLiveDataBreak and sets
            // interfaceShown.
            case "NOTIFY_MAIN"://主界面
            case "NOTIFY_SKIP_SETTING":
                try {
                    App appContext = (App) context.getApplicationContext();
                    // Three cases: with no ad and no editing, the app is brought forward and a
                    // flag is raised; while editing, a foreground app gets a warning toast and a
                    // background app is brought forward; while an ad shows, the app is only
                    // brought forward from the background.
                    boolean showingAd = appContext.shareViewModel.showingAd;
                    if (!showingAd) {
                        boolean editing = appContext.shareViewModel.editing;
                        if (!editing) {
                            AppUtils.bringAppToFront(context);
                            AppUtils.launchMainActivity(context);
                            if (intent.getAction().equals("NOTIFY_SKIP_SETTING")) {
                                // setValue delivers synchronously and must run on the main thread,
                                // which is where onReceive runs unless the receiver was registered
                                // with another handler.
                                appContext.shareViewModel.boolLiveDataPrivate.setValue(true);
                            } else {
                                appContext.shareViewModel.boolLiveDataBreak.setValue(true);
                                appContext.shareViewModel.interfaceShown = true;
                            }
                        } else {
                            // When editing is in progress, the app is never taken away from the
                            // editor while it is in the foreground; only the toast is shown.
                            boolean appForeground = AppUtils.isAppForeground(context);
                            if (appForeground) {
                                //在编辑界面
                                if (((App) context.getApplicationContext()).shareViewModel.editing) {
                                    ToastUtil.show(context.getApplicationContext(), "正在编辑，请勿离开");
                                }
                            } else {
                                AppUtils.bringAppToFront(context);
                                AppUtils.launchMainActivity(context);
                            }
                        }
                    } else {
                        //在加入Vip对话框页面或者展示广告页面
                        boolean appForeground = AppUtils.isAppForeground(context);
                        // A foreground app showing an ad or VIP screen is left as it is.
                        if (!appForeground) {
                            AppUtils.bringAppToFront(context);
                            AppUtils.launchMainActivity(context);
                        }
                    }
                    CrashLogger.log(context);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    BuglyLog.d(TAG, exception.toString());
                    //跳转到主界面
                    CrashReport.postCatchedException(new Exception("跳转首页异常"));
                    Intent intent1 = new Intent(context, MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's Context is not an
                    // Activity.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
                break;
            // With overlay permission, the tool service starts; without it, the user is sent to a
            // permission screen picked by manufacturer and SDK level.
            case "NOTIFY_TOOL":
                boolean overlayPermission = PermissionUtils.canDrawOverlays(context);
                if (overlayPermission) {
                    context.startService(new Intent(context, ToolCaseService.class));
                } else {
                    String manufacturer = Build.MANUFACTURER;
                    // This path applies only when Build.MANUFACTURER contains lowercase "vivo" and
                    // the SDK is API 23 or lower. The target screen is chosen by the
                    // lowercased manufacturer.
                    if (manufacturer.contains("vivo") && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
                        String romName = Build.MANUFACTURER.toLowerCase();
                        Intent intent1;
                        // Each vendor branch tries its screens in order and falls back to the app
                        // details intent as soon as none of them resolves.
                        if (romName.contains("huawei")) {
                            intent1 = new Intent();
                            intent1.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
                            if (!PermissionUtils.isIntentResolvable(context, intent1)) {
                                intent1 = PermissionUtils.getAppDetailsIntent(context);
                            }
                        } else if (romName.contains("xiaomi")) {
                            intent1 = new Intent("miui.intent.action.APP_PERM_EDITOR");
                            intent1.putExtra("extra_pkgname", context.getPackageName());
                            if (!PermissionUtils.isIntentResolvable(context, intent1)) {
                                // setClassName changes the same intent, so the package-name extra
                                // added above is kept for each fallback screen.
                                intent1.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                if (!PermissionUtils.isIntentResolvable(context, intent1)) {
                                    intent1.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                                    if (!PermissionUtils.isIntentResolvable(context, intent1)) {
                                        intent1 = PermissionUtils.getAppDetailsIntent(context);
                                    }
                                }
                            }
                        } else if (romName.contains("oppo")) {
                            intent1 = new Intent();
                            LogUtils.setTarget(context, intent1, "packageName", "com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");
                            if (!PermissionUtils.isIntentResolvable(context, intent1)) {
                                // The same intent is reused, so whatever setTarget put on it stays
                                // when only the class name changes.
                                intent1.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity");
                                if (!PermissionUtils.isIntentResolvable(context, intent1)) {
                                    intent1 = PermissionUtils.getAppDetailsIntent(context);
                                }
                            }
                        } else if (romName.contains("vivo")) {
                            intent1 = new Intent();
                            // The extra key differs by vendor: "packagename" here, "packageName"
                            // for the OPPO and Meizu screens.
                            LogUtils.setTarget(context, intent1, "packagename", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                            if (!PermissionUtils.isIntentResolvable(context, intent1)) {
                                intent1.setClassName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
                                if (!PermissionUtils.isIntentResolvable(context, intent1)) {
                                    intent1 = PermissionUtils.getAppDetailsIntent(context);
                                }
                            }
                        } else if (romName.contains("meizu")) {
                            intent1 = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                            LogUtils.setTarget(context, intent1, "packageName", "com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                            if (!PermissionUtils.isIntentResolvable(context, intent1)) {
                                intent1 = PermissionUtils.getAppDetailsIntent(context);
                            }
                        } else {
                            intent1 = PermissionUtils.getAppDetailsIntent(context);
                        }
                        try {
                            // setFlags replaces all existing flags with NEW_TASK; if this start
                            // throws, the app details screen is tried once, and an exception from
                            // that second start is not caught here.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } catch (Exception e) {
                            Intent intent2 = PermissionUtils.getAppDetailsIntent(context);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                        }
                    } else {
                        if (manufacturer.contains("vivo") && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
                            ToastUtil.show(context, "请打开悬浮窗权限");
                        } else {
                            Intent intent1;
                            // contains checks the raw Build.MANUFACTURER and is case-sensitive,
                            // unlike the lowercased name used in the vendor branches above.
                            if (manufacturer.contains("meizu")) {
                                intent1 = PermissionUtils.getMeizuPermissionIntent(context);
                            } else {
                                intent1 = PermissionUtils.getOverlayPermissionIntent(context);
                            }
                            try {
                                // On failure, the same app-details fallback as above applies.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                            } catch (Exception e) {
                                Intent intent2 = PermissionUtils.getAppDetailsIntent(context);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent2);
                            }
                        }

                    }
                }
                // Logged whether the service started or a permission screen was requested.
                CrashLogger.log(context);
                break;
            case "NOTIFY_EXIT":
                try {
                    CrashLogger.log(context);
                    // Each tracked activity is finished before the process is killed, entries
                    // whose reference returns null are skipped, and the list is cleared only after
                    // the loop so the iteration is not disturbed.
                    ActivityStack activityStack = ActivityStack.Holder.INSTANCE;
                    List<ActivityStack.ActivityEntry> activities = activityStack.activities;
                    if (activities != null) {
                        for (ActivityStack.ActivityEntry entry : activities) {
                            Activity activity = entry.activityRef.get();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                        activityStack.activities.clear();
                    }
                    int pid = android.os.Process.myPid();
                    // Killing the process's own pid ends it; System.exit(0) follows as a second
                    // way to stop the VM.
                    android.os.Process.killProcess(pid);
                    System.exit(0);
                } catch (Exception e) {
                    // Any failure during exit is only logged, so the process may keep running in
                    // that case.
                    BuglyLog.d(TAG, e.getMessage());
                }
                break;
        }
    }

}
