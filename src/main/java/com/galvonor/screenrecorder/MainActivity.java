/*
 * Hosts the app's main screen: a bottom navigation bar and a NavHostFragment, with destinations
 * driven by shared LiveData observers that onCreate attaches and onDestroy detaches. onCreate also
 * styles the bottom bar by package name, registers a notification-action receiver once per
 * process, and enqueues banner and config HTTP requests whose callbacks hold the MainViewModel.
 * Permission prompts run as a chain: overlay, then notifications, then background pop-ups. Each
 * step shows a PermissionPublicDialog when its permission is missing and otherwise moves on to the
 * next, and onActivityResult resumes the chain by request code. The first onResume after creation
 * chooses between a rating dialog and starting that chain.
 */
package com.galvonor.screenrecorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvonor.libbase.BackHandleFragment;
import com.galvonor.screenrecorder.bean.EvaluateShowPath;
import com.galvonor.screenrecorder.bean.VipInfo;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorActivityMainBinding;
import com.galvonor.screenrecorder.http.HttpConfig;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseActivity;
import com.galvonor.screenrecorder.service.FloatMenuService;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.service.ToolCaseService;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogActivity;
import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;
import com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;
import com.galvonor.screenrecorder.ui.login.LoginActivity;
import com.galvonor.screenrecorder.ui.player.VideoPlayerFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

import okhttp3.Call;

import unnamed.PlayerNavigationObserver;
import unnamed.MainActivityObserver;
import unnamed.ErrorLogger;
import unnamed.ImageEditNavigationObserver;
import unnamed.ToastUtil;
import unnamed.FloatMenuLauncher;
import unnamed.DelayedStartTask;
import unnamed.PermissionResultHandler;
import unnamed.BannerLoadCallback;
import unnamed.BannerRequestCallback;
import unnamed.ConfigLoadCallback;
import unnamed.ConfigRequestCallback;
import unnamed.LogUtils;
import unnamed.XiaomiPermissionChecker;
import unnamed.ScreenRecordManager;
import unnamed.PermissionUtils;
import unnamed.BackHandleCallback;
import unnamed.UserEvaluateData;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.LayoutParamsFactory;
import unnamed.PreviewDirections;
import unnamed.PermissionConfirmAction;
import unnamed.BannerObserver;
import unnamed.NavigationListener;
import unnamed.NotificationReceiver;
import unnamed.PermissionGrantListener;
import unnamed.GuidePageObserver;
import unnamed.StringEventObserver;
import unnamed.BackToMainObserver;
import unnamed.SettingItem;
import unnamed.BottomNavListener;
import unnamed.VideoEditNavigationObserver;
import unnamed.LoginPromptObserver;
import unnamed.BooleanEventObserver;
import unnamed.ConfigDataObserver;
import unnamed.IntEventObserver;

/**
 * Implements BackHandleCallback so fragments can register for back presses; shareViewModel and
 * appConfigViewModel, used throughout, are inherited rather than declared here.
 */
public class MainActivity extends BaseActivity implements BackHandleCallback {
    public static final String TAG = MainActivity.class.getSimpleName();
    public boolean flag;
    /**
     * Fragment that gets the first chance at back presses; it is set through handleBack and
     * consulted by onBackPressed.
     */
    public BackHandleFragment backHandleFragment;
    public LayoutGalvonorActivityMainBinding binding;
    /**
     * Set in onCreate and cleared by the next onResume, so the rating-or-permission decision runs
     * once per activity creation rather than on every resume.
     */
    public boolean pendingEvaluateCheck = false;
    public MainViewModel mainViewModel;
    public ImmersionBar bottomBarHelper;
    public NavController navController;
    public MenuItem menuItem;
    /**
     * Observers are kept in fields so onDestroy can detach exactly the instances it attached to
     * the shared view model.
     */
    public Observer<String> stringObserver, finalObserver, catchObserver, throwObserver;
    public Observer<Integer> integerObserver;
    public Observer<Boolean> booleanObserver, resultObserver, flagObserver;
    /**
     * Static so it outlives a recreated activity; together with shareViewModel.flagTry it keeps
     * onCreate from registering a second receiver on the application context.
     */
    public static NotificationReceiver notifyReceiver;
    public Observer<SettingItem> configObserver;

