/*
 * Places a bitmap on the doodle as an editable item at a given point, with its width set by a size
 * value, and draws it scaled so the bitmap's aspect ratio is kept.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class BitmapDoodleItem extends EditableShape {
    public Rect boundsRect = new Rect();
    public Rect srcRect = new Rect();
    public Rect dstRect = new Rect();
    public Bitmap bitmap;

    public BitmapDoodleItem(DoodleHelperParams doodle, Bitmap bitmap, float scale, float x, float y) {
        super(doodle, -doodle.getDoodleRotation(), x, y);
        mode = EditMode.BITMAP;

        initialize();

        this.x = x;
        setHandle(3);

        this.y = y;
        setHandle(4);

        this.bitmap = bitmap;

        setSize(scale);
    }

    @Override
    public void computeBounds(Rect bounds) {
        // Without a bitmap, the bounds and both rects are left as they were.
        if (bitmap == null)
            return;

        // Height is size times the bitmap's height-to-width ratio; for example, size 200 with a
        // 400x300 bitmap gives a 200x150 box.
        bounds.set(0, 0, (int) size, (int) (size * bitmap.getHeight() / bitmap.getWidth()));
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dstRect.set(0, 0, (int) size, (int) (size * bitmap.getHeight()) / bitmap.getWidth());
    }

    @Override
    public void draw(Canvas canvas) {
        // Relies on computeBounds having filled srcRect and dstRect, since both start empty; a
        // null paint draws with default settings.
        canvas.drawBitmap(bitmap, srcRect, dstRect, null);
    }
}
