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
        View menuView = menu.menuView;
        if (menuView != null) {
            if (menuView.getVisibility() == View.VISIBLE) {
                menu.menuView.setVisibility(View.GONE);
            } else {
                menu.menuView.setVisibility(View.VISIBLE);
            }
        }
        // The layout is updated even when there is no menu view, so the window still reflects the
        // current state.
        FloatWindowController controller = menu.getController();
        if (controller != null) {
            controller.updateLayout(menu.menuLayout, false);
        }
    }
}
