/*
 * Orders SlidingPercentile samples by ascending value using Float.compare, which places NaN above
 * every number and -0.0 below 0.0.
 */
package unnamed;

import com.google.android.exoplayer2.util.SlidingPercentile;

import java.util.Comparator;

public final class SampleComparator implements Comparator {
   public static final SampleComparator INSTANCE = new SampleComparator();

   @Override
   public final int compare(Object lhs, Object rhs) {
      // Arguments of any other type throw ClassCastException.
      SlidingPercentile.Sample first = (SlidingPercentile.Sample) lhs;
      SlidingPercentile.Sample second = (SlidingPercentile.Sample) rhs;
      int ignored = SlidingPercentile.do__3;
      return Float.compare(first.value, second.value);
   }
}
