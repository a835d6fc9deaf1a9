/*
 * Abstract Drawable that applies translation, scaling, in-plane rotation and camera rotation about
 * the X and Y axes to the canvas, then leaves the actual drawing to drawContent. The transform
 * state lives in public fields, and static Property objects expose them to animators. Each bounds
 * change recenters the pivot. start obtains a ValueAnimator from createAnimator once, registers
 * this drawable as its update listener and starts it. Each animation frame then asks the callback
 * to invalidate, so draw reads the current field values, and stop ends the animator and resets
 * most of the transform.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * Base drawable that supports translating, scaling and rotating on multiple axes.
 */

public abstract class TransformDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener,
        Animatable, Drawable.Callback {
    /**
     * Set to the vertical center of the bounds by updatePivot; it is the center for scaling and
     * for both kinds of rotation.
     */
    public float pivotY; // 旋转中心值

    /**
     * draw reads only scaleX and scaleY; scale itself is just the value written by setScale or
     * scaleProperty.
     */
    public float scaleX = 1;
    public float scaleY = 1;
    public float scale = 1;
    /**
     * Fraction of the bounds width, used only while translationX is 0.
     */
    public float translationXPercentage;
    public float translationYPercentage;
    /**
     * A nonzero value overrides the matching percentage, so an explicit offset of exactly 0 cannot
     * be set and falls back to the percentage.
     */
    public int translationX, translationY; // 偏移量,单位px
    /**
     * Stored and returned by getAlpha; draw itself does not apply it to the canvas.
     */
    public int alpha = 255;

    /**
     * Reused on every 3D draw to receive the camera's matrix, so no Matrix is allocated per frame.
     */
    public Matrix matrix;
    public Camera camera;

    /**
     * Stays null until the first start calls createAnimator.
     */
    public ValueAnimator animator;
    /**
     * Applied to the animator on each start call that gets past the early return.
     */
    public int startDelay;
    /**
     * In degrees, passed to Canvas.rotate about the pivot.
     */
    public int rotation; // 平面旋转
    public int rotationX, rotationY; // 以Y轴为中心左右旋转,以X轴为中心上下旋转
    public float pivotX; // 旋转中心值
    /**
     * Starts as the shared static empty Rect; updatePivot assigns a new Rect rather than changing
     * it, so the shared instance is never altered.
     */
    public Rect clipBounds = emptyRect;

    public TransformDrawable() {
        camera = new Camera();
        matrix = new Matrix();
    }

    public static final Rect emptyRect = new Rect();

    /**
     * Example: bounds (0, 0, 100, 50) give a pivot of (50, 25).
     */
    public void updatePivot(int l, int t, int r, int b) {
        clipBounds = new Rect(l, t, r, b);
        pivotX = clipBounds.centerX();
        pivotY = clipBounds.centerY();
    }

    /**
     * 限制bounds为正方形
     */
    public Rect squareBounds(Rect rect) {
        // Returns a square with the shorter side, centered on the rect. Example: (0, 0, 100, 61)
        // gives size 61, half 30 and center (50, 30), so the result is (20, 0, 80, 60) and an odd
        // side loses one pixel.
        int size = Math.min(rect.width(), rect.height());

        final int centerX = rect.centerX();
        final int centerY = rect.centerY();
        final int halfSize = size / 2;
        return new Rect(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize);
    }

    //===================================Property

    // The translateX and translateY properties are created but not kept
    static {
        new IntProperty("translateX") {
            @Override
            public void setValue(Object object, int value) {
                ((TransformDrawable) object).translationX = value;
            }

            @Override
            public Object get(Object object) {
                return ((TransformDrawable) object).translationX;
            }
        };

        new IntProperty("translateY") {
            @Override
            public void setValue(Object object, int value) {
                ((TransformDrawable) object).translationY = value;
            }

            @Override
            public Object get(Object object) {
                return ((TransformDrawable) object).translationY;
            }
        };
    }

    /**
     * Writes translationXPercentage; it only takes effect in draw while translationX is 0.
     */
    public static final Property<TransformDrawable, Float> translateXPercentageProperty = new FloatProperty("translateXPercentage") {
        @Override
        public void setValue(Object object, float value) {
            ((TransformDrawable) object).translationXPercentage = value;
        }

        @Override
        public Object get(Object object) {
            return ((TransformDrawable) object).translationXPercentage;
        }
    };

    public static final Property<TransformDrawable, Float> translateYPercentageProperty = new FloatProperty("translateYPercentage") {
        @Override
        public void setValue(Object object, float value) {
            ((TransformDrawable) object).translationYPercentage = value;
        }

        @Override
        public Object get(Object object) {
            return ((TransformDrawable) object).translationYPercentage;
        }
    };

    // The scaleX property is created but not kept
    static {
        new FloatProperty("scaleX") {
            @Override
            public void setValue(Object object, float value) {
                ((TransformDrawable) object).scaleX = value;
            }

            @Override
            public Object get(Object object) {
                return ((TransformDrawable) object).scaleX;
            }
        };
    }

    /**
     * Changes only scaleY, so scale and scaleX keep their earlier values.
     */
    public static final Property<TransformDrawable, Float> scaleYProperty = new FloatProperty("scaleY") {
        @Override
        public void setValue(Object object, float value) {
            ((TransformDrawable) object).scaleY = value;
        }

        @Override
        public Object get(Object object) {
            return ((TransformDrawable) object).scaleY;
        }
    };

    /**
     * Writes all three scale fields like setScale, but get returns scale, which can differ from
     * scaleY after scaleYProperty has been used.
     */
    public static final Property<TransformDrawable, Float> scaleProperty = new FloatProperty("scale") {
        @Override
        public void setValue(Object object, float value) {
            TransformDrawable drawable = (TransformDrawable) object;
            drawable.scale = value;
            drawable.scaleX = value;
            drawable.scaleY = value;
        }

        @Override
        public Object get(Object object) {
            return ((TransformDrawable) object).scale;
        }
    };

    /**
     * Goes through setAlpha, so a subclass overriding setAlpha also sees animated values.
     */
    public static final Property<TransformDrawable, Integer> alphaProperty = new IntProperty("alpha") {
        @Override
        public void setValue(Object object, int value) {
            ((TransformDrawable) object).setAlpha(value);
        }

        @Override
        public Object get(Object object) {
            return ((TransformDrawable) object).alpha;
        }
    };

    public static final Property<TransformDrawable, Integer> rotationProperty = new IntProperty("rotate") {
        @Override
        public void setValue(Object object, int value) {
            ((TransformDrawable) object).rotation = value;
        }

        @Override
        public Object get(Object object) {
            return ((TransformDrawable) object).rotation;
        }
    };

    /**
     * Any nonzero value of this property or of rotateY turns on the camera step in draw.
     */
    public static final Property<TransformDrawable, Integer> rotateXProperty = new IntProperty("rotateX") {
        @Override
        public void setValue(Object object, int value) {
            ((TransformDrawable) object).rotationX = value;
        }

        @Override
        public Object get(Object object) {
            return ((TransformDrawable) object).rotationX;
        }
    };

    public static final Property<TransformDrawable, Integer> rotateYProperty = new IntProperty("rotateY") {
        @Override
        public void setValue(Object object, int value) {
            ((TransformDrawable) object).rotationY = value;
        }

        @Override
        public Object get(Object object) {
            return ((TransformDrawable) object).rotationY;
        }
    };

    //===================================Property Methods

    public void setScale(float scale) {
        this.scale = scale;
        this.scaleX = scale;
        this.scaleY = scale;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    /**
     * Color filters are ignored.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the alpha value.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        // False before the first start, and also when createAnimator returned null.
        return animator != null && animator.isRunning();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Recenters the pivot and replaces clipBounds each time the bounds change.
        updatePivot(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    //===================================Draw

    @Override
    public void draw(Canvas canvas) {
        // Example: with translationX 0, a width of 200 and a percentage of 0.25 the offset is 50
        // px; the int cast truncates, so 0.333 of 100 gives 33.
        int _translateX = translationX == 0 ? (int) (getBounds().width() * translationXPercentage) : translationX;
        int _translateY = translationY == 0 ? (int) (getBounds().height() * translationYPercentage) : translationY;
        // The translation is applied first, so the scaling and rotations below are done about the
        // pivot in untranslated coordinates and the whole result is then shifted.
        canvas.translate(_translateX, _translateY);
        canvas.scale(scaleX, scaleY, pivotX, pivotY);
        // 平面旋转
        canvas.rotate(rotation, pivotX, pivotY);
        // 立体旋转
        if (rotationX != 0 || rotationY != 0) {
            // save and restore around the rotations keep the camera from adding up rotations
            // across frames.
            camera.save();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.getMatrix(matrix);
            // The camera rotates about the origin, so the pivot is moved to the origin before the
            // rotation and moved back afterwards, which makes the 3D turn happen about the pivot.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
            camera.restore();
            canvas.concat(matrix);
        }
        // The subclass draws with every transform above already on the canvas.
        drawContent(canvas);
    }

    //===================================Lifecycle Methods

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // An invalidation from a child drawable is passed on as an invalidation of this drawable.
        invalidateSelf();
    }

    /**
     * Scheduling requests are ignored.
     */
    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
    }

    @Override
    public void start() {
        // An animator that is already started is left alone, so it does not get a second listener
        // or a new delay.
        if (animator != null && animator.isStarted()) {
            return;
        }
        if (animator == null) {
            // createAnimator may return null; the later null checks then skip the listener, delay
            // and start.
            animator = createAnimator();
        }
        if (animator != null) {
            animator.addUpdateListener(this);
            animator.setStartDelay(startDelay);
        }
        final ValueAnimator tempAnimator = animator;
        if (tempAnimator != null) {
            if (!tempAnimator.isStarted()) {
                tempAnimator.start();
            }
            // Invalidates right away so that the first frame is drawn without waiting for an
            // animation update.
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        // Nothing is reset unless the animator has started.
        if (animator != null && animator.isStarted()) {
            // The listeners are removed before end, so the jump to the end value does not reach
            // onAnimationUpdate.
            animator.removeAllUpdateListeners();
            animator.end();
            translationX = 0;
            translationY = 0;
            // 重置
            rotation = 0;
            rotationX = 0;
            rotationY = 0;
            // The offsets, rotations, scale and percentages go back to rest; alpha and startDelay
            // are not touched.
            scale = 1;
            translationXPercentage = 0;
            translationYPercentage = 0;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Callback callback = getCallback();
        // With no callback, for example when detached, the frame causes no redraw.
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    //===================================Subclass Methods
    public abstract void setLoopCount(int loopCount);

    /**
     * May return null, in which case start does nothing apart from returning.
     */
    public abstract ValueAnimator createAnimator();

    public abstract int getLayerCount();

    public abstract void drawContent(Canvas canvas);
}
