/*
 * Shows the list of recorded videos and keeps the free-space and remaining-time figures above it
 * current. On creation it registers a home-key receiver and, if storage access is granted, hands a
 * video query to the application's executor. Once the view exists it builds the list adapter and
 * subscribes observers to recording time and state, a shared visibility holder, the import flag,
 * video settings, the video list, toasts, jump URLs and app config. Three of these are registered
 * forever and are removed by hand in onDestroyView. Each resume may start a membership dialog
 * under a per-day quota, may start the floating menu, and re-checks storage permission.
 */
package com.galvonor.screenrecorder.ui.video;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseFragment;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.service.FloatMenuService;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogActivity;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;
import com.tencent.bugly.crashreport.BuglyLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import unnamed.AdHolder;
import unnamed.SettingItem;
import unnamed.AppConfigObserver;
import unnamed.AppUtils;
import unnamed.BindingConfig;
import unnamed.ConfigChangeObserver;
import unnamed.RecordingTimeTextObserver;
import unnamed.FileUtils;
import unnamed.FreeUseData;
import unnamed.HomeKeyReceiver;
import unnamed.ImportStateObserver;
import unnamed.MainVisibilityObserver;
import unnamed.PermissionUtils;
import unnamed.PlaybackStateObserver;
import unnamed.PreviewDirections;
import unnamed.RxTimer;
import unnamed.ScreenRecordManager;
import unnamed.SkipResultConsumer;
import unnamed.ShareHelper;
import unnamed.VideoCompressObserver;
import unnamed.VideoListObserver;
import unnamed.VideoQueryTask;
import unnamed.VideoVisibilityObserver;
import unnamed.ShellViewModel;
import unnamed.XiaomiPermissionChecker;

public class VideoFragment extends BaseFragment {
    public static final String TAG6 = VideoFragment.class.getSimpleName();
    public VideoViewModel viewModel;
    public VideoListAdapter adapter;
    public AdHolder nativeAdView;
    public LayoutGalvonorVideoFragmentBinding binding6;
    public MainViewModel mainViewModel;
    /**
     * Singleton whose liveData drives visibilityObserver for the fragment's whole view lifetime.
     */
    public ShareHelper stateHolder;
    /**
     * Recording singleton; its params supply the elapsed-time and recording-state LiveData
     * observed from onViewCreated.
     */
    public ScreenRecordManager appState;

    // Sends a broadcast with the given action to this app's own package
    public static void sendActionBroadcast(VideoFragment fragment, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // setPackage limits delivery to this app's own receivers.
        intent.setPackage(fragment.hostActivity.getPackageName());
        intent.putExtra("type", "悬浮窗");
        fragment.hostActivity.sendBroadcast(intent);
    }

    @Override
    public BindingConfig getBindingConfig() {
        // Inflates whatever getVideoLayoutId returns, so a subclass override changes the layout;
        // the view model and a BindingHandler are passed in under the binding's variable ids.
        BindingConfig bindingConfig = new BindingConfig(getVideoLayoutId(), 12, viewModel);
        bindingConfig.addBindingParam(2, new BindingHandler());
        return bindingConfig;
    }

    @Override
    public void initData() {
        // loadLocalVideos and onViewCreated dereference viewModel, so this has to run before them.
        viewModel = getFragmentViewModel(VideoViewModel.class);
        // Used by the jump-URL observer to open links and to hold the jump state text and timer.
        activityViewModel = getActivityViewModel(MainViewModel.class);
    }

    public MainViewModel activityViewModel;

