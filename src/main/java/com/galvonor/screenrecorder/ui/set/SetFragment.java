/*
 * Settings screen: wires nine toggle views to click listeners that each receive this fragment. It
 * also observes the shared video settings and the floating-camera visibility through two observer
 * objects that are created in onViewCreated and removed in onDestroyView. Starting the floating
 * camera service needs the overlay permission; without it the fragment requests it with code 116
 * and starts the service from onActivityResult once it is granted. A camera permission result
 * under code 213 leads either to the same start path or to a toast.
 */
package com.galvonor.screenrecorder.ui.set;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.databinding.LayoutGalvonorSetFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;
import com.galvonor.screenrecorder.service.FloatingCameraService;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

import unnamed.BindingConfig;
import unnamed.CameraToggleClickListener;
import unnamed.EighthToggleClickListener;
import unnamed.FloatMenuToggleListener;
import unnamed.PermissionUtils;
import unnamed.RecordToggleClickListener;
import unnamed.SetRecordingObserver;
import unnamed.SetResultObserver;
import unnamed.SetVibrateClickListener;
import unnamed.SettingItem;
import unnamed.SettingToggleClickListener;
import unnamed.ToastUtil;
import unnamed.HideBallRecordingToggleClickListener;
import unnamed.PrivacyNoticeToggleClickListener;
import unnamed.CaptureBallToggleClickListener;

public class SetFragment extends SecondBaseFragment {
	public static final String TAG = SetFragment.class.getSimpleName();

	public LayoutGalvonorSetFragmentBinding binding;
	public SetViewModel viewModel;
	// 悬浮摄像头是否显示
	public Observer<Boolean> recordingObserver;
	/**
	 * Observes appConfigViewModel.videoSettingsData, bound to the view lifecycle in onViewCreated.
	 */
	public Observer<SettingItem> resultObserver;

	// 返回 value 在 options 中的下标，找不到时返回 0
	public static int findIndex(SetFragment fragment, String[] options, String value) {
		// Throws NullPointerException for a null fragment.
		Objects.requireNonNull(fragment);
		int index = 0;
		// Linear scan that takes the first equal entry, so 0 means either a match at the start or
		// no match at all: options {"720","1080"} with value "1080" gives 1, and with "480" gives
		// 0. A null value matches nothing, while a null entry in options throws.
		for (int i = 0; i < options.length; i++) {
			if (options[i].equals(value)) {
				index = i;
				break;
			}
		}
		return index;
	}

	@Override
	public void initViewModel() {
		// getBindingConfig hands viewModel to BindingConfig, so it passes null if it runs before
		// this.
		viewModel = getFragmentViewModel(SetViewModel.class);
	}

	public final void startFloatingCamera() {
		if (PermissionUtils.canDrawOverlays(hostActivity)) {
			Intent intent = new Intent(hostActivity, FloatingCameraService.class);
			hostActivity.startService(intent);
		}
		else {
			// Code 116 is the one onActivityResult checks before retrying the start.
			PermissionUtils.requestOverlayPermission(116, hostActivity);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The overlay permission is checked again because the user may come back without granting
		// it, in which case nothing starts.
		if (requestCode == 116) {
			if (PermissionUtils.canDrawOverlays(hostActivity)) {
				hostActivity.startService(new Intent(hostActivity, FloatingCameraService.class));
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// cameraShowing is observed with observeForever, which has no lifecycle, so it must be
		// removed here or it keeps this fragment alive after the view is gone.
		if (recordingObserver != null) {
			shareViewModel.cameraShowing.removeObserver(recordingObserver);
		}
		// Both view models are inherited and are null-checked before the observer is removed.
		if (appConfigViewModel != null && appConfigViewModel.videoSettingsData != null) {
			if (resultObserver != null) {
				appConfigViewModel.videoSettingsData.removeObserver(resultObserver);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only code 213 is handled; a granted camera permission still goes through
		// startFloatingCamera, which may ask for the overlay permission next.
		if (requestCode == 213) { // 自定义请求码
			// 检查是否获得了摄像头权限
			if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
				startFloatingCamera(); // 权限已获得，启动摄像头
			}
			else {
				ToastUtil.show(hostActivity, hostActivity.getResources().getString(R.string.galvonor_add_permission)); // 显示权限撤销的 Toast
			}
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The cast assumes the base binding was inflated from layout_galvonor_set_fragment, the layout
		// named in getBindingConfig.
		binding = (LayoutGalvonorSetFragmentBinding) super.binding;
		BuglyLog.d(TAG, "startup SetFragment onCreate");
		setToolbarTitle(getString(R.string.galvonor_record_setting));
		applyToolbarTheme();
		// Each listener is given this fragment, so it can reach binding, viewModel and
		// startFloatingCamera through it.
		binding.toggleNinth.setOnClickListener(new CaptureBallToggleClickListener(this));

		binding.toggleEighth.setOnClickListener(new EighthToggleClickListener(this));

		binding.toggleFourth.setOnClickListener(new PrivacyNoticeToggleClickListener(this));
		binding.toggleSecond.setOnClickListener(new CameraToggleClickListener(this));
		binding.toggleSeventh.setOnClickListener(new RecordToggleClickListener(this));
		binding.toggleFirst.setOnClickListener(new FloatMenuToggleListener(this));

		binding.toggleFifth.setOnClickListener(new SettingToggleClickListener(this));

		binding.toggleSixth.setOnClickListener(new SetVibrateClickListener(this));

		binding.toggleThird.setOnClickListener(new HideBallRecordingToggleClickListener(this));
		resultObserver = new SetResultObserver(this);
		recordingObserver = new SetRecordingObserver(this);

		// The view-lifecycle owner removes this observer by itself when the view is destroyed; the
		// second removal in onDestroyView then does nothing.
		appConfigViewModel.videoSettingsData.observe(getViewLifecycleOwner(), resultObserver);
		shareViewModel.cameraShowing.observeForever(recordingObserver);
		BuglyLog.d(TAG, "startup SetFragment onCreate end");
	}


	@Override
	public BindingConfig getBindingConfig() {
		int layoutId = R.layout.layout_galvonor_set_fragment;
		// Passes the layout, key 12 with the view model and key 2 with a BindingHandler;
		// ToolFragment uses the same two keys.
		BindingConfig bindingConfig = new BindingConfig(layoutId, 12, viewModel);
		bindingConfig.addBindingParam(2, new BindingHandler());
		return bindingConfig;
	}

	public class BindingHandler {
		/**
		 * All three fields hold the enclosing fragment.
		 */
		public final SetFragment this$0 = SetFragment.this, outer = this$0, fragment = this$0;
	}
}