    /**
     * Starts the permission chain. With overlay permission it moves on to the notification check
     * and starts the floating menu service; without it, it shows the overlay dialog and stops
     * until a later result re-enters the chain.
     */
    public final void checkOverlayPermission() {
        if (PermissionUtils.canDrawOverlays(this)) {
            checkNotificationPermission();
            FloatMenuService.startIfAllowed(MainActivity.this);
        } else {
            PermissionPublicDialog permissionPublicDialog = PermissionPublicDialog.newInstance2("OVER");
            permissionPublicDialog.actionListener = new PermissionGrantListener(this);
            permissionPublicDialog.show(getSupportFragmentManager(), "OverPermissionDialog");
        }
    }

    /**
     * Last link of the chain: it shows the background pop-up dialog only when
     * XiaomiPermissionChecker reports the permission missing, and otherwise does nothing.
     */
    public final void checkBackPermission() {
        if (!XiaomiPermissionChecker.hasBackgroundPopupPermission(this)) {
            PermissionPublicDialog permissionPublicDialog = PermissionPublicDialog.newInstance2("BACK");
            permissionPublicDialog.actionListener = new PermissionResultHandler(this);
            permissionPublicDialog.show(getSupportFragmentManager(), "BackPermissionDialog");
        }
    }

    /**
     * Runs DelayedStartTask five seconds later. It is called at the end of onCreate and again when
     * the notification result arrives with notifications enabled, so the task can be posted more
     * than once per activity.
     */
    public final void scheduleDelayedTask() {
        try {
            // A Handler built without a Looper binds to the calling thread's Looper and throws if
            // that thread has none; any exception here is logged, not rethrown.
            new Handler().postDelayed(new DelayedStartTask(this), 5000);
        } catch (Exception e) {
            LogUtils.logException(e, TAG);
        }
    }

    /**
     * On the "cn_huawei" channel, while any of the three permissions is missing, every touch
     * triggers request 101, so no view receives input until all are granted.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        String s = LayoutParamsFactory.getChannel(this);
        if (s.equals("cn_huawei") && lacksRequiredPermissions()) {
            if (lacksRequiredPermissions()) {
                // The result arrives in onRequestPermissionsResult under the same code 101;
                // READ_PHONE_STATE is listed first, so it is the one grantResults[0] reports.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            } else {
                shareViewModel.boolLiveDataPublic.setValue(true);
                shareViewModel.boolLiveDataImport.setValue(true);
            }
            // Returning true marks the touch as consumed without passing it to super, so the
            // window's views never see it.
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Fragments register themselves here; each call replaces any earlier fragment.
     */
    @Override
    public void handleBack(BackHandleFragment fragment) {
        backHandleFragment = fragment;
    }

    /**
     * Picks a PreviewDirections action by comparing fragmentName with each fragment class's simple
     * name, and passes path as the argument. A name that matches none of the three fragments
     * navigates nowhere.
     */
    public final void navigateToFragment(String fragmentName, String path) {
        // 导航到指定 Fragment
        if (fragmentName.equals(VideoPlayerFragment.class.getSimpleName())) {
            navController.navigate(PreviewDirections.actionToVideoPlayer(path));
        } else if (fragmentName.equals(VideoEditFragment.class.getSimpleName())) {
            navController.navigate(PreviewDirections.actionToVideoEdit(path));
        } else if (fragmentName.equals(ImageEditFragment.class.getSimpleName())) {
            navController.navigate(PreviewDirections.actionToImageEdit(path));
        }
    }

    public final void showBottomNavigation() {
        // postValue delivers 0 later on the main thread, so observers see the page reset after
        // this method returns, while the visibility change takes effect at once.
        shareViewModel.pageIndexData.postValue(0);
        if (binding.navView.getVisibility() != View.VISIBLE) {
            binding.navView.setVisibility(View.VISIBLE);
        }
    }


    public final void checkVipPackage() {
        MMKV mmkv = MMKV.defaultMMKV();
        boolean isVip = false;
        // A missing entry decodes to null and counts as not VIP, the same as a stored VipInfo
        // whose isVip is false.
        VipInfo vipInfo = mmkv.decodeParcelable("is_vip", VipInfo.class);
        if (vipInfo != null && vipInfo.isVip) {
            isVip = true;
        }
        if (!isVip && getPackageName().equals("com.littlea.screencorder.finger.vivo")) {
        }
    }

