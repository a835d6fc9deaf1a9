/*
 * Holds the settings for one image load: source, target size, crop mode, bitmap config, drawables,
 * animation, priority and where the bitmap ends up. A new instance starts with the shared default
 * target, DEFAULT priority, the no-op placeholder, RGB_565 and memory caching on. clone gives a
 * field-by-field copy.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 请求参数
 */
public class ImageRequestOptions {
    public Animation animation;
    public boolean memoryCache = true;
    public boolean centerCrop;
    public boolean centerInside;
    public Drawable errorDrawable;
    public Drawable placeholderDrawable;
    public LayerLevel priority;
    public Bitmap.Config config;
    public ImageSource source;
    public int targetWidth;
    public int targetHeight;
    public ImageTarget target;
    public NoOpPlaceholder placeholder;
    public boolean skipCache;

    public ImageRequestOptions(ImageSource source) {
        this.target = defaultTarget;
        this.priority = LayerLevel.DEFAULT;
        this.placeholder = NO_PLACEHOLDER;
        // RGB_565 uses two bytes per pixel and has no alpha, so transparent sources lose their
        // transparency unless config is changed.
        this.config = Bitmap.Config.RGB_565;
        this.source = source;
    }

    /**
     * One static target shared by every instance; assigning a new one affects only options created
     * afterwards.
     */
    public static ImageTarget defaultTarget = new ImageTarget();

    public static class ImageTarget {
        public void setBitmap(View container, Bitmap bitmap) {
            // An ImageView gets the bitmap as its image; any other view gets it wrapped as its
            // background.
            if (container instanceof ImageView)
                ((ImageView) container).setImageBitmap(bitmap);
            else
                container.setBackgroundDrawable(new BitmapDrawable(container.getResources(), bitmap));
        }
    }

    public static final NoOpPlaceholder NO_PLACEHOLDER = new NoOpPlaceholder();

    public boolean isCacheable() {
        if (source == null)
            return false;

        return memoryCache;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ImageRequestOptions imageRequestOptions = new ImageRequestOptions(source);
        imageRequestOptions.animation = animation;
        imageRequestOptions.centerInside = centerInside;
        imageRequestOptions.config = config;
        imageRequestOptions.target = target;
        imageRequestOptions.errorDrawable = errorDrawable;
        imageRequestOptions.placeholderDrawable = placeholderDrawable;
        imageRequestOptions.centerCrop = centerCrop;
        imageRequestOptions.targetWidth = targetWidth;
        imageRequestOptions.targetHeight = targetHeight;
        imageRequestOptions.priority = priority;
        // Copied through isCacheable, so a copy of options without a source has memory caching off
        // even if the original flag is true. Drawables, animation and target are shared
        // references.
        imageRequestOptions.memoryCache = isCacheable();
        imageRequestOptions.source = source;
        imageRequestOptions.placeholder = placeholder;
        imageRequestOptions.skipCache = skipCache;
        return imageRequestOptions;
    }
}
