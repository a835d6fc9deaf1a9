/*
 * The constructor takes the size limits from a CropConstraints and the gap between the first touch
 * and the grabbed point, so that a later touch plus offset gives the new coordinate. Each clamp
 * method takes a proposed coordinate for one edge. It damps and snaps that coordinate and enforces
 * the min and max size on that axis. When aspectRatio is positive, it also bounds the dimension
 * derived through the ratio, then writes the edge into currentBounds in place. The clamp methods
 * also shrink offset when an edge is pushed past its limit, so offset is state that carries
 * between calls for one drag. The two fit methods resize the free axis around its center to match
 * the ratio and slide it back inside bounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A drag handle of a crop rectangle. Keeps the offset between the touch point and
 * the handled edge(s) and clamps edges to the size limits and the aspect ratio.
 */
public final class CropHandle {

    /**
     * Grabbed part of the rectangle: corners and CENTER set an offset on both axes, while side
     * edges set only their own axis and leave the other at 0.
     */
    public enum Position {
        TOP_LEFT,    // 0
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        CENTER
    }

    static {
        new Matrix();
    }

    public final Position position;
    /**
     * Size limits are read once from the constraints here; later changes to the constraints don't
     * reach this handle.
     */
    public final float minWidth, minHeight;
    public final float maxWidth, maxHeight;
    /**
     * Touch point plus offset gives the grabbed coordinate; the clamp methods reduce it as an edge
     * is pushed past its limit or bounds, so the change carries over between calls in one drag.
     */
    public final PointF offset = new PointF();

    public CropHandle(Position pos, CropConstraints constraints, float touchX, float touchY) {
        position = pos;
        minWidth = constraints.getMinWidth();
        minHeight = constraints.getMinHeight();
        maxWidth = constraints.getMaxWidth();
        maxHeight = constraints.getMaxHeight();

        RectF bounds = constraints.getBounds();
        float offsetX, offsetY;

        // Example: a left edge at 100 touched at x 104 gives offset.x of -4, so a later touch at
        // 150 puts the edge at 146.
        switch (pos) {
            case TOP_LEFT:
                offsetX = bounds.left - touchX;
                offsetY = bounds.top - touchY;
                break;
            case TOP_RIGHT:
                offsetX = bounds.right - touchX;
                offsetY = bounds.top - touchY;
                break;
            case BOTTOM_LEFT:
                offsetX = bounds.left - touchX;
                offsetY = bounds.bottom - touchY;
                break;
            case BOTTOM_RIGHT:
                offsetX = bounds.right - touchX;
                offsetY = bounds.bottom - touchY;
                break;
            case LEFT:
                offsetX = bounds.left - touchX;
                offsetY = 0;
                break;
            case TOP:
                offsetX = 0;
                offsetY = bounds.top - touchY;
                break;
            case RIGHT:
                offsetX = bounds.right - touchX;
                offsetY = 0;
                break;
            case BOTTOM:
                offsetX = 0;
                offsetY = bounds.bottom - touchY;
                break;
            case CENTER:
                offsetX = bounds.centerX() - touchX;
                offsetY = bounds.centerY() - touchY;
                break;
            // Every constant has a case, so this is not reached for a non-null position; a null
            // position throws NullPointerException at the switch.
            default:
                offsetX = offsetY = 0;
        }

        offset.x = offsetX;
        offset.y = offsetY;
    }

    /**
     * Insets top and bottom by half the height difference, keeping the vertical center. For
     * example, width 200, height 150 and ratio 2 give a fit height of 100 and an inset of 25 on
     * each side; a negative inset grows the rectangle. Only the height changes.
     */
    public final void fitToAspectVertically(RectF currentBounds, RectF bounds, float aspectRatio) {
        float currentHeight = currentBounds.height();
        float fitHeight = currentBounds.width() / aspectRatio;
        float change = (currentHeight - fitHeight) / 2;
        currentBounds.inset(0, change);

        // Top is corrected before bottom, so a rectangle taller than bounds ends up
        // bottom-aligned.
        if (currentBounds.top < bounds.top) {
            currentBounds.offset(0, bounds.top - currentBounds.top);
        }
        if (currentBounds.bottom > bounds.bottom) {
            currentBounds.offset(0, bounds.bottom - currentBounds.bottom);
        }
    }

