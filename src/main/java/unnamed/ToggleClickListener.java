/*
 * On a click, hides the float ball's menu background. If the menu is expanded and not animating,
 * it collapses the menu by clearing expanded, hiding the view and laying the items out at 0.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final FloatBallView2 view;
    public final Task2 callback;

    public ToggleClickListener(FloatBallView2 view, Task2 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        final FloatBallView2 view = this.view;
        final Task2 callback = this.callback;
        if (view.controller!=null){
            view.controller.hideMenuBackground();
            if (view.expanded && !view.animating){
                view.expanded = false;
                view.setVisibility(View.GONE);
                view.layoutMenuItems(0);
            }
        }
        // Runs in every case, including when controller is null or the menu stays open.
        callback.run();
    }
}
