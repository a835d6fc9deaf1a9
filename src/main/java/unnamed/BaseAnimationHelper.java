/*
 * Draws a set of layers arranged in a ring around the center of the drawable's bounds. When the
 * bounds change, onBoundsChange gives every layer the same pivot rectangle at the top center of
 * the square box. When drawing, drawLayers rotates the canvas by a different angle for each layer
 * before drawing it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

/** Draws its layers rotated evenly around the center of the bounds. */
public abstract class BaseAnimationHelper extends AnimationSetBase {

    @Override
    public void drawLayers(Canvas canvas) {
        for (int i = 0; i < getLayerCount(); i++) {
            TransformDrawable transformDrawable = getLayer(i);
            final int canvasRotationCount = canvas.save();
            // The angle is (i * 360) / count in integer arithmetic. With 5 layers this gives 0,
            // 72, 144, 216 and 288 degrees. With 7 layers each angle is truncated, so i = 1 gives
            // 51 and i = 2 gives 102.
            canvas.rotate(
                    i * 360 / getLayerCount(), getBounds().centerX(), getBounds().centerY());
            transformDrawable.draw(canvas);
            // Restoring to the saved count undoes this layer's rotation, so the next layer's angle
            // is applied to an unrotated canvas instead of adding to this one.
            canvas.restoreToCount(canvasRotationCount);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect box = squareBounds(bounds);
        // For example, a box 360 wide with 10 layers gives layerSize = (int)(π * 360 / 3.6 / 10) =
        // 31. Each layer then spans centerX ± 31 horizontally and top to top + 62 vertically.
        int layerSize =
                (int)
                        (Math.PI * box.width() / 3.6f / getLayerCount());
        int layerLeft = box.centerX() - layerSize;
        int layerRight = box.centerX() + layerSize;
        for (int i = 0; i < getLayerCount(); i++) {
            TransformDrawable transformDrawable = getLayer(i);
            transformDrawable.updatePivot(layerLeft, box.top, layerRight, box.top + (2 * layerSize));
        }
    }
}
