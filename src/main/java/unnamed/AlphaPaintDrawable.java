/*
 * Base for drawables that paint one shape in one color. Subclasses supply only drawShape, while
 * setAlpha and setLoopCount store their value and call updateColor, which mixes the alpha into the
 * color that drawContent sets on the shared anti-aliased Paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class AlphaPaintDrawable extends TransformDrawable {
    public int opacity;
    public Paint paint;
    public int paintColor;

    @Override
    public int getLayerCount() {
        return this.opacity;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        this.paint.setColor(this.paintColor);
        drawShape(canvas, this.paint);
    }

    public abstract void drawShape(Canvas canvas, Paint paint);

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        updateColor();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        this.paint.setColorFilter(filter);
    }

    @Override
    public void setLoopCount(int opacity) {
        this.opacity = opacity;
        updateColor();
    }

    public AlphaPaintDrawable() {
        this.opacity = -1;
        updateColor();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.paintColor);
    }

    // Scales the color's alpha channel by the drawable's alpha
    public final void updateColor() {
        // Keeps opacity's low 24 bits and replaces its top byte with (top byte * (alpha + (alpha
        // >> 7))) >> 8; e.g. opacity -1 with alpha 128 gives 255 * 129 >> 8 = 128, so 0x80FFFFFF.
        this.paintColor = (((((this.opacity << 8) >>> 8) | (((this.opacity >>> 24) * (this.alpha + (this.alpha >> 7))) >> 8) << 24) << 0) >>> 0);
    }
}
