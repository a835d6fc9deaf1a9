/*
 * Callback for view drags, given the view and its movement deltas.
 */
package unnamed;

import android.view.View;

public interface PositionListener {
    void onDrag(View v, float dx, float dy);

}