    @Override
    public int getMenuRes() {
        return R.menu.toolbar_menu;
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The help entry opens its page inside BrowserActivity rather than an outside browser.
        if (id == R.id.issue) {
            Intent intent = new Intent(hostActivity, BrowserActivity.class);
            intent.setData(Uri.parse("http://www.faq-portal.example:27016/faq"));
            startActivity(intent);
        } else if (id == R.id.setting_feedback) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_QQ_GROUP_KEY"));
            intent.setAction(Intent.ACTION_VIEW);
            // startActivity throws when no installed app handles the deep link; the exception is
            // swallowed, so the tap then does nothing.
            try {
                startActivity(intent);
            } catch (Exception e) {
                // 未安装手Q或安装的版本不支持
            }
        }
    }

    /**
     * Passed to the layout through the binding; it gives the layout only a reference to this
     * fragment.
     */
    public class BindingHandler {
        public final VideoFragment fragment = VideoFragment.this;
    }

    /**
     * The list's layout, its info dialogs and their handler; the other app version's subclass
     * gives its own.
     */
    public int getVideoLayoutId() {
        return R.layout.layout_galvonor_video_fragment;
    }

    /**
     * Hook for subclasses; it returns false here.
     */
    public boolean isDialogEnabled() {
        return false;
    }

    public VideoActionHandler actionHandler;

    /**
     * Factory hook called once from onCreate, so a subclass can supply its own handler.
     */
    public VideoActionHandler createActionHandler() {
        return new VideoActionHandler();
    }

    public ShellViewModel getSharedViewModel() {
        return getActivityViewModel(ShellViewModel.class);
    }

    /**
     * All three callbacks are empty here.
     */
    public class VideoActionHandler {
        public void onInfoClick() {
        }

        public void onDialogShown() {
        }

        public void onDialogDismissed() {
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Only logs; nothing is rebuilt here on a configuration change.
        BuglyLog.d(TAG6, "onConfigurationChanged()");
    }

    public HomeKeyReceiver receiver;
    /**
     * Observes appState's elapsed recording time; added with observeForever in onViewCreated and
     * removed in onDestroyView.
     */
    public Observer<Long> freeSpaceObserver;
    public Observer<Boolean> stateObserver;
    public Observer<Boolean> visibilityObserver;
    /**
     * Observes shareViewModel's import flag, which onRequestPermissionsResult sets to true on a
     * grant.
     */
    public Observer<Boolean> permissionObserver;
    public Observer<SettingItem> configObserver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appState = ScreenRecordManager.INSTANCE;
        actionHandler = createActionHandler();
        stateHolder = ShareHelper.INSTANCE;
        receiver = new HomeKeyReceiver();
        // Registered against the host activity here and unregistered in onDestroy, so it follows
        // the fragment's lifetime, not its view's.
        HomeKeyReceiver.registerReceiver(hostActivity, receiver);
        // Called from onCreate, before onViewCreated has built the adapter.
        loadLocalVideos();
    }

    public final void loadLocalVideos() {
        BuglyLog.d(TAG6, "getVideos()获取本地视频");
        // Proceeds when either storage permission is granted; with neither, nothing is queried and
        // onResume shows the permission tip instead.
        if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The loading flag is posted before a VideoQueryTask holding this fragment is handed
            // to the application's network executor.
            viewModel.loadVideos.postValue(true);
            App app = (App) hostActivity.getApplication();
            app.helper.networkExecutor.execute(new VideoQueryTask(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard skips unregistering when no receiver was created.
        if (receiver != null) {
            hostActivity.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers added with observeForever ignore the view lifecycle, so they must be detached
        // here or they keep firing and keep this fragment reachable after its view is gone.
        if (appState != null) {
            if (appState.params.elapsedTime != null && freeSpaceObserver != null) {
                appState.params.elapsedTime.removeObserver(freeSpaceObserver);
            }
            if (appState.params.recordingState != null && stateObserver != null) {
                appState.params.recordingState.removeObserver(stateObserver);
            }
        }
        // The null checks skip any observer that onViewCreated never created.
        if (stateHolder != null && stateHolder.liveData != null && visibilityObserver != null) {
            stateHolder.liveData.removeObserver(visibilityObserver);
        }
        if (shareViewModel != null && permissionObserver != null) {
            shareViewModel.boolLiveDataImport.removeObserver(permissionObserver);
        }
        if (configObserver != null) {
            appConfigViewModel.videoSettingsData.removeObserver(configObserver);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is handled; other codes get just the super call.
        if (requestCode == 101) {
            // Only the first result is checked; an empty results array, as on a cancelled request,
            // is treated as a denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Both import and public flags go true; the import flag also triggers
                // permissionObserver.
                shareViewModel.boolLiveDataImport.postValue(true);
                shareViewModel.boolLiveDataPublic.postValue(true);
            } else {
                String message = getString(R.string.galvonor_add_permission);
                Toast.makeText(hostActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        // The dialog and floating-menu logic runs only when showEvaluateIfNeeded returns false and
        // shareViewModel is not continuing a recording.
        if (!EvaluateDialogActivity.showEvaluateIfNeeded(appConfigViewModel.getUserEvaluateLiveData(), hostActivity)
                && !shareViewModel.continueRecording) {
            // isPreview stays true only when a membership dialog is started below; every other
            // path sets it false so the floating menu may start.
            boolean isPreview = true;
            if (AppConfigViewModel.freeUseWatermarkShowPath.isPreview()) {
                // The preview flag is consumed at once, so the check runs at most once each time
                // the flag is set.
                AppConfigViewModel.freeUseWatermarkShowPath.setPreview(false);
                FreeUseData value = appConfigViewModel.freeUseData.getValue();
                if (value != null) {
                    long lastTime = System.currentTimeMillis();
                    long timerTime = value.lastDate;
                    boolean isSameDay = false;
                    try {
                        Calendar lastTimeCalendar = Calendar.getInstance();
                        Calendar timerTimecalendar = Calendar.getInstance();
                        // Formatting and re-parsing drops the milliseconds; the comparison below
                        // then uses era, year and day of year in the default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
                        String str1 = sdf.format(lastTime);
                        String str2 = sdf2.format(timerTime);
                        Date currentDate = sdf.parse(str1);
                        Date compareDate = sdf2.parse(str2);
                        lastTimeCalendar.setTime(currentDate);
                        timerTimecalendar.setTime(compareDate);

                        if (lastTimeCalendar.get(Calendar.ERA) == timerTimecalendar.get(Calendar.ERA) &&
                                lastTimeCalendar.get(Calendar.YEAR) == timerTimecalendar.get(Calendar.YEAR) &&
                                lastTimeCalendar.get(Calendar.DAY_OF_YEAR) == timerTimecalendar.get(Calendar.DAY_OF_YEAR)) {
                            isSameDay = true;
                        }
                    } catch (Exception e) {
                        // A failed parse leaves isSameDay false, so the case is handled as a new
                        // day.
                        e.printStackTrace();
                    }
                    // New day: the dialog starts, todayShow starts over at one and lastDate is
                    // restamped to now.
                    if (!isSameDay) {
                        JoinVipDialogService.start2(hostActivity, "watermark");
                        value.todayShow = 1;
                        value.lastDate = System.currentTimeMillis();
                        appConfigViewModel.updateFreeUseData(value);
                    } else {
                        // Same day: shown again only once three minutes have passed since lastDate
                        // and fewer than three shows are counted; lastDate is not moved here.
                        // Example: todayShow 2 and lastDate five minutes ago starts the dialog and
                        // counts 3; the next resume that day takes the else branch.
                        if (System.currentTimeMillis() - value.lastDate >= 3 * 60 * 1000 && value.todayShow < 3) {
                            JoinVipDialogService.start2(hostActivity, "watermark");
                            value.todayShow += 1;
                            appConfigViewModel.updateFreeUseData(value);
                        } else {
                            isPreview = false;
                        }
                    }
                } else {
                    isPreview = false;
                }
            } else {
                isPreview = false;
            }
            // The floating menu starts only when no dialog was started and both the overlay and
            // background-popup permission checks pass.
            if (!isPreview && PermissionUtils.canDrawOverlays(hostActivity)
                    && XiaomiPermissionChecker.hasBackgroundPopupPermission(hostActivity)) {
                FloatMenuService.startIfAllowed(hostActivity);
            }


        }
        // Runs on every resume regardless of the branch above: if either storage permission is
        // missing, content stays visible and the permission tip replaces the view model's default
        // empty-video text.
        if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            viewModel.showContent.setValue(true);
            viewModel.showPermissionTip.postValue(true);
            viewModel.permissionTipText.postValue(getString(R.string.galvonor_text_permission_tip));
        }
        // Redraws every row, so the first-row ad slot and the date headers are recomputed; adapter
        // is created in onViewCreated, which has to run before this.
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class holds a generic binding; this cast relies on getVideoLayoutId yielding
        // this binding type.
        binding6 = (LayoutGalvonorVideoFragmentBinding) binding;
        BuglyLog.d(TAG6, "startup VideoFragment onCreate");
        mainViewModel = getActivityViewModel(MainViewModel.class);
        View pc_help = binding6.toolbar.toolbar.findViewById(R.id.issue);
        View feedback = binding6.toolbar.toolbar.findViewById(R.id.setting_feedback);
        // If either toolbar entry is missing, neither is hidden.
        if (pc_help != null && feedback != null) {
            pc_help.setVisibility(View.GONE);
            feedback.setVisibility(View.GONE);
        }

        adapter = new VideoListAdapter(getActivity(), viewModel);
        binding6.videoList.setAdapter(adapter);
        // Shares adapter.adListener with the per-row ads and starts hidden.
        nativeAdView = new AdHolder(hostActivity, adapter.adListener);
        nativeAdView.setVisibility(View.GONE);
        freeSpaceObserver = new RecordingTimeTextObserver(this);
        // Unlike the lifecycle-bound observe calls below, observeForever outlives the view, which
        // is why onDestroyView removes this, stateObserver and visibilityObserver.
        appState.params.elapsedTime.observeForever(freeSpaceObserver);
        stateObserver = new PlaybackStateObserver(this);
        appState.params.recordingState.observeForever(stateObserver);
        configObserver = new ConfigChangeObserver(this);
        appConfigViewModel.videoSettingsData.observe(getViewLifecycleOwner(), configObserver);
        visibilityObserver = new VideoVisibilityObserver(this);
        permissionObserver = new ImportStateObserver(this);
        stateHolder.liveData.observeForever(visibilityObserver);
        shareViewModel.boolLiveDataImport.observe(getViewLifecycleOwner(), permissionObserver);
        // 视频列表
        viewModel.videoList.observe(getViewLifecycleOwner(), new VideoListObserver(this));
        viewModel.toastText.observe(getViewLifecycleOwner(), new VideoCompressObserver(this));

        // Handles jump URLs posted to viewModel.jumpUrl.
        viewModel.jumpUrl.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (!TextUtils.isEmpty(url)) {
                    // Resetting to an empty string, which the isEmpty check ignores, keeps a later
                    // re-observe from opening the same URL again.
                    viewModel.jumpUrl.postValue("");
                    // URLs containing vip are dropped without opening anything.
                    if (!TextUtils.isEmpty(url) && !url.contains("vip")) {
                        // Only marketplace URLs whose app package is installed get special
                        // routing; every other URL goes through openUrl.
                        if (url.contains("taobao")) {
                            if (AppUtils.isAppInstalled(activityViewModel.getApplication(), "com.taobao.taobao")) {
                                if (url.contains("shop")) {
                                    activityViewModel.openUrl(activityViewModel.getApplication(), url);
                                } else if (url.contains("item")) {
                                    // On the checked manufacturer the item link goes through
                                    // openUrl; elsewhere the jump state text is set, a
                                    // three-second timer feeds SkipResultConsumer with the
                                    // home-key receiver, and the link is opened in the marketplace
                                    // app.
                                    if (Build.MANUFACTURER.equals("Xiaomi")) {
                                        activityViewModel.openUrl(activityViewModel.getApplication(), url);
                                    } else {
                                        activityViewModel.jumpStateText = "跳转中";
                                        activityViewModel.jumpDisposable = RxTimer.timer(3L, TimeUnit.SECONDS)
                                                .subscribe(new SkipResultConsumer(activityViewModel, receiver));
                                        AppUtils.openInTaobao(activityViewModel.getApplication(), url);
                                    }
                                } else {
                                    activityViewModel.openUrl(activityViewModel.getApplication(), url);
                                }
                            } else {
                                activityViewModel.openUrl(activityViewModel.getApplication(), url);
                            }
                        } else {
                            activityViewModel.openUrl(activityViewModel.getApplication(), url);
                        }
                    }
                }
            }
        });
        if (mainViewModel != null) {
            mainViewModel.configData.observe(getViewLifecycleOwner(), new AppConfigObserver(this));
        }
        mainViewModel.visibilityLiveData.observe(getViewLifecycleOwner(), new MainVisibilityObserver(this));

        BuglyLog.d(TAG6, "startup VideoFragment onCreate end");
    }

    public long pendingTime = 0;

    /**
     * Derives the free-space text and the remaining-recording-time text from available external
     * storage and the bitrate label of the current video settings.
     */
    public final void updateStorageInfo() {
        SettingItem config2 = appConfigViewModel.videoSettingsData.getValue();
        long availableSpace = FileUtils.getAvailableExternalStorage();
        // A -1 from FileUtils is shown as zero space and zero time.
        availableSpace = availableSpace == -1 ? 0 : availableSpace;
        if (config2 != null) {
            String autoText = config2.getAutoText();
            String bitrateText;
            // The four listed labels map to their Mbps number; any other label falls back to 12.
            switch (autoText) {
                case "3 Mbps":
                    bitrateText = "3";
                    break;
                case "4 Mbps":
                    bitrateText = "4";
                    break;
                case "5 Mbps":
                    bitrateText = "5";
                    break;
                case "8 Mbps":
                    bitrateText = "8";
                    break;
                default:
                    bitrateText = "12";
                    break;
            }
            long mbps = Long.parseLong(bitrateText);
            // Seconds = (space / 1024 * 8) / (Mbps * 1024). Example at 8 Mbps with 1,048,576,000
            // of space: 1,024,000 * 8 = 8,192,000, divided by 8,192 gives 1000 seconds.
            long bitrate = mbps * 1024L;
            long length = availableSpace / 1024 * 8;
            long value = length / bitrate;
            StringBuffer freeTime = new StringBuffer();
            // Over an hour, the hour part comes first, zero-padded below ten: 7384 seconds gives
            // hour 2 and minute 184 / 60 = 3, writing 02: before appendTime adds the rest. Exactly
            // 3600 seconds takes the else branch, with minute 0.
            if (value > 60 * 60) {
                long hour = value / 3600;
                int minute = (int) ((value % 3600) / 60);
                freeTime.append(hour < 10 ? "0" : "").append((int) hour).append(":");
                PreviewDirections.appendTime(value, minute, freeTime);
            } else {
                // Up to an hour no hour part is written; 1000 seconds gives minute 16.
                int minute = (int) ((value % 3600) / 60);
                PreviewDirections.appendTime(value, minute, freeTime);
            }
            String timeText = freeTime.toString();
            BuglyLog.d(TAG6, timeText);
            // Posted only when settings exist; freeSpaceText below is posted either way.
            viewModel.freeTimeText.postValue(String.format(getResources().getString(R.string.galvonor_free_time), timeText));
        }
        viewModel.freeSpaceText.postValue(String.format(getResources().getString(R.string.galvonor_free_space), PreviewDirections.formatSize(availableSpace)));
    }

}
