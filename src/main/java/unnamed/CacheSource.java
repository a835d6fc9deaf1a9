/*
 * Cache addressed by Key: load reports through a callback, and getFile returns the cached file or
 * null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

public interface CacheSource {
    void load(Key key, CacheSource.LoadCallback callback);

    @Nullable
    File getFile(Key key);

    interface Handle {

    }
    interface LoadCallback {

    }

}
