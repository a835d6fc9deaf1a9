/*
 * Orders sliding-percentile samples by their index field, giving a single reusable comparator that
 * sorts samples from oldest index to newest.
 */
package unnamed;

import com.google.android.exoplayer2.util.SlidingPercentile;

import java.util.Comparator;

/**
 * @see Comparator
 */
public final class SampleIndexComparator implements Comparator {
    public static final SampleIndexComparator INSTANCE = new SampleIndexComparator();

    @Override
    public int compare(Object o1, Object o2) {
        SlidingPercentile.Sample a = (SlidingPercentile.Sample) o1;
        SlidingPercentile.Sample b = (SlidingPercentile.Sample) o2;
        int initValue = SlidingPercentile.do__3;
        // The sign of the difference sets the order: for indices 5 and 2 the result is 3, so the
        // first sample sorts after the second.
        return a.index - b.index;
    }
}
