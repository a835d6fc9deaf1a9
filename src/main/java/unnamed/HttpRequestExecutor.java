/*
 * Declares a single operation that wraps an Observable with disk-cache handling.
 */
package unnamed;

import java.lang.reflect.Type;

public interface HttpRequestExecutor {
    <T> Observable<CacheResult<T>> execute(DiskCacheConfig cacheConfig, String key, long expiration, Observable<T> observable, Type type);
}
