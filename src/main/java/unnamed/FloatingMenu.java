/*
 * Singleton that manages the recorder's floating overlay views in windowManager. These are a
 * draggable ball (menuLayout) showing a time and an icon, a large click-catching background, three
 * FloatBallView2 menus, one per recording state, and two further ball views, topBall and
 * floatBall. getInstance records the application context that every view is built with.
 * windowManager must be set first: the add methods skip when it is null, and initViews uses it
 * unchecked. getCurrentMenu reads ScreenRecordManager to pick a menu, and updateMenuState
 * collapses that menu and hides the background.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonor.screenrecorder.en.R;
import com.tencent.bugly.crashreport.BuglyLog;

public class FloatingMenu {
	public static final String TAG = "vf0";
	public static final FloatingMenu INSTANCE = new FloatingMenu();

	public static Context appContext;

	public WindowManager windowManager;

	public FloatBallView topBall;
	public FloatBallView floatBall;
	public FloatBallView menuLayout;
	public FloatBallView2 recordingMenu;
	public FloatBallView2 pausedMenu;
	public FloatBallView2 playingMenu;
	public TextView timeText;
	public ImageView floatIcon;
	public View menuBackground;

	public MenuListener menuListener;

	public int ballPosition;
	public int ballWidth;
	public int menuMode = 0;

	/**
	 * Each call overwrites the static appContext with the application context and returns the same
	 * INSTANCE.
	 */
	public static FloatingMenu getInstance(Context context) {
		appContext = context.getApplicationContext();
		return INSTANCE;
	}

	public void hideFloatBall() {
		// Only a view that exists and is visible is changed; a null view is ignored.
		if (menuLayout != null && menuLayout.getVisibility() == View.VISIBLE) {
			menuLayout.setVisibility(View.GONE);
		}
	}

	public void hideMenuBackground() {
		if (menuBackground != null && menuBackground.getVisibility() == View.VISIBLE) {
			menuBackground.setVisibility(View.GONE);
		}
	}

	/**
	 * Removes floatBall, the view added by addRecordingMenu, and nulls it so it can be added
	 * again.
	 */
	public void removeTopBall() {
		if (floatBall != null && windowManager != null) {
			windowManager.removeView(floatBall);
			floatBall = null;
		}
	}

	// Picks the menu that fits the current recording state: 0 idle, 1 recording, 2 paused.
	public final FloatBallView2 getCurrentMenu() {
		// If ScreenRecordManager.INSTANCE is null, menuMode keeps the value from the previous
		// call.
		ScreenRecordManager manager = ScreenRecordManager.INSTANCE;
		if (manager != null) {
			RecordController controller = manager.params;
			// For example, started and paused gives mode 2 and selects playingMenu; started and
			// not paused gives mode 1 and selects pausedMenu.
			if (controller.started) {
				menuMode = 1;
				if (controller.paused) {
					menuMode = 2;
				}
			} else {
				menuMode = 0;
			}
		}
		// Returns null when the menu for the mode has not been created by initViews yet.
		FloatBallView2 menu = null;
		if (menuMode == 0 && recordingMenu != null)
			menu = recordingMenu;
		else if (menuMode == 2 && playingMenu != null)
			menu = playingMenu;
		else if (menuMode == 1 && pausedMenu != null)
			menu = pausedMenu;
		return menu;
	}

	public int getBallHeight() {
		// Before menuLayout exists or has been measured, this is 0.
		if (menuLayout != null)
			return menuLayout.getMeasuredHeight();
		return 0;
	}

	public void addFloatBall() {
		// Adds at most one topBall, and skips when windowManager is null.
		if (topBall == null && windowManager != null) {
			topBall = new FloatBallView(appContext, this, 3, windowManager);
			topBall.show(windowManager);
			topBall.setOnclickListener(new FloatMenuScreenCaptureListener(this));
		}
	}

	public void removeFloatBall() {
		// A failure in removeView is logged rather than thrown, and topBall then stays set.
		try {
			if (topBall != null && windowManager != null) {
				windowManager.removeView(topBall);
				topBall = null;
			}
		} catch (Exception e) {
			BuglyLog.d(TAG, e.getMessage());
		}
	}

	public void addRecordingMenu() {
		if (floatBall == null && windowManager != null) {
			floatBall = new FloatBallView(appContext, this, 2, windowManager);
			floatBall.show(windowManager);
			floatBall.setOnclickListener(new FloatBallClickListener(this));
		}
	}

	public void initViews() {
		// Each view is created only once, so repeated calls only fill in the views still missing.
		if (menuBackground == null) {
			menuBackground = View.inflate(appContext, R.layout.layout_galvonor_floating_menu_bg, null);
			WindowManager.LayoutParams params = LayoutParamsFactory.createLayoutParams();
			// Both measure specs are 0, which means unspecified, so the view measures at its
			// natural size.
			menuBackground.measure(0, 0);
			// The width and height are both 200 plus the value from
			// PreviewDirections.getScreenSize; for example, 1080 gives 1280 by 1280.
			params.width = 100 + 100 + PreviewDirections.getScreenSize(windowManager);
			params.height = 100 + 100 + PreviewDirections.getScreenSize(windowManager);
			windowManager.addView(menuBackground, params);
			// Added hidden; MenuBackgroundClickListener handles taps on it once it is shown.
			menuBackground.setVisibility(View.GONE);
			menuBackground.setOnClickListener(new MenuBackgroundClickListener(this));
		}
		// Shown in mode 0, when no recording has started.
		if (recordingMenu == null) {
			recordingMenu = new FloatBallView2(appContext, this);

			RecordPlayTask recordPlayAction = new RecordPlayTask(this, R.mipmap.ic_galvonor_floating_recordding);
			MainMenuAction mainMenuAction = new MainMenuAction(this, R.mipmap.ic_galvonor_floating_main);
			FloatMenuStopTask stopAction = new FloatMenuStopTask(this, R.mipmap.ic_galvonor_floating_tool);
			SkipSettingAction toolAction = new SkipSettingAction(this, R.mipmap.ic_galvonor_over_setting);
			recordingMenu.addMenuItem(recordPlayAction);
			recordingMenu.addMenuItem(mainMenuAction);
			recordingMenu.addMenuItem(stopAction);
			recordingMenu.addMenuItem(toolAction);
			recordingMenu.addToWindow(windowManager);
		}
		// Shown in mode 1, while recording, with pause, stop and tool items.
		if (pausedMenu == null) {
			pausedMenu = new FloatBallView2(appContext, this);
			PauseRecordTask pauseTask = new PauseRecordTask(this, R.mipmap.ic_galvonor_float_pause);
			RecordStopTask recordStopTask = new RecordStopTask(this, R.mipmap.ic_galvonor_float_stop);
			FloatMenuItemCallback toolAction = new FloatMenuItemCallback(this, R.mipmap.ic_galvonor_floating_tool);
			pausedMenu.addMenuItem(pauseTask);
			pausedMenu.addMenuItem(recordStopTask);
			pausedMenu.addMenuItem(toolAction);
			pausedMenu.addToWindow(windowManager);
		}
		// Shown in mode 2, while paused, with resume, stop and tool items.
		if (playingMenu == null) {
			playingMenu = new FloatBallView2(appContext, this);
			new FloatingMenuLayout(appContext);
			RecordResumeAction resumeTask = new RecordResumeAction(this, R.mipmap.ic_galvonor_float_play);
			RecordStopRunnable stopAction = new RecordStopRunnable(this, R.mipmap.ic_galvonor_float_stop);
			FloatMenuItemCallback callback = new FloatMenuItemCallback(this, R.mipmap.ic_galvonor_floating_tool);
			playingMenu.addMenuItem(resumeTask);
			playingMenu.addMenuItem(stopAction);
			playingMenu.addMenuItem(callback);
			playingMenu.addToWindow(windowManager);
		}
		// The ball handles clicks and drags, and the time text and icon are looked up inside its
		// layout.
		if (menuLayout == null) {
			menuLayout = new FloatBallView(appContext, this, 1, windowManager);
			menuLayout.show(windowManager);
			menuLayout.setOnclickListener(new ToggleVisibilityListener(this));
			menuLayout.setOnMoveListener(new TranscodeHolder(this));
			timeText = menuLayout.findViewById(R.id.tv_float_time);
			floatIcon = menuLayout.findViewById(R.id.iv_float);
		}
	}

	public void updateMenuState() {
		FloatBallView2 menu = getCurrentMenu();
		if (menu != null) {
			// Only a menu that is fully expanded and not animating is collapsed; the background is
			// hidden whenever a menu exists.
			if (menu.expanded && !menu.animating) {
				menu.expanded = false;
				menu.setVisibility(View.GONE);
				menu.layoutMenuItems(0);
			}
			hideMenuBackground();
		}
	}

	public void showFloatBall(boolean reset) {
		// Acts only while the ball is hidden; passing reset as true repositions it before it is
		// shown.
		if (menuLayout != null && menuLayout.getVisibility() != View.VISIBLE) {
			if (reset) {
				menuLayout.updateLayoutPosition();
				menuLayout.setFloatBallPosition(0);
			}
			menuLayout.setVisibility(View.VISIBLE);
		}
	}

	public interface MenuListener {
		/**
		 * The default does nothing, so implementers override it only if they need the callback.
		 */
		default void onMenuVisibilityChanged(View menu, boolean visible) {
		}
	}
}
