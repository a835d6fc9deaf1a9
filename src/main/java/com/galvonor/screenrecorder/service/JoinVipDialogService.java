/*
 * Handles a request to record by choosing how to show the resolution or paid-tier prompt. start2
 * drops the request during a countdown or an active recording, sends the user to login when the
 * stored force-login flag is set, and otherwise starts this service with a "type" extra.
 * onStartCommand then takes one of three routes. It may toggle recording directly, or launch
 * JoinVipDialogActivity when the app is in the foreground or lacks permissions. With notification,
 * overlay and background-popup permissions while in the background, it adds a resolution-list
 * overlay through WindowManager. The overlay route is the only one that does not call stopSelf, so
 * the service stays alive while the overlay is shown.
 */
package com.galvonor.screenrecorder.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseService;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipAdapter;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.galvonor.screenrecorder.ui.login.LoginActivity;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.List;

import unnamed.ActivityStack;
import unnamed.SettingItem;
import unnamed.AppUtils;
import unnamed.CountDownManager;
import unnamed.FloatingMenu;
import unnamed.FreeUseData;
import unnamed.LayoutParamsFactory;
import unnamed.NoOpClickListener;
import unnamed.NotTipsClickListener;
import unnamed.PermissionUtils;
import unnamed.ResolutionOverlaySelectClickListener;
import unnamed.ScreenRecordManager;
import unnamed.ToastUtil;
import unnamed.XiaomiPermissionChecker;

public class JoinVipDialogService extends BaseService {
    public static final String TAG = JoinVipDialogService.class.getSimpleName();
    public View dialogView;
    public TextView notTipsText;
    public CheckBox notTipsCheck;
    public RecyclerView recyclerView;
    public JoinVipAdapter adapter;
    public String[] resolutions;
    /**
     * Created once on first overlay use and reused by later start requests to this instance.
     */
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public String type;

    public static void start2(final Context pContext, final String pType) {
        BuglyLog.d(TAG, "JoinVipDialogService,start()");
        // 录屏倒计时中禁止再次拉取屏幕录制授权
        if (CountDownManager.Holder.INSTANCE.showing) {
            BuglyLog.d(TAG, "录屏倒计时中重复点击");
            return;
        }
        // 录屏中禁止再次拉取屏幕录制授权
        if (ScreenRecordManager.INSTANCE != null && ScreenRecordManager.INSTANCE.params.started) {
            BuglyLog.d(TAG, "录屏中重复点击");
            return;
        }
        // decodeBool returns false when the key has never been stored, so by default the login
        // redirect is skipped.
        final boolean isUserForceLogin = MMKV.defaultMMKV().decodeBool("is_force_login", false);
        if (isUserForceLogin) {
            LoginActivity.launchLogin(App.appContext, "checkVipLogin");
            return;
        }
        Intent starter = new Intent(pContext, JoinVipDialogService.class);
        starter.putExtra("type", pType);
        pContext.startService(starter);
    }

