/*
 * A plain mutable holder. Width and height come from the bitmap and read 0 while no bitmap is set.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * One handle of RangeSeekBarView: its index, its image and where it stands on the bar.
 */
public class SeekThumb {
    public int index;
    public Bitmap bitmap;
    public float position;
    public float pixelPosition;
    public float touchX;

    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }
}
