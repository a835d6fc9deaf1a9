/*
 * Wraps a RequestManager so that each load returns an ImageRequestBuilder for Drawable.
 * applyOptions changes the manager's defaults, which every later request from that manager
 * inherits.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * A Glide request manager (bound to the lifecycle Glide.with picked) whose loads are
 * ImageRequestBuilder.
 */
public class ThumbnailLoader {
    /**
     * Locked, so this shared instance cannot be changed; Glide throws if a locked options object
     * is modified.
     */
    public static final RequestOptions bitmapOptions = RequestOptions.decodeTypeOf(Bitmap.class).lock();

    public final Glide loader;
    public final RequestManager manager;
    public final Context context;

    public ThumbnailLoader(Glide loader, RequestManager manager, Context context) {
        this.loader = loader;
        this.manager = manager;
        this.context = context;
    }

    public ThumbnailLoader applyOptions(RequestOptions options) {
        manager.applyDefaultRequestOptions(options);
        // Returns this so calls can be chained.
        return this;
    }

    public ImageRequestBuilder<Drawable> load(String path) {
        // Each call builds a fresh builder, so loads do not share per-request settings.
        return (ImageRequestBuilder<Drawable>) new ImageRequestBuilder<>(loader, manager, Drawable.class, context).load(path);
    }

    public ImageRequestBuilder<Drawable> load(Uri uri) {
        return (ImageRequestBuilder<Drawable>) new ImageRequestBuilder<>(loader, manager, Drawable.class, context).load(uri);
    }
}
