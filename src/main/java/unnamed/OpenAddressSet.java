package unnamed;

/**
 * 哈希数组实现set根据 objects'
 * {@link Object#hashCode()} and {@link Object#equals(Object)} 方法,
 * 不允许null元素.
 *
 * <p>
 * 哈希数组存储所有元素直接在哈希表，而不是使用单独的哈希表桶链表.
 *
 * @param <T> the value type
 */
public final class OpenAddressSet<T> {
    /**
     * The hash table.
     */
    public T[] table;
    /**
     * The number of elements in this set.
     */
    public int size;
    /**
     * The current mask.
     */
    public int mask;
    /**
     * The resize threshold.
     */
    public int threshold;

    /**
     * Constructs an empty set.
     */
    public OpenAddressSet() {
        // Starts with 16 slots, mask 15 and threshold 12.
        int c = LayoutParamsFactory.nextPowerOfTwo(16);
        mask = c - 1;
        threshold = (int) (c * 0.75f);
        @SuppressWarnings("unchecked")
        T[] a = (T[]) new Object[c];
        table = a;
    }

    /**
     * 把值放到set中.
     *
     * @param value the value to add, not null
     * @return true if set changed
     * @throws NullPointerException if value is null
     */
    public boolean add(T value) {
        T[] a = table;
        int m = mask;
        // Linear probing: slots are stepped through, wrapping via the mask, until an empty slot or
        // an equal element turns up. A null value throws here.
        int idx = hash(value.hashCode()) & m;
        T e = a[idx];
        if (e != null) {
            if (e.equals(value)) {
                return false;
            }
            for (; ; ) {
                idx = (idx + 1) & m;
                e = a[idx];
                if (e == null) {
                    break;
                }
                if (e.equals(value)) {
                    return false;
                }
            }
        }
        a[idx] = value;
        int s = size + 1;
        size = s;
        // At 75% load the table doubles. The 12th add on 16 slots grows it to 32 slots with
        // threshold 24.
        if (s >= threshold) {
            // grow the table to twice its size and reinsert every element
            a = table;
            int n = a.length;
            int c2 = n << 1;
            int m2 = c2 - 1;
            @SuppressWarnings("unchecked")
            T[] b2 = (T[]) new Object[c2];
            // The old table is scanned downward, skipping empty slots, once per element. Elements
            // are already distinct, so no equals check is needed.
            for (int j = s; j-- != 0; ) {
                while (a[--n] == null) {
                    //
                }
                int pos = hash(a[n].hashCode()) & m2;
                if (b2[pos] != null) {
                    for (; ; ) {
                        pos = (pos + 1) & m2;
                        if (b2[pos] == null) {
                            break;
                        }
                    }
                }
                b2[pos] = a[n];
            }
            mask = m2;
            threshold = (int) (c2 * 0.75f);
            table = b2;
            return true;
        }
        return true;
    }

    /**
     * Removes the entry at {@code pos} and shifts the following colliding entries back.
     */
    public boolean removeEntry(int pos, T[] a, int m) {
        // pos must be occupied, and a and m must be the current table and mask.
        size--;
        for (; ; ) {
            int next = pos + 1;
            for (; ; ) {
                next &= m;
                T curr = a[next];
                if (curr == null) {
                    a[pos] = null;
                    return true;
                }
                int slot = hash(curr.hashCode()) & m;
                // curr is moved into the hole only if its home slot is not cyclically inside (pos,
                // next]. Otherwise a later probe from that slot would stop at the hole and miss
                // it.
                if (pos <= next ? pos >= slot || slot > next : pos >= slot && slot > next) {
                    a[pos] = curr;
                    pos = next;
                    break;
                }
                next++;
            }
        }
    }

    public static int hash(int x) {
        // Folds the high bits into the low ones, since the mask keeps only the low bits.
        int h = x * -1640531527;
        return h ^ (h >>> 16);
    }
}
