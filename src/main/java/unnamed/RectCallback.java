/*
 * Callback receiving a RectF frame through its single applyRect method.
 */
package unnamed;

import android.graphics.RectF;

public interface RectCallback {
    void applyRect(RectF frame);
}
