/*
 * Click handler that hides the floating menu's background view. When a menu listener is set, it
 * reports the menu layout as no longer visible.
 */
package unnamed;

import android.view.View;

public final class BackgroundClickListener implements View.OnClickListener {
    public final FloatingMenu menu;

    public BackgroundClickListener(FloatingMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        FloatingMenu menu = this.menu;
        menu.menuBackground.setVisibility(View.GONE);
        FloatingMenu.MenuListener listener = menu.menuListener;
        if (listener != null) {
            listener.onMenuVisibilityChanged(menu.menuLayout, false);
        }
    }
}
