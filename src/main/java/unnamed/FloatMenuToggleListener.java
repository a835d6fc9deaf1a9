/*
 * Toggles the floating-menu setting from the settings screen by flipping the isShark flag of the
 * current SettingItem. When the flag becomes set, each floating view held by the shared
 * FloatingMenu is taken off the window manager and its field is cleared. When the flag becomes
 * clear, the float menu service is started if overlay drawing is allowed; otherwise the flag is
 * set back and overlay permission is requested. The result is written back through the view model
 * in every branch. With no setting loaded, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.FloatMenuService;
import com.galvonor.screenrecorder.ui.set.SetFragment;

public final class FloatMenuToggleListener implements View.OnClickListener {
    public final SetFragment fragment;

    public FloatMenuToggleListener(SetFragment setFragment) {
        this.fragment = setFragment;
    }

    @Override
    public final void onClick(View view) {
        SetFragment setFragment = this.fragment;
        SettingItem value = setFragment.appConfigViewModel.liveData.getValue();
        if (value != null) {
            boolean toggled = !value.isShark;
            value.isShark = toggled;
            if (toggled) {
                // Remove every floating menu view from the window
                FloatingMenu.getInstance(setFragment.context);
                FloatingMenu floatingMenu = FloatingMenu.INSTANCE;
                // Each view is removed in its own try block, so a failure on one view (for example
                // one not attached to the window) is logged and the remaining views are still
                // removed. A field is cleared only after its removeView succeeds.
                try {
                    View menuBg = floatingMenu.menuBackground;
                    if (menuBg != null) {
                        floatingMenu.windowManager.removeView(menuBg);
                        floatingMenu.menuBackground = null;
                    }
                } catch (Exception e) {
                    String tag = FloatingMenu.TAG;
                    LogUtils.logError(e, LogUtils.builder("removeView(mMenuBg) : "), tag);
                }
                try {
                    FloatBallView floatingRecordBt = floatingMenu.floatBall;
                    if (floatingRecordBt != null) {
                        floatingMenu.windowManager.removeView(floatingRecordBt);
                        floatingMenu.floatBall = null;
                    }
                } catch (Exception e) {
                    String tag = FloatingMenu.TAG;
                    LogUtils.logError(e, LogUtils.builder("removeView(mFloatingRecordBt) : "), tag);
                }
                try {
                    // The field and local names differ: recordingMenu is read into fabMenuNormal,
                    // playingMenu into fabMenuPause and pausedMenu into fabMenuRecording. The log
                    // messages follow the local names.
                    FloatBallView2 fabMenuNormal = floatingMenu.recordingMenu;
                    if (fabMenuNormal != null) {
                        floatingMenu.windowManager.removeView(fabMenuNormal);
                        floatingMenu.recordingMenu = null;
                    }
                } catch (Exception e) {
                    String tag = FloatingMenu.TAG;
                    LogUtils.logError(e, LogUtils.builder("removeView(mFabMenuNormal) : "), tag);
                }
                try {
                    FloatBallView2 fabMenuPause = floatingMenu.playingMenu;
                    if (fabMenuPause != null) {
                        floatingMenu.windowManager.removeView(fabMenuPause);
                        floatingMenu.playingMenu = null;
                    }
                } catch (Exception e) {
                    String tag = FloatingMenu.TAG;
                    LogUtils.logError(e, LogUtils.builder("removeView(mFabMenuPause) : "), tag);
                }
                try {
                    FloatBallView2 fabMenuRecording = floatingMenu.pausedMenu;
                    if (fabMenuRecording != null) {
                        floatingMenu.windowManager.removeView(fabMenuRecording);
                        floatingMenu.pausedMenu = null;
                    }
                } catch (Exception e) {
                    String tag = FloatingMenu.TAG;
                    LogUtils.logError(e, LogUtils.builder("removeView(mFabMenuRecording) : "), tag);
                }
                try {
                    // The menu's own ball; the screenshot ball goes below.
                    FloatBallView menuLayout = floatingMenu.menuLayout;
                    if (menuLayout != null) {
                        floatingMenu.windowManager.removeView(menuLayout);
                        floatingMenu.menuLayout = null;
                    }
                } catch (Exception e) {
                    String tag = FloatingMenu.TAG;
                    LogUtils.logError(e, LogUtils.builder("removeView(menuLayout) : "), tag);
                }
                // Unlike the blocks above, this call is not wrapped in try, so an exception from
                // it skips the update below and leaves the setting unsaved.
                floatingMenu.removeFloatBall();
            } else if (PermissionUtils.canDrawOverlays(setFragment.context)) {
                // With permission granted, the flag stays clear and is saved, so the menu counts
                // as enabled.
                FloatMenuService.startIfAllowed(setFragment.context);
            } else {
                // Without permission, the menu stays off: the flag is restored before saving, and
                // the permission request goes through the host activity with code 116.
                value.isShark = true;
                PermissionUtils.requestOverlayPermission(116, setFragment.hostActivity);
            }
            setFragment.appConfigViewModel.update(value);
        }
    }
}
