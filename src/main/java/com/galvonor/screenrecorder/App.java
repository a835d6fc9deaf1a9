/*
 * The Application that wires the screen recorder together. onCreate gets two app-scoped view
 * models, points the ScreenRecordManager singleton at the app context, the video directory and an
 * AppRecordListener, initializes MMKV and other libraries, starts a StartupTask thread and
 * registers observers forever on recorder and view-model LiveData; onTerminate removes them and
 * releases the shake sensor. toggleRecording uses the manager's started flag: a running recording
 * is stopped, its service stopped and the float ball hidden; otherwise share state is reset and
 * requestCapture runs, which either opens RequestPermissionActivity or hands the permission
 * request to PermissionUtils.
 */
package com.galvonor.screenrecorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.galvonor.libbase.BaseApplication;
import com.galvonor.recorder.bridge.UnPeekLiveData;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.bridge.ShareViewModel;
import com.galvonor.screenrecorder.database.AppDatabase;
import com.galvonor.screenrecorder.service.ForegroundNotificationService;
import com.galvonor.screenrecorder.service.RecordService;
import com.galvonor.screenrecorder.ui.dialog.RequestPermissionActivity;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityBridgeFactory;
import unnamed.AddPermissionCallback;
import unnamed.AppConfig;
import unnamed.SettingItem;
import unnamed.AppHolder;
import unnamed.AppObserver;
import unnamed.AppObserver2;
import unnamed.CaptureRequestObserver;
import unnamed.AppStateObserver;
import unnamed.AppStateObserver2;
import unnamed.FloatBallVisibilityObserver;
import unnamed.ConfigObserver;
import unnamed.ElapsedTimeObserver;
import unnamed.EventData;
import unnamed.EventDataObserver;
import unnamed.FloatingMenu;
import unnamed.FreeUseData;
import unnamed.LanguageChangeListener;
import unnamed.LanguageManager;
import unnamed.LayoutParamsFactory;
import unnamed.ListObserver2;
import unnamed.LogUtils;
import unnamed.NewVideoListData;
import unnamed.PermissionUtils;
import unnamed.RecordController;
import unnamed.RecordingStateObserver;
import unnamed.ScreenCaptureStarter;
import unnamed.ScreenRecordManager;
import unnamed.SharePathObserver;
import unnamed.ShakeDetector;
import unnamed.StartupTask;
import unnamed.StoragePaths;
import unnamed.ToggleHolder;
import unnamed.UserEvaluateData;
import unnamed.VipManager;

public class App extends BaseApplication {
	public final static String TAG2 = App.class.getSimpleName();
	/**
	 * Set in onCreate; startForegroundNotification reads it, so it may only run after onCreate.
	 */
	public static Context appContext;
	/**
	 * Reset to "00:00" on every toggleRecording call, whichever way the recording goes.
	 */
	public static String recordTime;
	public AppConfigViewModel appConfigViewModel;
	public ShareViewModel shareViewModel;
	public ShakeDetector sensorListener;
	public ScreenRecordManager appStore;
	public VipManager recordConfig;
	public FloatingMenu floatingWindow;
	public long recordStartTime = 0L;
	/**
	 * Set by every requestCapture call; AppRecordListener and toggleRecording both pass false.
	 */
	public boolean isCapturing = false;
	/**
	 * The observer fields keep the exact instances registered with observeForever, since
	 * removeObserver needs the same instance.
	 */
	public Observer<List<NewVideoListData>> listObserver;
	public Observer<Boolean> shareRecordObserver;
	public Observer<Long> elapsedTimeObserver;
	public Observer<Boolean> storeElapsedObserver;
	public Observer<UserEvaluateData> stateObserver;
	public Observer<FreeUseData> recordInfoObserver;
	public Observer<SettingItem> configObserver;
	public Observer<String> titleObserver;
	public Observer<EventData> mediaObserver;
	public Observer<Boolean> shareFlagObserver;
	public Observer<Boolean> sharePackageObserver;
	
	/*----------------------------------------启动foregroundNotification--------------------------------------*/
	
