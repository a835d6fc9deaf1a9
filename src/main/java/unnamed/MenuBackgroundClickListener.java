/*
 * Click listener that collapses the current menu when it is expanded and then hides the menu
 * background.
 */
package unnamed;

import android.view.View;

/**
 * Tap outside the open menu: the menu folds back and the background goes away.
 */
public final class MenuBackgroundClickListener implements View.OnClickListener {
    public final FloatingMenu menu;

    public MenuBackgroundClickListener(FloatingMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        FloatBallView2 current = menu.getCurrentMenu();
        // show() toggles, so on an expanded menu it runs the collapse animation.
        if (current != null && current.expanded) {
            current.show();
        }
        // The background is hidden even when there is no current menu or it was already collapsed.
        menu.hideMenuBackground();
    }
}
