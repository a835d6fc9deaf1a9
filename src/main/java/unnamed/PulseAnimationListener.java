/*
 * Drives a countdown display: each time the animator's integer value changes to one or more, the
 * new number is shown and popped in with a scale animation.
 */
package unnamed;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import java.util.Objects;

public final class PulseAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final CountDownManager owner;

  public PulseAnimationListener(CountDownManager owner) { this.owner = owner; }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    CountDownManager owner = this.owner;
    Objects.requireNonNull(owner);
    // The animator must produce Integer values; any other boxed type fails this cast.
    int countNumber = (int)animation.getAnimatedValue();
    if (countNumber != owner.lastValue) {
      // Values below 1 show nothing but still become lastValue below. Because lastValue is updated
      // on every frame, the pop runs only once per new number.
      if (countNumber < 1) return;
      owner.countView.setText(String.valueOf(countNumber));
      // Over 900 ms the number grows from scale 0 to full size by 585 ms, shrinks to 0.65 by 765
      // ms, then returns to 1; X and Y share the keyframes so the scaling stays uniform.
      Keyframe scaleStart2 = Keyframe.ofFloat(0f, 0f);
      Keyframe scale65 = Keyframe.ofFloat(.65f, 1f);
      Keyframe scale85 = Keyframe.ofFloat(.85f, .65f);
      Keyframe scaleStart3 = Keyframe.ofFloat(1f, 1f);
      PropertyValuesHolder scaleX2 =
          PropertyValuesHolder.ofKeyframe("scaleX", scaleStart2, scale65, scale85, scaleStart3);
      PropertyValuesHolder scaleY2 =
          PropertyValuesHolder.ofKeyframe("scaleY", scaleStart2, scale65, scale85, scaleStart3);
      ValueAnimator numberAnim =
          ObjectAnimator.ofPropertyValuesHolder(owner.countView, scaleX2, scaleY2);
      numberAnim.setDuration(900);
      numberAnim.start();
    }
    owner.lastValue = countNumber;
  }
}