	public static void startForegroundNotification(App app) {
		// The service is started only while notifications are enabled; if starting it throws, the
		// exception is logged instead of crashing the caller.
		if (PermissionUtils.areNotificationsEnabled(appContext)) {
			try {
				Intent serviceIntent = new Intent(appContext, ForegroundNotificationService.class);
				ContextCompat.startForegroundService(appContext, serviceIntent);
			} catch (Exception e) {
				LogUtils.logException(e, TAG2);
			}
		}
	}
	
	/*----------------------------------------获取数据库方法--------------------------------------*/
	
	public AppDatabase getDatabase() {
		// Passes this application and the inherited helper to AppDatabase.getInstance on every
		// call.
		return AppDatabase.getInstance(this, helper);
	}
	
	/*-------------------------------------根据录屏状态  切换录屏方式--------------------------------------*/
	
	public void toggleRecording() {
		// 录屏状态
		boolean newState = appStore.params.started;
		BuglyLog.d(TAG2, "recording : " + newState);
		// Cleared before either branch, so both a stop and a new start show "00:00".
		recordTime = "00:00";
		if (newState) {
			FreeUseData freeUseData = appConfigViewModel.freeUseData.getValue();
			if (freeUseData != null) {
				// The count drops only while positive: 2 becomes 1 and is saved through
				// updateFreeUseData, while 0 stays 0 and nothing is saved.
				int i = freeUseData.removeWatermarkCount;
				if (i > 0) {
					i--;
					freeUseData.removeWatermarkCount = i;
					appConfigViewModel.updateFreeUseData(freeUseData);
				}
			}
			appStore.stopRecording();
			Intent serviceIntent = new Intent(this, RecordService.class);
			stopService(serviceIntent);
			if (floatingWindow != null) {
				// The menu mode goes back to 0 before the float ball is hidden.
				floatingWindow.menuMode = 0;
			}
			if (floatingWindow != null) {
				floatingWindow.showFloatBall(false);
			}
		} else {
			BuglyLog.d(TAG2, "android.os.Process.myPid() :" + android.os.Process.myPid());
			// Clears any pending share from the last recording before a new capture is requested.
			shareViewModel.pendingShare = false;
			shareViewModel.shareUrl = "";
			// 申请录屏权限
			requestCapture(false);
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG2, "startup app onCreate");
		// Assigned first because StoragePaths and FloatingMenu below take it.
		appContext = getApplicationContext();
		AppConfigViewModel appViewModel = getAppViewModelProvider().get(AppConfigViewModel.class);
		appConfigViewModel = appViewModel;
		
		ShareViewModel appViewModel2 = getAppViewModelProvider().get(ShareViewModel.class);
		shareViewModel = appViewModel2;
		
		// 录屏录频管理
		appStore = ScreenRecordManager.INSTANCE;
		appStore.context = getApplicationContext();
		File videoDir = StoragePaths.getVideoDir(appContext);
		// Recordings go to the directory from StoragePaths.
		appStore.params.outputFile = videoDir;
		LanguageManager.languageListener = new LanguageCallback(this);
		
		ScreenRecordManager appStore1 = appStore;
		// Lets the recorder call back into the app, for example to request capture again after a
		// stop.
		appStore1.params.listener = new AppRecordListener(this);
		if (!LayoutParamsFactory.isReady(appContext)) {
			// AppConfig.application is set only when LayoutParamsFactory reports it is not ready
			// for this context.
			AppConfig.application = this;
		}
		recordConfig = VipManager.InstanceHolder.INSTANCE;
		// MMKV is initialized on the main thread before the StartupTask thread is started.
		MMKV.initialize(this);
		new Thread(new StartupTask(this)).start();
		ToggleHolder.SingletonHolder.INSTANCE.callback = new AppHolder(this);
		// preInit runs before init, and both run after MMKV is initialized.
		LayoutParamsFactory.preInit(this);
        LayoutParamsFactory.init(
                this,
                "UMENG_APPKEY");
		configObserver = new ConfigObserver(this);
		// observeForever needs no lifecycle owner; these observers stay active for the process
		// until onTerminate removes them.
		appConfigViewModel.videoSettingsData.observeForever(configObserver);
		 
		FloatingMenu.appContext = getApplicationContext();
		floatingWindow = FloatingMenu.INSTANCE;
		// 录频监听时间
        elapsedTimeObserver = new ElapsedTimeObserver(this);
		// 录频状态
        storeElapsedObserver = new RecordingStateObserver(this);
        titleObserver = new SharePathObserver(this);
		// 注册监听事件
        appStore.params.statusMessage.observeForever(titleObserver);
		appStore.params.elapsedTime.observeForever(elapsedTimeObserver);
		appStore.params.recordingState.observeForever(storeElapsedObserver);
        shareRecordObserver = new CaptureRequestObserver(this);
		shareViewModel.privateFlag.observeForever(shareRecordObserver);
        // Observers here are shared singletons rather than new instances built with this app.
        stateObserver = AppStateObserver2.INSTANCE;
	    appConfigViewModel.userEvaluateData.observeForever(stateObserver);
        stateObserver = AppStateObserver.instance;
		recordInfoObserver = AppObserver2.INSTANCE;
		appConfigViewModel.freeUseData.observeForever(recordInfoObserver);
        listObserver = ListObserver2.INSTANCE;
		appConfigViewModel.newVideoList.observeForever(listObserver);
        mediaObserver = EventDataObserver.INSTANCE;
		appConfigViewModel.eventData.observeForever(mediaObserver);
        shareFlagObserver = new AppObserver(this);
		shareViewModel.superPrivate.observeForever(shareFlagObserver);
        sharePackageObserver = new FloatBallVisibilityObserver(this);
		shareViewModel.sharePackage.observeForever(sharePackageObserver);
		BuglyLog.d(TAG2, "startup app onCreate end");
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		//移除监听器
		ScreenRecordManager recordManager = ScreenRecordManager.INSTANCE;
		if (recordManager != null) {
			// Each LiveData and observer is checked for null before removal, so a partly finished
			// onCreate does not throw here.
			LiveData<Long> elapsedTimeLiveData = recordManager.params.elapsedTime;
			if (elapsedTimeLiveData != null) {
				Observer<Long> elapsedTimeObserver = this.elapsedTimeObserver;
				if (elapsedTimeObserver != null) {
					elapsedTimeLiveData.removeObserver(elapsedTimeObserver);
				}
			}
			UnPeekLiveData<Boolean> recordingState = recordManager.params.recordingState;
			if (recordingState != null) {
				Observer<Boolean> storeElapsedObserver = this.storeElapsedObserver;
				if (storeElapsedObserver != null) {
					recordingState.removeObserver(storeElapsedObserver);
				}
			}
			UnPeekLiveData<String> statusMessage = recordManager.params.statusMessage;
			if (statusMessage != null) {
				Observer<String> titleObserver = this.titleObserver;
				if (titleObserver != null) {
					statusMessage.removeObserver(titleObserver);
				}
			}
		}
		// The three share view-model observers are removed independently of each other.
		if (shareViewModel != null) {
			Observer<Boolean> shareRecordObserver = this.shareRecordObserver;
			if (shareRecordObserver != null) {
				shareViewModel.privateFlag.removeObserver(shareRecordObserver);
			}
			Observer<Boolean> shareFlagObserver = this.shareFlagObserver;
			if (shareFlagObserver != null) {
				shareViewModel.superPrivate.removeObserver(shareFlagObserver);
			}
			Observer<Boolean> sharePackageObserver = this.sharePackageObserver;
			if (sharePackageObserver != null) {
				shareViewModel.sharePackage.removeObserver(sharePackageObserver);
			}
		}
		if (appConfigViewModel != null) {
			LiveData<SettingItem> videoSettingsData = appConfigViewModel.videoSettingsData;
			Observer<SettingItem> configObserver;
			if (videoSettingsData != null && (configObserver = this.configObserver) != null) {
				videoSettingsData.removeObserver(configObserver);
			} else if (appConfigViewModel.getUserEvaluateLiveData() != null && stateObserver != null) {
				appConfigViewModel.getUserEvaluateLiveData().removeObserver(stateObserver);
			} else {
				LiveData<FreeUseData> freeUseData = appConfigViewModel.freeUseData;
				Observer<FreeUseData> recordInfoObserver;
				if (freeUseData != null && (recordInfoObserver = this.recordInfoObserver) != null) {
					freeUseData.removeObserver(recordInfoObserver);
				} else {
					LiveData<EventData> eventData = appConfigViewModel.eventData;
					Observer<EventData> mediaObserver;
					if (eventData != null && (mediaObserver = this.mediaObserver) != null) {
						eventData.removeObserver(mediaObserver);
					} else {
						LiveData<List<NewVideoListData>> newVideoList = appConfigViewModel.newVideoList;
						if (newVideoList != null) {
							Observer<List<NewVideoListData>> listObserver = this.listObserver;
							if (listObserver != null) {
								newVideoList.removeObserver(listObserver);
							}
						}
					}
				}
			}
		}
		// The sensor is released last, after all listeners are removed.
		releaseSensor();
	}
	
