/*
 * Drives system bar visibility from the player controls' visibility callback, building one set of
 * system UI flags per change and applying it to the chosen view.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Shows the system bars while the player controls show, and hides them, full screen, while the
 * controls are hidden. Without a view of its own it uses the fragment's view.
 */
public final class ControllerVisibilityListener implements PlayerControlView.VisibilityListener {
    public final Fragment fragment;
    public final View view;

    public ControllerVisibilityListener(Fragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public ControllerVisibilityListener(Fragment fragment) {
        this(fragment, null);
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        // The fragment's view is read on each change, so while it is null, before creation or
        // after destruction, the change is skipped.
        View target = view != null ? view : fragment.getView();
        if (target == null) {
            return;
        }
        // These layout flags stay on in both states, so content is laid out as if the bars were
        // hidden and does not shift when the bars come and go.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (visibility != View.VISIBLE) {
            // Sticky immersive mode lets a swipe show the bars briefly without changing these
            // flags.
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        target.setSystemUiVisibility(flags);
    }
}
