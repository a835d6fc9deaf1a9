/*
 * Static factory over Glide: each call builds a fresh ThumbnailLoader from the Glide singleton,
 * the request manager for the given context or view, and that context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * The app's entry point to Glide: hands out request managers whose loads give ImageRequestBuilder.
 */
public final class ImageLoader {

    public static ThumbnailLoader with(Context context) {
        return new ThumbnailLoader(Glide.get(context), Glide.with(context), context);
    }

    /**
     * Glide.with(view) ties the loads to the lifecycle of the view's fragment or activity.
     */
    public static ThumbnailLoader with(View view) {
        return new ThumbnailLoader(Glide.get(view.getContext()), Glide.with(view), view.getContext());
    }

    /**
     * Same as with(context); nothing is cached between calls.
     */
    public static ThumbnailLoader getInstance(Context context) {
        return with(context);
    }
}
