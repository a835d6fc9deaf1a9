/*
 * Moves the floating close button's window vertically as an animation runs, adding each animated
 * offset to a fixed starting y.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowPositionAnimator implements ValueAnimator.AnimatorUpdateListener {
  public final FloatBallView owner;
  public final WindowManager.LayoutParams params;
  public final int startY;

  public WindowPositionAnimator(FloatBallView owner, WindowManager.LayoutParams params, int startY) {
    this.owner = owner;
    this.params = params;
    this.startY = startY;
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    FloatBallView owner = this.owner;
    WindowManager.LayoutParams params = this.params;
    int startY = this.startY;
    Objects.requireNonNull(owner);
    // Needs an Integer-valued animator; for example, startY 300 and value -120 put the window at y
    // 180. The close button must already be added to the window manager.
    params.y = (int) animation.getAnimatedValue() + startY;
    owner.windowManager.updateViewLayout(owner.closeButton, params);
  }
}