    /**
     * Used as the click listener of the overlay's root view, so a tap outside the inner card
     * dismisses the overlay. The attachment check avoids asking WindowManager to remove a view it
     * does not hold.
     */
    public final void removeDialogView(final View pV) {
        if (windowManager != null && pV != null) {
            if (!pV.isAttachedToWindow()) {
                return;
            }
            try {windowManager.removeView(pV);} catch (Exception e) {BuglyLog.d(TAG, e.getMessage());}
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(@Nullable final Intent pIntent, final int flags, final int startId) {
        type = pIntent.getStringExtra("type");
        final FreeUseData cachedData = appConfigViewModel.freeUseData.getValue();
        if (!shareViewModel.notTipsChecked && cachedData != null && ScreenRecordManager.INSTANCE != null) {
            // Only applied when the not-tips option is off. Example: removeWatermarkCount 0 gives
            // hdEnabled true, and 3 gives false.
            ScreenRecordManager.INSTANCE.getConfig().hdEnabled = cachedData.removeWatermarkCount <= 0;
        }
        // This shortcut starts recording directly without any dialog. It needs type "record",
        // notTipsChecked and cachedData.isCheckNotTips all to be true.
        if ("record".equals(type) && shareViewModel.notTipsChecked && cachedData != null && cachedData.isCheckNotTips) {
            BuglyLog.d(TAG, "isCheckNotTips : " + cachedData.isCheckNotTips);
            ((App) App.appContext).toggleRecording();
            stopSelf();
        } else if (AppUtils.isAppForeground(this)) {
            BuglyLog.d(TAG, "app前台 type : " + type);
            // 关闭已打开的JoinVipDialogActivity
            final ActivityStack stackManager = ActivityStack.Holder.INSTANCE;
            if (stackManager != null) {
                try {
                    List<ActivityStack.ActivityEntry> activityList = stackManager.activities;
                    if (activityList != null && !activityList.isEmpty()) {
                        for (ActivityStack.ActivityEntry record : activityList) {
                            Activity r = record.activityRef.get();
                            if (r != null && r instanceof JoinVipDialogActivity) {
                                r.finish();
                            }
                        }
                    }
                } catch (Exception e) {
                    BuglyLog.d(TAG, e.toString());
                    CrashReport.postCatchedException(new Exception("关闭joinvipDialog异常"));
                }
            }
            JoinVipDialogActivity.launch(this, type);
            stopSelf();
        } else {
            // 后台状态下xiaomi检测开关是否打开
            BuglyLog.d(TAG, "app后台 type : " + type);
            // 1. 通知权限 2. 悬浮窗权限 3.后台弹出授权
            if (PermissionUtils.areNotificationsEnabled(this)
                    && PermissionUtils.canDrawOverlays(this)
                    && XiaomiPermissionChecker.hasBackgroundPopupPermission(this)
            ) {
                if (null == windowManager) {
                    windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    layoutParams = LayoutParamsFactory.createLayoutParams();
                }
                if (PermissionUtils.canDrawOverlays(this)) {
                    dialogView = LayoutInflater.from(this)
                            .inflate(R.layout.layout_galvonor_dialog_select_resolutions, null, false);
                    // The no-op listener consumes taps on the inner layout so they do not reach
                    // the root view's dismiss listener.
                    dialogView.findViewById(R.id.cl_layout).setOnClickListener(NoOpClickListener.instance);
                    dialogView.setOnClickListener(this::removeDialogView);
                    dialogView.findViewById(R.id.tv_select)
                            .setOnClickListener(new ResolutionOverlaySelectClickListener(this));
                    notTipsText = dialogView.findViewById(R.id.tv_not_tips);
                    notTipsCheck = dialogView.findViewById(R.id.cb_not_tips_check);
                    // The not-tips label and checkbox appear only when notTipsChecked is already
                    // true.
                    notTipsText.setVisibility(shareViewModel.notTipsChecked ? View.VISIBLE : View.GONE);
                    notTipsCheck.setVisibility(shareViewModel.notTipsChecked ? View.VISIBLE : View.GONE);
                    notTipsText.setOnClickListener(new NotTipsClickListener(this));
                    recyclerView = dialogView.findViewById(R.id.rc_centent_list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    // The view is attached before its adapter is set; the list fills once
                    // setAdapter runs below.
                    windowManager.addView(dialogView, layoutParams);

                    resolutions = getResources().getStringArray(R.array.vip_dialog_resolutions);
                    adapter = new JoinVipAdapter(resolutions, this);
                    // 选中当前分辨率对应的条目
                    final SettingItem state = appConfigViewModel.videoSettingsData.getValue();
                    // Position 2 is the fallback for any resolution not named in the switch. The
                    // mapping is 1080p to 0, 720p to 1 and 480p to 3, and "540p" or anything else
                    // goes to 2. Example: with notTipsChecked false, "1080p" is rewritten to
                    // "540p", saved through applyVideoSettings and selected at 2. With
                    // notTipsChecked true it stays "1080p" and selects 0.
                    int position = 2;
                    if (state != null) {
                        String res = state.videoResolution;
                        // 1080P/720P分辨率重置为540P
                        if (!shareViewModel.notTipsChecked && (res.contains("1080") || res.contains("720"))) {
                            res = "540p";
                            state.videoResolution = res;
                            appConfigViewModel.applyVideoSettings(state);
                        }
                        switch (res) {
                            case "1080p":
                                position = 0;
                                break;
                            case "720p":
                                position = 1;
                                break;
                            case "480p":
                                position = 3;
                                break;
                            default:
                                break;
                        }
                        adapter.selectedPosition = position;
                        adapter.notifyDataSetChanged();
                    }
                    recyclerView.setAdapter(adapter);
                }
            } else {
                // The toast is shown only with overlay permission but no background-popup
                // permission, and only when the floating menu's layout exists. The activity launch
                // below happens in every case of this branch.
                if ((PermissionUtils.canDrawOverlays(this)
                        && !XiaomiPermissionChecker.hasBackgroundPopupPermission(this))
                ) {
                    // 有悬浮窗权限,但是没有后台弹出权限,弹出一个toast进行提示,引导用户开启
                    final FloatingMenu menu = FloatingMenu.INSTANCE;
                    FloatingMenu.appContext = getApplicationContext();
                    final FloatingMenu menu2 = FloatingMenu.INSTANCE;
                    FloatingMenu.appContext = getApplicationContext();
                    if (menu2.menuLayout != null) {
                        ToastUtil.showInternal(this, "请打开后台弹出界面权限", Toast.LENGTH_LONG);
                    }
                }
                JoinVipDialogActivity.launch(this, type);
                stopSelf();
            }
        }
        // Every route returns START_NOT_STICKY, so a killed instance is not recreated with a null
        // intent.
        super.onStartCommand(pIntent, Service.START_NOT_STICKY, startId);
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared running flag so other code sees that this service has stopped.
        shareViewModel.joinVipServiceRunning = false;
    }

    @Override
    public void onStart(@Nullable final Intent intent, final int startId) {
        super.onStart(intent, startId);
    }
}