	public final void resetTimerView() {
		// Copied to a local so the later checks and calls use one reference.
		FloatingMenu floatingWindow = this.floatingWindow;
		if (floatingWindow != null) {
			TextView countdownTextView = floatingWindow.timeText;
			// Nothing is reset unless the menu exists and its time text view is present.
			if (countdownTextView != null) {
				countdownTextView.setVisibility(View.GONE);
				floatingWindow.floatIcon.setSelected(false);
				// Hides the time, deselects the float icon and puts the text back to "00:00".
				floatingWindow.timeText.setText("00:00");
			}
		}
	}
	
	public final void requestCapture(boolean isCapture) {
		// Stored before the permission check, so it holds the caller's choice whichever path runs.
		this.isCapturing = isCapture;
		BuglyLog.d(TAG2, "isCapture" + isCapture);
		String[] perms = {
				Manifest.permission.RECORD_AUDIO,
				Manifest.permission.WRITE_EXTERNAL_STORAGE};
		// Both permissions are checked together; if either is missing, the permission activity is
		// opened.
		if (!ActivityBridgeFactory.NO_OP_LOGGER.hasPermissions(this, perms)) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, RequestPermissionActivity.class);
			// Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, or
			// Android refuses to start it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (isCapture) {
				// Only a capture request sets EXTRA_MEDIA_TYPE to 1; otherwise the extra is left
				// out.
				intent.putExtra("EXTRA_MEDIA_TYPE", 1);
			}
			context.startActivity(intent);
		} else {
			// With permissions already granted, PermissionUtils gets a ScreenCaptureStarter and an
			// AddPermissionCallback, both built with this app.
			PermissionUtils.requestPermissions(
					this,
					new ScreenCaptureStarter(this),
					new AddPermissionCallback(this),
					Manifest.permission.RECORD_AUDIO,
					Manifest.permission.WRITE_EXTERNAL_STORAGE
			);
		}
	}
	
	public final void releaseSensor() {
		ShakeDetector sensorListener = this.sensorListener;
		if (sensorListener != null) {
			Sensor accelerometer = sensorListener.accelerometer;
			if (accelerometer != null) {
				// Unregisters from the accelerometer alone when it is known, otherwise from every
				// sensor the listener holds.
				sensorListener.sensorManager.unregisterListener(sensorListener, accelerometer);
			} else {
				sensorListener.sensorManager.unregisterListener(sensorListener);
			}
			// Clears the manager, marks the detector unregistered and drops the field, so a second
			// call does nothing.
			sensorListener.sensorManager = null;
			sensorListener.registered = false;
			this.sensorListener = null;
		}
	}
	
	/**
	 * Told when the app's language was changed; a change of the system language is handled in
	 * LocaleChangeListener through the app it holds.
	 */
	public static class LanguageCallback implements LanguageChangeListener {
		public final App app;
		
		public LanguageCallback(App app) {
			this.app = app;
		}
		
		@Override
		public void onChanged(Locale oldLocale, Locale newLocale) {
			// Logs the old and new locales under the "MultiLanguages" tag.
			Log.d("MultiLanguages", "app language changed from " + oldLocale + " to " + newLocale);
		}
	}
	
	/**
	 * The recorder's listener, through which the recorder's helpers reach the app. A recording
	 * stopped because the capture permission was lost asks for the capture again.
	 */
	public static class AppRecordListener implements RecordController.RecordListener {
		public final App app;
		
		public AppRecordListener(App app) {
			this.app = app;
		}
		
		@Override
		public void onRecordStopped() {
			// Requests capture again with isCapturing false, so the permission path runs without
			// the capture extra.
			app.requestCapture(false);
		}
	}
	
	/*------------------------------------默认占位方法-----------------------------------------*/
	
	public final void doNothing() {
	}
	
}
