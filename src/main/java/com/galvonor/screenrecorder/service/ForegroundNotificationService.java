/*
 * Keeps a foreground service alive behind one persistent notification whose custom layout shows
 * the recording controls that fit the current recording state. onCreate takes the shared
 * ScreenRecordManager, posts the notification and registers forever-observers on the
 * recording-state and elapsed-time LiveData. onDestroy removes those same observers. Each call to
 * showForegroundNotification rebuilds the whole RemoteViews from the started and paused flags and
 * the cached timeText. It then wires every button to a package-scoped broadcast through
 * setClickIntents and re-posts under foreground id 5, so a later call replaces the earlier
 * notification rather than adding one.
 */
package com.galvonor.screenrecorder.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.galvonor.recorder.bridge.UnPeekLiveData;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseService;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import unnamed.AppUtils;
import unnamed.NotificationTimeObserver;
import unnamed.RecordStateObserver;
import unnamed.ScreenRecordManager;

public class ForegroundNotificationService extends BaseService {
	public static final String TAG = ForegroundNotificationService.class.getSimpleName();
	public long elapsedSeconds = 0;
	/**
	 * Text written into tv_time on every rebuild; it starts as "00:00" and is written even while
	 * tv_time is hidden.
	 */
	public String timeText = "00:00";
	public ScreenRecordManager recordState;
	/**
	 * Both observers are kept in fields so onDestroy can remove the exact instances;
	 * observeForever is not tied to a lifecycle, so an observer that is never removed keeps this
	 * service referenced.
	 */
	public Observer<Long> durationObserver;
	public Observer<Boolean> stateObserver;
	public Notification notification;
	
	@Override
	public IBinder onBind(@NonNull Intent intent) {
		super.onBind(intent);
		throw new UnsupportedOperationException("Not yet implemented");
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// Rebuilds and re-posts the notification on every start request; START_NOT_STICKY means
		// the system will not recreate the service after killing it.
		showForegroundNotification();
		return Service.START_NOT_STICKY;
	}
	
	@Override
	public void onCreate() {
		// Must be assigned before showForegroundNotification, which reads recordState.params; if
		// it were still null, the resulting exception would be caught there and no foreground
		// notification would be posted.
		recordState = ScreenRecordManager.INSTANCE;
		showForegroundNotification();
		super.onCreate();
		shareViewModel.foregroundServiceRunning = true;
		// 监听录屏开始暂停
		stateObserver = new RecordStateObserver(this);
		recordState.params.recordingState.observeForever(stateObserver);
		// 监听录屏时长变化
		durationObserver = new NotificationTimeObserver(this);
		recordState.params.elapsedTime.observeForever(durationObserver);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		shareViewModel.foregroundServiceRunning = false;
		// 移除监听
		if (recordState != null) {
			LiveData<Long> durationLiveData = recordState.params.elapsedTime;
			if (durationLiveData != null && durationObserver != null) {
				durationLiveData.removeObserver(durationObserver);
			}
			UnPeekLiveData<Boolean> stateLiveData = recordState.params.recordingState;
			if (stateLiveData != null && stateObserver != null) {
				stateLiveData.removeObserver(stateObserver);
			}
		}
	}
	
