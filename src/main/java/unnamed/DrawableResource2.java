/*
 * Wraps any Drawable as a resource whose class is the drawable's own runtime class.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableResource2 extends DrawableResource<Drawable> {

    public DrawableResource2(Drawable drawable) {
        super(drawable);
    }


    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Estimates bytes as 4 per pixel of intrinsic size, with a floor of 1. A 10x20 drawable
        // gives 800. A drawable that has no intrinsic size reports -1 for each side and gives
        // max(1, 4) = 4.
        return Math.max(1, width * height * 4);
    }

    @Override
    public void recycle() {
        // do nothing
    }


}
