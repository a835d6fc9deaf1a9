/*
 * Three fixed caching policies. Each answers, from the data source and transform stage, whether
 * fetched data or a decoded resource may be stored, and whether cached resources or data may be
 * decoded.
 */
package unnamed;

public abstract class CacheStrategy {
    /**
     * Turns caching off entirely: nothing is stored and no cached copy is decoded.
     */
    public static final CacheStrategy NONE = new CacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean isResourceCacheable(boolean z, DataSource dataSource, TransformStage transformStage) {
            return false;
        }

        @Override
        public boolean decodeCachedResource() {
            return false;
        }

        @Override
        public boolean decodeCachedData() {
            return false;
        }
    };
    public static final CacheStrategy NON_MEMORY = new CacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            // Data is stored from every source except the two caches it could already have come
            // from. Resources are never stored, but cached data may still be decoded.
            return (dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.MEMORY_CACHE) ? false : true;
        }

        @Override
        public boolean isResourceCacheable(boolean z, DataSource dataSource, TransformStage transformStage) {
            return false;
        }

        @Override
        public boolean decodeCachedResource() {
            return false;
        }

        @Override
        public boolean decodeCachedData() {
            return true;
        }
    };
    public static final CacheStrategy REMOTE = new CacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            // Only data fetched from REMOTE is stored; data from any local or cached source is
            // not.
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isResourceCacheable(boolean z, DataSource dataSource, TransformStage transformStage) {
            // A resource is stored only once fully transformed, and only if it came from LOCAL, or
            // from DATA_DISK_CACHE with z true; e.g. (false, DATA_DISK_CACHE, TRANSFORMED) gives
            // false, and (true, LOCAL, anything else) gives false.
            return ((z && dataSource == DataSource.DATA_DISK_CACHE) || dataSource == DataSource.LOCAL) && transformStage == TransformStage.TRANSFORMED;
        }

        @Override
        public boolean decodeCachedResource() {
            return true;
        }

        @Override
        public boolean decodeCachedData() {
            return true;
        }
    };

    public abstract boolean decodeCachedData();

    public abstract boolean decodeCachedResource();

    public abstract boolean isDataCacheable(DataSource dataSource);

    public abstract boolean isResourceCacheable(boolean z, DataSource dataSource, TransformStage transformStage);
}
