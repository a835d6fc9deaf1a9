/*
 * Keeps entries in access order and evicts the least recently used ones once the summed item sizes
 * exceed maxSize. get, put and trimToSize are synchronized. Subclasses can override sizeOf to
 * weigh items and entryRemoved to react to evictions and replacements.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeBoundedCache<T, Y> {
    /**
     * The true flag makes iteration follow access order, so get moves an entry to the end and the
     * first entry is the least recently used.
     */
    public final Map<T, Y> map = new LinkedHashMap<T, Y>(100, 0.75f, true);
    public long maxSize;
    public long size;

    public SizeBoundedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        return map.get(key);
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y item) {
        long itemSize = sizeOf(item);
        // An item as large as the whole cache is never stored and is reported as removed at once;
        // with the default sizeOf of 1, a maxSize of 1 stores nothing.
        if (itemSize >= maxSize) {
            entryRemoved(key, item);
            return null;
        }

        if (item != null) {
            size += itemSize;
        }

        final Y old = map.put(key, item);
        if (old != null) {
            // The replaced value's size is taken back, and it is reported as removed only if it
            // differs from the new item.
            size -= sizeOf(old);
            if (!old.equals(item)) {
                entryRemoved(key, old);
            }
        }

        trimToSize(maxSize);
        return old;
    }

    public synchronized void trimToSize(long maxSize) {
        // Example: with maxSize 2 and default sizes, a third distinct put raises size to 3 and
        // removes the head entry.
        while (size > maxSize) {
            Iterator<Map.Entry<T, Y>> i = map.entrySet().iterator();
            Map.Entry<T, Y> toRemove = i.next();
            Y value = toRemove.getValue();
            size -= sizeOf(value);
            T key = toRemove.getKey();
            i.remove();
            entryRemoved(key, value);
        }
    }

    public void entryRemoved(@NonNull T key, @Nullable Y oldValue) {
        // Do nothing.
    }

    public int sizeOf(@Nullable Y item) {
        return 1;
    }
}