    /**
     * Moves currentBounds.bottom to a clamped version of the proposed bottom, with top, left and
     * right as the fixed reference. limitY is where damping starts and margin is the snap
     * distance; an aspectRatio of zero or less skips the ratio checks.
     */
    public final void clampBottom(RectF currentBounds, float bottom, RectF bounds, int limitY, float margin, float aspectRatio, boolean checkHeight, boolean checkWidth) {
        // Dampen dragging past the limit and shift the touch offset along
        if (bottom > limitY) {
            // Example: limitY 1000 and bottom 1021 give a bottom of 1020 and lower offset.y by
            // about 18.18, so the edge lags behind the finger.
            bottom = limitY + (bottom - limitY) / 1.05F;
            offset.y -= (bottom - limitY) / 1.1F;
        }
        // Half of any overshoot past bounds.bottom is taken from offset.y as well.
        if (bottom > bounds.bottom) {
            offset.y -= (bottom - bounds.bottom) / 2F;
        }
        // Snap to the edge when within the margin
        if ((bounds.bottom - bottom) < margin) {
            // The difference is negative whenever bottom is past bounds.bottom, so this also pulls
            // an overshooting edge back to it.
            bottom = bounds.bottom;
        }
        // Height limits are measured from the fixed top; maxHeight is applied after minHeight, so
        // it wins if the two conflict.
        if ((bottom - currentBounds.top) < minHeight) {
            bottom = currentBounds.top + minHeight;
        }
        if ((bottom - currentBounds.top) > maxHeight) {
            bottom = currentBounds.top + maxHeight;
        }
        // Snapped again because the height limits may have moved bottom into the margin.
        if ((bounds.bottom - bottom) < margin) {
            bottom = bounds.bottom;
        }
        // Width follows height through the ratio: top 100, bottom 300 and ratio 2 give a width of
        // 400; with minWidth 500, bottom becomes 350 unless bounds.bottom is smaller.
        if (aspectRatio > 0) {
            float newWidth = (bottom - currentBounds.top) * aspectRatio;
            if (newWidth < minWidth) {
                bottom = Math.min(bounds.bottom, minWidth / aspectRatio + currentBounds.top);
                newWidth = (bottom - currentBounds.top) * aspectRatio;
            }
            if (newWidth > maxWidth) {
                bottom = Math.min(bounds.bottom, maxWidth / aspectRatio + currentBounds.top);
                newWidth = (bottom - currentBounds.top) * aspectRatio;
            }
            // With both flags set, the derived width is held within the full bounds width.
            if (checkHeight && checkWidth) {
                bottom = Math.min(bottom, Math.min(bounds.bottom,
                        bounds.width() / aspectRatio + currentBounds.top));
            } else {
                // With only checkHeight set, the width is measured leftward from the current right
                // edge; with only checkWidth set, it is measured rightward from the left edge.
                if (checkHeight && (currentBounds.right - newWidth < bounds.left)) {
                    bottom = Math.min(bounds.bottom,
                            (currentBounds.right - bounds.left) / aspectRatio + currentBounds.top);
                    newWidth = (bottom - currentBounds.top) * aspectRatio;
                }
                if (checkWidth && (currentBounds.left + newWidth > bounds.right)) {
                    bottom = Math.min(bottom, Math.min(bounds.bottom,
                            (bounds.right - currentBounds.left) / aspectRatio + currentBounds.top));
                }
            }
        }
        // Only bottom is written; the caller's other edges stay as they were.
        currentBounds.bottom = bottom;
    }

