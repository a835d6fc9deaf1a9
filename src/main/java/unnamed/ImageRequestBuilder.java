/*
 * RequestBuilder subclass with helpers that return this subclass: build and applyOptions both
 * apply center crop, and copy clones the builder so a shared base request can be varied per item.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide's RequestBuilder with the shorthands the app's thumbnail lists use.
 */
public class ImageRequestBuilder<T> extends RequestBuilder<T> {

    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /** Crops the image to fill the thumbnail view. */
    public ImageRequestBuilder<T> build() {
        // centerCrop scales the image until it covers the target and trims what overflows.
        return (ImageRequestBuilder<T>) centerCrop();
    }

    public ImageRequestBuilder<T> applyOptions() {
        return (ImageRequestBuilder<T>) centerCrop();
    }

    public ImageRequestBuilder<T> copy() {
        // Changes made to the clone leave this builder untouched.
        return (ImageRequestBuilder<T>) clone();
    }
}
