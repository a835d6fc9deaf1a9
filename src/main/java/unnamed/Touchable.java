/*
 * A single-method contract that hands a MotionEvent to an implementer, which returns a boolean.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Takes the touch events of a doodle view.
 */
public interface Touchable {
    boolean onTouchEvent(MotionEvent event);
}
