/*
 * Builds disk cache settings: the Builder holds the caller's values and defaults, and build()
 * resolves a directory, creates it, fills in a missing strategy and size, clamps the counters and
 * then hands itself to the DiskCacheConfig constructor. The constructor copies the resolved values
 * and builds a DiskCache from strategy, directory, appVersion and maxSize. build() writes its
 * resolved values back into the Builder's fields, so the Builder holds them afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Objects;

public final class DiskCacheConfig {

    public final Context context;
    public final String name;
    public final long maxFileCount;
    public final File directory;
    public final int appVersion;
    public final long maxSize;
    public final CacheStrategy strategy;

    public DiskCacheConfig(Builder builder, CacheLoaderFactory cacheLoaderFactory) {
        context = builder.context;
        name = builder.name;
        maxFileCount = builder.maxFileCount;
        directory = builder.directory;
        appVersion = builder.appVersion;
        maxSize = builder.maxSize;
        strategy = builder.strategy;
        new DiskCache(strategy, directory, appVersion, maxSize);
    }

    public static final class Builder {

        public Context context;
        public String name;
        /**
         * -1 is the default, and build() raises anything below it back to -1.
         */
        public long maxFileCount = -1L;
        public File directory;
        public int appVersion = 1;
        public long maxSize;
        public CacheStrategy strategy = new DefaultCacheStrategy();
        public DiskCacheConfig build() {
            File diskDir = this.directory;
            // A directory set by the caller wins; the context is consulted only when none is
            // given.
            if (diskDir == null && context != null) {
                File externalCacheDir;
                // Internal cache is chosen only when external storage is not mounted and is
                // removable; otherwise the external cache directory is tried.
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                        && Environment.isExternalStorageRemovable()) {
                    externalCacheDir = context.getCacheDir();
                } else {
                    externalCacheDir = context.getExternalCacheDir();
                }
                // getExternalCacheDir can return null, so the internal cache directory is used
                // instead.
                if (externalCacheDir == null) {
                    externalCacheDir = context.getCacheDir();
                }
                String cacheDir = externalCacheDir.getPath() + File.separator + "data-cache";
                diskDir = new File(cacheDir);
            }

            // With neither a directory nor a context this throws NullPointerException with the
            // message "diskDir==null".
            directory = Objects.requireNonNull(diskDir, "diskDir==null");
            if (!directory.exists()) {
                directory.mkdirs();
            }

            if (strategy == null) {
                strategy = new DefaultCacheStrategy();
            }

            // Any non-positive maxSize means the size is derived from the filesystem holding the
            // directory.
            if (maxSize <= 0) {
                long maxSpace;
                File target = directory;
                try {
                    StatFs statFs = new StatFs(target.getAbsolutePath());
                    long blockCount = statFs.getBlockCount();
                    long blockSize = statFs.getBlockSize();
                    // Takes 2% of the filesystem: 1,000,000 blocks of 4096 bytes give
                    // 4,096,000,000 / 50 = 81,920,000 bytes, which the clamp below lowers to
                    // 52,428,800.
                    maxSpace = blockCount * blockSize / 50;
                } catch (IllegalArgumentException ignored) {
                    // With maxSpace at 0 the clamp below yields the 5 MB minimum.
                    maxSpace = 0;
                }
                // Clamp to between 5 MB and 50 MB
                maxSize = Math.max(Math.min(maxSpace, 52428800L), 5242880L);
            }
            maxFileCount = Math.max(-1L, maxFileCount);
            // appVersion is at least 1, so 0 or negative values become 1.
            appVersion = Math.max(1, appVersion);

            // The factory argument is null; the constructor never reads it.
            return new DiskCacheConfig(this, null);
        }

    }

}
