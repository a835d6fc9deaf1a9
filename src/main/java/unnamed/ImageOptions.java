/*
 * RequestOptions subclass whose methods cast Glide's results back to ImageOptions, so chained
 * calls keep this type.
 */
package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions, with a typed option setter.
 */
public class ImageOptions extends RequestOptions {

    public <Y> ImageOptions putOption(Option<Y> option, Y value) {
        return (ImageOptions) set(option, value);
    }

    /** Locks the options so they can be shared as defaults. */
    public ImageOptions build() {
        // Once locked, changing these options throws unless they are cloned first.
        return (ImageOptions) lock();
    }
}
