/*
 * On a float-ball click, flips the floating menu's background view between VISIBLE and GONE. It
 * then asks the current menu, if there is one, to refresh its position through the window manager.
 */
package unnamed;

import android.view.View;

public final class ToggleVisibilityListener implements FloatBallView.ClickListener {
    public final FloatingMenu menu;

    public ToggleVisibilityListener(FloatingMenu floatingMenu) {
        this.menu = floatingMenu;
    }

    @Override
    public final void onBallClick(int index) {
        FloatingMenu menu = this.menu;
        View menuView = menu.menuBackground;
        if (menuView != null) {
            // Any state other than VISIBLE, including INVISIBLE, switches to VISIBLE.
            if (menuView.getVisibility() == View.VISIBLE) {
                menu.menuBackground.setVisibility(View.GONE);
            } else {
                menu.menuBackground.setVisibility(View.VISIBLE);
            }
        }
        // The menu is placed at the ball and toggled even when there is no background view.
        FloatBallView2 controller = menu.getCurrentMenu();
        if (controller != null) {
            controller.refreshPosition(menu.windowManager, false);
        }
    }
}
