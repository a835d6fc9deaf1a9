/*
 * Wraps a WindowManager so that addView catches WindowManager.BadTokenException and logs its
 * message instead of throwing. Every other method passes straight to the wrapped manager
 * unchanged, so only the add is guarded. The static field holds a manager for callers to share;
 * nothing in this class assigns it.
 */
package unnamed;

import android.graphics.Region;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.bugly.crashreport.BuglyLog;

/**
 * The window manager handed to Toast on API 25 and below, where showing a toast whose window
 * token has gone throws BadTokenException. The wrapper drops that failure instead.
 */
public class WindowManagerHook {
    /**
     * Null until some caller outside this class assigns it.
     */
    public static WindowManager wrappedWindowManager;

    public static class WrappedWindowManager implements WindowManager {
        public final WindowManager base;

        public WrappedWindowManager(WindowManager base) {
            this.base = base;
        }

        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // Only BadTokenException is caught; any other exception from the wrapped addView still
            // propagates to the caller.
            try {
                base.addView(view, params);
            } catch (BadTokenException e) {
                // String.valueOf turns a null message into the text "null" instead of passing null
                // to the log.
                BuglyLog.e("WindowManagerHook", String.valueOf(e.getMessage()));
            }
        }

        @Override
        public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
            // Layout updates, removals and display queries are forwarded without any catch, so
            // their exceptions reach the caller unchanged.
            base.updateViewLayout(view, params);
        }

        @Override
        public void removeView(View view) {
            base.removeView(view);
        }

        @Override
        public Display getDefaultDisplay() {
            return base.getDefaultDisplay();
        }

        @Override
        public void removeViewImmediate(View view) {
            base.removeViewImmediate(view);
        }

        @Override
        public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
            base.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        @Override
        public Region getCurrentImeTouchRegion() {
            return base.getCurrentImeTouchRegion();
        }
    }
}
