/*
 * Base for an item drawn on a doodle canvas that keeps its own position, pivot point, rotation,
 * scale, color and pen. Property changes go to registered listeners as integer codes. Setters
 * store the value, send codes through notifyListeners and, for visual changes, call requestRedraw,
 * which repaints only while the item is dirty between reset and finishEdit. Subclasses supply
 * drawShadow, drawBody and drawOverlay, and draw runs them in that order with only the body
 * transformed.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public abstract class DoodleItem2 implements DoodleItem, DoodleListener {
    public float rotation;
    public Color2 color;
    public DoodlePen pen;
    public PointF position = new PointF();
    public float positionX;
    public float positionY;

    public boolean visible = true;
    public float minScale = 0.01f, maxScale = 100, scale = 1;

    public abstract void drawOverlay(Canvas canvas);

    public DoodleHelperParams doodleObject;
    public boolean dirty = false;

    public DrawHelper shape;
    public List<DoodleListener> listeners = new ArrayList<>();
    public float size;

    public DoodleItem2(DoodleHelperParams doodleObject) {
        if (doodleObject != null) {
            if (this.doodleObject != null) {
                throw new RuntimeException("item's doodle object is not null");
            }
        }
        this.doodleObject = doodleObject;
    }

    /**
     * Unregisters the listener; one not in the list leaves the list unchanged.
     */
    @Override
    public void applyStyle(DoodleListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void reset() {
        dirty = true;
    }

    @Override
    public float getAlpha() {
        return positionY;
    }

    /**
     * Clamps the value into [minScale, maxScale], stores it as scale and sends code 1, so 0.001
     * becomes 0.01 and 250 becomes 100.
     */
    @Override
    public void setAlpha(float alpha) {
        if (alpha <= minScale) {
            alpha = minScale;
        } else if (alpha > maxScale) {
            alpha = maxScale;
        }
        this.scale = alpha;
        notifyListeners(1);
        requestRedraw();
    }

    public void setPositionY(float y) {
        positionY = y;
        notifyListeners(4);
    }

    /**
     * Registers the listener but skips null and any listener already present, so no listener
     * receives a code twice.
     */
    @Override
    public void setStyle(DoodleListener info) {
        if (info != null && !listeners.contains(info)) {
            listeners.add(info);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // drawShadow runs before save and drawOverlay after restoreToCount, so only drawBody sees
        // the translate, rotate and scale.
        drawShadow(canvas);
        int state = canvas.save();
        canvas.translate(this.position.x, this.position.y);
        // The pivot is positionX/positionY made relative to the translated origin. With position
        // (10, 20) and pivot (60, 70), the body turns and scales about (50, 50), which is still
        // the point (60, 70) on the canvas.
        float pivotX = this.positionX - this.position.x;
        float pivotY = this.positionY - this.position.y;
        canvas.rotate(rotation, pivotX, pivotY);
        canvas.scale(this.scale, this.scale, pivotX, pivotY);
        drawBody(canvas);
        canvas.restoreToCount(state);
        drawOverlay(canvas);
    }

    public abstract void drawBody(Canvas canvas);

    public abstract void drawShadow(Canvas canvas);

    @Override
    public float getRotation() {
        return rotation;
    }

    // Passes the code of the changed property on to every listener.
    @Override
    public void notifyListeners(int type) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).notifyListeners(type);
        }
    }

    @Override
    public Color2 getColor() {
        return color;
    }

    @Override
    public DoodlePen getPen() {
        return pen;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public DrawHelper getShape() {
        return shape;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void moveTo(float x, float y) {
        setPosition(x, y, true);
    }

    @Override
    public void finishEdit() {
        dirty = false;
    }

    /**
     * Stores the value as rotation and sends code 2.
     */
    @Override
    public void setScale(float scale) {
        this.rotation = scale;
        notifyListeners(2);
        requestRedraw();
    }

    @Override
    public void setColor(Color2 color) {
        this.color = color;
        notifyListeners(6);
        requestRedraw();
    }

    /**
     * Repaints only between reset and finishEdit and only when there is an owner, which must be a
     * DoodleView or the cast throws.
     */
    public void requestRedraw() {
        if (dirty && doodleObject != null) {
            ((DoodleView) doodleObject).refresh();
        }
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    /**
     * Sends code 7 for the new position. With move set, the pivot shifts by the same delta and
     * codes 3 and 4 follow, so moving (10, 10) to (15, 12) takes a pivot at (50, 50) to (55, 52).
     */
    public void setPosition(float x, float y, boolean move) {
        float dx = x - this.position.x;
        float dy = y - this.position.y;
        this.position.x = x;
        this.position.y = y;
        notifyListeners(7);
        if (move) {
            this.positionX += dx;
            this.positionY += dy;

            notifyListeners(3);
            notifyListeners(4);
        }
        requestRedraw();
    }

    @Override
    public float getRadius() {
        return positionX;
    }

    @Override
    public DoodleHelperParams getType() {
        return doodleObject;
    }

    /**
     * Unlike setPosition, changes only the pivot's x and sends code 3 without a redraw.
     */
    public void setPositionX(float x) {
        positionX = x;
        notifyListeners(3);
    }

    @Override
    public PointF getPosition() {
        return position;
    }

}
