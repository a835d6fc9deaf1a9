/*
 * Asks the user for a set of runtime permissions on a screen of its own. start packs the names and
 * a type code into the intent, and onCreate registers a multiple-permission request and launches
 * it at once. onPermissionResult posts a PermissionGrantedEvent with that type on the default
 * EventBus only when every name came back granted.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import org.greenrobot.eventbus.EventBus;

import com.galvonor.screenrecorder.libbase.BaseActivity;
import unnamed.PermissionGrantedEvent;

/**
 * 请求权限页面
 */
public class NewRequestPermissionActivity extends BaseActivity {
	
	public static final String TAG = "NewRequestPermissionActivity";
	public            boolean                allGranted         = true;
	public            ActivityResultLauncher<String[]> permissionLauncher;
	
	/**
	 * 启动Activity
	 */
	public static void start(Context context, final int type, String... permissions) {
		Intent intent = new Intent(context, NewRequestPermissionActivity.class);
		// Needed because the caller may pass a context that is not an activity, which cannot start
		// one without a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("permissions", permissions);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}
	
	private void onPermissionResult(String[] permissions, int type, Map<String, Boolean> result) {
		// 回调请求结果
		for (String permission : permissions) {
			// A name missing from the result map gives null, which counts as denied.
			if (!Boolean.TRUE.equals(result.get(permission))) {
				// 申请失败
				allGranted = false;
				finish();
				break;
			}
		}
		// Stays true when the permission array is empty, so zero names with an empty result map
		// still post the event.
		if (allGranted) {
			EventBus.getDefault().post(new PermissionGrantedEvent(type));
			finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			final int type = intent.getIntExtra("type", 1);
			final String[] permissions = intent.getStringArrayExtra("permissions");
			// 申请权限
			permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions()
				, result -> onPermissionResult(permissions, type, result));
			// Registration happens above in onCreate, before the activity is started, as the
			// activity-result API requires.
			permissionLauncher.launch(permissions);
		} else
			finish();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		finish();
	}
}
