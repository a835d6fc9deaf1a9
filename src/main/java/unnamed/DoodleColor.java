/*
 * copy is taken when a stroke starts, and applyToPaint then fills that stroke's paint.
 */
package unnamed;

import android.graphics.Paint;

/**
 * What a doodle stroke is painted with: sets up the paint, and copies itself for a stroke to keep.
 */
public interface DoodleColor {
    void applyToPaint(Paint paint);

    DoodleColor copy();
}
