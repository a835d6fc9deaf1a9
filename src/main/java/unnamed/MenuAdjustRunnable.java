/*
 * Posted runnable that measures the toolbar's action menu and sets that width as the toolbar's
 * start content inset, leaving the end inset at 0.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.galvonor.screenrecorder.ui.tool.ToolFragment;

/**
 * Runs after layout: measures the toolbar's menu and reserves the same width at the toolbar's
 * start, so the title stays centred whatever the menu shows.
 */
public final class MenuAdjustRunnable implements Runnable {
    public final ToolFragment fragment;
    public final ActionMenuView menuView;

    public MenuAdjustRunnable(ToolFragment fragment, ActionMenuView menuView) {
        this.fragment = fragment;
        this.menuView = menuView;
    }

    @Override
    public final void run() {
        // The binding is null once the fragment's view is gone, and the posted runnable can run
        // after that, so it stops.
        if (fragment.binding5 == null) {
            return;
        }
        // MeasureSpec.UNSPECIFIED used as a whole spec has size 0 and no limit, so the menu
        // measures at the width it wants; a 96 px menu gives a 96 px start inset.
        menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = menuView.getMeasuredWidth();
        fragment.binding5.toolbarBinding.toolbar.setContentInsetsRelative(width, 0);
    }
}
