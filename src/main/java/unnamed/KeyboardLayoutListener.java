/*
 * On each global layout, this compares the window's visible bottom with the last value seen. When
 * the bottom has changed, it resizes the helper's content view so the view fits above an on-screen
 * keyboard. The helper's lastBottom and layoutParams hold the state between calls.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import java.util.Objects;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardHelper owner;

    public KeyboardLayoutListener(KeyboardHelper keyboardHelper) {
        this.owner = keyboardHelper;
    }

    @Override
    public void onGlobalLayout() {
        KeyboardHelper keyboardHelper = this.owner;
        Objects.requireNonNull(keyboardHelper);
        Rect localRect = new Rect();
        keyboardHelper.contentView.getWindowVisibleDisplayFrame(localRect);
        int visibleBottom = localRect.bottom;
        // Unchanged bottoms are skipped because requestLayout triggers another global layout,
        // which would otherwise repeat without end.
        if (visibleBottom != keyboardHelper.lastBottom) {

            int rootViewHeight = keyboardHelper.contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - visibleBottom;
            // Example: with a root of 2000 and a visible bottom of 1200, the difference of 800
            // exceeds 500, so the height becomes 1200. A difference of 100 counts as no keyboard
            // and restores the height to 2000.
            if (heightDifference > (rootViewHeight / 4)) {
                keyboardHelper.layoutParams.height = rootViewHeight - heightDifference;

            } else {
                keyboardHelper.layoutParams.height = rootViewHeight;

            }
            keyboardHelper.contentView.requestLayout();
            keyboardHelper.lastBottom = visibleBottom;

        }
    }
}
