package unnamed;

/**
 * An interface for a memory cache.
 *
 */
public interface MemoryCache {

  <T> T get(int dataKeyHashCode, Class<T> dataClass);

  /**
   * Puts the given data in the cache.
   */
  <T> void put(T data);

  /** Clear the memory cache. */
  void clear();

  /**
   * Provides a hint to the MemoryCache that memory can or should be freed.
   */
  void trimMemory(int level);

  <T> T peek(int cacheKey, Class<T> target);

}
