/*
 * Draws a circle centred in bounds with a radius of half the shorter side, e.g. 100x60 gives 30;
 * nothing is drawn while bounds is null.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleDrawer extends AlphaPaintDrawable {
    @Override public void drawShape(Canvas canvas, Paint paint) {
        if (bounds != null) {
            int radius = Math.min(bounds.width(), bounds.height()) / 2;

            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
        }
    }
}
