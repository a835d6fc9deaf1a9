/*
 * Elapsed-time and recording-state observers are attached with observeForever on the
 * ScreenRecordManager singleton, and the video-settings observer on the app config view model;
 * onDestroyView removes all three again. The binding config supplies the record view model and a
 * click handler to the layout, the toolbar menu opens a FAQ page or a feedback link, and a static
 * helper sends an action broadcast limited to this app's package.
 */
package com.galvonor.screenrecorder.ui.record;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.databinding.LayoutGalvonorRecordFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseFragment;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;
import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.SettingItem;
import unnamed.BindingConfig;
import unnamed.FloatingWindowObserver;
import unnamed.MainStateObserver;
import unnamed.RecordConfigObserver;
import unnamed.RecordTimerObserver;
import unnamed.ScreenRecordManager;

/**
 * Record tab. It follows duration and recording state from the shared ScreenRecordManager.
 */
public class RecordFragment extends BaseFragment {
	//TAG4==RecordFragment
	public static final String TAG4 = RecordFragment.class.getSimpleName();
	/**
	 * Set in onCreate, which runs before onViewCreated, so the observers there can use it.
	 */
	public ScreenRecordManager recorderState;


	public LayoutGalvonorRecordFragmentBinding binding4;


	public RecordViewModel recordViewModel;
	public MainViewModel mainViewModel;


	@Override
	public void initData() {
		recordViewModel = getFragmentViewModel(RecordViewModel.class);
		mainViewModel = getActivityViewModel(MainViewModel.class);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding4 = (LayoutGalvonorRecordFragmentBinding) binding;

		BuglyLog.d(TAG4, "startup RecordFragment onCreate");

		View issue = binding4.toolbarBinding.toolbar.findViewById(R.id.issue);
		View fb = binding4.toolbarBinding.toolbar.findViewById(R.id.setting_feedback);
		// Both menu items are hidden only when the toolbar has both views; if either is missing,
		// neither is touched.
		if (null != issue && null != fb) {
			issue.setVisibility(View.GONE);
			fb.setVisibility(View.GONE);
		}

		if (mainViewModel != null) {
			mainViewModel.configData.observe(getViewLifecycleOwner(), new MainStateObserver(this));
		}

		durationObserver = new RecordTimerObserver(this);
		// observeForever is not tied to a lifecycle, so these two observers stay active until
		// onDestroyView removes them.
		recorderState.params.elapsedTime.observeForever(durationObserver);

		floatingWindowObserver = new FloatingWindowObserver(this);
		recorderState.params.recordingState.observeForever(floatingWindowObserver);

		appConfigObserver = new RecordConfigObserver(this);
		// Bound to the view lifecycle owner, so updates arrive only while the view is at least
		// started.
		appConfigViewModel.videoSettingsData.observe(getViewLifecycleOwner(), appConfigObserver);

		BuglyLog.d(TAG4, "startup RecordFragment onCreate end");
	}

	@Override
	public BindingConfig getBindingConfig() {
		Integer variableId = 12;
		BindingConfig bindingConfig = new BindingConfig(R.layout.layout_galvonor_record_fragment, variableId, recordViewModel);
		// Variable 12 carries recordViewModel and variable 2 a ClickHandler whose owner points
		// back to this fragment.
		bindingConfig.addBindingParam(variableId, recordViewModel);
		bindingConfig.addBindingParam(2, new ClickHandler());
		return bindingConfig;
	}

	@Override
	public int getMenuRes() {
		return R.menu.toolbar_menu;
	}

	@Override
	public void onMenuItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Dispatches by menu item id; any other id is ignored.
		if (itemId == R.id.issue) {
			Intent h5 = new Intent(hostActivity, BrowserActivity.class);
			h5.setData(Uri.parse("http://www.faq.example:27016/faq"));
			startActivity(h5);
		} else if (itemId == R.id.setting_feedback) {
			Intent intent = new Intent();
			intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_QQ_GROUP_KEY"));
			intent.setAction(Intent.ACTION_VIEW);
			// If starting the feedback link fails, for example when no app handles its scheme, the
			// exception is swallowed and nothing happens.
			try {
				startActivity(intent);
			} catch (Exception ignored) {

			}
		}
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Gives layout bindings access to the enclosing fragment through owner.
	 */
	public class ClickHandler {
		public final RecordFragment owner = RecordFragment.this;
	}

	/**
	 * Linear search with equals; returns the first matching index, or 0 when nothing matches, so a
	 * miss looks the same as a match at index 0. A null element in items throws
	 * NullPointerException when reached.
	 */
	public static int indexOfItem(RecordFragment fragment, String[] items, String item) {
		for (int it = 0; it < items.length; it++) {
			if (items[it].equals(item)) {
				return it;
			}
		}
		return 0;
	}

	public long startTime = 0;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recorderState = ScreenRecordManager.INSTANCE;
	}

	public Observer<Long> durationObserver;
	public Observer<Boolean> floatingWindowObserver;
	public Observer<SettingItem> appConfigObserver;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (recorderState != null) {
			// Null checks let this run even if onViewCreated never attached the observers.
			if (durationObserver != null && recorderState.params.elapsedTime != null) {
				recorderState.params.elapsedTime.removeObserver(durationObserver);
			}
			if (floatingWindowObserver != null && recorderState.params.recordingState != null) {
				recorderState.params.recordingState.removeObserver(floatingWindowObserver);
			}
		}

		if (appConfigViewModel != null && appConfigViewModel.videoSettingsData != null && appConfigObserver != null) {
			appConfigViewModel.videoSettingsData.removeObserver(appConfigObserver);
		}
	}

	/**
	 * 发送悬浮窗广播
	 */
	public static void sendFloatingWindowBroadcast(RecordFragment fragment, String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		// Setting the package limits delivery to receivers in this app.
		intent.setPackage(fragment.hostActivity.getPackageName());
		intent.putExtra("type", "悬浮窗");
		fragment.hostActivity.sendBroadcast(intent);
	}
}
