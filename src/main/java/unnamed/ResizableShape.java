/*
 * Base for doodle items whose outline a subclass writes into a Rect through fillShapeRect.
 * updateHitRect scales that outline into bounds about the point (positionX - position.x, positionY
 * - position.y), which is also the rotation pivot. hitTest and setSize rely on bounds being
 * refreshed this way after each change. Drawing translates to position and rotates about the
 * pivot. When the shape is selected, it also draws a frame, a side handle and a pivot marker, all
 * sized in doodle units.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

public abstract class ResizableShape extends DoodleItem2 implements ShapeItem {
    public abstract void fillShapeRect(Rect rect);
    /**
     * bounds holds the scaled outline in position-relative coordinates; hitBounds is scratch space
     * for the enlarged hit area.
     */
    public Rect bounds = new Rect(), hitBounds = new Rect();
    /**
     * Reused between hitTest calls to hold the touch point mapped into the shape's unrotated
     * frame.
     */
    public PointF lastTouchPoint = new PointF();
    public boolean selected = false;
    public ResizableShape(DoodleHelperParams params, int scale, float positionX, float positionY) {
        super(params);
        new Paint();
        // Position and scale are set before updateHitRect so the first bounds already use them.
        this.setPosition(positionX, positionY, true);
        this.setScale(scale);
        updateHitRect(this.bounds);
    }
    @Override
    public boolean hitTest(float x, float y) {
        updateHitRect(this.bounds);
        float axisX = this.position.x, axisY = this.position.y;
        // The touch point and the pivot, both taken relative to position, are rotated by the
        // negated rotation, so the result can be compared with unrotated bounds.
        this.lastTouchPoint = DoodleUtil.rotatePoint(lastTouchPoint, (int) (-rotation), x - axisX, y - axisY, this.positionX - axisX, this.positionY - axisY);
        hitBounds.set(this.bounds);
        // The hit area grows three units on every side. Example: with unitSize 2, bounds
        // (10,10,50,30) become (4,4,56,36).
        float mix = 3f * this.doodleObject.getUnitSize();
        hitBounds.left -= mix;
        hitBounds.top -= mix;
        hitBounds.right += mix;
        hitBounds.bottom += mix;
        // Coordinates are truncated to int for Rect.contains, so a point at 55.9 tests as 55.
        return hitBounds.contains((int) this.lastTouchPoint.x, (int) this.lastTouchPoint.y);
    }
    @Override
    public void setAlpha(float opacity) {
        super.setAlpha(opacity);
        this.updateHitRect(this.bounds);
        this.requestRedraw();
    }
    @Override
    public void drawShadow(Canvas canvas) {}
    @Override
    public void drawOverlay(Canvas canvas) {}
    @Override
    public void drawContent(Canvas canvas) {
        // The outer save is restored at the end, so the translate and rotate never carry over to
        // later drawing.
        int count = canvas.save();
        canvas.translate(this.position.x, this.position.y);
        canvas.rotate(rotation, this.positionX - this.position.x, this.positionY - this.position.y);
        // The selection frame is drawn with the subclass's paint and rectangle
        SelectableShape shape = (SelectableShape) this;
        if (shape.selected) {
            int saved = canvas.save();
            float sx = 1.0f / shape.doodleObject.getDoodleScale();
            float sy = 1.0f / shape.doodleObject.getDoodleScale();
            float pivotX = shape.positionX - shape.position.x;
            float pivotY = shape.positionY - shape.position.y;
            // The canvas is scaled by the inverse of the doodle scale while handleRect is scaled
            // by it, so the frame lands on the shape but stroke widths and handle offsets are not
            // magnified.
            canvas.scale(sx, sy, pivotX, pivotY);
            shape.handleRect.set(shape.bounds);
            DoodleUtil.scaleRect(shape.handleRect, shape.doodleObject
                    .getDoodleScale(), shape.positionX - shape.position.x, shape.positionY - shape.position.y);
            float px = shape.doodleObject.getUnitSize();
            // The frame sits three units outside the scaled bounds, the same margin hitTest uses.
            shape.handleRect.left -= px * 3f;
            shape.handleRect.top -= px * 3f;
            shape.handleRect.right += px * 3f;
            shape.handleRect.bottom += px * 3f;
            // The shader is cleared so flat colors apply. The frame is drawn as a fill, then a
            // wide stroke colored by highlighted, then a thin stroke.
            shape.paint.setShader(null);
            shape.paint.setColor(8947848);
            shape.paint.setStyle(Paint.Style.FILL);
            shape.paint.setStrokeWidth((float) 1);
            canvas.drawRect(shape.handleRect, shape.paint);
            if (shape.highlighted) {
                shape.paint.setColor(-1996499200);
            } else {
                shape.paint.setColor(-1996488705);
            }
            shape.paint.setStyle(Paint.Style.STROKE);
            shape.paint.setStrokeWidth(2.0f * px);
            canvas.drawRect(shape.handleRect, shape.paint);
            shape.paint.setColor(1149798536);
            shape.paint.setStrokeWidth(px * 0.8f);
            canvas.drawRect(shape.handleRect, shape.paint);
            if (shape.highlighted) {
                shape.paint.setColor(-1996499200);
            } else {
                shape.paint.setColor(-1996488705);
            }
            shape.paint.setStyle(Paint.Style.STROKE);
            shape.paint.setStrokeWidth(2.0f * px);
            float cx = shape.handleRect.right;
            // Integer division: a 31 px tall frame puts the midpoint 15 px below its top.
            float cy = (float) (shape.handleRect.height() / 2 + shape.handleRect.top);
            canvas.drawLine(cx, cy, (float) shape.handleRect.right + px * 19.0f, (float) (shape.handleRect.height() / 2 + shape.handleRect.top), shape.paint);
            canvas.drawCircle((float) shape.handleRect.right + px * 27.0f, (float) (shape.handleRect.height() / 2 + shape.handleRect.top), px * 8.0f, shape.paint);
            shape.paint.setColor(1149798536);
            shape.paint.setStrokeWidth(px * 0.8f);
            canvas.drawLine((float) shape.handleRect.right, (float) (shape.handleRect.height() / 2 + shape.handleRect.top), (float) shape.handleRect.right + px * 19.0f, (float) (shape.handleRect.height() / 2 + shape.handleRect.top), shape.paint);
            canvas.drawCircle((float) shape.handleRect.right + px * 27.0f, (float) (shape.handleRect.height() / 2 + shape.handleRect.top), px * 8.0f, shape.paint);
            shape.paint.setColor(-1);
            shape.paint.setStrokeWidth(px * 1f);
            shape.paint.setStyle(Paint.Style.STROKE);
            // A cross with arms of three units marks the pivot, drawn wide then thin, with a dot
            // of radius one unit on top.
            float rx = shape.positionX - shape.position.x;
            float ry = shape.positionY - shape.position.y;
            float arm = 3 * px;
            canvas.drawLine(rx - arm, ry, rx + arm, ry, shape.paint);
            canvas.drawLine(rx, ry - arm, rx, ry + arm, shape.paint);
            shape.paint.setStrokeWidth(px * 0.5f);
            shape.paint.setColor(-7829368);
            canvas.drawLine(rx - arm, ry, rx + arm, ry, shape.paint);
            canvas.drawLine(rx, ry - arm, rx, ry + arm, shape.paint);
            shape.paint.setStrokeWidth(1f * px);
            shape.paint.setStyle(Paint.Style.FILL);
            shape.paint.setColor(-1);
            canvas.drawCircle(shape.positionX - shape.position.x, shape.positionY - shape.position.y, 1f * px, shape.paint);
            canvas.restoreToCount(saved);
        }
        canvas.restoreToCount(count);
    }
    public void updateHitRect(Rect rect) {
        fillShapeRect(rect);
        // The outline is scaled about the pivot point passed here, so that point stays fixed as
        // the outline grows or shrinks.
        DoodleUtil.scaleRect(rect, this.scale, this.positionX - this.position.x, this.positionY - this.position.y);
    }
    @Override
    public boolean isFilled() {
        return true;
    }
    @Override
    public void setSelected(boolean value) {
        this.selected = value;
        // Selecting sets visible to false, and deselecting sets it back to true.
        this.visible = !value;
        this.requestRedraw();
    }
    @Override
    public void setSize(float size) {
        this.size = size;
        this.notifyListeners(5);
        this.requestRedraw();
        // The unscaled outline is filled first because its width and height set the new position;
        // updateHitRect then scales bounds again. Example: a 40 by 20 outline with positionX and
        // positionY at 100 moves the position to (80, 90). The halves use integer division, so a
        // width of 41 shifts by 20.
        this.fillShapeRect(this.bounds);
        this.setPosition(this.positionX - this.bounds.width() / 2, this.positionY - this.bounds.height() / 2, false);
        this.updateHitRect(this.bounds);
    }
}
