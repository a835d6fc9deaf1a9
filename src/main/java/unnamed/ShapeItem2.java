/*
 * Draws one geometric doodle shape (an arrow, line, circle or rectangle) between two points,
 * stroked with a paint whose fill may be a bitmap shader, as for the mosaic or copy pens.
 * setPoints builds linePath in canvas coordinates. refreshPath copies it into shapePath shifted to
 * the item's own origin, can recenter and move the item onto the new bounds, and realigns the
 * shader's local matrix. draw then strokes shapePath. Changes to size, stroke width, color,
 * intensity or position rerun the parts of this chain they affect, and createShader keeps a static
 * cache of downscaled copies of the helper's bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.HashMap;
import java.util.WeakHashMap;

public class ShapeItem2 extends DoodleItemBase {
    /**
     * Maps each helper to its bitmaps, keyed by the scale they were reduced by; the weak keys let
     * an entry go once its helper is no longer strongly referenced elsewhere.
     */
    public static WeakHashMap<DoodleHelperParams, HashMap<Integer, Bitmap>> bitmapCache;
    /**
     * Copy of linePath translated so the bounds' top-left sits at (0, 0); this is the path draw
     * strokes.
     */
    public final Path shapePath = new Path();

    /**
     * The shape in canvas coordinates, rebuilt by setPoints, and also by setSize for arrows.
     */
    public final Path linePath = new Path();

    // 起始点
    public PointF startPoint = new PointF();

    // 结束点
    public PointF endPoint = new PointF();

    public Paint strokePaint = new Paint();

    public final Matrix translateMatrix = new Matrix();

    /**
     * Scratch rectangle reused by refreshPath and computeBounds for the padded path bounds.
     */
    public Rect bounds = new Rect();

    public Matrix shaderMatrix = new Matrix();

    public RectF pathBounds = new RectF();

    /**
     * Head triangle of an arrow, created on first use and reset on every drawArrow call.
     */
    public Path arrowHeadPath;
    public CopyOffset copyOffset;

    static {
        bitmapCache = new WeakHashMap<>();
    }

    public ShapeItem2(DoodleHelperParams drawHelper) {
        super(drawHelper, 0, 0f, 0f);
    }

    /**
     * Returns a repeating shader showing the helper's bitmap reduced to 1/scale and stretched back
     * by scale, so each kept pixel covers a scale-by-scale block. For example, with scale 4 an
     * 800x600 bitmap is cached as 200x150 and drawn back at 800x600. The reduced bitmap is cached
     * per helper and scale, so later calls reuse it. The scale is also stored in the shader's
     * alpha field, and refreshPath and updateMosaicShader read it back as a pre-scale factor.
     */
    public static ShaderFill createShader(DoodleHelperParams drawHelper, int scale) {
        HashMap<Integer, Bitmap> scaleBitmapMap = bitmapCache.get(drawHelper);
        if (scaleBitmapMap == null) {
            scaleBitmapMap = new HashMap<>();
            bitmapCache.put(drawHelper, scaleBitmapMap);
        }
        Matrix m = new Matrix();
        m.setScale(1f / scale, 1f / scale);
        Bitmap bmp = scaleBitmapMap.get(scale);
        if (bmp == null) {
            bmp = Bitmap.createBitmap(drawHelper.getBitmap(), 0, 0,
                    drawHelper.getBitmap().getWidth(), drawHelper.getBitmap().getHeight(),
                    m, true);
            scaleBitmapMap.put(scale, bmp);
        }
        // The same matrix is reused, now set to the inverse scale so the shader maps the small
        // bitmap back to full size.
        m.reset();
        m.setScale(scale, scale);
        ShaderFill shader = new ShaderFill(bmp, m, Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT);
        shader.alpha = scale;
        return shader;
    }

    public final void refreshPath(boolean resetBounds) {
        // Bounds come first because shapePath's shift, the item's position and the shader offset
        // below all depend on them; with resetBounds false the item stays where it is.
        computeBounds(bounds);

        shapePath.reset();
        shapePath.addPath(linePath);
        translateMatrix.reset();
        translateMatrix.setTranslate(-bounds.left, -bounds.top);
        shapePath.transform(translateMatrix);

        if (resetBounds) {
            // Integer division: left 100 with width 51 gives a centre of 125.
            setCenterX(bounds.left + bounds.width() / 2);
            setCenterY(bounds.top + bounds.height() / 2);
            // An absolute move to the bounds' corner, the same shift that was taken off shapePath
            // above.
            super.translate(bounds.left, bounds.top, false);
            updateMosaicShader();
        }

        if (color instanceof ShaderFill) {
            ShaderFill shader = (ShaderFill) color;
            if (shader.sourceType == ShaderFill.ShaderSource.BITMAP) {
                if (shader.bitmap != null) {
                    shaderMatrix.reset();
                    if (pen == EditMode.MOSAIC) {
                        updateMosaicShader();
                    } else {
                        float offsetX = 0, offsetY = 0;
                        // For the copy pen the bitmap also shifts by the copy offset; an offset
                        // (end minus start) of (30, -10) with bounds at (100, 50) gives a
                        // translation of (-70, -60).
                        if (pen == EditMode.COPY) {
                            if (copyOffset != null) {
                                offsetX = copyOffset.endX - copyOffset.startX;
                                offsetY = copyOffset.endY - copyOffset.startY;
                            }
                            computeBounds(bounds);
                            shaderMatrix.setTranslate(offsetX - bounds.left,
                                    offsetY - bounds.top);
                        } else {
                            shaderMatrix.setTranslate(-bounds.left, -bounds.top);
                        }
                        int alpha = shader.alpha;
                        // Re-applies the enlargement from createShader, which replacing the
                        // shader's local matrix would otherwise drop.
                        shaderMatrix.preScale(alpha, alpha);
                        // The shader now holds this item's shaderMatrix object, so later
                        // updateMosaicShader calls edit it in place.
                        shader.localMatrix = shaderMatrix;
                        invalidateShader();
                    }
                }
            }
        }
        invalidateShader();
    }

    @Override
    public void setStrokeWidth(float size) {
        super.setStrokeWidth(size);
        updateMosaicShader();
    }

    @Override
    public void normalizeBounds(Rect tempBounds) {
        computeBounds(tempBounds);
        // Keeps the padded size but moves the rectangle to (0, 0), matching shapePath's local
        // coordinates.
        tempBounds.set(0, 0, tempBounds.width(), tempBounds.height());
    }

    @Override
    public boolean isNotEraser() {
        return pen != EditMode.ERASER;
    }

    /**
     * 根据起点和终点坐标，生成对应图形
     *
     * @param startX 起点x
     * @param startY 起点y
     * @param endX   终点x
     * @param endY   终点y
     */
    public void setPoints(float startX, float startY, float endX, float endY) {
        startPoint.set(startX, startY);
        endPoint.set(endX, endY);

        linePath.reset();
        // A shape type not handled below leaves linePath empty.
        if (ShapeType.ARROW.equals(shapeType)) {
            drawArrow(linePath, startPoint.x, startPoint.y, endPoint.x, endPoint.y, size);
        } else if (ShapeType.LINE.equals(shapeType)) {
            linePath.moveTo(startPoint.x, startPoint.y);
            linePath.lineTo(endPoint.x, endPoint.y);
        } else if (ShapeType.FILL_CIRCLE.equals(shapeType) || ShapeType.HOLLOW_CIRCLE.equals(shapeType)) {
            // The circle is centred on the start point, and its radius is the drag distance: start
            // (0, 0) and end (3, 4) give radius 5.
            linePath.addCircle(startPoint.x, startPoint.y,
                    (float) Math.sqrt(
                            (startPoint.x - endPoint.x) * (startPoint.x - endPoint.x) +
                                    (startPoint.y - endPoint.y) * (startPoint.y - endPoint.y)
                    ),
                    Path.Direction.CCW);
        } else if (ShapeType.FILL_RECT.equals(shapeType) || ShapeType.HOLLOW_RECT.equals(shapeType)) {
            // The branches order the corners so that left < right and top < bottom whatever the
            // drag direction: start (10, 40) and end (30, 20) add the rectangle (10, 20, 30, 40).
            if (startPoint.x < endPoint.x) {
                if (startPoint.y < endPoint.y) {
                    linePath.addRect(startPoint.x, startPoint.y, endPoint.x, endPoint.y,
                            Path.Direction.CCW);
                } else {
                    linePath.addRect(startPoint.x, endPoint.y, endPoint.x, startPoint.y,
                            Path.Direction.CCW);
                }
            } else {
                if (startPoint.y < endPoint.y) {
                    linePath.addRect(endPoint.x, startPoint.y, startPoint.x, endPoint.y,
                            Path.Direction.CCW);
                } else {
                    linePath.addRect(endPoint.x, endPoint.y, startPoint.x, startPoint.y,
                            Path.Direction.CCW);
                }
            }
        }
        // true recenters the item and moves it onto the new bounds.
        refreshPath(true);
    }

    @Override
    public void draw(Canvas c) {
        // The paint is reset on each draw so that settings from an earlier pen, color or shape do
        // not carry over.
        strokePaint.reset();
        strokePaint.setStrokeWidth(size);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);

        pen.config(this, strokePaint);
        ((ShaderFill) color).applyToPaint(this, strokePaint);
        // Runs last, so any paint property it sets overrides what the pen and color set.
        shapeType.config(this, strokePaint);
        c.drawPath(shapePath, strokePaint);
    }

    @Override
    public void setIntensity(float intensity) {
        // Intensity is used as a rotation angle in updateMosaicShader, so the mosaic matrix is
        // rebuilt here.
        this.intensity = intensity;
        markChanged(2);
        invalidateShader();
        updateMosaicShader();
    }

    /**
     * For the mosaic pen with a ShaderFill color, rebuilds the shader's local matrix in place; any
     * other case leaves it untouched. Because each step pre-concatenates, a shader point is first
     * scaled by the stored scale, then rotated by -intensity about the pivot, then shifted by
     * -origin times mosaicScale, and finally scaled by 1/mosaicScale about the pivot.
     */
    public final void updateMosaicShader() {
        if (pen == EditMode.MOSAIC && color instanceof ShaderFill) {
            ShaderFill shader = (ShaderFill) color;
            Matrix matrix = shader.localMatrix;
            matrix.reset();
            matrix.preScale(1 / mosaicScale, 1 / mosaicScale, pivotX, pivotY);
            matrix.preTranslate(-origin.x * mosaicScale, -origin.y * mosaicScale);
            matrix.preRotate(-intensity, pivotX, pivotY);
            int alpha = shader.alpha;
            matrix.preScale(alpha, alpha);
            shader.localMatrix = matrix;
            invalidateShader();
        }
    }

    @Override
    public void setColor(Color2 color) {
        this.color = color;
        markChanged(6);
        invalidateShader();
        if (pen == EditMode.MOSAIC) {
            super.translate(origin.x, origin.y, false);
            updateMosaicShader();
        }
        // false keeps the item where it is while the new color's shader matrix is aligned to the
        // current bounds.
        refreshPath(false);
    }

    @Override
    public void setSize(float size) {
        super.setSize(size);
        // Field initialisers run only after the superclass constructor, so if that constructor
        // calls setSize this field is still null and the method returns early.
        if (translateMatrix == null) {
            return;
        }
        // Arrow geometry scales with size, so its path is rebuilt; the other shapes change only
        // through the bounds padding in refreshPath.
        if (ShapeType.ARROW.equals(shapeType)) {
            linePath.reset();
            drawArrow(linePath, startPoint.x, startPoint.y, endPoint.x, endPoint.y, this.size);
        }
        refreshPath(false);
    }

    public final void computeBounds(Rect bounds) {
        // Null only while the superclass constructor is still running, before field initialisers.
        if (linePath == null) {
            return;
        }
        // Half the stroke width, rounded: a size of 7 gives 4 pixels of padding on each side.
        int pathOffset = (int) (size / 2f + 0.5f);
        linePath.computeBounds(pathBounds, false);
        if (shapeType == ShapeType.ARROW
                || shapeType == ShapeType.FILL_CIRCLE
                || shapeType == ShapeType.FILL_RECT) {
            // Arrows and filled shapes are padded by the unit size instead of by the stroke width.
            pathOffset = (int) unitHelper.getUnitSize();
        }

        bounds.set((int) (pathBounds.left - pathOffset),
                (int) (pathBounds.top - pathOffset),
                (int) (pathBounds.right + pathOffset),
                (int) (pathBounds.bottom + pathOffset));
    }

    @Override
    public void translate(float dx, float dy, boolean relative) {
        super.translate(dx, dy, relative);
        // The mosaic matrix depends on origin, so it is rebuilt after every move.
        updateMosaicShader();
    }

    /**
     * 画箭头
     */
    public final void drawArrow(Path linePath, float startX, float startY, float endX,
                           float endY, float pathSize) {
        // The local size and the linePath parameter shadow the fields of the same name; only the
        // locals are used here.
        double base = pathSize;
        // 倒三角形的高
        double size = pathSize / 2f;
        // 三角形的高
        double height = size / 2d;
        // 三角形顶角的角度
        double angle = Math.atan(height / base);
        // For pathSize 20: base is 20, size 10, height 5, the shaft angle atan(0.25) ≈ 0.245 rad
        // and the shaft length sqrt(425) - 5 ≈ 15.6.
        double baseSquared = base * base;
        // 三角形的斜边长度
        double length = Math.sqrt(height * size / 2d + baseSquared) - 5d;
        // 第一个直角三角形
        double[] p1 = PreviewDirections.rotateVector(endX - startX, endY - startY, angle, true, length);
        // 第二个直角三角形
        double[] p2 = PreviewDirections.rotateVector(endX - startX, endY - startY, -angle, true, length);
        // The shaft is a thin closed triangle from the start point to two points set back from the
        // end by the rotated vectors.
        linePath.moveTo(startX, startY);
        linePath.lineTo((float) (endX - p1[0]), (float) (endY - p1[1]));
        linePath.lineTo((float) (endX - p2[0]), (float) (endY - p2[1]));
        linePath.close();


        // 三角形顶角的角度
        angle = Math.atan(size / base);
        // 三角形的斜边长度
        length = Math.sqrt(size * size + baseSquared);
        // 第一个直角三角形
        p1 = PreviewDirections.rotateVector(endX - startX, endY - startY, angle, true, length);
        // 第二个直角三角形
        p2 = PreviewDirections.rotateVector(endX - startX, endY - startY, -angle, true, length);

        float x1 = (float) (endX - p1[0]);
        float y1 = (float) (endY - p1[1]);
        float x2 = (float) (endX - p2[0]);
        float y2 = (float) (endY - p2[1]);
        if (arrowHeadPath == null) {
            arrowHeadPath = new Path();
        }
        arrowHeadPath.reset();
        arrowHeadPath.moveTo(endX, endY);
        arrowHeadPath.lineTo(x2, y2);
        arrowHeadPath.lineTo(x1, y1);
        arrowHeadPath.close();
        // The head is appended to the caller's path, so the arrow becomes one path with two closed
        // figures.
        linePath.addPath(arrowHeadPath);
    }
}
