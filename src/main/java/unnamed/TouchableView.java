package unnamed;

import android.content.Context;

/**
 * Gesture handler with long press turned off, and no scrolling once a scale has begun.
 */
public class TouchableView extends GestureTouchHandler implements Touchable {
  public TouchableView(Context context, GestureEventListener listener) {
    super(context, listener);
    // Thresholds of 1 let even the smallest move or two-finger span count as a gesture.
    touchHelper.touchSlop = 1;
    touchHelper.minSpan = 1;
    gestureDetector.setIsLongpressEnabled(false);
    scrollAfterScaled = false;
  }
}
