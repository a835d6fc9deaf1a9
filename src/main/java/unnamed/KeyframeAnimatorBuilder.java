/*
 * Builds an endlessly repeating ObjectAnimator on a TransformDrawable from keyframe tables, one
 * per property. Callers register float or int tables with addFloatValues or addIntValues and may
 * set a path interpolator with setFractions before calling build. build turns each table into one
 * PropertyValuesHolder. It rotates the keyframes to begin at startOffset and shifts their
 * fractions so the first one is zero. The duration defaults to 2000 ms.
 */
package unnamed;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class KeyframeAnimatorBuilder {
  public TransformDrawable target;
  public Interpolator interpolator;
  public long duration = 2000;
  /**
   * Keyed by property name, so a second table for the same property replaces the first.
   */
  public Map<String, ValuesHolder> valuesByProperty;
  /**
   * Index of the keyframe that becomes first; it must be below every table's length, or build
   * throws ArrayIndexOutOfBoundsException reading fractions.
   */
  public int startOffset = 0;

  public KeyframeAnimatorBuilder(TransformDrawable target) {
    this.valuesByProperty = new HashMap<>();
    this.target = target;
  }

  public ObjectAnimator build() {
    PropertyValuesHolder[] pvHolders = new PropertyValuesHolder[valuesByProperty.size()];
    int i = 0;
    for (Map.Entry<String, ValuesHolder> entry : valuesByProperty.entrySet()) {
      ValuesHolder holder = entry.getValue();
      Keyframe[] keyframes = new Keyframe[holder.fractions.length];
      // The fraction at startOffset is subtracted from every fraction, so the rotated sequence
      // starts at 0.
      float last = holder.fractions[startOffset];
      for (int frameIndex = startOffset;
          frameIndex < holder.values.length + startOffset;
          frameIndex++) {
        int index = frameIndex - startOffset;
        // The modulo wraps the index: with 4 values and startOffset 2, valueIndex runs 2, 3, 0, 1
        // while index runs 0 to 3.
        int valueIndex = frameIndex % holder.values.length;
        float fraction = holder.fractions[valueIndex] - last;
        // Frames that wrapped past the end come out negative and are raised by the last fraction.
        // Fractions {0, 0.25, 0.5, 1} with startOffset 2 give 0, 0.5, then -0.5 + 1 = 0.5 and
        // -0.25 + 1 = 0.75.
        if (fraction < 0) {
          fraction += holder.fractions[holder.fractions.length - 1];
        }
        // The holder's subclass chooses the keyframe type; a holder of any other type uses an
        // object keyframe.
        if (holder instanceof IntValues) {
          keyframes[index] = Keyframe.ofInt(fraction, (Integer) holder.values[valueIndex]);
        } else if (holder instanceof FloatValues) {
          keyframes[index] = Keyframe.ofFloat(fraction, (Float) holder.values[valueIndex]);
        } else {
          keyframes[index] = Keyframe.ofObject(fraction, holder.values[valueIndex]);
        }
      }

      PropertyValuesHolder pvHolder = PropertyValuesHolder.ofKeyframe(holder.property, keyframes);
      pvHolders[i] = pvHolder;
      i++;
    }

    // Every property's holder drives the same target at once under one duration and interpolator.
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, pvHolders);
    animator.setDuration(duration);
    animator.setRepeatCount(ObjectAnimator.INFINITE);
    animator.setInterpolator(interpolator);
    return animator;
  }

  /**
   * Throws IllegalStateException naming both lengths, formatted in the default locale, when they
   * differ.
   */
  public final void checkLengths(int fraction, int values) {
    if (fraction != values)
      throw new IllegalStateException(
          String.format(
              Locale.getDefault(),
              "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]",
              fraction,
              values));
  }

  /**
   * These fractions go to the interpolator, not to any value table, and each call replaces the
   * previous interpolator. The path uses the ease-in-out control points (0.42, 0) and (0.58, 1).
   */
  public KeyframeAnimatorBuilder setFractions(float... fractions) {
    InterpolatorHolder holder =
        new InterpolatorHolder(new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f));
    holder.fractions = fractions;
    interpolator = holder;
    return this;
  }

  /**
   * Lengths are checked before the table is stored, so a mismatched table never reaches build.
   */
  public final void addFloatValues(float[] fractions, Property property, Float[] values) {
    checkLengths(fractions.length, values.length);
    valuesByProperty.put(property.getName(), new FloatValues(fractions, property, values));
  }

  public final void addIntValues(float[] fractions, Property property, Integer[] values) {
    checkLengths(fractions.length, values.length);
    valuesByProperty.put(property.getName(), new IntValues(fractions, property, values));
  }

  /**
   * Float and int subclasses add no state; they only let build choose ofFloat or ofInt.
   */
  public class FloatValues extends ValuesHolder<Float> {

    public FloatValues(float[] fractions, Property property, Float[] values) {
      super(fractions, property, values);
    }
  }

  public class IntValues extends ValuesHolder<Integer> {
    public IntValues(float[] fractions, Property property, Integer[] values) {
      super(fractions, property, values);
    }
  }

  /**
   * Keeps the given arrays by reference rather than copying them.
   */
  public class ValuesHolder<T> {
    public float[] fractions;
    public Property property;
    public T[] values;

    public ValuesHolder(float[] fractions, Property property, T[] values) {
      this.fractions = fractions;
      this.property = property;
      this.values = values;
    }
  }
}
