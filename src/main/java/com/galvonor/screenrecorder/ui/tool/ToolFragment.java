/*
 * Tool page: view models are fetched in initData, and a home-key broadcast receiver lives from
 * onCreate to onDestroy. onViewCreated hides two toolbar menu views, adjusts the toolbar menu for
 * non-VIP users, and observes the main config and the selected video path. The two menu items open
 * either an in-app browser page or an external app link. onResume shows or hides a card view
 * depending on the shared recording state.
 */
package com.galvonor.screenrecorder.ui.tool;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;

import com.galvonor.screenrecorder.databinding.LayoutGalvonorToolFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseFragment;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;
import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.BindingConfig;
import unnamed.HomeKeyReceiver;
import unnamed.VipManager;
import unnamed.MenuAdjustRunnable;
import unnamed.ToolConfigObserver;
import unnamed.ToolResultObserver;

/**
 * 工具页。
 */
public class ToolFragment extends BaseFragment {
	public static final String TAG5 = ToolFragment.class.getSimpleName();
	public ToolViewModel toolViewModel;
	public MainViewModel mainViewModel;
	public HomeKeyReceiver receiver;
	/**
	 * Set in onViewCreated; onResume and adjustToolbarMenu dereference it, so they depend on that
	 * having run.
	 */
	public LayoutGalvonorToolFragmentBinding binding5;

	@Override
	public void initData() {
		//状态
		toolViewModel = getFragmentViewModel(ToolViewModel.class);
		// Activity-scoped, so the same instance is shared with the host activity's other
		// fragments.
		mainViewModel = getActivityViewModel(MainViewModel.class);
	}

	@Override
	public void onMenuItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.issue) {
			// The fixed FAQ address goes to BrowserActivity as the intent data.
			Intent intent = new Intent(hostActivity, BrowserActivity.class);
			intent.setData(Uri.parse("http://www.faq-host.example:27016/faq"));
			startActivity(intent);
		}
		else if (itemId == R.id.setting_feedback) {
			// When no installed app handles the link, startActivity throws and the catch ignores
			// it, so the tap does nothing.
			try {
				Intent intent = new Intent();
				String param = "YOUR_QQ_GROUP_KEY";
				intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq"
										 + ".com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + param));
				intent.setAction(Intent.ACTION_VIEW);
				startActivity(intent);
			}
			catch (Exception e) {
			}
		}
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reruns the toolbar menu adjustment whenever the fragment receives a configuration
		// change.
		adjustToolbarMenu();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//注册home监听
		receiver = new HomeKeyReceiver();
		HomeKeyReceiver.registerReceiver(hostActivity, receiver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Non-null once onCreate has registered it.
		if (receiver != null) {
			//取消homekey广播监听
			hostActivity.unregisterReceiver(receiver);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// The card is hidden when shareViewModel is missing or recording is continuing, and shown
		// otherwise.
		binding5.cardView.setVisibility(shareViewModel == null || shareViewModel.continueRecording ? View.GONE : View.VISIBLE);
	}

	@Override
	public int getMenuRes() {
		return R.menu.toolbar_menu;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding5 = (LayoutGalvonorToolFragmentBinding) binding;


		View child = binding5.toolbarBinding.toolbar.findViewById(R.id.issue);
		View child2 = binding5.toolbarBinding.toolbar.findViewById(R.id.setting_feedback);
		// The views are hidden only when both are found; if either is missing, both stay as they
		// are.
		if (child != null && child2 != null) {
			child.setVisibility(View.GONE);
			child2.setVisibility(View.GONE);
		}
		adjustToolbarMenu();
		// Observers are skipped only when initData produced a null mainViewModel.
		if (mainViewModel != null) {
			mainViewModel.configData.observe(getViewLifecycleOwner(), new ToolConfigObserver(this));
			shareViewModel.selectedVideoPath.observe(getViewLifecycleOwner(), new ToolResultObserver(this));
		}
		BuglyLog.d(TAG5, "startup ToolFragment onCreate end");
	}

	@Override
	public BindingConfig getBindingConfig() {
		int layoutId = R.layout.layout_galvonor_tool_fragment;
		BindingConfig bindingConfig = new BindingConfig(layoutId, 12, toolViewModel);
		//添加必要数据
		bindingConfig.addBindingParam(12, toolViewModel);
		bindingConfig.addBindingParam(2, new BindingHandler());
		return bindingConfig;
	}

	public final void adjustToolbarMenu() {
		if (VipManager.InstanceHolder.INSTANCE.isVip()) {
			return;
		}
		// Assumes the toolbar's second child is its ActionMenuView, otherwise the cast throws;
		// post runs the adjustment later on the UI thread instead of inside this call.
		ActionMenuView actionMenuView = (ActionMenuView) binding5.toolbarBinding.toolbar.getChildAt(1);
		//测量并调整菜单
		actionMenuView.post(new MenuAdjustRunnable(this, actionMenuView));
	}

	public class BindingHandler {
		/**
		 * Lets the layout reach this fragment through the handler registered under key 2.
		 */
		public ToolFragment getFragment() {
			return ToolFragment.this;
		}
	}
}
