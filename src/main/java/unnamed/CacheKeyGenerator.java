package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

/** {@link CacheKeyFactory} that uses the data spec's key, or its URI when no key is set. */
public final class CacheKeyGenerator implements CacheKeyFactory {

  /**
   * Single shared instance; it holds no state.
   */
  public static final CacheKeyGenerator INSTANCE = new CacheKeyGenerator();

  /**
   * Equivalent to {@code dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString()}.
   */
  @Override
  public final String buildCacheKey(DataSpec dataSpec) {
    // Only a null key falls back to the URI; an empty key is used as is.
    return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
  }
}
