/*
 * Holds the storage of a fixed-capacity ring buffer: an array of maxSize slots plus head, tail and
 * size counters that all start at zero.
 */
package unnamed;

public class CircularBuffer<E> {

    public int maxSize;
    public int head;
    public int tail;
    public int size;

    public E elements[];

    public CircularBuffer(int maxSize) throws IllegalArgumentException {
		// A capacity below 1 is rejected, so the backing array always has at least one slot.
		if (maxSize < 1) {
            throw new IllegalArgumentException(LogUtils.concat("The maxSize argument (", maxSize, ") is not a positive integer."));
        }
        this.maxSize = maxSize;
        // Java cannot create a generic array directly, so an Object array is cast to E[].
        elements = (E[]) new Object[maxSize];
        head = 0;
        tail = 0;
        size = 0;
    }
}
