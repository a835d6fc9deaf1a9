/*
 * Static helpers: a dp-to-pixel conversion, two in-place RectF transforms and a PNG writer.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Geometry and file helpers of the sticker views.
 */
public class StickerUtils {
    /**
     * A size in dp as pixels of the screen density.
     */
    public static int limitSize(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Scales the rectangle about its own center.
     */
    public static void scaleRect(RectF rect, float scale) {
        // Example: a 100x50 rect centered at (50,25), scaled by 2, becomes (-50,-25,150,75).
        float halfWidth = rect.width() * scale / 2;
        float halfHeight = rect.height() * scale / 2;
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        rect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    /**
     * Moves the rectangle, keeping its size, so its center turns by degrees about (cx, cy).
     */
    public static void rotateRectAround(RectF rect, float cx, float cy, float degrees) {
        // Only the center moves, and the rect stays axis-aligned. Example: center (10,0) turned 90
        // degrees about (0,0) lands at (0,10). Because screen y grows downward, that is a
        // clockwise turn.
        double radians = Math.toRadians(degrees);
        float dx = rect.centerX() - cx;
        float dy = rect.centerY() - cy;
        float x = (float) (cx + dx * Math.cos(radians) - dy * Math.sin(radians));
        float y = (float) (cy + dx * Math.sin(radians) + dy * Math.cos(radians));
        rect.offset(x - rect.centerX(), y - rect.centerY());
    }

    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect. An existing file at path is
            // overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
