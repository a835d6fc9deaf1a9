/*
 * Passes a ContextKeyHolder, built from the context and the name "image_manager_disk_cache", to
 * the TimedCallback constructor together with the value 262144000 (250 × 1024 × 1024).
 */
package unnamed;

import android.content.Context;

public final class ImageManagerDiskCache extends TimedCallback {
    public ImageManagerDiskCache(Context context) {
        super(new ContextKeyHolder(context, "image_manager_disk_cache"), 262144000L);
    }


}
