/*
 * Wraps a Glide GifDrawable as a resource: it reports a size taken from the drawable's frame
 * loader, tears that loader down on recycle, and on execute calls prepareToDraw on the object from
 * if__3().
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends DrawableResource<GifDrawable> implements Action {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    @NonNull
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        BitmapLoader loader = ((GifDrawable) this.drawable).new__2.do__3;
        // Size is the frame cache's size plus sampleSize; for example, a cache size of 4000 and a
        // sampleSize of 16 give 4016.
        return loader.frameCache.getSize() + loader.sampleSize;
    }

    @Override
    public void recycle() {
        ((GifDrawable) this.drawable).stop();
        GifDrawable drawable = (GifDrawable) this.drawable;
        drawable.else__2 = true;
        BitmapLoader loader = drawable.new__2.do__3;
        loader.frameListeners.clear();
        Bitmap bitmap = loader.currentBitmap;
        if (bitmap != null) {
            // The current bitmap goes back to the pool and the field is nulled so the same bitmap
            // cannot be pooled twice.
            loader.bitmapPool.put(bitmap);
            loader.currentBitmap = null;
        }
        loader.isStarted = false;
        // Each of the three requests is cleared through the request manager and then nulled; any
        // that is already null is skipped.
        BitmapLoader.BitmapResponse previous = loader.previousRequest;
        if (previous != null) {
            loader.requestManager.clear(previous);
            loader.previousRequest = null;
        }
        BitmapLoader.BitmapResponse current = loader.currentRequest;
        if (current != null) {
            loader.requestManager.clear(current);
            loader.currentRequest = null;
        }
        BitmapLoader.BitmapResponse pending = loader.pendingRequest;
        if (pending != null) {
            loader.requestManager.clear(pending);
            loader.pendingRequest = null;
        }
        loader.frameCache.clear();
        // isCancelled is set only after every request and the frame cache have been cleared.
        loader.isCancelled = true;
    }

    @Override
    public void execute() {
        ((GifDrawable) this.drawable).if__3().prepareToDraw();
    }
}
