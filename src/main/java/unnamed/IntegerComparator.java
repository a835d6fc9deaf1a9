/*
 * Defines a shared, stateless comparator for boxed Integer values that reports every pair as
 * equal, so sorting with it keeps the input order.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Comparator;

/**
 * Integer comparator.
 */
public final class IntegerComparator implements Comparator {
    public static final IntegerComparator INSTANCE = new IntegerComparator();

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast to Integer, so passing any other type throws ClassCastException
        // before the comparison result is produced.
        Integer i1 = (Integer) o1;
        Integer i2 = (Integer) o2;
        int initValue = DefaultTrackSelector.do__3;
        return 0;
    }
}