    public final void fitToAspectHorizontally(RectF currentBounds, RectF bounds, float aspectRatio) {
        float currentWidth = currentBounds.width();
        float fitWidth = currentBounds.height() * aspectRatio;
        float change = (currentWidth - fitWidth) / 2;
        currentBounds.inset(change, 0);

        if (currentBounds.left < bounds.left) {
            currentBounds.offset(bounds.left - currentBounds.left, 0);
        }
        if (currentBounds.right > bounds.right) {
            currentBounds.offset(bounds.right - currentBounds.right, 0);
        }
    }

    /**
     * Mirror of clampBottom for the left edge, with right as the fixed side. Damping starts at 0
     * instead of a passed limit, and the ratio derives height.
     */
    public final void clampLeft(RectF currentBounds, float left, RectF bounds, float margin, float aspectRatio, boolean checkHeight, boolean checkWidth) {
        // Dampen dragging past the view edge and shift the touch offset along
        if (left < 0) {
            // Example: left -21 becomes -20 and offset.x grows by about 18.18, because both left
            // terms are negative.
            left = left / 1.05F;
            offset.x -= left / 1.1F;
        }
        if (left < bounds.left) {
            offset.x -= (left - bounds.left) / 2F;
        }
        // Any left past bounds.left, or less than margin inside it, snaps to bounds.left.
        if ((left - bounds.left) < margin) {
            left = bounds.left;
        }
        if ((currentBounds.right - left) < minWidth) {
            left = currentBounds.right - minWidth;
        }
        if ((currentBounds.right - left) > maxWidth) {
            left = currentBounds.right - maxWidth;
        }
        if ((left - bounds.left) < margin) {
            left = bounds.left;
        }
        if (aspectRatio > 0) {
            float newHeight = (currentBounds.right - left) / aspectRatio;
            if (newHeight < minHeight) {
                left = Math.max(bounds.left, currentBounds.right - minHeight * aspectRatio);
                newHeight = (currentBounds.right - left) / aspectRatio;
            }
            if (newHeight > maxHeight) {
                left = Math.max(bounds.left, currentBounds.right - maxHeight * aspectRatio);
                newHeight = (currentBounds.right - left) / aspectRatio;
            }
            if (checkHeight && checkWidth) {
                left = Math.max(left, Math.max(bounds.left,
                        currentBounds.right - bounds.height() * aspectRatio));
            } else {
                // With only checkHeight set, the height runs upward from the current bottom; with
                // only checkWidth set, it runs downward from the top. With both flags, the height
                // is capped at the bounds height.
                if (checkHeight && (currentBounds.bottom - newHeight < bounds.top)) {
                    left = Math.max(bounds.left,
                            currentBounds.right - (currentBounds.bottom - bounds.top) * aspectRatio);
                    newHeight = (currentBounds.right - left) / aspectRatio;
                }
                if (checkWidth && (currentBounds.top + newHeight > bounds.bottom)) {
                    left = Math.max(left, Math.max(bounds.left,
                            currentBounds.right - (bounds.bottom - currentBounds.top) * aspectRatio));
                }
            }
        }
        currentBounds.left = left;
    }

