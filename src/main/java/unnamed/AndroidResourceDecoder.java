/*
 * Decodes android.resource URIs into Bitmap resources. handles accepts a model only when its URI
 * scheme matches. decode loads the URI through the loader as a Drawable resource. It then hands
 * that drawable, the shared bitmap pool and the requested size to DrawableBitmapConverter and
 * returns the result.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * A {@link ResourceDecoder} that decodes {@link Bitmap}s from Android resource
 * {@link android.net.Uri}s.
 */
public class AndroidResourceDecoder implements ResourceDecoder {
    public final ModelLoader2 loader;
    public final BitmapPool bitmapPool;

    public AndroidResourceDecoder(ModelLoader2 loader, BitmapPool bitmapPool) {
        this.loader = loader;
        this.bitmapPool = bitmapPool;
    }


    @Override
    public boolean handles(@NonNull Object model, @NonNull LoadOptions options) throws IOException {
        // The model must be a Uri, since it is cast without a check; a Uri with any other scheme
        // gives false.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(((Uri) model).getScheme());
    }


    @Nullable
    @Override
    public Resource decode(@NonNull Object source, int width, int height,
                                              @NonNull LoadOptions options)
            throws IOException {
        final Uri uri = (Uri)source;
        @SuppressWarnings("unchecked") Resource<Drawable> drawableResource =
                loader.load(uri);
        // A null load result is passed on as null, so no conversion is attempted.
        if (drawableResource == null) {
            return null;
        }

        //将drawable转为bitmap
        Drawable drawable = (Drawable) ((DrawableResource) drawableResource).get();
        Resource<Bitmap> map = DrawableBitmapConverter.convert(bitmapPool, drawable, width, height);
        return map;
    }



}
