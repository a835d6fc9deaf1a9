/*
 * Keeps bitmaps in a least-recently-used memory cache keyed by string, where maxSize is a byte
 * budget because each entry is weighed by its pixel bytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmap内存缓存, 按位图占用的字节数计算大小
 */
public class BitmapCache extends LruCache<String, Bitmap> {
    public BitmapCache(ImageSource source, int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        int byteCount;
        if (value == null) {
            byteCount = 0;
        } else {
            // Row stride times height, e.g. 1080 rows of 4320 bytes weigh 4,665,600 bytes; a null
            // value weighs 0.
            byteCount = value.getRowBytes() * value.getHeight();
        }
        return byteCount;
    }
}