    /**
     * Dispatches by request code; codes 115 and 117 act only on RESULT_OK, and the others act
     * whatever the result code is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // Below Android M the overlay result is ignored, since Settings.canDrawOverlays exists
            // only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    ToastUtil.show(this, "授权失败");
                } else {
                    // On success the floating menu launcher runs one second later rather than at
                    // once.
                    new Handler().postDelayed(new FloatMenuLauncher(this), 1000);
                }
            }
        } else if (requestCode == 112) {
            // Either way the chain moves on to the background pop-up check, but DelayedStartTask
            // is scheduled only when notifications are now enabled.
            if (!PermissionUtils.areNotificationsEnabled(this)) {
                ToastUtil.show(this, getString(R.string.galvonor_add_permission_notification));
                checkBackPermission();
            } else {
                checkBackPermission();
                scheduleDelayedTask();
            }
        } else if (requestCode == 116) {
            // The notification check runs in both branches, so a refused overlay permission does
            // not stop the rest of the chain; only the floating menu start is skipped.
            if (PermissionUtils.canDrawOverlays(this)) {
                checkNotificationPermission();
                FloatMenuService.startIfAllowed(this);
            } else {
                checkNotificationPermission();
                ToastUtil.show(this, getString(R.string.galvonor_add_permission_Overlay));
            }
        } else if (resultCode == RESULT_OK && requestCode == 115) {
            // Audio recording is switched off on the shared ScreenRecordManager before the
            // projection screen opens, so this capture proceeds without sound.
            ErrorLogger.instance.debug("录音占用dialog回调,进行无音频录音");
            ScreenRecordManager manager = ScreenRecordManager.INSTANCE;
            if (manager != null) manager.setAudioRecord(false);
            MediaProjectionActivity.start3(MainActivity.this, false, false);
        } else if (resultCode == RESULT_OK && requestCode == 117) {
            // Code 117 is the rating dialog started from onResume; a RESULT_OK return continues
            // into the permission chain that onResume skipped.
            checkOverlayPermission();
        } else if (requestCode == 300) {
            // The login screen opens only when the stored "is_force_login" flag is true; a missing
            // key counts as false.
            if (MMKV.defaultMMKV().decodeBool("is_force_login", false)) {
                LoginActivity.launchLogin(MainActivity.this, "payLogin");
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (backHandleFragment == null || !backHandleFragment.handleBackPressed()) {// 如果没有 BackHandleFragment，或者 handleBackPressed 方法处理之后返回 false，继续使用正常的 onBackPressed
            // With nothing on the fragment back stack, the default behaviour finishes the
            // activity; otherwise only the top entry is popped.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutGalvonorActivityMainBinding.inflate(LayoutInflater.from(this));
        LinearLayout root = binding.getRoot();
        setContentView(root);

        mainViewModel = getViewModel(MainViewModel.class);
        mainViewModel.initData();
        mainViewModel.shouldSkipRequest();

        // The package name selects the bottom bar style. Two packages get record and video icons
        // and titles on the first two items; two others drop the icon tint so the icons keep their
        // own colours. Any other package keeps the layout's defaults.
        if (getPackageName().equals("com.ym.screenrecorder") || getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder")) {
            MenuItem item = binding.navView.getMenu().getItem(0);
            item.setIcon(R.mipmap.ic_galvonor_bottom_record_select);
            item.setTitle(getString(R.string.galvonor_title_record));
            MenuItem item1 = binding.navView.getMenu().getItem(1);
            item1.setIcon(R.mipmap.ic_galvonor_bottom_video_select);
            item1.setTitle(getString(R.string.galvonor_title_video));
        } else if (getPackageName().equals("com.littlea.screencorder.finger") || getPackageName().equals("com.littlea.screencorder.finger.vivo")) {
            // 底部导航栏是原始图标样式，不用设置颜色
            binding.navView.setItemIconTintList(null);
        }


        checkVipPackage();

        pendingEvaluateCheck = true;
        // ImmersionBar is given the status-bar placeholder view, when the layout has one, before
        // init applies the settings.
        bottomBarHelper = ImmersionBar.with(this);
        View statusBarView = binding.viewStatusBar;
        // 绑定状态栏占位视图
        if (statusBarView != null) {
            bottomBarHelper.statusBarView(statusBarView);
        }
        bottomBarHelper.init();

        BottomNavigationView bottomNavigationView = binding.navView;

        // The menu must contain at least four items, or getItem(3) throws.
        menuItem = bottomNavigationView.getMenu().getItem(3);
        menuItem.setVisible(false); // 隐藏导航项

        shareViewModel.boolLiveDataElse.postValue(false);

        // Item selection is handled by BottomNavListener and destination changes by
        // NavigationListener, and both hold this activity.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        // The layout must contain a NavHostFragment with the id nav_host_fragment, because the
        // result is used without a null check.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        navController.addOnDestinationChangedListener(new NavigationListener(this));

        // Registration is skipped only when the flag is set and the static receiver exists. If
        // either is missing, the flag is cleared, a new receiver is built and registered, and the
        // flag is set again afterwards.
        if (shareViewModel.flagTry && notifyReceiver != null) {
            BuglyLog.d(TAG, "已经注册过了");
        } else {
            shareViewModel.flagTry = false;
            BuglyLog.d(TAG, "没注册过");
            // The receiver listens for the nine NOTIFY_* actions. It is registered on
            // App.appContext as not exported, so it is tied to the application rather than to this
            // activity, and other apps' broadcasts do not reach it.
            notifyReceiver = new NotificationReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("NOTIFY_PAUSE");
            intentFilter.addAction("NOTIFY_RESUME");
            intentFilter.addAction("NOTIFY_STOP");
            intentFilter.addAction("NOTIFY_RECODE");
            intentFilter.addAction("NOTIFY_SCREEN");
            intentFilter.addAction("NOTIFY_MAIN");
            intentFilter.addAction("NOTIFY_TOOL");
            intentFilter.addAction("NOTIFY_EXIT");
            intentFilter.addAction("NOTIFY_SKIP_SETTING");
            //注册广播
            App.appContext.registerReceiver(notifyReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            shareViewModel.flagTry = true;
        }

        // The observers below are attached with this activity as lifecycle owner, so they receive
        // values only while it is at least started.
        configObserver = new GuidePageObserver(this);
        catchObserver = new PlayerNavigationObserver(this);
        finalObserver = new VideoEditNavigationObserver(this);
        stringObserver = new StringEventObserver(this);
        throwObserver = new ImageEditNavigationObserver(this);
        integerObserver = new IntEventObserver(this);
        booleanObserver = new BackToMainObserver(this);
        flagObserver = new BooleanEventObserver(this);

        // These observers are not kept in fields; because they are bound to this activity's
        // lifecycle, LiveData removes them when it is destroyed.
        mainViewModel.bannerData.observe(this, new BannerObserver(this));
        mainViewModel.configData.observe(this, new ConfigDataObserver(this));
        shareViewModel.boolLiveDataCase.observe(this, new MainActivityObserver(this));
        resultObserver = new LoginPromptObserver(MainActivity.this);
        mainViewModel.loginPromptData.observe(this, resultObserver);
        // The save prompt's VIP choice ends at the join-VIP prompt, as the app's other VIP choices do.
        mainViewModel.goVip.observe(this, goVip -> {
            if (goVip) {
                // Resetting to false before starting the service means that neither a value
                // replayed to a new observer nor the false this setValue delivers opens the prompt
                // again.
                mainViewModel.goVip.setValue(false);
                JoinVipDialogService.start2(this, "edit");
            }
        });
        shareViewModel.intLiveDataThis.observe(this, integerObserver);
        shareViewModel.boolLiveDataBreak.observe(this, booleanObserver);
        shareViewModel.stringLiveDataCatch.observe(this, catchObserver);
        shareViewModel.stringLiveDataConst.observe(this, finalObserver);
        shareViewModel.stringLiveDataClass.observe(this, stringObserver);
        shareViewModel.stringLiveDataFinal.observe(this, throwObserver);
        shareViewModel.boolLiveDataPrivate.observe(this, flagObserver);
        appConfigViewModel.videoSettingsData.observe(this, configObserver);

        //请求Banner
        if (!mainViewModel.shouldSkipRequest()) {
            // enqueue is asynchronous, so onCreate continues without waiting for either response;
            // both callback pairs hold mainViewModel.
            Call bannerRequest = HttpConfig.newCall(HttpConfig.BannerInfos);
            BannerLoadCallback bannerCallback = new BannerLoadCallback(mainViewModel);
            bannerRequest.enqueue(new BannerRequestCallback(mainViewModel, bannerCallback));
        }

        //请求配置
        if (!mainViewModel.shouldSkipRequest()) {
            Call configRequest = HttpConfig.newCall(HttpConfig.LoadAppConfig);
            ConfigLoadCallback configCallback = new ConfigLoadCallback(mainViewModel);
            configRequest.enqueue(new ConfigRequestCallback(mainViewModel, configCallback));
        }

        scheduleDelayedTask();
    }


    /**
     * Detaches the observers attached in onCreate, with each one guarded against a null field or
     * LiveData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared flagIf on every destroy, including a destroy caused by recreation.
        shareViewModel.flagIf = false;

        if (shareViewModel.stringLiveDataFinal != null && throwObserver != null) {
            shareViewModel.stringLiveDataFinal.removeObserver(throwObserver);
        }
        if (shareViewModel.stringLiveDataCatch != null && catchObserver != null) {
            shareViewModel.stringLiveDataCatch.removeObserver(catchObserver);
        }
        if (shareViewModel.stringLiveDataConst != null && finalObserver != null) {
            shareViewModel.stringLiveDataConst.removeObserver(finalObserver);
        }
        if (shareViewModel.stringLiveDataClass != null && stringObserver != null) {
            shareViewModel.stringLiveDataClass.removeObserver(stringObserver);
        }
        if (shareViewModel.boolLiveDataBreak != null && booleanObserver != null) {
            shareViewModel.boolLiveDataBreak.removeObserver(booleanObserver);
        }
        if (integerObserver != null) {
            // Setting the shared value to 0 first means an observer added later, which LiveData
            // hands the latest value, starts from 0 instead of this activity's last value.
            shareViewModel.intLiveDataThis.setValue(0);
            shareViewModel.intLiveDataThis.removeObserver(integerObserver);
        }
        if (flagObserver != null)
            shareViewModel.boolLiveDataPrivate.removeObserver(flagObserver);
        if (appConfigViewModel != null) {
            if (appConfigViewModel.videoSettingsData != null && configObserver != null) {
                appConfigViewModel.videoSettingsData.removeObserver(configObserver);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // Only the first result is checked, which is READ_PHONE_STATE in the order requested
            // by dispatchTouchEvent. An empty array, as when the request is cancelled, counts as
            // denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareViewModel.boolLiveDataPublic.setValue(true);
                shareViewModel.boolLiveDataImport.setValue(true);
            } else {
                ToastUtil.show(this, getString(R.string.galvonor_add_file_permission_all));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AndroidViewModel viewModel = mainViewModel;
        if (viewModel.getApplication() != null && ((App) viewModel.getApplication()).appConfigViewModel != null) {
            LiveData<UserEvaluateData> appData = ((App) viewModel.getApplication()).appConfigViewModel.getUserEvaluateLiveData();
            if (appData != null && appData.getValue().startAppCount == 1) {
                viewModel.getApplication();
                String.valueOf(PermissionUtils.areNotificationsEnabled(viewModel.getApplication()));
            }
        }

        // Reads the user's start and usage counters; the rating decision below runs only when this
        // LiveData exists.
        LiveData<UserEvaluateData> freeData = appConfigViewModel.getUserEvaluateLiveData();

        if (freeData != null) {
            // Consumed on the first resume after onCreate; later resumes fall through to the
            // interfaceShown check.
            if (pendingEvaluateCheck) {
                pendingEvaluateCheck = false;
                UserEvaluateData data = freeData.getValue();
                EvaluateShowPath showPath = AppConfigViewModel.evaluateShowPath;

                // For example, startAppCount 2 with recordFinishCount 0 and editVideoCount 0 opens
                // the rating dialog. A startAppCount of 3, or any finished recording or edit, goes
                // straight to checkOverlayPermission.
                if (showPath != null && showPath.isTwoStartApp()) {
                    if (data != null && data.startAppCount == 2 && data.recordFinishCount == 0 && data.editVideoCount == 0) {
                        // Clearing isTwoStartApp on the static show path makes later checks in the
                        // same process skip the dialog.
                        showPath.setTwoStartApp(false);
                        Intent dialogIntent = new Intent(this, EvaluateDialogActivity.class);
                        startActivityForResult(dialogIntent, 117);
                        // Returning here defers the permission chain until the dialog comes back
                        // with RESULT_OK under code 117.
                        return;
                    }
                }
                checkOverlayPermission();
                return;
            }
        }


        // A true interfaceShown makes this resume re-run the permission chain; clearing it first
        // means each set value triggers one run.
        if (shareViewModel.interfaceShown) {
            shareViewModel.interfaceShown = false;
            checkOverlayPermission();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // ToolCaseService is stopped every time the activity stops being visible, including when
        // it moves to the background.
        Intent intent = new Intent(this, ToolCaseService.class);
        stopService(intent);
    }

    /**
     * True when any one of the three permissions is not granted; dispatchTouchEvent uses it to
     * gate input on one channel.
     */
    public final boolean lacksRequiredPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Second link of the chain: with notifications disabled it shows the notification dialog and
     * waits; otherwise it continues straight to the background pop-up check.
     */
    public final void checkNotificationPermission() {
        if (!PermissionUtils.areNotificationsEnabled(this)) {
            PermissionPublicDialog permissionPublicDialog = PermissionPublicDialog.newInstance2("NOTIFICATION");
            permissionPublicDialog.actionListener = new PermissionConfirmAction(this);
            permissionPublicDialog.show(getSupportFragmentManager(), "NotificationPermissionDialog");
        } else {
            checkBackPermission();
        }
    }
}
