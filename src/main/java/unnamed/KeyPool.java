/*
 * Keeps a size-bounded cache whose keys are recycled PoolKey objects, each holding a key plus a
 * height and a width. PoolKey.obtain reuses an object from one static queue, or allocates one when
 * the queue is empty, then overwrites all three fields. The cache's entryRemoved override offers
 * the removed key back to that queue. Both sides lock on the queue, and every KeyPool instance and
 * type argument shares it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A pooling mechanism for allocating multi-part keys for use in a single lookup of a multi-part
 * sized cache.
 *
 * @param <A> A part of the multi-part key.
 */
public class KeyPool<A,B> {
    public final SizeBoundedCache<PoolKey<A>, B> pool;

    public KeyPool(long size) {
        pool = new SizeBoundedCache(size) {
            @Override
            public void entryRemoved(@NonNull Object o, @Nullable Object o1) {
                // The cache is created with a raw type, so the callback receives Object and casts
                // back to PoolKey.
                PoolKey poolKey = (PoolKey)o;
                // return the evicted key to the pool for reuse
                synchronized (PoolKey.keyPool) {
                    PoolKey.keyPool.offer(poolKey);
                }
            }
        };
    }

    @VisibleForTesting
    public static final class PoolKey<A> {
        public static final Queue<PoolKey<?>> keyPool = new ArrayDeque<>(0);

        public int width;
        public int height;
        public A key;

        public static <A> PoolKey<A> obtain(A key, int height, int width) {
            PoolKey<A> result;

            // Only the poll is locked: once a key has left the queue, no other caller can get it,
            // so its fields are written without the lock.
            synchronized (keyPool) {
                result = (PoolKey<A>)keyPool.poll();
            }
            if (result == null) {
                result = new PoolKey<>();
            }

            result.key = key;
            result.height = height;
            result.width = width;
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof PoolKey) {
                PoolKey<?> other = (PoolKey<?>) o;
                // A null key throws NullPointerException here, and also in hashCode.
                return height == other.height && width == other.width && key.equals(other.key);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked example: width 2, height 3 and a key hash of 5 give (2*31+3)*31+5 = 2020.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + key.hashCode();
            return result;
        }
    }
}