    /**
     * Right-edge counterpart of clampBottom, with left fixed, limitX starting the damping and the
     * ratio deriving height.
     */
    public final void clampRight(RectF currentBounds, float right, RectF bounds, int limitX, float margin, float aspectRatio, boolean checkHeight, boolean checkWidth) {
        // Dampen dragging past the limit and shift the touch offset along
        if (right > limitX) {
            right = limitX + (right - limitX) / 1.05F;
            offset.x -= (right - limitX) / 1.1F;
        }
        if (right > bounds.right) {
            offset.x -= (right - bounds.right) / 2F;
        }
        if ((bounds.right - right) < margin) {
            right = bounds.right;
        }
        if ((right - currentBounds.left) < minWidth) {
            right = currentBounds.left + minWidth;
        }
        if ((right - currentBounds.left) > maxWidth) {
            right = currentBounds.left + maxWidth;
        }
        if ((bounds.right - right) < margin) {
            right = bounds.right;
        }
        if (aspectRatio > 0) {
            float newHeight = (right - currentBounds.left) / aspectRatio;
            if (newHeight < minHeight) {
                right = Math.min(bounds.right, currentBounds.left + minHeight * aspectRatio);
                newHeight = (right - currentBounds.left) / aspectRatio;
            }
            if (newHeight > maxHeight) {
                right = Math.min(bounds.right, currentBounds.left + maxHeight * aspectRatio);
                newHeight = (right - currentBounds.left) / aspectRatio;
            }
            if (checkHeight && checkWidth) {
                right = Math.min(right, Math.min(bounds.right,
                        currentBounds.left + bounds.height() * aspectRatio));
            } else {
                if (checkHeight && (currentBounds.bottom - newHeight < bounds.top)) {
                    right = Math.min(bounds.right,
                            currentBounds.left + (currentBounds.bottom - bounds.top) * aspectRatio);
                    newHeight = (right - currentBounds.left) / aspectRatio;
                }
                if (checkWidth && (currentBounds.top + newHeight > bounds.bottom)) {
                    right = Math.min(right, Math.min(bounds.right,
                            currentBounds.left + (bounds.bottom - currentBounds.top) * aspectRatio));
                }
            }
        }
        currentBounds.right = right;
    }

    /**
     * Top-edge counterpart of clampLeft, with bottom fixed, damping starting at 0 and the ratio
     * deriving width.
     */
    public final void clampTop(RectF currentBounds, float top, RectF bounds, float margin, float aspectRatio, boolean checkHeight, boolean checkWidth) {
        // Dampen dragging past the view edge and shift the touch offset along
        if (top < 0) {
            top = top / 1.05F;
            offset.y -= top / 1.1F;
        }
        if (top < bounds.top) {
            offset.y -= (top - bounds.top) / 2F;
        }
        if ((top - bounds.top) < margin) {
            top = bounds.top;
        }
        if ((currentBounds.bottom - top) < minHeight) {
            top = currentBounds.bottom - minHeight;
        }
        if ((currentBounds.bottom - top) > maxHeight) {
            top = currentBounds.bottom - maxHeight;
        }
        if ((top - bounds.top) < margin) {
            top = bounds.top;
        }
        if (aspectRatio > 0) {
            float newWidth = (currentBounds.bottom - top) * aspectRatio;
            if (newWidth < minWidth) {
                top = Math.max(bounds.top, currentBounds.bottom - minWidth / aspectRatio);
                newWidth = (currentBounds.bottom - top) * aspectRatio;
            }
            if (newWidth > maxWidth) {
                top = Math.max(bounds.top, currentBounds.bottom - maxWidth / aspectRatio);
                newWidth = (currentBounds.bottom - top) * aspectRatio;
            }
            if (checkHeight && checkWidth) {
                top = Math.max(top, Math.max(bounds.top,
                        currentBounds.bottom - bounds.width() / aspectRatio));
            } else {
                if (checkHeight && (currentBounds.right - newWidth < bounds.left)) {
                    top = Math.max(bounds.top,
                            currentBounds.bottom - (currentBounds.right - bounds.left) / aspectRatio);
                    newWidth = (currentBounds.bottom - top) * aspectRatio;
                }
                if (checkWidth && (currentBounds.left + newWidth > bounds.right)) {
                    top = Math.max(top, Math.max(bounds.top,
                            currentBounds.bottom - (bounds.right - currentBounds.left) / aspectRatio));
                }
            }
        }
        currentBounds.top = top;
    }

    /**
     * Returns the horizontal change per unit of vertical change: slope(0, 0, 4, 2) is 2. Equal y
     * values give an infinite or NaN result by float division.
     */
    public static float slope(float x0, float y0, float x1, float y1) {
        return (x1 - x0) / (y1 - y0);
    }
}
