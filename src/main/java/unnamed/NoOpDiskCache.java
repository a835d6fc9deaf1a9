/*
 * Cache source that stores nothing: load never calls back, and getFile always returns null.
 */
package unnamed;

import java.io.File;

/**
 * 空实现的 DiskCache
 */
public class NoOpDiskCache implements CacheSource {

    @Override
    public void load(final Key key, final LoadCallback cb) {
    }

    @Override
    public File getFile(Key key) {
        return null;
    }
}
