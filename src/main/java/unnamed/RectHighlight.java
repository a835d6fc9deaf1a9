/*
 * Draws the inherited rect with the supplied paint, so the paint decides fill or stroke. Nothing
 * is drawn while rect is null.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class RectHighlight extends AlphaPaintDrawable {
    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        Rect rect = this.rect;
        if (rect != null) {
            canvas.drawRect(rect, paint);
        }
    }
}
