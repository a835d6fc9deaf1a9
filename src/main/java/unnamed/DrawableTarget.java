/*
 * A single-method receiver for the drawable that a picker dialog selects.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

/**
 * Takes the drawable of the swatch picked in a PickerDialog.
 */
public interface DrawableTarget {
    void setDrawable(BitmapDrawable drawable);
}
