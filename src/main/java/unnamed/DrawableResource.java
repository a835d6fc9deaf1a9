/*
 * Holds one non-null Drawable as a resource. get returns a new Drawable built from its constant
 * state when there is one, and execute calls prepareToDraw on the bitmap behind it.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.Objects;

public abstract class DrawableResource<T extends Drawable>
        implements Resource<T>, Action {
    public final T drawable;

    public DrawableResource(T drawable) {
        // A null drawable fails here with NullPointerException and the message shown, so get and
        // execute never see null.
        this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
    }

    /**
     * {@inheritDoc}
     *
     * @return A new Drawable from the constant state if there is one, else the wrapped Drawable.
     */
    @Override
    @NonNull
    public T get() {
        // Without a constant state the wrapped instance itself is returned, so every caller then
        // shares that one object.
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ?
                drawable :
                (T) constantState.newDrawable();
    }

    /**
     * Only handles <code>BitmapDrawable</code> and <code>GifDrawable</code>.
     */
    @Override
    public void execute() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