	/**
	 * All eight PendingIntents share request code 0 but have different actions, and the action is
	 * part of Intent equality. So FLAG_UPDATE_CURRENT does not merge them into one. setPackage
	 * limits each broadcast to this app's receivers. Any exception is only printed, which leaves
	 * the buttons without click handling while the notification is still posted.
	 */
	public void setClickIntents(RemoteViews rv) {
		try {
			Intent pauseIntent = new Intent("NOTIFY_PAUSE").setPackage(getPackageName());
			Intent resumeIntent = new Intent("NOTIFY_RESUME").setPackage(getPackageName());
			Intent stopIntent = new Intent("NOTIFY_STOP").setPackage(getPackageName());
			Intent recodeIntent = new Intent("NOTIFY_RECODE").setPackage(getPackageName());
			Intent skipSetting = new Intent("NOTIFY_SKIP_SETTING").setPackage(getPackageName());
			Intent mainIntent = new Intent("NOTIFY_MAIN").setPackage(getPackageName());
			Intent toolIntent = new Intent("NOTIFY_TOOL").setPackage(getPackageName());
			Intent exitIntent = new Intent("NOTIFY_EXIT").setPackage(getPackageName());
			rv.setOnClickPendingIntent(
					R.id.tv_pause, PendingIntent.getBroadcast(getApplicationContext(), 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
			);
			rv.setOnClickPendingIntent(
					R.id.tv_goon, PendingIntent.getBroadcast(getApplicationContext(), 0, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
			);
			rv.setOnClickPendingIntent(
					R.id.tv_stop, PendingIntent.getBroadcast(getApplicationContext(), 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
			);
			rv.setOnClickPendingIntent(
					R.id.tv_record, PendingIntent.getBroadcast(getApplicationContext(), 0, recodeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
			);
			rv.setOnClickPendingIntent(
					R.id.tv_screen, PendingIntent.getBroadcast(getApplicationContext(), 0, skipSetting, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
			);
			rv.setOnClickPendingIntent(
					R.id.tv_main, PendingIntent.getBroadcast(getApplicationContext(), 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
			);
			rv.setOnClickPendingIntent(
					R.id.tv_tool, PendingIntent.getBroadcast(getApplicationContext(), 0, toolIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
			);
			rv.setOnClickPendingIntent(
					R.id.tv_exit, PendingIntent.getBroadcast(getApplicationContext(), 0, exitIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
			);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * On failure the error is logged and reported, and startForeground is not reached, so the
	 * service keeps running without a foreground notification.
	 */
	public final void showForegroundNotification() {
		try {
			// 设置常驻 Notification
			RemoteViews rv = new RemoteViews(
					getApplicationContext().getPackageName(), R.layout.layout_galvonor_notify_view
			);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				if (nm != null) {
					// The builder below must use this same channel ID. Re-creating an existing
					// channel does not reset the importance, sound or vibration settings the user
					// may have changed.
					final String channelID = "ym_channel_001";
					NotificationChannel pushChannel = new NotificationChannel(
							channelID,
							AppUtils.getAppLabel(getApplicationContext(), getApplicationContext().getPackageName()),
							NotificationManager.IMPORTANCE_LOW
					);
					pushChannel.setSound(null, null);
					pushChannel.enableVibration(false);
					nm.createNotificationChannel(pushChannel);
				}
			}
			// Tapping the notification body, rather than a button, opens MainActivity.
			PendingIntent pendingIntent = PendingIntent.getActivity(
					ForegroundNotificationService.this, 0, new Intent(getApplicationContext(), MainActivity.class), PendingIntent.FLAG_IMMUTABLE
			);
			notification = new NotificationCompat.Builder(getApplicationContext(), "ym_channel_001")
					.setSmallIcon(R.drawable.ic_notification)
					.setVibrate(null)
					.setVibrate(new long[]{0})
					.setSound(null)
					.setLights(0, 0, 0)
					.setOnlyAlertOnce(true)
					.setContentIntent(pendingIntent)
					.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
					.build();
			// The same rv object is passed to setClickIntents later, so click wiring and text and
			// visibility changes all land on one view tree.
			notification.contentView = rv;
			notification.contentView.setTextViewText(R.id.tv_pause, getString(R.string.galvonor_pause));
			notification.contentView.setTextViewText(R.id.tv_goon, getString(R.string.galvonor_goon));
			notification.contentView.setTextViewText(R.id.tv_stop, getString(R.string.galvonor_stop));
			notification.contentView.setTextViewText(R.id.tv_record, getString(R.string.galvonor_record));
			notification.contentView.setTextViewText(R.id.tv_main, getString(R.string.galvonor_main_page));
			notification.contentView.setTextViewText(R.id.tv_tool, getString(R.string.galvonor_tool));
			notification.contentView.setTextViewText(R.id.tv_screen, getString(R.string.galvonor_title_set));
			notification.contentView.setTextViewText(R.id.tv_exit, getString(R.string.galvonor_exit));
			// 录屏时播放组件 暂停时恢复组件
			if (recordState.params.started) {
				notification.contentView.setViewVisibility(R.id.tv_time, View.VISIBLE);
				notification.contentView.setTextViewText(R.id.tv_time, timeText);
				if (recordState.params.paused) {
					// 暂停状态
					notification.contentView.setViewVisibility(R.id.tv_stop, View.VISIBLE);
					notification.contentView.setViewVisibility(R.id.tv_goon, View.VISIBLE);
					notification.contentView.setViewVisibility(R.id.tv_pause, View.GONE);
					notification.contentView.setViewVisibility(R.id.tv_record, View.GONE);
					notification.contentView.setViewVisibility(R.id.tv_screen, View.GONE);
					notification.contentView.setViewVisibility(R.id.tv_screen, View.GONE);
					notification.contentView.setViewVisibility(R.id.tv_main, View.GONE);
					notification.contentView.setViewVisibility(R.id.tv_exit, View.GONE);
				} else {
					// 播放状态
					notification.contentView.setViewVisibility(R.id.tv_stop, View.VISIBLE);
					notification.contentView.setViewVisibility(R.id.tv_pause, View.VISIBLE);
					notification.contentView.setViewVisibility(R.id.tv_goon, View.GONE);
					notification.contentView.setViewVisibility(R.id.tv_record, View.GONE);
					notification.contentView.setViewVisibility(R.id.tv_screen, View.GONE);
					notification.contentView.setViewVisibility(R.id.tv_screen, View.GONE);
					notification.contentView.setViewVisibility(R.id.tv_main, View.GONE);
					notification.contentView.setViewVisibility(R.id.tv_exit, View.GONE);
				}
			} else {
				notification.contentView.setViewVisibility(R.id.tv_time, View.GONE);
				notification.contentView.setTextViewText(R.id.tv_time, timeText);
				notification.contentView.setViewVisibility(R.id.tv_pause, View.GONE);
				notification.contentView.setViewVisibility(R.id.tv_stop, View.GONE);
				notification.contentView.setViewVisibility(R.id.tv_goon, View.GONE);
				notification.contentView.setViewVisibility(R.id.tv_record, View.VISIBLE);
				notification.contentView.setViewVisibility(R.id.tv_screen, View.VISIBLE);
				notification.contentView.setViewVisibility(R.id.tv_screen, View.VISIBLE);
				notification.contentView.setViewVisibility(R.id.tv_main, View.VISIBLE);
				notification.contentView.setViewVisibility(R.id.tv_exit, View.VISIBLE);
			}
			setClickIntents(rv);
			BuglyLog.d(TAG, "startForeground()");
			// Calling startForeground again with the same id 5 updates the existing notification
			// in place.
			startForeground(5, notification);
		} catch (Exception e) {
			BuglyLog.e(TAG, e.getMessage());
			CrashReport.postCatchedException(new Exception("创建通知失败"));
			e.printStackTrace();
		}
	}
}
