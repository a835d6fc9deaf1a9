/*
 * Contract for a drawable doodle element. It carries pen, shape, color, size, alpha, rotation,
 * scale, position and fill, can be moved, styled and reset, and draws itself on a Canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;

public interface DoodleItem {
    void reset();

    boolean isVisible();

    void setStyle(DoodleListener style);

    void applyStyle(DoodleListener mStyle);

    void finishEdit();

    void drawContent(Canvas canvas);

    void draw(Canvas canvas);

    void moveTo(float x, float y);

    DoodleHelperParams getType();

    DoodlePen getPen();

    PointF getPosition();

    float getSize();

    void setSize(float size);

    PaintEffect getColor();

    float getAlpha();

    void setAlpha(float alpha);

    void setColor(PaintEffect color);

    float getRotation();

    float getScale();

    void setScale(float scale);

    boolean isFilled();

    float getRadius();

    DrawHelper getShape();
}
