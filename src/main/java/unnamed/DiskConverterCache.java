/*
 * Pairs a required DiskConverter with a DiskLruCache opened on the given directory, app version
 * and size limit, with one value per cache entry.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class DiskConverterCache extends DiskCacheBase {
    public DiskConverter diskConverter;
    public DiskLruCache diskLruCache;

    public DiskConverterCache(DiskConverter diskConverter2, File directory, int appVersion, long maxSize) {
        // A null converter fails with NullPointerException before any attempt to open the cache.
        Objects.requireNonNull(diskConverter2, "diskConverter ==null");
        this.diskConverter = diskConverter2;
        // An IOException is only printed, and construction still completes without a cache.
        try {
            diskLruCache = DiskLruCache.open(directory, appVersion, 1, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
